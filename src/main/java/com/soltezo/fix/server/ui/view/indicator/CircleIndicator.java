package com.soltezo.fix.server.ui.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager; the dot of the current page is filled.
 */
public class CircleIndicator extends View {

    private ViewPager viewPager;
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.WHITE);
        off.setColor(Color.parseColor("#80FFFFFF"));
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        if (viewPager.getAdapter() != null) {
            try {
                viewPager.getAdapter().registerDataSetObserver(observer);
            } catch (IllegalStateException ignored) {
                // already registered with this adapter
            }
        }
        requestLayout();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(cell * count(), widthMeasureSpec), resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n <= 1) {
            return;
        }
        float cell = 12 * getResources().getDisplayMetrics().density;
        float start = (getWidth() - cell * n) / 2f;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(start + cell * i + cell / 2, getHeight() / 2f, cell / 4, i == viewPager.getCurrentItem() ? on : off);
        }
    }
}
