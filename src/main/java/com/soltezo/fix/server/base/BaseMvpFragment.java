package com.soltezo.fix.server.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Fragment of the MVP pages: inflates getLayoutId(), binds the views, builds the presenter (type
 * argument 0) and the model (type argument 1) by their no-argument constructors, then runs
 * initPresenter/attachPresenter, initView(s) and initData in that order. Pages name their layout
 * either by getLayoutId() or by getLayoutResId().
 */
public abstract class BaseMvpFragment<P, M> extends BaseSupportFragment {

    public P mPresenter;
    public M mModel;
    protected View rootView;

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    /** Hook to hand the view and model to the presenter. */
    public void initPresenter() {
    }

    /** Same hook under the name the newer pages use. */
    public void attachPresenter() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = newTypeArgument(0);
        mModel = newTypeArgument(1);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).mContext = getActivity();
        }
        initPresenter();
        attachPresenter();
        initView();
        initViews();
        initData();
        return rootView;
    }

    /** Instance of the class given as type argument i, or null (raw subclass, abstract type). */
    @SuppressWarnings("unchecked")
    private <T> T newTypeArgument(int i) {
        try {
            Type t = getClass().getGenericSuperclass();
            Class<?> c = getClass();
            while (!(t instanceof ParameterizedType) && c.getSuperclass() != null) {
                c = c.getSuperclass();
                t = c.getGenericSuperclass();
            }
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[i];
            return arg instanceof Class ? ((Class<T>) arg).newInstance() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
