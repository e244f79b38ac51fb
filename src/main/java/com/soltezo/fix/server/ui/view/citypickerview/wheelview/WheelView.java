package com.soltezo.fix.server.ui.view.citypickerview.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems rows of its adapter around the current item, which sits in
 * the middle between two lines. Dragging moves the current item one row per row height (wrapping
 * round when cyclic); a tap on a row makes it current. Listeners hear item changes, the start and
 * end of a drag, and taps.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private float lastY;
    private float downY;
    private boolean scrolling;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (currentItem >= count()) {
            currentItem = 0;
        }
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Makes index current (wrapped when cyclic, ignored when out of range) and tells the listeners. */
    public void setCurrentItem(int index, boolean animated) {
        int n = count();
        if (n == 0) {
            return;
        }
        if (index < 0 || index >= n) {
            if (!cyclic) {
                return;
            }
            index = ((index % n) + n) % n;
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        int half = visibleItems / 2;
        int n = count();
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic && n > 0) {
                index = ((index % n) + n) % n;
            }
            View row;
            if (n > 0 && index >= 0 && index < n) {
                row = adapter.getItem(index, null, this);
            } else {
                row = adapter == null ? null : adapter.getEmptyItem(null, this);
            }
            FrameLayout cell = new FrameLayout(getContext());
            if (row != null) {
                cell.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            cell.setAlpha(offset == 0 ? 1f : 0.4f);
            addView(cell, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                if (!scrolling && Math.abs(e.getY() - downY) > itemHeight / 4f) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                if (Math.abs(dy) >= itemHeight) {
                    int steps = (int) (dy / itemHeight);
                    setCurrentItem(currentItem - steps);
                    lastY += steps * itemHeight;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP && count() > 0) {
                    int row = (int) (e.getY() / itemHeight) - visibleItems / 2;
                    int index = currentItem + row;
                    if (cyclic) {
                        index = ((index % count()) + count()) % count();
                    }
                    if (index >= 0 && index < count()) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                        // A tap moves the wheel like a short scroll.
                        for (OnWheelScrollListener l : scrollingListeners) {
                            l.onScrollingStarted(this);
                        }
                        setCurrentItem(index);
                        for (OnWheelScrollListener l : scrollingListeners) {
                            l.onScrollingFinished(this);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = (visibleItems / 2) * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
