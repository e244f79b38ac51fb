package com.soltezo.fix.server.ui.view.photoview;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * The Info a PhotoView hands out in getInfo(); the pages name it either way.
 */
public class PhotoInfo extends Info {

    public PhotoInfo(RectF rect, RectF imageRect, ImageView.ScaleType scaleType) {
        super(rect, imageRect, scaleType);
    }
}
