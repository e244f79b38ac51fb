package com.soltezo.fix.server.utils.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button of the video recording screen (VideoCameraFragment).
 */
public class CameraProgressBar extends View {

    public CameraProgressBar(Context context) {
        super(context);
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
