package com.soltezo.fix.server.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Two panes side by side: the first child (left list) and the rest (right list). The left pane
 * slides out of view (scrollToRightLayout) and back (scrollToLeftLayout), by code or by a
 * horizontal swipe on the view given to setScrollEvent; ScrollFinish hears when a slide ends.
 */
public class SlidingLayout extends LinearLayout {

    public interface ScrollFinish {
        void onScrollFinish();
    }

    private boolean leftVisible = true;
    private ScrollFinish scrollFinish;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public boolean isLeftLayoutVisible() {
        return leftVisible;
    }

    public void scrollToLeftLayout() {
        slide(true);
    }

    public void scrollToRightLayout() {
        slide(false);
    }

    public void setScrollFinish(ScrollFinish scrollFinish) {
        this.scrollFinish = scrollFinish;
    }

    /** Swiping right on view shows the left pane, swiping left hides it. */
    public void setScrollEvent(View view) {
        final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
        view.setOnTouchListener(new OnTouchListener() {
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = e.getRawX();
                    downY = e.getRawY();
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    float dx = e.getRawX() - downX;
                    if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e.getRawY() - downY)) {
                        slide(dx > 0);
                    }
                }
                return false;
            }
        });
    }

    private void slide(final boolean showLeft) {
        if (getChildCount() == 0) {
            return;
        }
        final View left = getChildAt(0);
        final LayoutParams lp = (LayoutParams) left.getLayoutParams();
        int width = left.getWidth();
        int from = lp.leftMargin;
        int to = showLeft ? 0 : -width;
        leftVisible = showLeft;
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                lp.leftMargin = (Integer) a.getAnimatedValue();
                left.setLayoutParams(lp);
                if (a.getAnimatedFraction() >= 1f && scrollFinish != null) {
                    scrollFinish.onScrollFinish();
                }
            }
        });
        anim.start();
    }
}
