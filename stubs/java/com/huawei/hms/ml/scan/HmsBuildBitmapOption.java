// Stand-in for the Huawei HMS Core SDK (not served): only the members this app calls.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int backgroundColor, color, margin;

    private HmsBuildBitmapOption(Creator c) {
        backgroundColor = c.backgroundColor;
        color = c.color;
        margin = c.margin;
    }

    public static class Creator {
        private int backgroundColor = Color.WHITE, color = Color.BLACK, margin = 1;

        public Creator setBitmapBackgroundColor(int c) { backgroundColor = c; return this; }

        public Creator setBitmapColor(int c) { color = c; return this; }

        public Creator setBitmapMargin(int m) { margin = m; return this; }

        public HmsBuildBitmapOption create() { return new HmsBuildBitmapOption(this); }
    }
}
