/*
 * A LinearLayout that inflates the notice icon layout into itself and exposes only the visibility
 * of its red-dot view; its single constructor takes just a Context.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class MyNoticeView extends LinearLayout {

    private Context context;
    private View baseView;
    private TextView redPoint;

    public MyNoticeView(Context context) {
        super(context);
        this.context = context;

        init();

    }

    private void init() {

        // With attachToRoot true, the inflated views become children of this layout and the
        // returned view is this layout.
        baseView = LayoutInflater.from(context).inflate(R.layout.icon_my_notice, this, true);

        redPoint = baseView.findViewById(R.id.icon_my_notice_red_point);
    }


    /**
     * 是否显示小红点
     */
    public void setRedPointVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        redPoint.setVisibility(visibility);
    }
}
