/*
 * Base presenter that keeps its view, model and context in public fields and passes request
 * callbacks on to the view. Start shows loading with an empty message, completion stops it, and
 * both error forms are relayed unchanged. setVM must run before any callback, since each one
 * dereferences mView.
 */
package com.soltezo.fix.server.base;

import android.content.Context;

import com.soltezo.fix.server.bean.SuccessBean;

public abstract class BasePresenter<T extends BaseView, E> implements BaseResulte {

    public T mView;
    public E mModel;
    public Context mContext;
    public boolean showToast = true;//默认错误提示

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    public void notToasError() {
        this.showToast = false;
    }

    @Override
    public void onStart() {
        mView.showLoading("");
    }

    @Override
    public void onCompleted() {
        mView.stopLoading();
    }

    @Override
    public void onError(Throwable e) {
        mView.onError(e);
    }

    @Override
    public void onError(int errotCode, String msg) {
        mView.onError(errotCode, msg);
    }

    /**
     * Does nothing by default; subclasses override it to handle a success.
     */
    @Override
    public void onSuccess(SuccessBean bean) {
    }
}
