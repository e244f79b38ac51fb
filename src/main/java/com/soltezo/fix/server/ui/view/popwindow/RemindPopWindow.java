package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltezo.fix.server.bean.ProgressListBean;

import java.util.List;

/**
 * Drop-down with the reminders (urge records) of an order, under the progress header.
 */
public class RemindPopWindow extends PopupWindow {

    public RemindPopWindow(Context context, List<ProgressListBean.ReminderBean.ListBean> list) {
        super(context);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        for (int i = 0; list != null && i < list.size(); i++) {
            TextView row = new TextView(context);
            row.setText(String.valueOf(list.get(i)));
            row.setPadding(p, p / 2, p, p / 2);
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
