package com.soltezo.fix.server.ui.view_2176;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures how high the soft keyboard is in a full-screen activity (where the window is not
 * resized) from the visible part of the window, and reports each change of that height.
 */
public class FullScreenKeyboardHeightProvider {

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private HeightListener listener;
    private int lastHeight = -1;

    public FullScreenKeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    /** Starts watching the window's layout. */
    public void init() {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = Math.max(0, root.getHeight() - r.bottom);
                if (height != lastHeight) {
                    lastHeight = height;
                    if (listener != null) {
                        listener.onHeightChanged(height);
                    }
                }
            }
        });
    }

    public void setHeightListener(HeightListener listener) {
        this.listener = listener;
    }
}
