/*
 * Shows a full-screen warning that the user cannot cancel and that closes itself after ten
 * seconds. It displays the remaining whole seconds as a countdown. The countdown timer is built in
 * onCreate, which runs during the first show; the overridden show then starts the timer after
 * super.show, so the timer already exists when start is called.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;

public class WaringDialog extends BaseDialog {

    private Context context;
    private TextView textView;

    private final int STEP = 1;
    /**
     * Ten seconds in milliseconds, counted down with ticks of Timer.HOW_LONG (1000 ms).
     */
    private final int TIME = 10 * 1000;

    private Timer countTimer;

    public WaringDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除Dialog标题栏
        setContentView(R.layout.dv_waring);//设置内容
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));//窗口管理器
        int screenWidth = windowManager.getDefaultDisplay().getWidth();//获取屏幕宽度
        int screenHeight = windowManager.getDefaultDisplay().getHeight();//获取屏幕高度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();//获取窗口属性
        // Width and height are divided by STEP, so 1 keeps the full screen size, while 2 would
        // give half of a 1080×1920 screen, 540×960.
        layoutParams.width = screenWidth / STEP;//设置窗口宽度
        layoutParams.height = screenHeight / STEP;//设置窗口高度
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置该window为透明


        setForce(true);//强制在前维持

        // The back key and outside touches cannot close the dialog, so the timer's onFinish is
        // what dismisses it here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        textView = (TextView) findViewById(R.id.dv_waring_tv);

        countTimer = new Timer(getContext(), TIME, Timer.HOW_LONG, textView, this);
    }

    @Override
    public void show() {
        super.show();
        // Every call starts the countdown again from the full ten seconds.
        countTimer.start();
    }

    /**
     * Countdown that writes the remaining seconds into the given TextView and dismisses the given
     * dialog when time runs out.
     */
    public class Timer extends CountDownTimer {

        private TextView seconds;
        private Context context;
        private Dialog dialog;

        public Timer(Context context, long millisInFuture, long countDownInterval, TextView textView, Dialog dialog) {
            super(millisInFuture, countDownInterval);
            this.seconds = textView;
            this.context = context;
            this.dialog = dialog;
        }

        public final static int HOW_LONG = 1000;

        @Override
        public void onFinish() {
            dialog.dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            seconds.setEnabled(false);
            // Integer division drops the remainder, so 9,600 ms left is shown as "9".
            seconds.setText((millisUntilFinished / Timer.HOW_LONG) + "");
        }
    }

}
