// Stand-in for the CalendarView library by huanghaibin (not served): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the first month of the range set by setRange through a MonthView (the class named by the
 * layout's month_view attribute, else a plain one), marks the days added by addSchemeDate and
 * reports taps: onCalendarSelect inside the range, onCalendarOutOfRange outside it.
 */
public class CalendarView extends FrameLayout {
    private final Map<Calendar, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private OnCalendarSelectListener listener;
    private int minKey = 0, maxKey = Integer.MAX_VALUE;
    Calendar mSelected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthViewClass = attrs.getAttributeValue(i);
        }
        MonthView view = null;
        if (monthViewClass != null && monthViewClass.length() > 0) {
            try {
                view = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
        }
        monthView = view != null ? view : new PlainMonthView(context);
        monthView.mCalendarView = this;
        java.util.Calendar today = java.util.Calendar.getInstance();
        monthView.setMonth(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        mSelected = null;
        monthView.setMonth(minYear, minYearMonth);
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar, calendar);
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar);
        return scheme != null ? scheme : calendar;
    }

    void onDayClick(Calendar calendar) {
        if (calendar.key() < minKey || calendar.key() > maxKey) {
            if (listener != null) listener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = calendar;
        monthView.invalidate();
        if (listener != null) listener.onCalendarSelect(calendar, true);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Month view used when the layout names none: day numbers, a dot under marked days, a ring on the selected one. */
    static class PlainMonthView extends MonthView {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlainMonthView(Context context) {
            super(context);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            paint.setColor(0xff262626);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 2, paint);
            paint.setStyle(Paint.Style.FILL);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            paint.setColor(0xff262626);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, mItemHeight / 16f, paint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            paint.setColor(hasScheme ? 0xff262626 : 0xff999999);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
