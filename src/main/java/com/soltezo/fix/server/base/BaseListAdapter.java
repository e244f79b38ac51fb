package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a plain list: subclasses give the row layout and the holder, the
 * holder fills the row in onBind(position).
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<MyBaseViewHolder> {

    /** Click on an entry of a menu list (action popups); the item is the clicked bean. */
    public interface MenuItemClickListener {
        default void onItemClick(View view, int position, Object item, List list) {
            onMenuItemClick(view, position, item, list);
        }

        default void onMenuItemClick(View view, int position, Object item, List list) {
        }
    }

    protected Context context;
    protected List list;

    public BaseListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    protected abstract int getItemLayoutId();

    protected abstract MyBaseViewHolder createHolder(View v);

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Item at position, or null outside the list. */
    public Object getData(int position) {
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBaseViewHolder holder = createHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
        holder.setContext(context);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
