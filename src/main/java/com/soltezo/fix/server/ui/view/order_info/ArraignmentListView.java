/*
 * Shows a list of ArraignmentBean records as one ArraignmentView child per bean inside the
 * inflated container. Every setData call rebuilds the children from scratch, and a null or empty
 * list hides the view.
 */
package com.soltezo.fix.server.ui.view.order_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;

import java.util.List;

public class ArraignmentListView extends LinearLayout {


    private Context context;

    private View baseView;

    private LinearLayout linearLayout;


    public ArraignmentListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ArraignmentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_arraignment_list_info, this, true);
        linearLayout = baseView.findViewById(R.id.arraginment_ly);
    }

    public void setData(List<ArraignmentBean> list) {
        if (list != null && list.size() > 0) {
            baseView.setVisibility(VISIBLE);
            // Clearing first stops repeated calls from appending. For example, two calls with 2
            // beans each leave 2 rows, not 4.
            linearLayout.removeAllViews();
            for (ArraignmentBean bean : list) {
                ArraignmentView arraignmentView = new ArraignmentView(context);
                arraignmentView.setData(bean);
                linearLayout.addView(arraignmentView);

            }

        } else {
            // Hides the view and drops old rows, so nothing stale shows.
            baseView.setVisibility(GONE);
            linearLayout.removeAllViews();
        }

    }
}
