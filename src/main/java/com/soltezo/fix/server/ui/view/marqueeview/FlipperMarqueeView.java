package com.soltezo.fix.server.ui.view.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: shows the given texts one after the other, flipping every few seconds.
 */
public class FlipperMarqueeView extends ViewFlipper {

    private int colorRes;
    private int sizeSp = 14;
    private final List<String> contents = new ArrayList<>();

    public FlipperMarqueeView(Context context) {
        this(context, null);
    }

    public FlipperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** @param colorRes colour resource of the text */
    public void setContentColor(int colorRes) {
        this.colorRes = colorRes;
        rebuild();
    }

    /** @param sizeSp text size in sp */
    public void setContentSize(int sizeSp) {
        this.sizeSp = sizeSp;
        rebuild();
    }

    public void setContentList(List<String> list) {
        contents.clear();
        if (list != null) {
            contents.addAll(list);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (String s : contents) {
            TextView t = new TextView(getContext());
            t.setSingleLine(true);
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            if (colorRes != 0) {
                t.setTextColor(getResources().getColor(colorRes));
            }
            addView(t);
        }
    }

    /** Starts flipping (when there is more than one text). */
    public void start() {
        startFlipping();
    }
}
