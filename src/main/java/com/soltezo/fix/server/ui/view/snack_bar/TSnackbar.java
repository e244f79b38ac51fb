package com.soltezo.fix.server.ui.view.snack_bar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Message bar that slides in at the top of the screen (the nearest frame above the given view)
 * and goes away after the given time.
 */
public class TSnackbar {

    /** Slides down from the top. */
    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (16 * parent.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(p, 0, p, 0);
    }

    /**
     * @param duration  milliseconds shown (values up to 0 mean 2 s)
     * @param direction only APPEAR_FROM_TOP_TO_DOWN
     */
    public static TSnackbar make(View anchor, CharSequence text, int duration, int direction) {
        View v = anchor;
        ViewGroup parent = null;
        while (v != null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (parent == null) {
            parent = (ViewGroup) anchor.getRootView();
        }
        return new TSnackbar(parent, text, duration);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        view.setBackgroundColor(prompt.backgroundColor);
        return this;
    }

    public TSnackbar setTextColor(int color) {
        view.setTextColor(color);
        return this;
    }

    /** @param minHeight in px (the first value is unused) */
    public TSnackbar setMinHeight(int unused, int minHeight) {
        view.setMinHeight(minHeight);
        return this;
    }

    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        parent.addView(view, lp);
        view.setTranslationY(-200);
        view.animate().translationY(0).setDuration(250).start();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, duration > 0 ? duration : 2000);
    }
}
