/*
 * Inflates a button bar and exposes its parts as public fields so the caller can set click
 * handlers, text and visibility directly. The layout holds two groups: deal_layout with five
 * action entries, and deal_layout2 with left, center and right text buttons. The code here only
 * looks the parts up and leaves the choice of which group shows to the caller.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class BtnView extends LinearLayout {
    private Context context;
    private View baseView;

    /**
     * Each field is assigned once in init. findViewById returns null when the layout lacks an id,
     * so a field stays null in that case.
     */
    public LinearLayout deal_layout;

    public LinearLayout deal_self;
    public LinearLayout deal_assign;
    public LinearLayout deal_assign_dept;
    public LinearLayout deal_assign_enquiry;
    public LinearLayout deal_turn;

    public LinearLayout deal_layout2;
    public TextView left_btn;
    public TextView center_btn;
    public TextView right_btn;


    public BtnView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.btn_layout, this, true);
        deal_layout = (LinearLayout) baseView.findViewById(R.id.deal_layout);

        deal_self = (LinearLayout) baseView.findViewById(R.id.deal_self);
        deal_assign = (LinearLayout) baseView.findViewById(R.id.deal_assign);
        deal_assign_dept = (LinearLayout) baseView.findViewById(R.id.deal_assign_dept);
        deal_assign_enquiry = (LinearLayout) baseView.findViewById(R.id.deal_assign_enquiry);
        deal_turn = (LinearLayout) baseView.findViewById(R.id.deal_turn);

        deal_layout2 = (LinearLayout) baseView.findViewById(R.id.deal_layout2);
        left_btn = (TextView) baseView.findViewById(R.id.left_btn);
        center_btn = (TextView) baseView.findViewById(R.id.center_btn);
        right_btn = (TextView) baseView.findViewById(R.id.right_btn);
    }

}
