// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws the entries of the pie data set as slices around a hole with a centre text; drag rotates it. */
public class PieChart extends Chart<PieData> {
    private int entryLabelColor = Color.WHITE, centerTextColor = Color.BLACK;
    private CharSequence centerText = "";
    private boolean drawCenterText = true, drawEntryLabels = true, rotationEnabled = true;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f;
    private float centerX, centerY, radius, lastTouchAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setCenterTextColor(int color) { centerTextColor = color; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    /** Start angle of the first slice in degrees, clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) { rotationAngle = ((angle % 360f) + 360f) % 360f; }

    public float getRotationAngle() { return rotationAngle; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    private float total() {
        float total = 0f;
        PieDataSet set = mData.getDataSet();
        for (int k = 0; k < set.getEntryCount(); k++) total += Math.abs(set.getEntryForIndex(k).getY());
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.isDrawValuesEnabled() && (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.min(content.width(), content.height()) / 2f * (outside ? 0.7f : 0.95f);
        float total = total(), angle = rotationAngle;
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / Math.max(radius, 1f));
        for (int k = 0; k < set.getEntryCount(); k++) {
            PieEntry e = set.getEntryForIndex(k);
            float sweep = total == 0f ? 0f : Math.abs(e.getY()) / total * 360f * phaseY;
            float r = highlight != null && (int) highlight.getX() == k ? radius + dp(6f) : radius;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(k));
            float gap = sweep > spaceAngle * 2 ? spaceAngle / 2 : 0f;
            canvas.drawArc(new RectF(centerX - r, centerY - r, centerX + r, centerY + r), angle + gap, sweep - gap * 2, true, paint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (set.isDrawValuesEnabled()) {
                String text = set.getValueFormatter().getPieLabel(e.getY(), e);
                paint.setTextSize(dp(set.getValueTextSize()));
                if (outside) {
                    float x1 = centerX + radius * cos, y1 = centerY + radius * sin;
                    float x2 = centerX + radius * 1.15f * cos, y2 = centerY + radius * 1.15f * sin;
                    float x3 = x2 + (cos >= 0 ? dp(8f) : -dp(8f));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1f));
                    paint.setColor(set.getValueLineColor());
                    canvas.drawLine(x1, y1, x2, y2, paint);
                    canvas.drawLine(x2, y2, x3, y2, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(text, x3 + (cos >= 0 ? dp(2f) : -dp(2f)), y2 - (paint.ascent() + paint.descent()) / 2f, paint);
                } else {
                    float lr = radius * (1f + holeRadius / 100f) / 2f;
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(text, centerX + lr * cos, centerY + lr * sin, paint);
                }
            }
            if (drawEntryLabels && e.getLabel() != null) {
                float lr = radius * (1f + holeRadius / 100f) / 2f;
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(dp(13f));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), centerX + lr * cos, centerY + lr * sin - paint.ascent(), paint);
            }
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(Color.argb(105, 255, 255, 255));
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
        }
        if (holeRadius > 0f) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(dp(12f));
            int width = (int) Math.max(1f, radius * Math.max(holeRadius, 50f) / 100f * 1.6f);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int saved = canvas.save();
            canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        if (!set.isHighlightEnabled() || Math.hypot(x - centerX, y - centerY) > radius) return null;
        float a = ((touchAngle(x, y) - rotationAngle) % 360f + 360f) % 360f, total = total(), start = 0f;
        for (int k = 0; k < set.getEntryCount(); k++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(k).getY()) / total * 360f;
            if (a >= start && a < start + sweep) {
                Highlight h = new Highlight(k, set.getEntryForIndex(k).getY(), 0);
                h.setDraw(x, y);
                return h;
            }
            start += sweep;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotationEnabled && mData != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastTouchAngle = touchAngle(event.getX(), event.getY());
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float a = touchAngle(event.getX(), event.getY());
                setRotationAngle(rotationAngle + a - lastTouchAngle);
                lastTouchAngle = a;
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }
}
