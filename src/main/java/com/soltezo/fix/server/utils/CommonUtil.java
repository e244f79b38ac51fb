package com.soltezo.fix.server.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap (a screenshot to share) as a JPEG in the public Pictures folder and tells the
 * gallery; the result goes to the SaveListener set for this save, which is then cleared.
 */
public class CommonUtil {

    public interface SaveListener {
        void success(String path);

        void error(String error);
    }

    private static SaveListener saveListener;

    public static void setSaveListener(SaveListener listener) {
        saveListener = listener;
    }

    public static File saveBitmap2file(Bitmap bitmap, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, FileUtils.getTimeString() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            if (saveListener != null) {
                saveListener.error("保存失败");
            }
            saveListener = null;
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (saveListener != null) {
            saveListener.success(file.getAbsolutePath());
        }
        saveListener = null;
        return file;
    }
}
