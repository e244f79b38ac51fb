/*
 * Inflates the share layout into a frame and renders it off-screen at a fixed 720 by 1280 pixels.
 * createImage measures and lays the view out itself, so the result does not depend on the view
 * being attached to a window.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.soltezo.fix.server.R;

public class ShareView extends FrameLayout {

    private final int IMAGE_WIDTH = 720;

    private final int IMAGE_HEIGHT = 1280;

    public ShareView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.f_share, this);
    }

    public void setInfo(String info) {

    }

    /**
     * Exact measure specs force this size regardless of the layout's own dimensions; the ARGB_8888
     * bitmap costs 720 × 1280 × 4 = 3,686,400 bytes.
     */
    public Bitmap createImage(){
        this.measure(View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY));

        this.layout(0,0,IMAGE_WIDTH,IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        draw(canvas);

        return bitmap;
    }

}
