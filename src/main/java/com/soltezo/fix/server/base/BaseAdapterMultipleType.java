/*
 * Base RecyclerView adapter like BaseAdapter, but each row is one of three kinds. getItemViewType
 * forwards to the subclass's getType. onCreateViewHolder matches the result against FIRST, SECOND
 * and SYSTEM, and for each one inflates the matching layout and builds the matching holder.
 * Binding, item lookup and the whole-row click work the same way as in BaseAdapter. addList
 * appends a page at the end, and addListTop puts a page in front by building a new list. Item
 * access is typed as T through an unchecked cast.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapterMultipleType<T> extends RecyclerView.Adapter<MyBaseViewHolder> {

    /**
     * getType must return one of these three values. Any other value makes onCreateViewHolder
     * return null.
     */
    protected final int FIRST = 1;
    protected final int SECOND = 2;
    protected final int SYSTEM = 3;

    protected List mList = new ArrayList();

    private Context mContext;

    private LayoutInflater mInflater;

    public BaseAdapterMultipleType(Context mContext, List mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setList(List list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * When mList is non-null, this appends into the existing list object, unlike addListTop, which
     * builds a new one.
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

    /**
     * Example: mList [c, d] and list [a, b] give a new list [a, b, c, d]. Neither the old mList
     * object nor the argument is changed. When mList is null, the argument is adopted directly.
     */
    public void addListTop(List list) {
        if (mList == null) {
            this.mList = list;
            this.notifyDataSetChanged();
        } else {
            List newList = new ArrayList();
            newList.addAll(list);
            newList.addAll(this.mList);
            this.mList = newList;
            this.notifyDataSetChanged();
        }

    }


    public List getList() {
        return this.mList;
    }

    /**
     * Because of erasure, the cast is not checked here. A wrong element type only fails as
     * ClassCastException where the caller uses the result as T. Returns null for a null or empty
     * list.
     */
    @SuppressWarnings("unchecked")
    public T getItemBean(int position) {
        if (mList != null && mList.size() > 0) {
            return (T) mList.get(position);
        }
        return null;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // FIRST, SECOND and SYSTEM are final fields with constant initializers, which lets them
        // serve as case labels. Making them non-constant would stop this switch from compiling.
        switch (viewType) {
            case FIRST:
                View first = mInflater.inflate(getFirstItemLayoutId(), parent, false);
                MyBaseViewHolder baseViewHolderFirst = getFirstViewHoder(first);
                return baseViewHolderFirst;

            case SECOND:
                View second = mInflater.inflate(getSecondItemLayoutId(), parent, false);
                MyBaseViewHolder baseViewHolderSecond = getSecondViewHoder(second);
                return baseViewHolderSecond;

            case SYSTEM:
                View system = mInflater.inflate(getSystemItemLayoutId(), parent, false);
                MyBaseViewHolder baseViewHolderSystem = getSystemViewHoder(system);
                return baseViewHolderSystem;

        }

        // Reached only for a view type outside 1–3, which comes from getType.
        return null;

    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, final int position) {
        holder.setContext(mContext);
        holder.showPosition(position);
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

    @Override
    public int getItemViewType(int position) {

        return getType(position);


    }

    protected abstract int getType(int position);

    protected abstract int getFirstItemLayoutId();


    protected abstract MyBaseViewHolder getFirstViewHoder(View view);

    protected abstract int getSecondItemLayoutId();

    protected abstract MyBaseViewHolder getSecondViewHoder(View view);

    protected abstract int getSystemItemLayoutId();

    protected abstract MyBaseViewHolder getSystemViewHoder(View view);

    /**
     * This listener is private, and its interface is separate from BaseAdapter's: it receives the
     * item as Object with a raw List.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, Object item, List mList);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
