/*
 * Rx subscriber that relays its lifecycle to a FileCallBack: start, completion and error pass
 * straight through, and each emitted value goes to onSuccess. Every relay is skipped when no
 * callback was given.
 */
package com.soltezo.fix.server.net.download;

import android.app.Application;

import rx.Subscriber;

/**
 * 泛型T为文件下载后，保存地址
 * @param <T>
 */
public class FileSubscriber<T> extends Subscriber<T>{
    private FileCallBack fileCallBack;
    private Application application;

    public FileSubscriber( Application application,FileCallBack fileCallBack) {
        this.application = application;
        this.fileCallBack = fileCallBack;
    }
    /**
     * Leaves application null.
     */
    public FileSubscriber(FileCallBack fileCallBack) {
        this.fileCallBack = fileCallBack;
    }

    @Override
    public void onStart() {
        // Runs the base Subscriber start logic before notifying the callback.
        super.onStart();
        if (null!=fileCallBack){
            fileCallBack.onStart();
        }
    }

    @Override
    public void onCompleted() {
        if (null!=fileCallBack){
            fileCallBack.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (null!=fileCallBack){
            fileCallBack.onError(e);
        }

    }

    @Override
    public void onNext(T t) {
        if (null!=fileCallBack){
            fileCallBack.onSuccess(t);
        }
    }
}
