/*
 * Lets the list take over a gesture only when the finger has moved at least as far vertically as
 * horizontally, so horizontal drags stay with child views such as a scrolling chart.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 只拦截竖向滑动的listview
 */

public class V157ListView extends ListView {

    private int mLastMotionX;
    private int mLastMotionY;

    private Context context;

    public V157ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean res = false;

        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();

        int deltaY;
        int deltaX;

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // The start point is in raw screen coordinates and is saved only on ACTION_DOWN,
                // so each move is compared with the start of the gesture, not the previous move:
                // dx 30, dy 10 stays with the child.
                mLastMotionY = y;
                mLastMotionX = x;
                res = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:

                deltaY = y - mLastMotionY;
                deltaX = x - mLastMotionX;

                // A tie counts as vertical; for example dx 5, dy 5 is left to the list, which applies its touch slop.
                if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                    res = super.onInterceptTouchEvent(ev);
                } else {
                    res = false;
                }

                break;
        }

        // Actions other than down and move, such as up or cancel, leave res false and are not
        // intercepted here.
        return res;
    }
}
