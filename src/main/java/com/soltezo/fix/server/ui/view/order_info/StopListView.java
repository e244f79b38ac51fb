/*
 * Lists pause records as a vertical stack of StopView rows inside one container, hiding the whole
 * view when there are none.
 */
package com.soltezo.fix.server.ui.view.order_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.PauseBean;

import java.util.List;

public class StopListView extends LinearLayout {
    private View baseView;
    private LinearLayout linearLayout;
    private Context context;

    public StopListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // baseView is this view itself, since inflate with attachToRoot true returns the root.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_stop_list_info, this, true);
        linearLayout = baseView.findViewById(R.id.stop_ly);
    }


    /**
     * Every call clears old rows first, so repeated calls replace rather than append, and one
     * StopView is built per PauseBean in list order; a null or empty list hides the view and still
     * empties the container.
     */
    public void setData(List<PauseBean> data) {
        if (data != null && data.size() > 0) {
            baseView.setVisibility(VISIBLE);
            linearLayout.removeAllViews();
            for (PauseBean bean : data) {
                StopView stopView = new StopView(context);
                stopView.setData(bean);
                linearLayout.addView(stopView);
            }
        } else {
            baseView.setVisibility(GONE);
            linearLayout.removeAllViews();
        }
    }
}
