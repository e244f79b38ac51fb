/*
 * Feeds a two-level expandable list of fault type statistics. groupArray holds the top rows and
 * childArray.get(i) holds the sub-rows of group i, so the two lists are parallel by index. Each
 * row inflates a fresh layout and fills the name and the total, completed and closed counts from a
 * BoardFaultTypeBean. The group setters refresh the list themselves, while child changes appear
 * only after a later notifyDataSetChanged.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.BoardFaultTypeBean;

import java.util.List;

public class FaultTypeAdapter extends BaseExpandableListAdapter {

    private List<BoardFaultTypeBean> groupArray;
    /**
     * Once non-empty, it needs an entry for each group index, because getChildrenCount calls
     * get(i) without a bounds check.
     */
    private List<List<BoardFaultTypeBean>> childArray;

    private Context context;

    public FaultTypeAdapter(List<BoardFaultTypeBean> groupArray, List<List<BoardFaultTypeBean>> childArray, Context context) {
        this.groupArray = groupArray;
        this.childArray = childArray;
        this.context = context;
    }

    public List<BoardFaultTypeBean> getGroup() {
        return groupArray;
    }

    public void setGroup(List<BoardFaultTypeBean> groupArray) {
        this.groupArray = groupArray;
        notifyDataSetChanged();

    }

    /**
     * Appends to the current list in place; when no list is set the new items are dropped, yet
     * listeners are still notified.
     */
    public void addGroup(List<BoardFaultTypeBean> groupArray) {
        if (this.groupArray != null) {
            this.groupArray.addAll(groupArray);
        }
        notifyDataSetChanged();

    }

    public List<List<BoardFaultTypeBean>> getChild() {
        return childArray;
    }

    /**
     * Does not call notifyDataSetChanged, so new children show only after setGroup, addGroup or
     * another notify call.
     */
    public void setChild(List<List<BoardFaultTypeBean>> childArray) {
        this.childArray = childArray;
    }

    public void addChild(List<List<BoardFaultTypeBean>> childArray) {
        if (this.childArray != null) {
            this.childArray.addAll(childArray);
        }
    }

    @Override
    public int getGroupCount() {
        // A null or empty list both give 0 groups.
        return groupArray != null && groupArray.size() > 0 ? groupArray.size() : 0;
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns 0 when childArray is null or empty or group i has a null or empty child list; a
        // non-empty childArray with fewer than i+1 entries throws IndexOutOfBoundsException.
        return childArray != null && childArray.size() > 0 && childArray.get(i) != null && childArray.get(i).size() > 0 ? childArray.get(i).size() : 0;
    }

    @Override
    public BoardFaultTypeBean getGroup(int i) {
        // Only null and empty are guarded; an index beyond the list still throws.
        return groupArray != null && groupArray.size() > 0 ? groupArray.get(i) : null;
    }

    @Override
    public BoardFaultTypeBean getChild(int i, int i1) {
        // The extra size check makes an out-of-range child index return null, and getChildView
        // then leaves that row's texts unset.
        return childArray != null && childArray.size() > 0 && childArray.get(i) != null && childArray.get(i).size() > 0 && childArray.get(i).size() > i1 ? childArray.get(i).get(i1) : null;
    }

    @Override
    public long getGroupId(int i) {
        // Ids are positions, and child ids repeat across groups, which matches hasStableIds
        // returning false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // The recycled view passed in is ignored; every call inflates a new row.
        view = LayoutInflater.from(context).inflate(R.layout.i_board_fault_type, viewGroup, false);
        TextView name = (TextView) view.findViewById(R.id.i_board_fault_type_name);
        TextView order = (TextView) view.findViewById(R.id.i_board_fault_type_order);
        TextView complete_order = (TextView) view.findViewById(R.id.i_board_fault_type_complete_order);
        TextView number = (TextView) view.findViewById(R.id.i_board_fault_type_number);

        BoardFaultTypeBean boardFaultTypeBean = getGroup(i);

        if (boardFaultTypeBean != null) {
            name.setText(boardFaultTypeBean.getName());
            order.setText(boardFaultTypeBean.getTotalCount());
            complete_order.setText(boardFaultTypeBean.getCompleteCount());
            number.setText(boardFaultTypeBean.getCloseCount());
            // Setting the name view selected is what a TextView needs before a marquee ellipsis
            // will scroll.
            name.setSelected(true);
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // Child rows use their own layout but look up the same view ids as group rows.
        view = LayoutInflater.from(context).inflate(R.layout.i2_board_fault_type, viewGroup, false);
        TextView name = (TextView) view.findViewById(R.id.i_board_fault_type_name);
        TextView order = (TextView) view.findViewById(R.id.i_board_fault_type_order);
        TextView complete_order = (TextView) view.findViewById(R.id.i_board_fault_type_complete_order);
        TextView number = (TextView) view.findViewById(R.id.i_board_fault_type_number);

        BoardFaultTypeBean boardFaultTypeBean = getChild(i, i1);

        if (boardFaultTypeBean != null) {
            name.setText(boardFaultTypeBean.getName());
            order.setText(boardFaultTypeBean.getTotalCount());
            complete_order.setText(boardFaultTypeBean.getCompleteCount());
            number.setText(boardFaultTypeBean.getCloseCount());
            name.setSelected(true);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
