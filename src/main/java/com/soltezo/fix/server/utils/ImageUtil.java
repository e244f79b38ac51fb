package com.soltezo.fix.server.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.soltezo.fix.server.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Display options for Universal Image Loader (all cached in memory and on disk) and small bitmap
 * helpers.
 */
public class ImageUtil {

    private static DisplayImageOptions options(BitmapDisplayer displayer) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (displayer != null) {
            builder.displayer(displayer);
        }
        return builder.build();
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        return options(null);
    }

    /** User heads: round. */
    public static DisplayImageOptions getDisplayHeadImageOptions() {
        return options(new CircleBitmapDisplayer());
    }

    public static DisplayImageOptions getCircularDisplayImageOptions() {
        return options(new CircleBitmapDisplayer());
    }

    public static DisplayImageOptions getCircularDisplayImageOptions2() {
        return options(new RoundedBitmapDisplayer(10));
    }

    public static DisplayImageOptions getCircularDisplayImageOptions3() {
        return options(new RoundedBitmapDisplayer(5));
    }

    /** Fault type icons of 50, 60 and 74 dp. */
    public static DisplayImageOptions getDisplayFautltribeImage50Options() {
        return options(new RoundedBitmapDisplayer(5));
    }

    public static DisplayImageOptions getDisplayFautltribeImage60Options() {
        return options(new RoundedBitmapDisplayer(6));
    }

    public static DisplayImageOptions getDisplayFautltribeImage74Options() {
        return options(new RoundedBitmapDisplayer(8));
    }

    public static DisplayImageOptions getDisplayLogoImageOptions() {
        return options(new RoundedBitmapDisplayer(8));
    }

    public static DisplayImageOptions getNoticeCompanyLogoDisplayImageOptions() {
        return options(new CircleBitmapDisplayer());
    }

    /** Visitor photos: the visitor icon while loading or when the photo is missing. */
    public static DisplayImageOptions getDisplaVisiterOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_visitor)
                .showImageForEmptyUri(R.drawable.icon_visitor)
                .showImageOnFail(R.drawable.icon_visitor)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Loads the image and saves it as fileName in the public Pictures folder and the gallery. */
    public static void saveUrlImage(final Context context, String url, final String fileName) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                } catch (IOException e) {
                    Logutils.e(e.getMessage());
                }
            }
        });
    }
}
