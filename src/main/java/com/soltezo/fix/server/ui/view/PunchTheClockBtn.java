/*
 * Shows a title above a clock that displays the current wall-clock time, refreshed on each
 * Chronometer tick, about once a second. The Chronometer serves only as the tick source, because
 * its elapsed-time text is replaced on every tick.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PunchTheClockBtn extends LinearLayout {
    private TextView title ;
    private Chronometer time;
    private Context context ;
    private View baseView ;
    public PunchTheClockBtn(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PunchTheClockBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        baseView = LayoutInflater.from(context).inflate(R.layout.v_punchtheclock_btn, this, true);
        title = (TextView) baseView.findViewById(R.id.v_punch_the_clock_title);
        time = (Chronometer)baseView.findViewById(R.id.v_punch_the_clock_time);
        time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The local named time shadows the field, hence the qualified
                // PunchTheClockBtn.this.time below.
                long time = System.currentTimeMillis();
                Date date = new Date(time);
                // HH gives 24-hour time in the device's default time zone, e.g. 14:05:09.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                PunchTheClockBtn.this.time.setText(format.format(date));
            }
        });
        // The base value never shows because each tick replaces the text; start begins ticking as
        // soon as the view is built.
        time.setBase(System.currentTimeMillis());
        time.start();

    }

    public void setTitle(String str){
        title.setText(str);
    }



}
