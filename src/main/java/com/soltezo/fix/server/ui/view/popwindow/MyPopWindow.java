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

import com.soltezo.fix.server.bean.entity.UserBean;

import java.util.List;

/**
 * Drop-down of the accounts saved on this phone under the login field; picking one hands it to
 * the listener and closes the list.
 */
public class MyPopWindow extends PopupWindow {

    public interface onClickEvent {
        void onListviewItemDelCilck(View v, UserBean userBean);
    }

    private onClickEvent listener;

    public MyPopWindow(Context context, List<UserBean> users) {
        super(context);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        for (final UserBean user : users) {
            TextView row = new TextView(context);
            row.setText(user.getMy_account());
            row.setPadding(p, p, p, p);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onListviewItemDelCilck(v, user);
                    }
                }
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        setContentView(scroll);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnListviewItemClick(onClickEvent listener) {
        this.listener = listener;
    }

    /** Shows the list under the anchor, as wide as it. */
    public void showPopupWindow(View anchor) {
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        showAsDropDown(anchor);
    }
}
