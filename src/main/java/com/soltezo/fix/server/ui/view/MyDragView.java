package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe-to-delete row: the last child is the content, the children under it (the delete area)
 * show when the content slides left. Opened and closed by a left/right swipe (unless disabled with
 * setEnabled(false)) or by openInternel/closeInternel. A tap on the content calls OnClick.
 * setShowTag(true) marks the row with a small corner flag.
 */
public class MyDragView extends FrameLayout {

    public interface OnClick {
        void onClick();
    }

    private boolean open;
    private boolean showTag;
    private boolean dragEnabled = true;
    private OnClick onClick;
    private float downX;
    private boolean dragging;
    private final int touchSlop;
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyDragView(Context context) {
        this(context, null);
    }

    public MyDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        tagPaint.setColor(Color.parseColor("#1E88E5"));
        setWillNotDraw(false);
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** Width the content moves: the widest child under it, else 80dp. */
    private int openWidth() {
        int w = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            w = Math.max(w, getChildAt(i).getMeasuredWidth() == getMeasuredWidth() ? 0 : getChildAt(i).getMeasuredWidth());
        }
        return w > 0 ? w : (int) (80 * getResources().getDisplayMetrics().density);
    }

    public void openInternel() {
        open = true;
        if (content() != null) {
            content().setTranslationX(-openWidth());
        }
    }

    public void closeInternel() {
        open = false;
        if (content() != null) {
            content().setTranslationX(0);
        }
    }

    public boolean getMydragviewIsOpen() {
        return open;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        dragEnabled = enabled;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragEnabled
                && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (dragging && dragEnabled) {
                    if (dx < 0) {
                        openInternel();
                    } else {
                        closeInternel();
                    }
                } else if (onClick != null) {
                    onClick.onClick();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showTag) {
            float s = 10 * getResources().getDisplayMetrics().density;
            Path p = new Path();
            p.moveTo(getWidth() - s, 0);
            p.lineTo(getWidth(), 0);
            p.lineTo(getWidth(), s);
            p.close();
            canvas.drawPath(p, tagPaint);
        }
    }
}
