/*
 * A GridView that either expands to full content height or measures normally, chosen by setFlage,
 * and that evens out cell heights within each row. The column count is kept locally in numColumns,
 * read from a numColumns integer resource reference in XML and reloaded on configuration change,
 * because setHeights groups visible children by that count. After every layout, and whenever
 * scrolling changes the first visible position, setHeights raises each cell's minimum height to
 * the tallest in its row.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridViewForFilter extends GridView {
    private static final String TAG = "MyGridView";

    /**
     * True by default, giving the expanded measuring used inside a scrolling parent.
     */
    private boolean flage = true;

    /**
     * Defaults to 1; setHeights treats each run of this many visible children as one row, so it
     * must match the grid's actual column count.
     */
    private int numColumns = 1;
    /**
     * Adapter position of the first visible item when last checked; setNumColumns scrolls back to
     * it.
     */
    private int previousFirstVisible;
    /**
     * 0 when numColumns was not given as a resource reference, which turns off reloading in
     * updateColumns and onConfigurationChanged.
     */
    private int numColumnsID;

    public MyGridViewForFilter(Context context) {
        super(context);
    }

    public MyGridViewForFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyGridViewForFilter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * 是否让自定义的GridView在ScrollView中展开
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (flage) {
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }

    public void setFlage(boolean flage) {
        this.flage = flage;
    }

    private void init(AttributeSet attrs) {
        // attrs must be non-null; only the constructors that receive an AttributeSet call this.
        int attrss = attrs.getAttributeCount();

        if (attrss > 0) {
            for (int index = 0; index < attrss; index++) {
                String attr = attrs.getAttributeName(index);
                if (attr != null) {
                    if (attr.equals("numColumns")) {
                        // The numColumns XML value is read as an integer resource id so the column
                        // count can be reloaded per configuration in updateColumns. The fallback
                        // id is 0, meaning the value is not a resource reference.
                        numColumnsID = attrs.getAttributeResourceValue(index, 0);
                        updateColumns();
                        return;
                    }
                }
            }
        } else
            return;
    }

    private void updateColumns() {
        if (numColumnsID != 0) {
            // getInteger resolves against the current configuration, so qualified resources can
            // give a different column count, e.g. in landscape.
            numColumns = getContext().getResources().getInteger(numColumnsID);
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
        // Keeps the same item first in view after the column change.
        setSelection(previousFirstVisible);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the superclass layout because it reads the children's laid-out heights.
        setHeights();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        if (numColumnsID == 0) {
            return;
        }
        updateColumns();
        setNumColumns(numColumns);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        int firstVisible = this.getFirstVisiblePosition();
        // Heights are recomputed only when the first visible position changes, i.e. when different
        // items have scrolled into view.
        if (previousFirstVisible != firstVisible) {
            previousFirstVisible = firstVisible;
            setHeights();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * j steps through visible children by numColumns, one row per step. With three columns and
     * heights 40, 60, 50, the first and third cells get a minimum height of 60; heights are only
     * ever raised, taking effect on the next measure.
     */
    public void setHeights() {
        if (this.getAdapter() != null) {
            {
                int maxRowHeight = 0;
                for (int j = 0; j < this.getChildCount(); j = j + numColumns) {
                    maxRowHeight = 0;
                    for (int m = j; m < j + numColumns; m++) {
                        View childAt = this.getChildAt(m);
                        if (childAt != null) {
                            if (childAt.getHeight() > maxRowHeight) {
                                maxRowHeight = childAt.getHeight();
                            }
                        }
                    }
                    if (maxRowHeight > 0) {
                        for (int n = j; n < j + numColumns; n++) {
                            View childAt = this.getChildAt(n);
                            if (childAt != null) {
                                if (childAt.getHeight() != maxRowHeight) {
                                    childAt.setMinimumHeight(maxRowHeight);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
