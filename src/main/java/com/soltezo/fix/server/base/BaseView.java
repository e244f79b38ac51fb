/*
 * Calls a screen must answer: error, loading and toast messages, request errors and results,
 * refresh, the empty-data view in four forms, and switching load-more on or off.
 */
package com.soltezo.fix.server.base;

import android.view.View;

import com.soltezo.fix.server.bean.SuccessBean;

public interface BaseView {

    boolean showErrorTip(String msg);

    boolean showLoading(String msg);

    boolean stopLoading();

    void showToast(String msg);

    void showToast(int rec);

    void onError(Throwable t);

    void onError(int code, String msg);

    void success(SuccessBean data);

    void refresh();

    /**
     * x无数据页面默认无数据
     */
    void showNullView(boolean show);

    void showNullView(boolean show, String tip);

    void showNullView(boolean show, String tip, int imgRes);

    void showNullView(boolean show, View nullView);

    void loadMoreEnabled(boolean enable);

}
