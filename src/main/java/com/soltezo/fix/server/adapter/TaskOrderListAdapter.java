/*
 * Lists orders (OrderDetailBean), one per row, and leaves all drawing to a TaskOrderItem view.
 * Each bind passes the row's bean and the showCheck flag to that view. It then wraps the view's
 * own button and checkbox events so they reach the adapter-level OnBottomClickEven, together with
 * the bean. Phone taps are turned into a number first, so the listener receives a string rather
 * than the bean.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.listener.OnBottomClickEven;
import com.soltezo.fix.server.ui.view.task_order_item.TaskOrderItem;

import java.util.List;

public class TaskOrderListAdapter extends BaseAdapter {

    /**
     * Passed unchanged to every item view. The one-argument constructor leaves it false.
     */
    private boolean showCheck=false;

    public TaskOrderListAdapter(Context context, List list) {
        super(context, list);
    }
    public TaskOrderListAdapter(Context context, List list, boolean showCheck) {
        super(context, list);
        this.showCheck=showCheck;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_task_order_list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int pos) {
        return new ViewHoder(view);
    }

    public class ViewHoder extends MyBaseViewHolder{
        @BindView(R.id.i_task_order_item)
        TaskOrderItem taskOrderItem;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The bean is final so each listener below captures the order shown by this bind.
            final OrderDetailBean bean= (OrderDetailBean) getItemBean(position);

            // Rendering, including whether a checkbox appears, is left to TaskOrderItem based on
            // this flag.
            taskOrderItem.setData(bean,showCheck);

            // Both listeners are replaced on every bind, so a recycled item view reports the order
            // at its new position and not the one it showed before.
            taskOrderItem.setOnBottomClickEven(new TaskOrderItem.OnBottomClickEven() {
                @Override
                public void OnBottomLeftClickEven() {
                    if(onBottomClickEven!=null){
                        onBottomClickEven.OnBottomLeftClickEven(bean);
                    }
                }

                @Override
                public void OnBottomRightClickEven() {
                    if(onBottomClickEven!=null){
                        onBottomClickEven.OnBottomRightClickEven(bean);
                    }
                }

                @Override
                public void onUsePhoneClickEven() {
                    if(onBottomClickEven!=null){
                        // The order's mobile number is preferred, and phone_num is used when the
                        // mobile is empty. Example: mobile empty and phone_num set sends
                        // phone_num. Whatever phone_num holds is passed on without a further
                        // check.
                        String number=bean.getOrder().getMobile();
                        if(TextUtils.isEmpty(number)){
                            number=bean.getOrder().getPhone_num();
                        }
                        onBottomClickEven.onUsePhoneClickEven(number);
                    }
                }

                @Override
                public void OnBBSClickEven() {
                    if(onBottomClickEven!=null){
                        onBottomClickEven.OnBBSClickEven(bean);
                    }
                }

                @Override
                public void OnTaskProgressEven() {
                    // The item view's task-progress event is forwarded under the listener's
                    // progress-click method.
                    if(onBottomClickEven!=null){
                        onBottomClickEven.OnProgressClickEven(bean);
                    }
                }
            });

            // Passes the checkbox and its new state along with this row's order, so the receiver
            // can tell which order was checked.
            taskOrderItem.setOnCheckedChanged(new TaskOrderItem.OnCheckedChanged() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean b) {
                    if(onBottomClickEven!=null){
                        onBottomClickEven.onCheckedChanged(view,b,bean);
                    }
                }
            });
        }
    }

    /**
     * Read inside each callback when the event fires, so it can be set or replaced after rows are
     * bound. While it is null, events from the item views are dropped.
     */
    private OnBottomClickEven onBottomClickEven;

    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }
}
