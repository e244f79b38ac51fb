// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data.format.tip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.utils.DrawUtils;

/** A bubble with several lines of text shown over a clicked cell when isShowTip allows it. */
public abstract class MultiLineBubbleTip<C> {
    private final Context context;
    private final int backgroundRes, arrowRes;
    private final FontStyle fontStyle;
    private Integer colorFilter;
    private float alpha = 1f;

    public MultiLineBubbleTip(Context context, int backgroundDrawableRes, int arrowDrawableRes, FontStyle fontStyle) {
        this.context = context;
        this.backgroundRes = backgroundDrawableRes;
        this.arrowRes = arrowDrawableRes;
        this.fontStyle = fontStyle;
    }

    public abstract boolean isShowTip(C column, int position);

    public abstract String[] format(C column, int position);

    public void setColorFilter(int color) { colorFilter = color; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    private Drawable drawable(int res) {
        Drawable d = res == 0 ? null : ContextCompat.getDrawable(context, res);
        if (d != null) {
            d = d.mutate();
            if (colorFilter != null) d.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN);
            d.setAlpha((int) (alpha * 255));
        }
        return d;
    }

    /** Draws the bubble above the cell (below it when there is no room above), kept inside the canvas width. */
    public void drawTip(Canvas canvas, Rect cell, C column, int position, Paint paint) {
        String[] lines = format(column, position);
        fontStyle.fillPaint(paint);
        int pad = (int) (paint.getTextSize() / 2), lineHeight = (int) (paint.descent() - paint.ascent());
        int width = DrawUtils.getMultiTextWidth(paint, lines) + pad * 2, height = lineHeight * lines.length + pad * 2;
        Drawable arrow = drawable(arrowRes);
        int arrowSize = arrow == null || arrow.getIntrinsicHeight() <= 0 ? pad : arrow.getIntrinsicHeight();
        int left = Math.max(0, Math.min(cell.centerX() - width / 2, canvas.getWidth() - width));
        boolean above = cell.top - height - arrowSize >= 0;
        int top = above ? cell.top - height - arrowSize : cell.bottom + arrowSize;
        Drawable background = drawable(backgroundRes);
        if (background != null) {
            background.setBounds(left, top, left + width, top + height);
            background.draw(canvas);
        }
        if (arrow != null) {
            int arrowTop = above ? top + height : top - arrowSize;
            arrow.setBounds(cell.centerX() - arrowSize / 2, arrowTop, cell.centerX() + arrowSize / 2, arrowTop + arrowSize);
            arrow.draw(canvas);
        }
        fontStyle.fillPaint(paint);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], left + width / 2f, top + pad + i * lineHeight - paint.ascent(), paint);
        }
    }
}
