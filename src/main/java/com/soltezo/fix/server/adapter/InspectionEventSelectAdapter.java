/*
 * Shows a two-level list of polling events: each outer row shows an event's name and hosts a
 * nested vertical list of its lower events. The outer holder builds a fresh inner Adapter on each
 * bind, and that adapter's ViewHoder2 renders each lower event either as pending, with a count and
 * flow tags of its children, or as completed. Taps on inner rows reach the outer adapter's item
 * listener carrying the parent event. Taps on the right label go to the
 * OnEditPollingCheckEventClick callback.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

import java.util.List;

public class InspectionEventSelectAdapter extends BaseAdapter {

    /**
     * Read by the inner holders when a click happens, so a callback set after binding still takes
     * effect.
     */
    private OnEditPollingCheckEventClick onEditPollingCheckEventClick;

    public InspectionEventSelectAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new MyViewHoder(view);
    }

    public void setOnEditPollingCheckEventClick(OnEditPollingCheckEventClick onEditPollingCheckEventClick) {
        this.onEditPollingCheckEventClick = onEditPollingCheckEventClick;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_polling_check;
    }

    class MyViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_polling_check_event_title)
        RowViewTitle2 rowViewTitle;
        @BindView(R.id.i_polling_check_event_recycler)
        MaxRecyclerView recyclerView;

        public MyViewHoder(View itemView) {
            super(itemView);

        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);


            PollingEventListBean pollingEventListBean = (PollingEventListBean) InspectionEventSelectAdapter.this.getItemBean(position);
            List<PollingEventListBean> list = pollingEventListBean.getLower();
            rowViewTitle.title.setText(pollingEventListBean.getName());

            // When lower is null or empty the nested list is cleared.
            if (list == null || list.size() == 0) {
                recyclerView.setAdapter(null);
            } else {

                // canEdit is passed as false, so every inner row hides its right label and arrow.
                Adapter adapter = new Adapter(context, list,false);
                // A new adapter and layout manager are set on every bind, so a recycled outer
                // holder never shows the previous event's lower list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new com.soltezo.fix.server.base.BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object data, List list) {
                        if (InspectionEventSelectAdapter.this.onItemClickListener != null){
                            // The inner row's own data is dropped: the listener receives the outer
                            // event bean with the inner list, and position is the inner row index.
                            InspectionEventSelectAdapter.this.onItemClickListener.onItemClick(v,position,pollingEventListBean,list);
                        }
                    }
                });
            }

        }

        public class Adapter extends BaseAdapter {

            private boolean canEdit = false;

            public Adapter(Context context, List list,boolean canEdit) {
                super(context, list);

                this.canEdit = canEdit;
            }

            @Override
            protected MyBaseViewHolder getViewHoder(View view, int viewType) {
                return new ViewHoder2(view);
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.i_polling_check_event_2179;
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

                /**
                 * Holds the state view's background as the layout first provided it, so completed
                 * rows can get it back.
                 */
                private Drawable stateBackground;
                private boolean stateBackgroundSaved = false;


                public ViewHoder2(View itemView) {
                    super(itemView);
                }

                @Override
                public void showPosition(int position) {
                    super.showPosition(position);
                    PollingEventListBean pollingEventListBean = (PollingEventListBean) Adapter.this.getItemBean(position);
                    // Runs once, before the first bind changes anything, so the saved drawable is
                    // the layout's own; reading it on a later bind could return the pending
                    // drawable set for an earlier row.
                    if (!stateBackgroundSaved) {
                        stateBackground = state.getBackground();
                        stateBackgroundSaved = true;
                    }


                    // Any non-null child list marks the event as pending, even an empty one, which
                    // then shows a count of 0.
                    if (pollingEventListBean.getChild() != null) {//有待检项

                        state.setText("待检");
                        state.setBackground(context.getResources().getDrawable(R.drawable.bg_c_ff6430_3));

                        String s1 = pollingEventListBean.getName();
                        String s2 = "(待检项" + pollingEventListBean.getChild().size() + ")";

                        String s = s1 + s2;

                        SpannableStringBuilder builder = new SpannableStringBuilder(s);

                        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(0xFF262626);

                        // The spans split the text at s1.length(): for the name "Pump" with three
                        // children, s is "Pump(待检项3)", the name covers 0..4 at 30px and the suffix
                        // covers 4..10 at 26px, each with its own colour.
                        builder.setSpan(redSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30);
                        builder.setSpan(sizeSpan, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(0xFF666666);
                        builder.setSpan(redSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(26);
                        builder.setSpan(sizeSpan1, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        title.setText(builder);


                        PollingCgeckEventFlowTagAdapter2 adapter = new PollingCgeckEventFlowTagAdapter2(context, null, true);

                        // Set back to VISIBLE because a recycled holder may have hidden the tags
                        // in the completed branch.
                        flowTagLayout.setVisibility(View.VISIBLE);
                        flowTagLayout.setTagCheckedMode(-2);
                        flowTagLayout.setmMaxLine(1000);
                        flowTagLayout.setAdapter(adapter);

                        adapter.setList(pollingEventListBean.getChild());

                    } else {

                        // The completed branch restores the original state background and hides
                        // the flow tags.
                        state.setText("完成");
                        // Restores the drawable saved on the first bind, undoing a pending
                        // background that a recycled holder may still carry.
                        state.setBackground(stateBackground);
                        flowTagLayout.setVisibility(View.GONE);
                        title.setText(pollingEventListBean.getName());


                    }
                    // Replaced on every bind so the click carries the current row's bean rather
                    // than one from an earlier position.
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onEditPollingCheckEventClick != null) {
                                onEditPollingCheckEventClick.onEditPollingCheckEventClick(v, pollingEventListBean);
                            }
                        }
                    });

                    // With canEdit false, as the outer holder passes it, both views are GONE.
                    if (canEdit) {
                        right.setVisibility(View.VISIBLE);
                        rightArr.setVisibility(View.VISIBLE);
                    } else {
                        right.setVisibility(View.GONE);
                        rightArr.setVisibility(View.GONE);
                    }


                }


            }
        }

    }

    /**
     * Receives the lower event whose right label was tapped.
     */
    public interface OnEditPollingCheckEventClick {

        void onEditPollingCheckEventClick(View v, PollingEventListBean pollingEventListBean);
    }
}
