/*
 * Base holder that binds ButterKnife-annotated views against the row view at construction and
 * offers empty hooks that subclasses override to fill a row.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder {

    public View baseView;
    public Context context;

    /**
     * index is accepted but not used, so both constructors behave the same.
     */
    public MyBaseViewHolder(View view, int index) {
        super(view);
        this.baseView = view;
        ButterKnife.bind(this, baseView);
    }

    public MyBaseViewHolder(View view) {
        super(view);
        this.baseView = view;
        ButterKnife.bind(this, baseView);
    }

    /**
     * Both constructors leave context null until this is called.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void showPosition(int position) {

    }

    public void showPosition(int position, MyBaseViewHolder holder) {

    }

    public void showPosition(Object bean) {

    }

    /** Fills the row for position; called by BaseListAdapter. */
    public void onBind(int position) {

    }

}
