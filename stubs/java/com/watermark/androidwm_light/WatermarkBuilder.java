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
            paint.setColor(t.textColor);
            paint.setAlpha(t.textAlpha);
            paint.setTextSize((float) t.textSize);
            if (t.shadowBlur > 0) paint.setShadowLayer(t.shadowBlur, t.shadowDx, t.shadowDy, t.shadowColor);
            else paint.clearShadowLayer();
            float x = (float) (t.position.getPositionX() * output.getWidth());
            float y = (float) (t.position.getPositionY() * output.getHeight() + t.textSize);
            canvas.save();
            canvas.rotate((float) t.rotation, x, y);
            canvas.drawText(t.getText(), x, y, paint);
            canvas.restore();
        }
        return new Watermark(output);
    }
}
