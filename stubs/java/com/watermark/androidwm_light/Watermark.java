// Stand-in for the AndroidWM-light watermark library (not served): only the members this app calls.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap outputImage) {
        this.outputImage = outputImage;
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
