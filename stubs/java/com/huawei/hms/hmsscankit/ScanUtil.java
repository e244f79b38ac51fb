// Stand-in for the Huawei HMS Core SDK (not served): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

/** No code encoder here: buildBitmap gives a plain bitmap in the option's background colour. */
public class ScanUtil {
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("bad content or size " + width + "x" + height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(option == null ? 0xFFFFFFFF : option.backgroundColor);
        return bitmap;
    }
}
