package com.soltezo.fix.server.ui.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written after the reached part.
 */
public class NumberProgressBar extends View {

    private int max = 100;
    private int progress;
    private OnProgressBarListener listener;
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        reached.setColor(Color.parseColor("#1E88E5"));
        reached.setStrokeWidth(3 * d);
        unreached.setColor(Color.parseColor("#CCCCCC"));
        unreached.setStrokeWidth(2 * d);
        text.setColor(Color.parseColor("#1E88E5"));
        text.setTextSize(11 * d);
    }

    public void setMax(int max) {
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        if (listener != null) {
            listener.onProgressChange(this.progress, max);
        }
        invalidate();
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (text.getTextSize() * 1.6f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress * 100 / max + "%";
        float tw = text.measureText(label);
        float gap = 4 * getResources().getDisplayMetrics().density;
        float avail = getWidth() - getPaddingLeft() - getPaddingRight() - tw - 2 * gap;
        float x = getPaddingLeft() + avail * progress / max;
        float cy = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), cy, x, cy, reached);
        canvas.drawText(label, x + gap, cy - (text.descent() + text.ascent()) / 2, text);
        canvas.drawLine(x + tw + 2 * gap, cy, getWidth() - getPaddingRight(), cy, unreached);
    }
}
