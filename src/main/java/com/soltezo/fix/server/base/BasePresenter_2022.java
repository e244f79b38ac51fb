/*
 * Presenter base like BasePresenter, except that the model type must extend BaseModel_2022. It
 * keeps view, model and context in public fields and relays start, completion and both error
 * callbacks to the view, so setVM must run before any of them. notToasError clears showToast,
 * which starts true.
 */
package com.soltezo.fix.server.base;

import android.content.Context;

import com.soltezo.fix.server.bean.SuccessBean;

public abstract class BasePresenter_2022<T extends BaseView, E extends BaseModel_2022> implements BaseResulte {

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

    @Override
    public void onSuccess(SuccessBean bean) {
    }
}
