/*
 * Compresses one video on a background thread with SiliCompressor and reports the outcome to a
 * Handler. On success it sends what 2 with the compressed file path. When compression throws or
 * yields an empty path, it sends what 4 with the source path. execute must be given the source
 * path first and the destination second.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.iceteck.silicompressorr.SiliCompressor;

public class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
    Context mContext;
    private Handler handler;

    /**
     * Filled in doInBackground before compression starts, so it is ready as the fallback even if
     * compressVideo throws.
     */
    private Message srcMessage=new Message();
    private Message progressMessage=new Message();

    public VideoCompressAsyncTask(Context context,Handler handler) {
        mContext = context;
        this.handler=handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... paths) {
        String filePath = null;
        srcMessage.obj=paths[0];
        srcMessage.what=4;
        try {
            filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;

    }


    @Override
    protected void onPostExecute(String compressedUrl) {
        super.onPostExecute(compressedUrl);
        // An exception in compressVideo leaves the result null, which takes the fallback branch.
        if (!TextUtils.isEmpty(compressedUrl)){
            Message message=new Message();
            message.obj=compressedUrl;
            message.what=2;
            handler.sendMessage(message);
        }else {
            handler.sendMessage(srcMessage);
        }
    }
}
