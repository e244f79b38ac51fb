/*
 * Draws each day cell of a CalendarView month grid as a centred day number. Days that have a
 * scheme are drawn dark and bold, and all other days in grey. Nothing is drawn for the selected
 * state. Both paints are set up once in the constructor at 18dp.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MyMonthView extends MonthView {

    private Paint mHasDataPaint = new Paint();//有数据的画笔
    private Paint mDefPaint = new Paint();//默认的画笔

    public MyMonthView(Context context) {
        super(context);
        mHasDataPaint.setTextSize(dipToPx(context, 18));
        mHasDataPaint.setColor(0xff262626);
        mHasDataPaint.setAntiAlias(true);
        mHasDataPaint.setFakeBoldText(true);
        mHasDataPaint.setTextAlign(Paint.Align.CENTER);
        mDefPaint.setTextSize(dipToPx(context, 18));
        mDefPaint.setColor(0xff999999);
        mDefPaint.setAntiAlias(true);
        mDefPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // cx is the cell's horizontal centre; cy lifts the text by a sixth of the cell height, so
        // a 120px cell draws its number 20px above the library baseline.
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        // Same number and paint that onDrawText uses for scheme days.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mHasDataPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mHasDataPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mDefPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 18dp at density 2.75 gives
        // 49.5 + 0.5 = 50.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
