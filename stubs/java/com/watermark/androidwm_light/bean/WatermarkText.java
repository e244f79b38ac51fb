// Stand-in for the AndroidWM-light watermark library (not served): only the members this app calls.
package com.watermark.androidwm_light.bean;

import android.graphics.Color;

/** One text line of a watermark with its position, colour, alpha, shadow, rotation and size (pixels). */
public class WatermarkText {
    String text;
    WatermarkPosition position = new WatermarkPosition(0, 0);
    int textColor = Color.BLACK, textAlpha = 255, shadowColor;
    float shadowBlur, shadowDx, shadowDy;
    double rotation, textSize = 20;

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

    public String getText() {
        return text;
    }
}
