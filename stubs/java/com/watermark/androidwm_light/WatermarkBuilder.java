// Stand-in for the AndroidWM-light watermark library (not served): only the members this app calls.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

/** Draws the watermark texts onto (a mutable copy of) the background bitmap. */
public final class WatermarkBuilder {
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(backgroundImg);
    }

    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> watermarkTexts) {
        texts.addAll(watermarkTexts);
        return this;
    }

    public Watermark getWatermark() {
        Bitmap output = background.isMutable() ? background : background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (WatermarkText t : texts) {
            t.draw(canvas, paint);
        }
        return new Watermark(output);
    }
}
