/*
 * Base class for download callbacks: building one subscribes on the shared RxBus to FileLoadEvent
 * and forwards each event's loaded and total byte counts to the abstract progress method. saveFile
 * copies a response body into a new download file and drops that subscription through unsubscribe,
 * which finds it by this instance, but only after a complete copy. Subclasses supply the start,
 * completion, error, success and progress handlers, which FileSubscriber calls from the Rx stream.
 */
package com.soltezo.fix.server.net.download;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.event.FileLoadEvent;
import com.soltezo.fix.server.utils.FileUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.RxBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 下载文件回调类。用户需实现，在相关接口回调中处理UI
 * @param <T>
 * 待完善，类型
 */
public abstract class FileCallBack<T>{

    private FileUtils.Type type;
    /**
     * 下载开始
     */
    public abstract void onStart();

    /**
     * 下载完成
     */
    public abstract void onCompleted();

    /**
     * 下载错误
     * @param e
     */
    public abstract void onError(Throwable e);

    /**
     * 成功返回文件地址
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 下载进度
     * @param bytesLoad
     * 已下载大小
     * @param total
     * 总大小
     */
    public abstract void progress(long bytesLoad, long total);

    /**
     * Subscribing here means progress reaches the subclass from construction onward, until
     * saveFile finishes a copy or unsubscribe is called directly.
     */
    public FileCallBack(FileUtils.Type type) {
        this.type = type;
        subscribeLoadProgress();
    }

    /**
     * 保存文件，返回保存地址
     *
     * @param body
     * @return
     */
    public File saveFile(ResponseBody body) {

        // Both streams are declared before the try so the finally block can close whichever of
        // them was opened.
        FileOutputStream fos = null;
        File result = null;
        InputStream is = null;

        try {
            byte[] buf = new byte[2048];
            int len = 0;
            is = body.byteStream();
            File saveFile = FileUtils.getDownloadFile(App.getContext(), FileUtils.getTimeString());
            // Set before copying; both catch blocks reset it to null, so the caller gets the file
            // only when the whole body was written.
            result = saveFile;
            fos = new FileOutputStream(saveFile);
            // Each write uses len, so a short final read writes no leftover buffer bytes, such as
            // 904 bytes after two full 2048-byte chunks of a 5000-byte body.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // Reached only after a full copy; on an exception the progress subscription stays
            // registered.
            unsubscribe();//下载完成，取消订阅事件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = null;
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Logutils.e(e.getMessage());
            }
        }
        return result;
    }

    /**
     * 监听文件下载进度
     */
    public void subscribeLoadProgress() {
        Subscription subscription = RxBus.getInstance()
                .doSubscribe(FileLoadEvent.class, new Action1<FileLoadEvent>() {
                    @Override
                    public void call(FileLoadEvent fileLoadEvent) {
                        // 接收下载进度
                        progress(fileLoadEvent.getBytesLoaded(), fileLoadEvent.getTotal());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        // 加入rxbus事件管理
        RxBus.getInstance().addSubscription(this,subscription);

    }

    /**
     *  取消下载进度订阅事件
     */
    public void unsubscribe() {
        RxBus.getInstance().unSubscribe(this);
    }
}
