/*
 * Shows an inspection point's events as a two-level list: each outer row titles a CheckEventBean
 * and, when that bean has lower events, fills its MaxRecyclerView with a fresh nested Adapter over
 * them. Each nested row counts its event's pending checks to pick a done or pending badge and
 * title, lists the checks as tags in a FlowTagLayout, and shows an action link according to
 * canEdit. The canEdit mode is copied from the outer adapter into each nested Adapter. Nested rows
 * read isFirst and the click listener from the outer adapter, and the listener is read only at
 * click time, so setting it after binding still takes effect.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.utils.PollingUtils;

import java.util.List;

/**
 * 功能    巡检点详情的Adapter
 */

public class PollingCheckDetailAdapter extends BaseAdapter {

    /**
     * Optional; nested rows check it for null on each click, so with no listener set, taps on the
     * action link do nothing.
     */
    private OnEditPollingCheckEventClick onEditPollingCheckEventClick;//编辑
    private int canEdit = 0;//0只查看 1去巡检 2查看
    /**
     * Passed to each tag adapter built for a nested row; this class does not otherwise use it.
     */
    private boolean isFirst = true;


    /**
     * The list is expected to hold CheckEventBean items, because both holder levels cast their
     * item beans to that type.
     */
    public PollingCheckDetailAdapter(Context context, List list, int canEdit, boolean isFirst) {
        super(context, list);
        this.canEdit = canEdit;
        this.isFirst = isFirst;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_polling_check;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    public void setOnEditPollingCheckEventClick(OnEditPollingCheckEventClick onEditPollingCheckEventClick) {
        this.onEditPollingCheckEventClick = onEditPollingCheckEventClick;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_polling_check_event_title)
        RowViewTitle2 rowViewTitle;
        @BindView(R.id.i_polling_check_event_recycler)
        MaxRecyclerView recyclerView;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            CheckEventBean checkEventBean = (CheckEventBean) getItemBean(position);
            List<CheckEventBean> eventBeans = checkEventBean.getEvent_lower();

            rowViewTitle.title.setText(checkEventBean.getName());

            // When there are no lower events, the inner list is cleared so a recycled holder
            // does not show the previous item's nested rows.
            if (eventBeans != null && eventBeans.size() > 0) {
                // A new nested adapter and layout manager are created on every bind, so the inner
                // list's scroll position is not kept across rebinds.
                Adapter adapter = new Adapter(context, eventBeans, canEdit);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setAdapter(null);
            }

        }

        /**
         * Nested adapter for one outer row's lower events; its own canEdit field shadows the outer
         * one, so the nested rows read the value passed to this constructor.
         */
        public class Adapter extends BaseAdapter {
            private int canEdit = 0;

            public Adapter(Context context, List list, int canEdit) {
                super(context, list);
                this.canEdit = canEdit;
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.i_polling_check_event_2179;
            }

            @Override
            protected MyBaseViewHolder getViewHoder(View view, int viewType) {
                return new ViewHoder2(view);
            }

            public class ViewHoder2 extends MyBaseViewHolder {

                @BindView(R.id.v_polling_check_state)
                TextView state;
                @BindView(R.id.v_polling_check_title)
                TextView title;
                @BindView(R.id.v_polling_check_right)
                TextView right;
                @BindView(R.id.v_polling_check_right_arr)
                ImageView rightArr;
                @BindView(R.id.v_polling_check_flow_tag)
                FlowTagLayout flowTagLayout;

                public ViewHoder2(View itemView) {
                    super(itemView);
                }

                @Override
                public void showPosition(int position) {
                    super.showPosition(position);
                    CheckEventBean checkEventBean = (CheckEventBean) getItemBean(position);


                    // A null polling_check list is treated as finished, and the tag layout is
                    // reset so a recycled row does not keep earlier tags.
                    if (checkEventBean.getPolling_check() != null) {


                        // The returned count is treated as the number of pending checks: zero
                        // gives the done badge and the plain name, and any other value gives the
                        // pending badge and a styled title with the count.
                        int noPolling = PollingUtils.checkAllItemNotPollingCont(checkEventBean.getPolling_check());

                        if (noPolling == 0) {
                            state.setText("完成");
                            title.setText(checkEventBean.getName());

                            state.setBackground(context.getResources().getDrawable(R.drawable.bg_c_30c27b_3));
                        } else {
                            state.setText("待检");
                            state.setBackground(context.getResources().getDrawable(R.drawable.bg_c_ff6430_3));
                            // For a name "Pump" with 3 pending checks, t3 is "Pump(待检项3)"; indices
                            // 0 to 4 get dark 30 px text, and 4 to the end gets gray 26 px text.
                            String t1 = checkEventBean.getName();
                            String t2 = "(待检项" + noPolling + ")";
                            String t3 = t1 + t2;
                            SpannableStringBuilder builder2 = new SpannableStringBuilder(t3);
                            builder2.setSpan(new ForegroundColorSpan(0xFF262626), 0, t1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景黑色
                            builder2.setSpan(new AbsoluteSizeSpan(30), 0, t1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字号
                            builder2.setSpan(new ForegroundColorSpan(0xFF666666), t1.length(), t3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景灰色
                            builder2.setSpan(new AbsoluteSizeSpan(26), t1.length(), t3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字号
                            title.setText(builder2);
                        }
                        // The tag adapter starts with a null list and receives the checks only
                        // after it has been attached to the layout.
                        PollingCgeckEventFlowTagAdapter adapter = new PollingCgeckEventFlowTagAdapter(context, null, isFirst);
                        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
                        // A line cap of 1000 means the tags are in practice not limited by line
                        // count.
                        flowTagLayout.setmMaxLine(1000);
                        flowTagLayout.setAdapter(adapter);
                        adapter.setList(checkEventBean.getPolling_check());

                    } else {
                        state.setText("完成");
                        title.setText(checkEventBean.getName());
                        state.setBackground(context.getResources().getDrawable(R.drawable.bg_c_30c27b_3));
                        flowTagLayout.setAdapter(new PollingCgeckEventFlowTagAdapter(context, null, isFirst));
                    }


                    // A new listener is set on each bind and replaces the previous one; it
                    // captures this row's bean and forwards it together with the nested canEdit
                    // value.
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onEditPollingCheckEventClick != null) {
                                onEditPollingCheckEventClick.onEditPollingCheckEventClick(v, checkEventBean, canEdit);
                            }
                        }
                    });


                    // Mode 0 hides the link and the arrow, mode 1 shows the go-inspect label and
                    // mode 2 the view label; any other value leaves the text and visibility as
                    // they already were.
                    switch (canEdit) {
                        case 0:
                            right.setText("去巡检");
                            right.setVisibility(View.GONE);
                            rightArr.setVisibility(View.GONE);
                            break;
                        case 1:
                            right.setText("去巡检");
                            right.setVisibility(View.VISIBLE);
                            rightArr.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            right.setText("查看");
                            right.setVisibility(View.VISIBLE);
                            rightArr.setVisibility(View.VISIBLE);
                            break;
                    }

                }
            }

        }

    }

    /**
     * Callback for the action link of a nested row, receiving the clicked view, that row's event
     * and the canEdit mode the row was shown in.
     */
    public interface OnEditPollingCheckEventClick {
        void onEditPollingCheckEventClick(View view, CheckEventBean eventBean, int canEdit);
    }



}
