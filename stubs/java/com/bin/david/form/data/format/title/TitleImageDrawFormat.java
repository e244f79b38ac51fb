// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data.format.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.utils.DrawUtils;

/** Draws a column title with an image (resource id 0: none) on the side given by the direction. */
public abstract class TitleImageDrawFormat {
    public static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;
    private final int imageWidth, imageHeight, drawPadding;
    private int direction;

    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(Column column);

    public void setDirection(int direction) { this.direction = direction; }

    private boolean horizontal() { return direction == LEFT || direction == RIGHT; }

    public int measureWidth(Column column, TableConfig config) {
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        int text = (int) Math.ceil(paint.measureText(column.getColumnName()));
        return horizontal() ? text + drawPadding + imageWidth : Math.max(text, imageWidth);
    }

    public int measureHeight(Column column, TableConfig config) {
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        int text = DrawUtils.getMultiTextHeight(paint, new String[]{column.getColumnName()});
        return horizontal() ? Math.max(text, imageHeight) : text + drawPadding + imageHeight;
    }

    public void draw(Canvas canvas, Column column, Rect rect, TableConfig config) {
        int res = getResourceID(column);
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        String text = column.getColumnName();
        Drawable image = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
        if (image == null) {
            canvas.drawText(text, rect.centerX(), DrawUtils.getTextCenterY(rect.centerY(), paint), paint);
            return;
        }
        float textWidth = paint.measureText(text), textHeight = paint.descent() - paint.ascent();
        float textX = rect.centerX(), textY = rect.centerY(), left = rect.centerX() - imageWidth / 2f, top = rect.centerY() - imageHeight / 2f;
        if (horizontal()) {
            float start = rect.centerX() - (textWidth + drawPadding + imageWidth) / 2f;
            textX = direction == LEFT ? start + imageWidth + drawPadding + textWidth / 2f : start + textWidth / 2f;
            left = direction == LEFT ? start : start + textWidth + drawPadding;
        } else {
            float start = rect.centerY() - (textHeight + drawPadding + imageHeight) / 2f;
            textY = direction == TOP ? start + imageHeight + drawPadding + textHeight / 2f : start + textHeight / 2f;
            top = direction == TOP ? start : start + textHeight + drawPadding;
        }
        canvas.drawText(text, textX, DrawUtils.getTextCenterY((int) textY, paint), paint);
        image.setBounds((int) left, (int) top, (int) left + imageWidth, (int) top + imageHeight);
        image.draw(canvas);
    }
}
