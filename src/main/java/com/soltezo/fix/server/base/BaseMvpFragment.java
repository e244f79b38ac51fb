package com.soltezo.fix.server.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.PictureSelectorUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Fragment of the MVP pages: inflates getLayoutId() (or getLayoutResId()), binds the views,
 * builds the presenter (type argument 0) and the model (type argument 1) by their no-argument
 * constructors, then runs initPresenter/attachPresenter, initView(s) and initData in that order.
 * The pages reach the presenter, model, host activity and toolbar under several names.
 */
public abstract class BaseMvpFragment<P, M> extends BaseSupportFragment {

    public P mPresenter;
    public M mModel;
    /** Same objects as mPresenter and mModel. */
    protected P presenter;
    protected M model;
    protected View rootView;
    protected View contentView;
    /** The host activity (also as context). */
    protected FragmentActivity activity;
    protected FragmentActivity hostActivity;
    protected Context context;
    protected Context mContext;
    /** The page toolbar (BaseFragment's mToolbar). */
    protected TitleToolbar toolbar;
    protected TitleToolbar titleBar;
    protected TitleToolbar titleToolbar;
    /** Dialogs the pages keep open, so they can close them later. */
    protected BaseDialog dialog;
    protected BaseDialog currentDialog;
    protected BaseDialog confirmDialog;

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
    public void onAttach(Context c) {
        super.onAttach(c);
        activity = hostActivity = _mActivity;
        context = mContext = _mActivity;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toolbar = titleBar = titleToolbar = mToolbar;
        rootView = inflater.inflate(getLayoutId(), container, false);
        contentView = rootView;
        ButterKnife.bind(this, rootView);
        mPresenter = presenter = newTypeArgument(0);
        mModel = model = newTypeArgument(1);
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

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showTip(String msg) {
        showToast(msg);
    }

    public void showToastRes(int msgId) {
        showToast(msgId);
    }

    public void handleError(Throwable e) {
        onError(e);
    }

    public void hideLoading() {
        stopLoading();
    }

    /** Opens the page on top of this one. */
    public void open(ISupportFragment fragment) {
        start(fragment);
    }

    /** Lets the user take or pick photos, uploaded with the given token and key prefix. */
    public void pickPhoto(String uptoken, String prekey) {
        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT_WATERMARK, token(uptoken, prekey), 9);
    }

    /** Lets the user record or pick a video, uploaded with the given token and key prefix. */
    public void pickVideo(String uptoken, String prekey) {
        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, token(uptoken, prekey), 1);
    }

    private static Uptoken token(String uptoken, String prekey) {
        Uptoken t = new Uptoken();
        t.setUptoken(uptoken);
        t.setPrekey(prekey);
        return t;
    }
}
