package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.MenuBean;

import java.util.List;

/**
 * Drop-down menu under an anchor view: one row per entry (a MenuBean shows its name). A row click
 * reports the row's position and entry; the page dismisses the menu itself.
 */
public class MenuVeiw extends PopupWindow {

    protected final List list;
    private final BaseAdapter.OnItemClickListener onItemClickListener;

    public MenuVeiw(Context context, List list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout ly = new LinearLayout(context);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setBackgroundColor(Color.WHITE);
        for (int i = 0; list != null && i < list.size(); i++) {
            final int position = i;
            final Object item = list.get(i);
            TextView row = new TextView(context);
            row.setText(item instanceof MenuBean ? ((MenuBean) item).getName() : String.valueOf(item));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.parseColor("#262626"));
            row.setPadding((int) (16 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, position, item);
                }
            });
            ly.addView(row);
        }
        setContentView(ly);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** A row was clicked. */
    protected void onItemClick(View view, int position, Object item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, item, list);
        }
    }

    /** Shows the menu under the anchor. */
    public void show(View anchor) {
        showPopupWindow(anchor);
    }

    /** Shows the menu under the anchor, or closes it when it is already open. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
