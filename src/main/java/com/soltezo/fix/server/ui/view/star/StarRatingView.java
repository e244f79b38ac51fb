package com.soltezo.fix.server.ui.view.star;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a rate of 0..5. When a listener is set the user can tap a star to set the
 * rate, and the listener gets the new rate.
 */
public class StarRatingView extends View {

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    private static final int COUNT = 5;
    private int rate;
    private OnRateChangeListener listener;
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.parseColor("#FFB300"));
        off.setColor(Color.parseColor("#E0E0E0"));
    }

    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(COUNT, rate));
        invalidate();
    }

    public int getRate() {
        return rate;
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int r = (int) (event.getX() / (getWidth() / (float) COUNT)) + 1;
            setRate(r);
            listener.onRateChange(rate);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < COUNT; i++) {
            canvas.drawPath(star(cell * i + cell / 2, getHeight() / 2f, r), i < rate ? on : off);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path p = new Path();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + rr * Math.cos(a)), y = (float) (cy + rr * Math.sin(a));
            if (i == 0) {
                p.moveTo(x, y);
            } else {
                p.lineTo(x, y);
            }
        }
        p.close();
        return p;
    }
}
