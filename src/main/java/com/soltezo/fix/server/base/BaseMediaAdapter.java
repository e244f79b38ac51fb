/*
 * RecyclerView adapter base for media items. Rows are displayed in reverse list order, and clicks
 * report the list index, the adapter position and the bean to an optional listener. An item
 * flagged isShowTake at index 0 is kept for display but left out by getDataList().
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.bean.entity.MediaBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaAdapter extends RecyclerView.Adapter<MyBaseViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's list, so mList is null if null
     * is passed in.
     */
    protected List<MediaBean> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private BaseMediaAdapter.OnItemClickListener onItemClickListener;

    public BaseMediaAdapter(Context mContext, List<MediaBean> list) {
        this.mContext = mContext;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<MediaBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<MediaBean> getShowList() {
        return mList;
    }

    /**
     * With {take, m1, m2} and index 0 flagged isShowTake this returns a new list {m1, m2};
     * otherwise the backing list itself is returned.
     */
    public List<MediaBean> getDataList() {
        if (mList.size() > 0 && mList.get(0).isShowTake()) {
            List<MediaBean> list = new ArrayList<>();
            for (int i = 1; i < mList.size(); i++) {
                list.add(mList.get(i));
            }
            return list;
        } else {
            return mList;
        }
    }

    public MediaBean getItemBean(int position) {
        if (mList == null || mList.size() <= 0) {
            return null;
        }
        return mList.get(position);
    }

    /**
     * Always null here.
     */
    public LinearLayout getLl_add() {
        return null;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(getItemLayoutId(), viewGroup, false);
        return getViewHoder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        holder.setContext(mContext);
        // Reversed mapping: with 3 items, adapter position 0 shows list index 2 and position 2
        // shows index 0.
        holder.showPosition(mList.size() - 1 - position);
        holder.baseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    // The position captured at bind time is used, so the index reflects the list
                    // size when the click happens.
                    MediaBean bean = getItemBean(mList.size() - 1 - position);
                    // 数据如果不为空才能调用接口
                    if (bean != null) {
                        onItemClickListener.onItemClick(v, mList.size() - 1 - position, position, bean, mList, bean.isShowTake());
                    }
                }
            }
        });
    }

    protected abstract int getItemLayoutId();

    protected abstract MyBaseViewHolder getViewHoder(View view);

    @Override
    public int getItemCount() {
        if (mList == null || mList.size() <= 0) {
            return 0;
        }
        return mList.size();
    }

    public void setOnItemClickListener(BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the reversed list index and realPosition is the adapter position; urls receives
     * the whole backing list.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, int realPosition, MediaBean bean, List urls, boolean isShowTake);
    }
}
