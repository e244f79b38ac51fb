/*
 * Base RecyclerView adapter over an untyped List in which every row uses the same layout.
 * onCreateViewHolder inflates the id from getItemLayoutId and builds the holder with getViewHoder.
 * A subclass overrides those two, or the simpler getLayoutId and createViewHolder that they fall
 * back to. onBindViewHolder gives the holder the context, calls showPosition, and makes a tap on
 * the whole row report the view, position, item and list to onItemClickListener. mList may be
 * null, in which case the adapter reports zero rows.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<MyBaseViewHolder> {

    /**
     * The empty ArrayList is replaced in the constructor, so mList is whatever list the caller
     * passed, null included.
     */
    protected List mList = new ArrayList();

    private Context mContext;

    private LayoutInflater mInflater;

    public BaseAdapter(Context mContext, List mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setList(List list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * When mList is non-null, addAll appends to the very list object passed in earlier, so the
     * caller's list grows too. When mList is null, the new list is adopted as it is.
     */
    public void addList(List list) {
        if (mList == null) {
            this.mList = list;
            this.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public List getList() {
        return this.mList;
    }

    /**
     * Returns null when the list is null or empty. Otherwise List.get throws for a position
     * outside 0..size-1.
     */
    public Object getItemBean(int position) {
        if (mList != null && mList.size() > 0) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getItemLayoutId(), parent, false);
        MyBaseViewHolder baseViewHolder = getViewHoder(view, viewType);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, final int position) {
        holder.setContext(mContext);
        holder.showPosition(position);
        // The click handler captures the position from this bind and looks the item up again when
        // tapped. The listener is read at tap time, so setting it later still takes effect.
        holder.baseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, getItemBean(position), mList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }


    /** Row layout; subclasses override this or getLayoutId(). */
    protected int getItemLayoutId() {
        return getLayoutId();
    }

    /** Row holder; subclasses override this or createViewHolder(View). */
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return createViewHolder(view);
    }

    /**
     * Layout id 0 is not a valid resource, so a subclass must override either getLayoutId or
     * getItemLayoutId.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected MyBaseViewHolder createViewHolder(View view) {
        return null;
    }

    /** Same as getItemBean. */
    public Object getItem(int position) {
        return getItemBean(position);
    }


    /**
     * The type is raw, so the item and list handed to onItemClick carry no compile-time type
     * check.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item, List<T> mList);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
