package com.soltezo.fix.server.base;

import android.view.View;

/**
 * Row holder whose subclasses fill the row in bind(position); the adapters reach it through
 * showPosition.
 */
public class BaseViewHolder extends MyBaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @Override
    public void showPosition(int position) {
        bind(position);
    }

    public void bind(int position) {
    }
}
