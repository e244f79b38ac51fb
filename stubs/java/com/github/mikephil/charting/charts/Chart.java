// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base chart view: holds the data and the shared components, draws the no-data text or the chart,
 * its legend and the marker of the highlighted value, and highlights the value under a tap.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean touchEnabled = true, highlightPerTap = true;
    protected Highlight highlight;
    protected float phaseX = 1f, phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    public Description getDescription() { return description; }

    public void setDescription(Description description) { this.description = description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Selects a value (null clears the selection) and redraws. */
    public void highlightValue(Highlight h) {
        highlight = h;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true, null);
        animatePhase(durationMillisY, false, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animatePhase(durationMillis, false, easing);
    }

    private void animatePhase(int duration, boolean x, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(noDataText)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float legendHeight = legend.isEnabled() ? drawLegend(canvas) : 0f;
        drawChart(canvas, new RectF(dp(extraLeft), dp(extraTop), getWidth() - dp(extraRight), getHeight() - dp(extraBottom) - legendHeight));
        if (marker != null && highlight != null) {
            Entry e = entryFor(highlight);
            if (e != null) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, highlight.getDrawX(), highlight.getDrawY());
            }
        }
    }

    /** Draws the legend rows at the bottom and returns their height. */
    private float drawLegend(Canvas canvas) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set instanceof PieDataSet) {
                for (int k = 0; k < set.getEntryCount(); k++) {
                    colors.add(set.getColor(k));
                    labels.add(((PieEntry) set.getEntryForIndex(k)).getLabel());
                }
            } else {
                colors.add(set.getColor(0));
                labels.add(set.getLabel());
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8f), gap = dp(6f), lineHeight = paint.getFontSpacing();
        float maxWidth = getWidth() - dp(extraLeft) - dp(extraRight);
        List<int[]> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        int start = 0;
        float width = 0f;
        for (int k = 0; k < labels.size(); k++) {
            float w = form + gap / 2 + paint.measureText(labels.get(k) == null ? "" : labels.get(k)) + gap * 2;
            if (legend.isWordWrapEnabled() && k > start && width + w > maxWidth) {
                rows.add(new int[]{start, k});
                rowWidths.add(width);
                start = k;
                width = 0f;
            }
            width += w;
        }
        rows.add(new int[]{start, labels.size()});
        rowWidths.add(width);
        float height = rows.size() * lineHeight + gap;
        float y = getHeight() - dp(extraBottom) - height + gap;
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (legend.getHorizontalAlignment()) {
                case RIGHT: x = getWidth() - dp(extraRight) - rowWidths.get(r); break;
                case CENTER: x = (getWidth() - rowWidths.get(r)) / 2f; break;
                default: x = dp(extraLeft);
            }
            float baseline = y + r * lineHeight - paint.ascent();
            for (int k = rows.get(r)[0]; k < rows.get(r)[1]; k++) {
                float mid = baseline + (paint.ascent() + paint.descent()) / 2f;
                paint.setColor(colors.get(k));
                canvas.drawRect(x, mid - form / 2, x + form, mid + form / 2, paint);
                x += form + gap / 2;
                String label = labels.get(k) == null ? "" : labels.get(k);
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, baseline, paint);
                x += paint.measureText(label) + gap * 2;
            }
        }
        return height;
    }

    /** Draws the data inside the given area (view minus the extra offsets and the legend). */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected Entry entryFor(Highlight h) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValue(h == null || h.equalTo(highlight) ? null : h);
            performClick();
        }
        return true;
    }
}
