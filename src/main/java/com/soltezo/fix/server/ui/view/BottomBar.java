package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTabs of equal width. Clicking a tab selects it and tells the listener which tab
 * was entered and which one was left; clicking the current tab reports a reselect.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentPosition = 0;
    private OnTabSelectedListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setTabPosition(tabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.getTabPosition());
            }
        });
        tab.setSelected(tabs.size() == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    private void select(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int pre = currentPosition;
        mark(position);
        if (listener != null) {
            // (entered, left): the pages show the first and hide the second.
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }

    private void mark(int position) {
        currentPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Switches to the tab as if it were tapped; positions without a tab are ignored. */
    public void setCurrentItem(int position) {
        if (position >= 0 && position < tabs.size()) {
            select(position);
        }
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public int getItemSize() {
        return tabs.size();
    }

    /** Removes every tab; the current position goes back to 0. */
    public void removeAll() {
        tabs.clear();
        removeAllViews();
        currentPosition = 0;
    }

    public void clearItems() {
        removeAll();
    }

    public void clearTabs() {
        removeAll();
    }

    public void removeAllItems() {
        removeAll();
    }

    public void removeAllTabs() {
        removeAll();
    }
}
