package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.view.View;

import com.soltezo.fix.server.base.BaseAdapter;

import java.util.List;

/**
 * The order pages' "more" menu: a MenuVeiw shown under the clicked view.
 */
public class ListPopupMenu extends MenuVeiw {

    public ListPopupMenu(Context context, List list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(context, list, onItemClickListener);
    }

    public void show(View anchor) {
        showPopupWindow(anchor);
    }

    public void showMenu(View anchor) {
        showPopupWindow(anchor);
    }
}
