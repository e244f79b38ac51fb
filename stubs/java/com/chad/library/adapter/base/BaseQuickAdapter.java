// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter over a list of items, each bound by convert(); supports expanding IExpandable rows. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    protected int mLayoutResId;
    protected List<T> mData;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Position of the item's nearest expandable ancestor row (itself for level 0), or -1. */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        if (position == -1) return -1;
        int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
        if (level == 0) return position;
        if (level == -1) return -1;
        for (int i = position; i >= 0; i--) {
            T t = mData.get(i);
            if (t instanceof IExpandable) {
                int l = ((IExpandable) t).getLevel();
                if (l >= 0 && l < level) return i;
            }
        }
        return -1;
    }

    /** Inserts the sub items after the row; returns how many were added. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) return 0;
        IExpandable<T> expandable = (IExpandable<T>) mData.get(position);
        if (expandable.isExpanded()) return 0;
        expandable.setExpanded(true);
        List<T> subs = expandable.getSubItems();
        int count = subs == null ? 0 : subs.size();
        if (count > 0) {
            mData.addAll(position + 1, subs);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /** Removes the row's sub items (and theirs) from the list; returns how many were removed. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) return 0;
        IExpandable<T> expandable = (IExpandable<T>) mData.get(position);
        if (!expandable.isExpanded()) return 0;
        int removed = removeSubItems(expandable);
        expandable.setExpanded(false);
        if (removed > 0) notifyItemRangeRemoved(position + 1, removed);
        notifyItemChanged(position);
        return removed;
    }

    @SuppressWarnings("unchecked")
    private int removeSubItems(IExpandable<T> expandable) {
        int removed = 0;
        List<T> subs = expandable.getSubItems();
        if (subs == null) return 0;
        for (T sub : subs) {
            int pos = mData.indexOf(sub);
            if (pos < 0) continue;
            if (sub instanceof IExpandable && ((IExpandable<T>) sub).isExpanded()) {
                removed += removeSubItems((IExpandable<T>) sub);
                ((IExpandable<T>) sub).setExpanded(false);
            }
            mData.remove(pos);
            removed++;
        }
        return removed;
    }
}
