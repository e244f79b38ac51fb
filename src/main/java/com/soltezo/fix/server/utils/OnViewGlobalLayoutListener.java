/*
 * Caps a view's height on every global layout pass by setting its layout params height to
 * maxHeight when the measured height is larger, logging the heights before and after.
 */
package com.soltezo.fix.server.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class OnViewGlobalLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {
    private View view;
    private int maxHeight = 500 ;

    public OnViewGlobalLayoutListener(View view,int maxHeight) {
        this.view = view;
        this.maxHeight = maxHeight;
    }

    @Override
    public void onGlobalLayout() {
        Logutils.e(view.getMeasuredHeight()+"");
        Logutils.e(view.getHeight()+"?????///");
        Logutils.e(maxHeight+"?????///++++");
        if (view.getMeasuredHeight() > maxHeight) {
            // Only the layout params change here, so the new height applies on a later layout
            // pass.
            view.getLayoutParams().height = maxHeight;
        }
        Logutils.e(view.getMeasuredHeight()+"----");
        Logutils.e(view.getHeight()+"------");
    }
}
