/*
 * Runs a countdown label for a button: each tick disables the TextView and shows the remaining
 * whole seconds followed by "S". Finishing enables the label again and shows a retry text. A
 * non-zero textColor is a color resource used in both states, and zero selects the default tick
 * and finish colors.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.soltezo.fix.server.R;

/**
 * 自定义计时器
 */

public class MyCountTimer extends CountDownTimer {

    /**
     * Milliseconds per second; integer division truncates, so 59999 ms shows "59S".
     */
    public static final int HOW_LONG = 1000;

    private TextView seconds;


    /**
     * 0 means unset; any other value is resolved as a resource id through getResources().getColor.
     */
    private int textColor = 0;

    private Context context;


    public MyCountTimer(Context context, long millisInFuture, long countDownInterval, TextView seconds) {
        super(millisInFuture, countDownInterval);
        this.seconds = seconds;
        this.context = context;
    }

    public MyCountTimer(Context context, long millisInFuture, long countDownInterval, TextView seconds, int textColor) {
        super(millisInFuture, countDownInterval);
        this.seconds = seconds;
        this.context = context;
        this.textColor = textColor;
    }

    /**
     * Runs onFinish for the color and text, then disables the label and overwrites the text with
     * msg, so the user cannot tap it again.
     */
    public void onMaxFinish(String msg) {
        onFinish();
        seconds.setEnabled(false);
        seconds.setText(msg);
    }

    public void onNormalFinish() {

        onFinish();
    }

    /**
     * 每次计时回调，显示剩余秒数
     *
     * @param millisUntilFinished 剩余的毫秒数
     */

    @Override
    public void onTick(long millisUntilFinished) {
        seconds.setEnabled(false);
        if (textColor == 0){
            seconds.setTextColor(context.getResources().getColor(R.color._ff3333333));
        }else {
            seconds.setTextColor(context.getResources().getColor(textColor));
        }
        seconds.setText(millisUntilFinished / HOW_LONG + "S");
    }

    @Override
    public void onFinish() {
        seconds.setEnabled(true);
        if (textColor == 0){
            seconds.setTextColor(context.getResources().getColor(R.color.blue));
        }else {
            seconds.setTextColor(context.getResources().getColor(textColor));
        }
        seconds.setText("重新获取");
    }

}
