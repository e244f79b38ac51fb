/*
 * Base fragment that inflates a layout, gets a presenter and a model through TUtil, binds views
 * with ButterKnife and then runs the subclass hooks, all in a fixed order inside createView. The
 * BaseView callbacks either forward to BaseFragment or do nothing.
 */
package com.soltezo.fix.server.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.utils.TUtil;

public abstract class BaseNormalFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment implements BaseView {

    public T mPresenter;
    public E mModel;
    protected View rootView;
    protected ViewGroup mContainer;

    protected abstract int getLayoutResource();

    protected abstract void init();

    public abstract void initPresenter();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root is not attached here; the view returned at the
        // end is the one the framework attaches.
        rootView = inflater.inflate(getLayoutResource(), null);

        mContainer = container;

        // Indices 0 and 1 follow the order of the type parameters T and E; mPresenter is used only
        // after the null check below, while mModel is stored as returned.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);

        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
        }

        ButterKnife.setDebug(Constants.isAPPDEBUG());
        // Views are bound before initPresenter and init, so both hooks can use bound fields.
        ButterKnife.bind(this, rootView);

        initPresenter();

        init();

        return rootView;
    }

    @Override
    public void success(SuccessBean successBean) {

    }

    @Override
    public boolean showLoading(String massage) {
        // Whatever the base class returns is discarded; this and the next two methods always
        // return false.
        super.showLoading(massage);
        return false;
    }

    @Override
    public boolean stopLoading() {
        super.stopLoading();
        return false;
    }

    @Override
    public boolean showErrorTip(String msg) {
        super.showErrorTip(msg);
        return false;
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(int strId) {
        super.showToast(strId);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMoreEnabled(boolean b) {

    }

    @Override
    public void showNullView(boolean b) {

    }

    @Override
    public void showNullView(boolean b, String s) {

    }

    @Override
    public void showNullView(boolean b, String s, int i) {

    }

    @Override
    public void showNullView(boolean b, View view) {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onError(int i, String msg) {
        super.onError(i, msg);
    }
}
