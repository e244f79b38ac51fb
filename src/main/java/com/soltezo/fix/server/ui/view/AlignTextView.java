package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label whose characters are spread evenly over the whole width, so labels of different length
 * ("名称", "联系电话") line up at both ends. A trailing colon stays at the right edge.
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText() == null ? "" : getText().toString();
        int avail = getWidth() - getPaddingLeft() - getPaddingRight();
        Paint paint = getPaint();
        if (text.length() < 2 || text.contains("\n") || paint.measureText(text) >= avail) {
            super.onDraw(canvas);
            return;
        }
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        float gap = (avail - paint.measureText(text)) / (text.length() - 1);
        float x = getPaddingLeft();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            canvas.drawText(c, x, y, paint);
            x += paint.measureText(c) + gap;
        }
    }
}
