package com.soltezo.fix.server.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds in colours that come as "#rrggbb" strings (template colours of the server).
 */
public class ShapeUtil {

    public static GradientDrawable getRoundDrawable(String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A border of strokeColor around a clear inside. */
    public static GradientDrawable getStrokeRoundDrawable(String strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(2, Color.parseColor(strokeColor));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable getStrokeRoundDrawable(String fillColor, String strokeColor, int radius) {
        GradientDrawable drawable = getStrokeRoundDrawable(strokeColor, radius);
        drawable.setColor(Color.parseColor(fillColor));
        return drawable;
    }
}
