package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.view.View;

import com.soltezo.fix.server.base.BaseListAdapter;

import java.util.List;

/**
 * The newer order pages' action menu: a MenuVeiw whose clicks go to a MenuItemClickListener.
 */
public class ActionPopupWindow extends MenuVeiw {

    private final BaseListAdapter.MenuItemClickListener listener;

    public ActionPopupWindow(Context context, List list, BaseListAdapter.MenuItemClickListener listener) {
        super(context, list, null);
        this.listener = listener;
    }

    @Override
    protected void onItemClick(View view, int position, Object item) {
        if (listener != null) {
            listener.onItemClick(view, position, item, list);
        }
    }

    public void show(View anchor) {
        showPopupWindow(anchor);
    }

    public void showAt(View anchor) {
        showPopupWindow(anchor);
    }
}
