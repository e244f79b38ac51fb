package com.soltezo.fix.server.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded image or video into the phone's gallery.
 */
public class SaveUtils {

    public static boolean saveImgFileToAlbum(Context context, String path) {
        return save(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    public static boolean saveVideoToAlbum(Context context, String path) {
        return save(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
    }

    private static boolean save(Context context, String path, Uri collection, String mime) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException | NullPointerException e) {
            Logutils.e(e.getMessage());
            return false;
        }
    }
}
