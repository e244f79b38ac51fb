package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltezo.fix.server.base.BaseDialog;

/**
 * Small spinner shown while a request runs; back closes it, touches outside do not.
 */
public class LoadingDialog extends BaseDialog {

    protected TextView textView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout ly = new LinearLayout(getContext());
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setGravity(Gravity.CENTER);
        int p = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        ly.setPadding(p, p, p, p);
        ly.setBackgroundColor(0xCC000000);
        ly.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText("加载中...");
        ly.addView(textView);
        setContentView(ly);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
