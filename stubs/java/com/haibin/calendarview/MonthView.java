// Stand-in for the CalendarView library by huanghaibin (not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one month as a 7-column grid (Sunday first); each day cell is drawn through the subclass's
 * onDrawSelected / onDrawScheme / onDrawText, and a tap selects the day through the owning CalendarView.
 */
public abstract class MonthView extends View {
    protected int mItemWidth, mItemHeight, mTextBaseLine;
    CalendarView mCalendarView;
    int mYear, mMonth;
    private int mFirstColumn, mDays;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        Paint paint = new Paint();
        paint.setTextSize(14 * density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2);
    }

    void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        mFirstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        mDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    private int rows() {
        return mDays == 0 ? 0 : (mFirstColumn + mDays + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, rows() * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int day = 1; day <= mDays; day++) {
            int index = mFirstColumn + day - 1;
            int x = index % 7 * mItemWidth, y = index / 7 * mItemHeight;
            Calendar calendar = mCalendarView.dayOf(mYear, mMonth, day);
            boolean hasScheme = calendar.getScheme() != null && calendar.getScheme().length() > 0;
            boolean isSelected = calendar.equals(mCalendarView.mSelected);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) onDrawScheme(canvas, calendar, x, y);
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int day = (int) (event.getY() / mItemHeight) * 7 + col - mFirstColumn + 1;
            if (day >= 1 && day <= mDays) mCalendarView.onDayClick(mCalendarView.dayOf(mYear, mMonth, day));
        }
        return true;
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
