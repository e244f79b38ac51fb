// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.utils;

import android.graphics.Paint;

public class DrawUtils {

    public static int getMultiTextWidth(Paint paint, String[] values) {
        int max = 0;
        for (String value : values) max = Math.max(max, (int) Math.ceil(paint.measureText(value)));
        return max;
    }

    public static int getMultiTextHeight(Paint paint, String[] values) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil((fm.descent - fm.ascent) * values.length);
    }

    /** X to pass to drawText for text centred between left and right, given the paint's alignment. */
    public static float getTextCenterX(int left, int right, Paint paint) {
        switch (paint.getTextAlign()) {
            case LEFT: return left;
            case RIGHT: return right;
            default: return (left + right) / 2f;
        }
    }

    /** Baseline that centres one line of text vertically on centerY. */
    public static float getTextCenterY(int centerY, Paint paint) {
        return centerY - (paint.ascent() + paint.descent()) / 2f;
    }
}
