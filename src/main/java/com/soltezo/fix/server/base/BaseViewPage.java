package com.soltezo.fix.server.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the tab pages whose swiping can be turned off (setNoScroll), leaving the tabs as
 * the only way to switch pages.
 */
public class BaseViewPage extends ViewPager {

    private boolean noScroll;

    public BaseViewPage(Context context) {
        this(context, null);
    }

    public BaseViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
