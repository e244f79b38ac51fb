package com.soltezo.fix.server.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.soltezo.fix.server.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * Files of the app: downloads, recordings and PDFs under the app's external files folder, and
 * saving a downloaded body to a file.
 */
public class FileUtils {

    /** Kind of download a FileCallBack waits for. */
    public enum Type {
    }

    public static String getTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    public static File getDownloadFile(Context context, String name) {
        return new File(getDir(context, "download"), name);
    }

    public static File getMP3File(Context context, String dir) {
        return new File(getDir(context, dir), getTimeString() + ".mp3");
    }

    public static File getARMFile(Context context, String dir) {
        return new File(getDir(context, dir), getTimeString() + ".amr");
    }

    public static File getPDFFile(Context context, String name) {
        return new File(getDir(context, "pdf"), name.endsWith(".pdf") ? name : name + ".pdf");
    }

    public static String getFileNameWithSuffix(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Saves the body in the app's download folder under the given name; null on failure. */
    public static File saveFile(ResponseBody body, String name) {
        return write(body, getDownloadFile(App.getContext(), name));
    }

    /** Saves the body in the public Download folder under the given name; null on failure. */
    public static File savePublicFile(ResponseBody body, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return write(body, new File(dir, name));
    }

    /** A content uri of the file through the app's file provider, for other apps to open. */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static File getDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }

    private static File write(ResponseBody body, File file) {
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } catch (IOException e) {
            Logutils.e(e.getMessage());
            return null;
        }
    }
}
