package com.soltezo.fix.server.ui.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's views out left to right, wrapping into lines (at most mMaxLine lines, -1 for
 * no limit). Check modes: 0 none (clicks only), 1 single, 2 multiple, 3 single where a click always
 * selects its tag, -2 none and tags not clickable. Selected tags get View.setSelected(true).
 */
public class FlowTagLayout extends ViewGroup {

    /** The tag click listener, also reachable as FlowTagLayout.OnTagClickListener. */
    public interface OnTagClickListener extends com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener {
    }

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private int mMaxLine = -1;
    private boolean selectFirst;
    private SparseBooleanArray checked = new SparseBooleanArray();
    private com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        checked = new SparseBooleanArray();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckMode = mode;
    }

    public int getTagCheckMode() {
        return tagCheckMode;
    }

    /** @param maxLine lines shown at most, -1 for all */
    public void setmMaxLine(int maxLine) {
        this.mMaxLine = maxLine;
        requestLayout();
    }

    /** The first tag starts selected whenever the data is (re)loaded. */
    public void setFirst() {
        this.selectFirst = true;
    }

    /** Selection per position. */
    public void setOption(SparseBooleanArray option) {
        this.checked = option == null ? new SparseBooleanArray() : option;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checked.get(i));
        }
    }

    /** Selection per position, one key for every tag. */
    public SparseBooleanArray getOption() {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            checked.put(i, checked.get(i));
        }
        return checked;
    }

    public void setOnTagClickListener(com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    public void reloadData() {
        reload();
    }

    public void refresh() {
        reload();
    }

    /** Clears the selection and rebuilds the tags. */
    public void reset() {
        checked = new SparseBooleanArray();
        reload();
    }

    /** Rebuilds the tags from the adapter. */
    public void reload() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        if (selectFirst && adapter.getCount() > 0 && checked.indexOfValue(true) < 0) {
            checked.put(0, true);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            child.setSelected(checked.get(i));
            addView(child);
            if (tagCheckMode == -2) {
                continue;
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(child, position);
                }
            });
        }
    }

    private void onTagClicked(View child, int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE || tagCheckMode == 3) {
            boolean now = tagCheckMode == 3 || !checked.get(position);
            for (int i = 0; i < getChildCount(); i++) {
                checked.put(i, false);
                getChildAt(i).setSelected(false);
            }
            checked.put(position, now);
            child.setSelected(now);
        } else if (tagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            boolean now = !checked.get(position);
            checked.put(position, now);
            child.setSelected(now);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, child, position);
        }
        if (onTagSelectListener != null && tagCheckMode != FLOW_TAG_CHECKED_NONE) {
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (checked.get(i)) {
                    selected.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selected, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int avail = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : width)
                - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, lines = 1, maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + cw > avail) {
                lines++;
                if (mMaxLine > 0 && lines > mMaxLine) {
                    break;
                }
                height += lineHeight;
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        maxWidth = Math.max(maxWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : Math.min(maxWidth, width == 0 ? maxWidth : width),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int avail = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > avail) {
                lines++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (mMaxLine > 0 && lines > mMaxLine) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
