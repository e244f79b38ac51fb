// Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Plain indicator strip (60dp high) drawing a row of dots; the header and footer classes share it. */
public abstract class InternalAbstract extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dots;

    protected InternalAbstract(Context context, AttributeSet attrs, int dots) {
        super(context, attrs);
        this.dots = dots;
        paint.setColor(0xff999999);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 10f, cy = getHeight() / 2f, start = getWidth() / 2f - (dots - 1) * 1.5f * r;
        for (int i = 0; i < dots; i++) {
            canvas.drawCircle(start + i * 3 * r, cy, r, paint);
        }
    }
}
