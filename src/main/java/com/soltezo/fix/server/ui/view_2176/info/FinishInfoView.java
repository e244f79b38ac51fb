/*
 * Inflates the finish section layout into this linear layout. It binds three rows, each paired
 * with the expandable detail container shown beneath it, plus a fourth row, to public fields that
 * the owning screen fills. All three constructors run init exactly once, so every field is bound
 * by the time construction returns.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class FinishInfoView extends LinearLayout {

    private View baseView;

    public RowView finish_evaluate;
    public BaseExpandView finish_evaluate_detail;

    public RowView finish_server_evaluate;
    public BaseExpandView finish_server_evaluate_detail;

    public RowView finish_electronic;
    public BaseExpandView finish_electronic_detail;

    public RowView finish_evaluatev2;

    private Context context;

    public FinishInfoView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public FinishInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public FinishInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    private void init() {

        // With attachToRoot true, the layout's views become children of this view and inflate
        // returns this view, so the lookups below search this view's own tree.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_finish_info, this, true);

        // Each row is looked up together with its detail container, and the two must come from the
        // same inflated layout for the pairing to hold.
        finish_evaluate = (RowView) baseView.findViewById(R.id.finish_evaluate);
        finish_evaluate_detail = (BaseExpandView) baseView.findViewById(R.id.finish_evaluate_detail);

        finish_server_evaluate = (RowView) baseView.findViewById(R.id.finish_server_evaluate);
        finish_server_evaluate_detail = (BaseExpandView) baseView.findViewById(R.id.finish_server_evaluate_detail);

        finish_electronic = (RowView) baseView.findViewById(R.id.finish_electronic);
        finish_electronic_detail = (BaseExpandView) baseView.findViewById(R.id.finish_electronic_detail);

        finish_evaluatev2 = (RowView) baseView.findViewById(R.id.finish_evaluatev2);
    }


    public void setData(OrderDetailBean detailBean, Constants.OrderFragmentType notifyType) {

    }

}
