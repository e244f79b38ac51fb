package com.soltezo.fix.server.ui.view.photoview;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Where a PhotoView sat on screen when it was clicked: its bounds in the window, the bounds of
 * the drawn image and its scale type. The full-screen viewer animates back to it on close.
 */
public class Info {

    /** Bounds of the view in window coordinates. */
    public final RectF rect = new RectF();
    /** Bounds of the drawn image in window coordinates. */
    public final RectF imageRect = new RectF();
    public ImageView.ScaleType scaleType;

    public Info(RectF rect, RectF imageRect, ImageView.ScaleType scaleType) {
        this.rect.set(rect);
        this.imageRect.set(imageRect);
        this.scaleType = scaleType;
    }
}
