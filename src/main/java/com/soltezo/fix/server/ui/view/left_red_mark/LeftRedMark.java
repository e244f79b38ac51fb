/*
 * Compound view that inflates a layout holding a red marker and a text label, then exposes setters
 * for the marker's visibility and the label's text, text size and dimensions. Size changes are
 * deferred: setWH stores the values and posts a message whose handler applies them to the label
 * one second later.
 */
package com.soltezo.fix.server.ui.view.left_red_mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.DpOrPxUtils;

public class LeftRedMark extends LinearLayout {

    private Context context;
    private View baseView;

    private TextView tv_left_red;
    private TextView tv_text;

    public LeftRedMark(Context context, AttributeSet attributeSet){
        super(context,attributeSet);

        this.context = context;

        init();
    }

    private void init(){

        baseView = LayoutInflater.from(context).inflate(R.layout.v_left_red_mark,this,true);

        tv_left_red = (TextView) baseView.findViewById(R.id.v_left_red_mark_red);
        tv_text = (TextView) baseView.findViewById(R.id.v_left_red_mark_text);

    }

    private int w = -1;
    private int h = -1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        wh();
        }
    };
    /**
     * Each call posts its own delayed message, but every message reads w and h only when it runs,
     * so several calls within one second all end up applying the values from the last call.
     */
    public void setWH(int width,int height){

        this.w = width;
        this.h = height;

        handler.sendEmptyMessageDelayed(0,1000);

    }
    private void wh(){
        // Starts from the current width and height only. Width and height are then replaced with
        // px values converted from dp.
        LayoutParams layoutParams = new LayoutParams(tv_text.getLayoutParams());
        // The stored values are treated as dp, so setWH(80, 20) gives the label 80 by 20 dp,
        // turned into pixels by DpOrPxUtils before being set.
        layoutParams.width = DpOrPxUtils.dp2px(context, w);
        layoutParams.height = DpOrPxUtils.dp2px(context, h);

        tv_text.setLayoutParams(layoutParams);
    }
    public void setRed(int isVisibility){

        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        tv_left_red.setVisibility(isVisibility);

    }
    public void setLeftText(String text){

        tv_text.setText(text);

    }
    public void setLeftTextSize(int textSize){

        // TextView.setTextSize(float) reads the value in scaled pixels (sp), so this follows the
        // user's font scale.
        tv_text.setTextSize(textSize);

    }
}
