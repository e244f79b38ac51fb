/*
 * Downloads a PDF from a URL into a local file on an AsyncTask background thread while a loading
 * dialog is shown, and reports the result to the caller's Handler. The constructor shows the
 * dialog at once. doInBackground opens the connection and reads the content length, then posts
 * code 0 so the dialog is dismissed. It then streams the body in 1024-byte chunks into the file
 * returned by FileUtils.getPDFFile. On an exception the dialog is dismissed and the caller gets
 * code 1 with a failure text. On success onPostExecute sends code 10 with the file path, read from
 * the shared file field that doInBackground set.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.soltezo.fix.server.ui.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadPDFTask extends AsyncTask<Integer, Integer, String> {

    private String pdfUrl;
    private Context context;
    private String name;
    private String pwd;
    private Handler baseHander;

    private String locPath = "";

    private LoadingDialog loadingDialog;

    /**
     * This Handler is bound to the thread that constructs the task, so messages posted from
     * doInBackground run there. Codes 0 and 1 both only dismiss the dialog, so it closes once the
     * size is known, before the body is read.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * The constructor shows a dialog, so it must run on a thread that may touch UI, normally the
     * main thread.
     */
    public DownloadPDFTask(String pdfUrl, Context context, String name, String pwd, Handler handler) {
        this.pdfUrl = pdfUrl;
        this.context = context;
        this.name = name;
        this.pwd = pwd;
        this.baseHander = handler;
        show();
    }

    private void show() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }


    File file = null;
    @Override
    protected String doInBackground(Integer... integers) {

        try
        {
            file = FileUtils.getPDFFile(context, name);
            URL url = new URL(pdfUrl);
            //连接
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            //得到大小
            int fileLength = urlConnection.getContentLength();
            Message message = new Message();
            message.what = 0;
            // getContentLength gives -1 when the server sends no length; the handler ignores obj,
            // so the value has no effect.
            message.obj = fileLength;
            handler.sendMessage(message);
            InputStream in = urlConnection.getInputStream();
            byte[] data = new byte[1024];
            int len;
            int total = 0;
            OutputStream out = new FileOutputStream(file);
            // total is the running byte count passed to publishProgress; onProgressUpdate is
            // empty, so progress is not displayed.
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
                total += len;
                this.publishProgress(total);
            }
            in.close();
            out.close();
            locPath = file.getAbsolutePath();
        }catch (IOException e){
            Message message = new Message();
            message.what = 1;
            message.obj = "\u4e0b\u8f7d\u5931\u8d25101";
            // An empty code-1 message closes the dialog, while the built message with the failure
            // text goes to the caller's handler.
            handler.sendEmptyMessage(1);
            baseHander.sendMessage(message);
            e.printStackTrace();
        } catch (Exception e) {
            Message message = new Message();
            message.what = 1;
            message.obj = "\u4e0b\u8f7d\u5931\u8d25102";
            handler.sendEmptyMessage(1);
            baseHander.sendMessage(message);
            e.printStackTrace();
        }

        // locPath stays "" unless the download completed.
        return locPath;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(String path) {
        // An empty path means a catch ran and locPath kept its initial value, so the caller has
        // already had code 1 and gets no code 10.
        if (path == null || path.isEmpty()) {
            return;
        }
        Message message = new Message();
        message.what = 10;
        // Code 10 is sent only after the download completed.
        message.obj = file.getAbsolutePath();
        baseHander.sendMessage(message);
    }


}
