/*
 * List adapter base: holds a raw list and a context, reports the list size, and for each row
 * inflates getItemLayoutId() and hands it to the subclass's MyBaseViewHolder through showPosition.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListViewAdapter extends android.widget.BaseAdapter {

    public List mList;
    public Context context;

    public List getListData() {
        return mList;
    }

    public void setList(List list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * When mList is null the new items are dropped, but the view is still notified.
     */
    public void addList(List list) {
        if (mList != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public BaseListViewAdapter(Context context, List list) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so ListView never asks getView about a missing list.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    public Object getItemBean(int position) {
        if (mList == null || mList.size() <= 0) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public Object getItem(int position) {
        if (mList == null || mList.size() == 0) {
            return null;
        }
        return mList.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored; every call inflates a new row and a new holder.
        view = android.view.View.inflate(context, getItemLayoutId(), null);
        MyBaseViewHolder myBaseViewHolder = getViewHoder(view);
        myBaseViewHolder.setContext(context);
        view.setTag(myBaseViewHolder);
        myBaseViewHolder.showPosition(i);
        return view;
    }

    protected abstract int getItemLayoutId();

    protected abstract MyBaseViewHolder getViewHoder(View view);
}
