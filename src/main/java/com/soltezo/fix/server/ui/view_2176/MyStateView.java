/*
 * A compound view with a background, a left icon, a label and a right icon, whose look is chosen
 * by a numeric state code. Code 0 shows the default background and an add icon, hides the right
 * icon and shows the fixed "状态" label in light grey. Codes 21 and 22 each show their own
 * background and left icon, share one right icon, and show the caller's text in white. The view
 * starts in state 0.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class MyStateView extends LinearLayout {
    private Context context;
    private View baseView;
    private LinearLayout bg;//背景
    private ImageView leftIcon;//左侧图标
    private TextView textView;//文字
    private ImageView rightIcon;//右侧图标

    /**
     * Holds the last code given to setState, including codes the switch does not handle.
     */
    private int state = 0;

    public MyStateView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        baseView = LayoutInflater.from(context).inflate(R.layout.v_my_state,this,true);
        bg = baseView.findViewById(R.id.v_my_state_bg);
        leftIcon = baseView.findViewById(R.id.v_my_state_left_icon);
        textView = baseView.findViewById(R.id.v_my_state_text);
        rightIcon = baseView.findViewById(R.id.v_my_state_right_icon);

        // The empty string is unused here because state 0 shows its own fixed label.
        setState(0,"");

    }

    public int getState() {
        return state;
    }

    /**
     * Unhandled codes only update the field, so setState(5, "x") makes getState return 5 while the
     * views keep their previous look.
     */
    public void setState(int state,String stateStr){
        this.state = state;
        switch (state){
            case 0:
                bg.setBackground(context.getDrawable(R.drawable.my_state_bg_def));
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setImageDrawable(context.getDrawable(R.drawable.icon_add_info_add));
                rightIcon.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("状态");
                textView.setTextColor(context.getColor(R.color._D3D3D3));
                break;
            case 21:
                bg.setBackground(context.getDrawable(R.drawable.my_state_bg_yes));
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setImageDrawable(context.getDrawable(R.drawable.icon_my_state_yes));
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageDrawable(context.getDrawable(R.drawable.icon_my_state_dow));
                textView.setVisibility(View.VISIBLE);
                textView.setText(stateStr);
                textView.setTextColor(context.getColor(R.color.white));
                break;
            case 22:
                bg.setBackground(context.getDrawable(R.drawable.my_state_bg_no));
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setImageDrawable(context.getDrawable(R.drawable.icon_my_state_no));
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageDrawable(context.getDrawable(R.drawable.icon_my_state_dow));
                textView.setVisibility(View.VISIBLE);
                textView.setText(stateStr);
                textView.setTextColor(context.getColor(R.color.white));
                break;
        }
    }


}
