/*
 * Uploads image, audio and video files to Qiniu cloud storage through the upload manager held by
 * App, under a randomly generated key, while a progress dialog is shown. Each upload method opens
 * the dialog, starts an asynchronous put, and on completion closes the dialog and calls either
 * finish with the stored key or error. One static dialog and one static UploadOptions are shared
 * by all uploads, so the progress callback always drives whichever dialog was opened most
 * recently.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.ui.view.dialog.LoadingProgressDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

public class UploadImageUtils {

    public static final int UPLOADFAIL = -100;
    public static final int REQUESTERROR = -200;
    public static final int UPLOADSUCCESS = 200;
    private static LoadingProgressDialog loadingProgressDialog;
    /**
     * Shared by every upload: no extra params or mime type, CRC checking turned on, and progress
     * percent forwarded to the dialog only while it is showing. The cancellation signal always
     * returns false, so nothing here ever cancels an upload.
     */
    static UploadOptions options = new UploadOptions(null, null, true, (String key, double percent) -> {
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.setProgress(percent);
        }
    }, () -> false);

    /**
     * 生成上传文件的key：前缀加随机md5名
     */
    public static String makeKey(String suffix) {
        // The hashed input is the current time in milliseconds times a random int in [0, 100000),
        // written as a decimal string; for example, 1000 ms times 7 hashes the string 7000. The
        // suffix argument is placed before the hash, not after it.
        Date date = new Date();
        Random random = new Random();
        String md5Name = Md5Utils.encode(new BigDecimal(date.getTime()).multiply(new BigDecimal(random.nextInt(100000))).toString());
        return new StringBuffer().append(suffix).append(md5Name).toString();
    }

    /**
     * Same hash as makeKey, with no prefix added.
     */
    public static String makeName() {
        Date date = new Date();
        Random random = new Random();
        String md5Name = Md5Utils.encode(new BigDecimal(date.getTime()).multiply(new BigDecimal(random.nextInt(100000))).toString());
        return md5Name;
    }

    /**
     * 显示加载框
     */
    private static void showLoading(Context context) {
        try {
            // A new dialog is built with the context passed in on each call; any earlier one is
            // dismissed first. Exceptions are swallowed so a dialog failure does not stop the
            // upload.
            if (loadingProgressDialog == null) {
                loadingProgressDialog = new LoadingProgressDialog(context);
                loadingProgressDialog.show();
            } else {
                dismissLoading();
                loadingProgressDialog = new LoadingProgressDialog(context);
                loadingProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 关闭加载框
     */
    private static void dismissLoading() {
        // Only a dialog that is still showing is dismissed; the field keeps its reference, and any
        // exception is ignored.
        try {
            if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
                loadingProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 执行文件上传
     *
     * @param file 需要上传的文件
     */
    public static void uploadImage(Context context, File file, String token, String dir, UploadFinish uploadFinish) {
        // Because the dialog is static, starting a second upload before the first completes
        // replaces the first dialog, and whichever upload completes first dismisses the one on
        // screen.
        showLoading(context);
        App.getUploadManager().put(file, makeKey(dir), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                dismissLoading();
                Logutils.e(JSON.toJSONString(info));
                // Success needs both an OK response and a non-empty key, and finish receives the
                // key returned by the completion handler. Only the image upload logs the full
                // ResponseInfo as JSON before this check.
                if (info.isOK() && !TextUtils.isEmpty(key)) {
                    uploadFinish.finish(key);
                } else {
                    uploadFinish.error();
                }
            }
        }, options);
    }

    public static void uploadAudio(Context context, File file, String token, String dir, UploadFinish uploadFinish) {
        showLoading(context);
        // Same flow as uploadImage, with .mp3 appended to the generated key and no response
        // logging.
        App.getUploadManager().put(file, makeKey(dir) + ".mp3", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                dismissLoading();
                if (info.isOK() && !TextUtils.isEmpty(key)) {
                    uploadFinish.finish(key);
                } else {
                    uploadFinish.error();
                }
            }
        }, options);
    }


    public static void uploadVideo(Context context, File file, String token, String dir, UploadFinish uploadFinish) {
        showLoading(context);
        // Same as uploadAudio except that .mp4 is appended to the key.
        App.getUploadManager().put(file, makeKey(dir) + ".mp4", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                dismissLoading();
                if (info.isOK() && !TextUtils.isEmpty(key)) {
                    uploadFinish.finish(key);
                } else {
                    uploadFinish.error();
                }
            }
        }, options);
    }

    /**
     * finish receives the stored key; error covers both a failed response and an empty key.
     */
    public interface UploadFinish {
        void finish(String key);

        void error();
    }
}
