/*
 * A LinearLayout that animates itself open or shut while an arrow view supplied by the caller
 * rotates in step. Children added through addView, removeViewAt and removeAllViews go into the
 * inner expand_layout rather than this view, and getMyChildAt and getMyChildCount read from it.
 * mIsExpand holds the current state and gates expand and collapse, so each one acts only on a
 * change of state. def keeps the state chosen in setdefState and decides which arrow angle means
 * open. The expand animation shows the view as it starts, and the collapse animation hides it when
 * it ends.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

public class BaseExpandView extends LinearLayout {
    private Context context;
    private View baseView;
    private View arr;

    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    private LinearLayout expand_layout;
    /**
     * Starts true, so unless setdefState changes it, collapse is the first call that animates.
     */
    private boolean mIsExpand = true;
    boolean def = true;

    public BaseExpandView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BaseExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BaseExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initExpandView();
    }

    private void initExpandView() {
        baseView = LayoutInflater.from(getContext()).inflate(R.layout.v_expand, this, true);
        expand_layout = (LinearLayout) baseView.findViewById(R.id.expand_layout);
        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set at the start so the content shows while it grows. Collapse
                // instead waits for the end, so the shrinking stays visible.
                BaseExpandView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BaseExpandView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * arr must be supplied through setImageView first, because it is dereferenced whenever the
     * state changes. clearAnimation stops an unfinished expand before the collapse starts. With
     * def true the arrow turns to 180 degrees on collapse; with def false it returns to 0. The
     * arrow angle is therefore relative to the initial state.
     */
    public void collapse() {
        if (mIsExpand) {
            mIsExpand = false;
            clearAnimation();
            startAnimation(mCollapseAnimation);
            if (def) {
                arr.animate().setDuration(500).rotation(180).start();
            } else {
                arr.animate().setDuration(500).rotation(0).start();
            }
        }
    }

    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;
            clearAnimation();
            startAnimation(mExpandAnimation);
            if (def) {
                arr.animate().setDuration(500).rotation(0).start();
            } else {
                arr.animate().setDuration(500).rotation(180).start();
            }
        }
    }

    // 设置初识状态
    public void setdefState(boolean state) {
        // Records both the current and the initial state and sets the matching visibility
        // directly.
        mIsExpand = state;
        def = state;
        if (state) {
            setVisibility(View.VISIBLE);
            expand();
        } else {
            setVisibility(View.GONE);
            collapse();
        }
    }

    public void setImageView(View arr) {
        this.arr = arr;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    @Override
    public void addView(View child) {
        expand_layout.addView(child);
    }

    @Override
    public void removeViewAt(int index) {
        expand_layout.removeViewAt(index);
    }

    @Override
    public void removeAllViews() {
        expand_layout.removeAllViews();
    }

    /**
     * Kept apart from getChildAt, so the parent's own child lookups, which see only the inflated
     * root, stay unchanged.
     */
    public View getMyChildAt(int index) {
        return expand_layout.getChildAt(index);
    }

    public int getMyChildCount() {
        return expand_layout.getChildCount();
    }
}
