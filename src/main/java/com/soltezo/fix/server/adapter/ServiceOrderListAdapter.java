/*
 * Lists order detail beans as rows, each row a ServiceOrderItem view that draws its bean using the
 * adapter's order type, check flag and display mode. When a row is shown, its holder wires the
 * item's button, phone, forum, complaint, progress and check callbacks through to one
 * OnBottomClickEven listener on the adapter, passing along that row's bean. Each callback reads
 * the listener field when it fires, so rows bound earlier still reach a listener set later, and
 * while the listener is null every callback does nothing.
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
import com.soltezo.fix.server.ui.view.service_order_item.ServiceOrderItem;

import java.util.List;

public class ServiceOrderListAdapter extends BaseAdapter {

    /**
     * showCheck and show_type each keep these defaults unless the matching constructor sets them;
     * no constructor sets both.
     */
    private boolean showCheck=false;
    private int show_type=0;
    private OnBottomClickEven onBottomClickEven;
    private ServiceOrderItem.ORDER_TYPE type;

    public ServiceOrderListAdapter(Context context, List datas, ServiceOrderItem.ORDER_TYPE type){
        super(context,datas);
        this.type=type;
    }
    public ServiceOrderListAdapter(Context context, List datas, ServiceOrderItem.ORDER_TYPE type,boolean showCheck){
        super(context,datas);
        this.type=type;
        this.showCheck=showCheck;
    }

    public ServiceOrderListAdapter(Context context, List datas, ServiceOrderItem.ORDER_TYPE type,int show_type){
        super(context,datas);
        this.type=type;
        this.show_type=show_type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHoder(view);
    }

    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_service_order_list;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_service_order_item)
        ServiceOrderItem serviceOrderItem;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The cast assumes every item in the list is an OrderDetailBean; any other type throws
            // ClassCastException when the row is shown.
            final OrderDetailBean bean= (OrderDetailBean) getItemBean(position);
            serviceOrderItem.setData(bean,type,showCheck,show_type);
            // Fresh listeners are installed on each rebind, so a recycled view reports the bean of
            // its current position rather than the one it showed before.
            serviceOrderItem.setOnBottomClickEven(new ServiceOrderItem.OnBottomClickEven() {
                @Override
                public void OnBottomLeftClickEven() {
                    if (onBottomClickEven!=null){
                        onBottomClickEven.OnBottomLeftClickEven(bean);
                    }
                }

                @Override
                public void OnBottomRightClickEven() {
                    if (onBottomClickEven!=null){
                        onBottomClickEven.OnBottomRightClickEven(bean);
                    }
                }

                @Override
                public void onUsePhoneClickEven() {
                    if (onBottomClickEven!=null){
                        // Prefers the order's mobile number and falls back to phone_num when
                        // mobile is null or empty; for example, an empty mobile with phone_num set
                        // passes on phone_num. The fallback is passed on even if it is empty too.
                        String number=bean.getOrder().getMobile();
                        if (TextUtils.isEmpty(number)){
                            number=bean.getOrder().getPhone_num();
                        }
                        onBottomClickEven.onUsePhoneClickEven(number);
                    }
                }

                @Override
                public void OnBBSClickEven() {

                    if (onBottomClickEven!=null){
                        onBottomClickEven.OnBBSClickEven(bean);
                    }

                }

                @Override
                public void OnComplainEven() {
                    if (onBottomClickEven!=null){
                        onBottomClickEven.OnComplainEven(bean);
                    }
                }

                @Override
                public void OnProgressClickEven() {
                    if (onBottomClickEven!=null){
                        onBottomClickEven.OnProgressClickEven(bean);
                    }
                }
            });
            serviceOrderItem.setOnCheckedChanged(new ServiceOrderItem.OnCheckedChanged() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isCheck) {
                    if (onBottomClickEven!=null){
                        onBottomClickEven.onCheckedChanged(button,isCheck,bean);
                    }
                }
            });
        }
    }
}
