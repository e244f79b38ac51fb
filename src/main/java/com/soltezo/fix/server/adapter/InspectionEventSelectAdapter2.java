/*
 * Backs an expandable list of polling events. Groups come from the constructor or setGroup, and
 * each group's children come from a parallel list of lists given to setChild, matched by index.
 * Counts and lookups return 0 or null when those lists are null or empty. Group and child views
 * are inflated anew on each call and rendered like the pending and completed rows of
 * InspectionEventSelectAdapter. Taps on either kind of row report the group's position, bean and
 * the whole group list to OnItemClickListener.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

import java.util.List;

public class InspectionEventSelectAdapter2 extends BaseExpandableListAdapter {

    private List<PollingEventListBean> groupArray;
    /**
     * Index i holds the children of group i; it is set apart from the groups and may stay null, in
     * which case every group reports no children.
     */
    private List<List<PollingEventListBean>> childArray;
    private Context context;
    public OnItemClickListener onItemClickListener;

    public InspectionEventSelectAdapter2(Context context, List<PollingEventListBean> groupArray) {
        this.context = context;
        this.groupArray = groupArray;

    }

    @Override
    public int getGroupCount() {
        return groupArray != null && groupArray.size() > 0 ? groupArray.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with childArray [[a, b], null], group 0 has 2 children and group 1 has 0.
        return childArray != null && childArray.size() > 0 && childArray.get(groupPosition) != null && childArray.get(groupPosition).size() > 0 ? childArray.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray != null && groupArray.size() > 0 ? groupArray.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Also checks childPosition against the inner size, so asking for child 2 of [a, b]
        // returns null rather than throwing.
        return childArray != null && childArray.size() > 0 && childArray.get(groupPosition) != null
                && childArray.get(groupPosition).size() > 0 && childArray.get(groupPosition).size() > childPosition? childArray.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        //转成view
        View view = LayoutInflater.from(context).inflate(R.layout.i_polling_check2, parent, false);
        // The view was inflated fresh, ignoring convertView, so nothing from an earlier group
        // carries over.
        RowViewTitle2 rowViewTitle = view.findViewById(R.id.i_polling_check_event_title);

        PollingEventListBean pollingEventListBean = (PollingEventListBean) getGroup(groupPosition);
        rowViewTitle.title.setText(pollingEventListBean.getName());
        rowViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is fetched from groupArray again when the click happens.
                    onItemClickListener.onItemClick(v, groupPosition, getGroup(groupPosition), groupArray);
                }
            }
        });

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        //转成view
        View view = LayoutInflater.from(context).inflate(R.layout.i_polling_check_event_2179, parent, false);
        TextView state = view.findViewById(R.id.v_polling_check_state);
        TextView title = view.findViewById(R.id.v_polling_check_title);
        TextView right = view.findViewById(R.id.v_polling_check_right);
        ImageView rightArr = view.findViewById(R.id.v_polling_check_right_arr);
        FlowTagLayout flowTagLayout = view.findViewById(R.id.v_polling_check_flow_tag);

        // Because each child view is freshly inflated, a completed row keeps its layout's own
        // state background and needs no saved copy.
        PollingEventListBean pollingEventListBean = (PollingEventListBean) getChild(groupPosition, childPosition);

        if (pollingEventListBean.getChild() != null) {//有待检项

            state.setText("待检");
            state.setBackground(context.getResources().getDrawable(R.drawable.bg_c_ff6430_3));

            String s1 = pollingEventListBean.getName();
            // For the name "Pump" with three children this builds "Pump(待检项3)", styling 0..4 at
            // 30px and 4..10 at 26px.
            String s2 = "(待检项" + pollingEventListBean.getChild().size() + ")";

            String s = s1 + s2;

            SpannableStringBuilder builder = new SpannableStringBuilder(s);

            ForegroundColorSpan redSpan1 = new ForegroundColorSpan(0xFF262626);

            builder.setSpan(redSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30);
            builder.setSpan(sizeSpan, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan redSpan2 = new ForegroundColorSpan(0xFF666666);
            builder.setSpan(redSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(26);
            builder.setSpan(sizeSpan1, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(builder);


            PollingCgeckEventFlowTagAdapter2 adapter = new PollingCgeckEventFlowTagAdapter2(context, null, true);

            flowTagLayout.setTagCheckedMode(-2);
            flowTagLayout.setmMaxLine(1000);
            flowTagLayout.setAdapter(adapter);

            adapter.setList(pollingEventListBean.getChild());

        } else {

            state.setText("完成");
            title.setText(pollingEventListBean.getName());


        }

        // Children never show the right label or arrow, so they offer no edit action.
        right.setVisibility(View.GONE);
        rightArr.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A child tap reports the parent group, not the child: position is
                    // groupPosition and data is the group bean.
                    onItemClickListener.onItemClick(v, groupPosition, getGroup(groupPosition), groupArray);
                }
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setGroup(List<PollingEventListBean> groupArray) {
        this.groupArray = groupArray;
        // setChild does not notify, so call it before this if the children change too.
        notifyDataSetChanged();
    }

    public void addGroup(List<PollingEventListBean> groupArray) {
        // Appends in place, so groupArray must already be non-null, and a list handed to the
        // constructor or setGroup is changed too.
        this.groupArray.addAll(groupArray);
        notifyDataSetChanged();
    }

    public List<List<PollingEventListBean>> getChild() {
        return childArray;
    }

    public void setChild(List<List<PollingEventListBean>> childArray) {
        // Replaces the children without notifying, so the change shows only after a later notify
        // such as setGroup or addGroup.
        this.childArray = childArray;
    }

    public void addChild(List<List<PollingEventListBean>> childArray) {
        // Appends in place without notifying; new entries must line up by index with groups
        // appended through addGroup.
        this.childArray.addAll(childArray);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position, Object data, List list);
    }

}
