/*
 * Fills the rows of a pending-work list from OrderDetailBean items. The base adapter inflates each
 * row from the layout id and wraps it in the inner ViewHolder, whose bind reads the item at that
 * position and pushes its order, service and task data into one NeedDealtOrderListItem view. The
 * item's type code picks which sub-object supplies the status badge, the progress line and the
 * mode passed to bindOrder. Both bottom buttons of every row report through the one listener held
 * by the adapter, which is read at click time, so it can be set or replaced at any moment.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.ui.view.need_dealt_order_list_item.NeedDealtOrderListItem;

import java.util.List;

/**
 * 工作台-待处理adapter
 */
public class NeedDealtAdapter extends BaseAdapter {

    /**
     * 列表底部按钮的点击监听
     */
    public interface OrderActionListener {
        /**
         * @param bean 当前所操作的对象数据
         */
        void onDetailClick(OrderDetailBean bean);

        /**
         * @param bean 当前所操作的对象数据
         */
        void onActionClick(OrderDetailBean bean);
    }

    public NeedDealtAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i_need_dealt_order_list;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Shared by all rows; while it is null, button taps do nothing.
     */
    private OrderActionListener actionListener;

    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(value = R.id.i_need_dealt_order_item)
        NeedDealtOrderListItem needDealtOrderListItem;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Items are cast without a check, so the list given to the constructor must hold only
            // OrderDetailBean objects.
            final OrderDetailBean orderDetail = (OrderDetailBean) getItem(position);

            //公共首部内容
            needDealtOrderListItem.setTitleTopView(orderDetail);
            //订单描述
            if (orderDetail.getOrder() != null)
                needDealtOrderListItem.setTv_describe(orderDetail.getOrder().getTrouble_describle());
            if (orderDetail.getOrder_service() != null)
                needDealtOrderListItem.showDepartment(orderDetail.getOrder_service().getServicer_dept_name(), orderDetail.getOrder_service().getState_time());
            //订单对应地址信息
            if (orderDetail.getOrder() != null) {
                // Joins name, mobile and phone number with two spaces between each, e.g. "A", "B",
                // "C" gives "A  B  C".
                needDealtOrderListItem.setTv_location_use_info(orderDetail.getOrder().getName() + "  " + orderDetail.getOrder().getMobile() + "  " + orderDetail.getOrder().getPhone_num());
                // Province, city and district are each added only when non-empty, then the street
                // address is appended, all with no separators; province "P", empty city, district
                // "D" and address "R" give "PDR".
                String add = "";
                if (!TextUtils.isEmpty(orderDetail.getOrder().getProvince_name())) {
                    add += orderDetail.getOrder().getProvince_name();
                }
                if (!TextUtils.isEmpty(orderDetail.getOrder().getCity_name())) {
                    add += orderDetail.getOrder().getCity_name();
                }
                if (!TextUtils.isEmpty(orderDetail.getOrder().getDistrict_name())) {
                    add += orderDetail.getOrder().getDistrict_name();
                }
                add += orderDetail.getOrder().getAddress();
                needDealtOrderListItem.setTv_location_address(add);
            }

            // Only type codes 11, 21 and 31 set a badge, a progress line and a bindOrder mode; any
            // other code skips this block.
            switch (orderDetail.getType()) {
                case 11:
                    // Type 11 takes everything from getOrder(): mode 4, badge 1 when the order
                    // state counts as completed and 0 otherwise, and the order's last progress
                    // detail with its state time.
                    needDealtOrderListItem.bindOrder(4, orderDetail);

                    if (OrderStateUtils.isCompletedState(orderDetail.getOrder().getState())) {
                        needDealtOrderListItem.setImg_top_right(1);
                    } else {
                        needDealtOrderListItem.setImg_top_right(0);
                    }
                    // With no last progress entry, the progress line still shows the state time,
                    // with an empty detail.
                    if (orderDetail.getOrder().getProgress_last() != null) {
                        needDealtOrderListItem.showProgress(orderDetail.getOrder().getProgress_last().getState_detail(), orderDetail.getOrder().getState_time());
                    } else {
                        needDealtOrderListItem.showProgress("", orderDetail.getOrder().getState_time());
                    }
                    break;

                case 21:
                    // Breaking here skips the rest of this case, but the button wiring at the end
                    // of bind still runs for this row.
                    if (orderDetail.getOrder_service() == null)
                        break;

                    // The badge checks run in order and the first match wins: transfer-in state (5
                    // if transfer_in is 1, else 1), paused 2, suspended 3, then the transfer_out
                    // flag 4 and the transfer_in flag 5, otherwise 0. So a paused service with
                    // transfer_out 1 shows 2, not 4.
                    if (OrderStateUtils.isTransferInState(orderDetail.getOrder_service().getState())) {
                        if (orderDetail.getOrder_service().getTransfer_in() == 1) {
                            needDealtOrderListItem.setImg_top_right(5);
                        } else {
                            needDealtOrderListItem.setImg_top_right(1);
                        }

                    } else if (OrderStateUtils.isPausedState(orderDetail.getOrder_service().getState())) {
                        needDealtOrderListItem.setImg_top_right(2);
                    } else if (OrderStateUtils.isSuspendedState(orderDetail.getOrder_service().getState())) {
                        needDealtOrderListItem.setImg_top_right(3);
                    } else if (orderDetail.getOrder_service().getTransfer_out() == 1) {    //转出状态
                        needDealtOrderListItem.setImg_top_right(4);
                    } else if (orderDetail.getOrder_service().getTransfer_in() == 1) {
                        needDealtOrderListItem.setImg_top_right(5);
                    } else {
                        needDealtOrderListItem.setImg_top_right(0);
                    }
                    // For type 21, mode 1 is bound after the badge, and progress comes from the
                    // service's last progress bean and the service state time.
                    needDealtOrderListItem.bindOrder(1, orderDetail);
                    if (orderDetail.getOrder_service().getProgressLastBean() != null) {
                        needDealtOrderListItem.showProgress(orderDetail.getOrder_service().getProgressLastBean().getState_detail(), orderDetail.getOrder_service().getState_time());
                    } else {
                        needDealtOrderListItem.showProgress("", orderDetail.getOrder_service().getState_time());
                    }

                    break;

                case 31:
                    needDealtOrderListItem.bindOrder(2, orderDetail);
                    // Type 31 takes the completed check and the progress from getOrder_task(), but
                    // the pending check from getOrder_service(), and that check is skipped when
                    // there is no service record.
                    if (OrderStateUtils.isTaskCompletedState(orderDetail.getOrder_task().getState())) {
                        needDealtOrderListItem.setImg_top_right(1);
                    } else if (orderDetail.getOrder_service() != null && OrderStateUtils.isTaskPendingState(orderDetail.getOrder_service().getState())) {
                        needDealtOrderListItem.setImg_top_right(3);
                    } else {
                        needDealtOrderListItem.setImg_top_right(0);
                    }
                    if (orderDetail.getOrder_task().getProgress_last() != null) {
                        needDealtOrderListItem.showProgress(orderDetail.getOrder_task().getProgress_last().getState_detail(), orderDetail.getOrder_task().getState_time());
                    } else {
                        needDealtOrderListItem.showProgress("", orderDetail.getOrder_task().getState_time());
                    }
                    break;
            }

            //两个按钮的点击事件
            needDealtOrderListItem.setOnBottomClickEven(new NeedDealtOrderListItem.OnBottomClickListener() {
                @Override
                public void onLeftClick() {
                    if (actionListener != null) {
                        actionListener.onDetailClick(orderDetail);
                    }
                }

                @Override
                public void onRightClick() {
                    if (actionListener != null) {
                        actionListener.onActionClick(orderDetail);
                    }
                }
            });

        }
    }
}
