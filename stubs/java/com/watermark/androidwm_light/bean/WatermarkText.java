// Stand-in for the AndroidWM-light watermark library (not served): only the members this app calls.
package com.watermark.androidwm_light.bean;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** One text line of a watermark with its position, colour, alpha, shadow, rotation and size (pixels). */
public class WatermarkText {
    private final String text;
    private WatermarkPosition position = new WatermarkPosition(0, 0);
    private int textColor = Color.BLACK, textAlpha = 255, shadowColor;
    private float shadowBlur, shadowDx, shadowDy;
    private double rotation, textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPosition(WatermarkPosition position) {
        this.position = position;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    public WatermarkText setTextShadow(float blurRadius, float shadowDx, float shadowDy, int shadowColor) {
        shadowBlur = blurRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        return this;
    }

    public WatermarkText setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public WatermarkText setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }

    /** Draws the text with its top-left corner at the position (fractions of the canvas size). */
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(textColor);
        paint.setAlpha(textAlpha);
        paint.setTextSize((float) textSize);
        if (shadowBlur > 0) paint.setShadowLayer(shadowBlur, shadowDx, shadowDy, shadowColor);
        else paint.clearShadowLayer();
        float x = (float) (position.getPositionX() * canvas.getWidth());
        float y = (float) (position.getPositionY() * canvas.getHeight() + textSize);
        canvas.save();
        canvas.rotate((float) rotation, x, y);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }
}
