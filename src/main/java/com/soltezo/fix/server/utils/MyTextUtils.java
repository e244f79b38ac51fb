/*
 * Joins the given pieces into one styled text. Each piece gets its own color and an absolute size
 * in dip, and the piece at index highLightCode takes the highlight color and size.
 */
package com.soltezo.fix.server.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class MyTextUtils {

    public static SpannableStringBuilder getSpannableStringBuilder(int highLightColor, int color, int highLightSize, int size, int highLightCode, String... s) {
        String str = "";
        for (String string : s) {
            str += string;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (int i = 0; i < s.length; i++) {
            Logutils.e(getLength(i, s) + "//===");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(i == highLightCode ? highLightColor : color);
            // getLength(i - 1) and getLength(i) are the running end offsets before and after piece
            // i, so each span covers exactly that piece; "ab","cde" give ranges 0 to 2 and 2 to 5.
            spannableStringBuilder.setSpan(foregroundColorSpan, getLength(i - 1, s), getLength(i, s),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((i == highLightCode ? highLightSize : size), true);
            spannableStringBuilder.setSpan(absoluteSizeSpan, getLength(i - 1, s), getLength(i, s), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Sums the lengths of pieces 0 through j, so j = -1 gives 0.
     */
    private static int getLength(int j, String... s) {
        int length = 0;
        for (int i = 0; i < s.length; i++) {
            if (i <= j) {
                length += s[i].length();
            }
        }
        return length;
    }
}
