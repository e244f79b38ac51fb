/*
 * A compound view that inflates a button-bar layout into itself, then keeps that layout's
 * sub-views in public fields so callers can change their visibility, text and click handling
 * directly.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class TaskBtnView extends LinearLayout{

    private Context context;
    private View baseView;

    public LinearLayout deal_layout;
    public LinearLayout sx;
    public LinearLayout yc;
    public LinearLayout sm;
    public LinearLayout zp;
    public LinearLayout jx;
    public LinearLayout deal_layout2;

    public TextView left_btn;
    public TextView right_btn;


    /**
     * Both constructors save the context and run the same init, so the fields are filled whether
     * the view is built in code or inflated from XML.
     */
    public TaskBtnView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TaskBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        // With this as root and attachToRoot true, the layout's children are added under this
        // LinearLayout, and the returned view is this same view.
        baseView = LayoutInflater.from(context).inflate(R.layout.btn_layout2,this,true);
        // A missing id leaves a field null; a view of another type makes the cast throw
        // ClassCastException.
        deal_layout = (LinearLayout)baseView.findViewById(R.id.deal_layout);
        sx = (LinearLayout) baseView.findViewById(R.id.f_order_deal_sx);
        yc = (LinearLayout) baseView.findViewById(R.id.f_order_deal_yc);//异常单回退
        sm = (LinearLayout) baseView.findViewById(R.id.f_order_deal_sm);
        zp = (LinearLayout) baseView.findViewById(R.id.f_order_deal_zp);
        jx = (LinearLayout) baseView.findViewById(R.id.f_order_deal_jx);
        deal_layout2 = (LinearLayout)baseView.findViewById(R.id.deal_layout2);

        left_btn = (TextView) baseView.findViewById(R.id.left_btn);
        right_btn = (TextView) baseView.findViewById(R.id.right_btn);
    }
}
