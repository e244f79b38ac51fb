package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical list of item views that shows only the first DEFAULT_COUNT items until expanded; a
 * footer line switches between the two. A bottom view registered with setView stays after the
 * items; items are indexed from 0 by getChildAt.
 */
public class ExpandableLinearLayoutView extends LinearLayout {

    private static final int DEFAULT_COUNT = 2;

    private View bottom;
    private final TextView footer;
    private boolean expand;

    public ExpandableLinearLayoutView(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#666666"));
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        footer.setPadding(p, p, p, p);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(expand);
            }
        });
    }

    public boolean isExpand() {
        return expand;
    }

    /** The view that stays below the items. */
    public void setView(View view) {
        this.bottom = view;
    }

    public void addItem(View item) {
        addView(item, itemCount());
        refresh();
    }

    /** Removes every item, keeping keep (the bottom view). */
    public void remove(View keep) {
        for (int i = super.getChildCount() - 1; i >= 0; i--) {
            View v = super.getChildAt(i);
            if (v != keep && v != bottom) {
                removeViewAt(i);
            }
        }
    }

    /** Removes every item. */
    public void remove() {
        remove(bottom);
    }

    /** @param expanded the state now: true collapses, false expands */
    public void toggle(boolean expanded) {
        expand = !expanded;
        refresh();
    }

    private int itemCount() {
        int n = super.getChildCount();
        if (footer.getParent() == this) {
            n--;
        }
        if (bottom != null && bottom.getParent() == this) {
            n--;
        }
        return n;
    }

    private void refresh() {
        int count = itemCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(expand || i < DEFAULT_COUNT ? VISIBLE : GONE);
        }
        if (count > DEFAULT_COUNT) {
            footer.setText(expand ? "收起" : "展开全部(" + count + ")");
            if (footer.getParent() == null) {
                addView(footer);
            }
        } else if (footer.getParent() == this) {
            removeView(footer);
        }
    }
}
