// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/** Text size (px), colour and alignment applied to the table paint before text is measured or drawn. */
public class FontStyle {
    private int textSize;
    private int textColor = Color.parseColor("#636363");

    public void setTextSpSize(Context context, int sp) {
        textSize = (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (textSize > 0) paint.setTextSize(textSize);
    }
}
