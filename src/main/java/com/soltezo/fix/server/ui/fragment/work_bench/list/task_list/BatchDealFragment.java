/*
 * Multi-select list of task orders, loaded under ORDERTASK_ORDERLIST_V2, for acting on several
 * tasks at once. newInstance stores a type; first reads it, sets the title, bottom button label
 * and stage/armed_state entries, then wires the bottom button. Type 1 confirms and sends the
 * chosen task ids to ORDERTASK_SENDRECEIVE_V2 in one PUT, going back on success. Type 2 hands the
 * selection to FinishFragment. Tapping a single row opens TaskOrderDealFragment in a deal or
 * detail mode. childStart opens screens from this fragment itself rather than through a parent.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.task_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

public class BatchDealFragment extends BaseListFragment {

    private static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.BatchDealFragment.TYPE";

    private int type;

    /**
     * Always tags the list as Constants.MAINLIST.TASK; only type comes from the caller.
     */
    public static BatchDealFragment newInstance(int type){

        Bundle args = new Bundle();

        args.putInt(KEY_TYPE, type);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.TASK);
        BatchDealFragment fragment = new BatchDealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object o, List datas) {
        OrderDetailBean bean = (OrderDetailBean) o;

        // role is false whenever the order is null, which also keeps getOrder_type from being
        // called on null. The permission check takes the task's company id, 540 and the order
        // type.
        boolean role = bean.getOrder()!=null && App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_task().getCompany_id(),
                540,
                bean.getOrder().getOrder_type());

        // order_type 4 is handled before the check/deal routing: DEAL_INSPECTION_TASK with the
        // role, DETAIL_INSPECTION_TASK without it.
        if (bean.getOrder()!=null && bean.getOrder().getOrder_type()==4 ){
            if (role) {
                childStart(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
            } else {
                childStart(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
            }
            return;
        }




        if (role){

            // Even with the role, an order that passes isCheck opens the detail screen; otherwise
            // DEAL_TASK opens.
            if (OrderStatsUtils.isCheck(bean)){
                goDetail(bean);
                return;
            }
            goDeal(bean);

        }else {
            goDetail(bean);
        }


    }

    private void goDeal(OrderDetailBean bean){
        childStart(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TASK));
    }

    private void goDetail(OrderDetailBean bean){
        childStart(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_TASK));
    }

    @Override
    protected void first() {
        // type must be read before the switch below. A value other than 1 or 2 matches no case,
        // leaving the title, bottom label, stage and armed_state unset.
        type = getArguments().getInt(KEY_TYPE);

        setToolbarAction(0 );
        showLoading = false;

        // user_id and company_id are added for every type. Each case then adds stage 3 with its
        // own armed_state: 2 for type 1 and 6 for type 2.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        switch (type){
            case 1:
                mtoolbarText = "批量收货";
                mToolbar.setTitle(mtoolbarText);
                showBottomButton("收货");

                map.put("stage", "3");
                map.put("armed_state", "2");
                break;

            case 2:
                mtoolbarText = "批量寄回";
                mToolbar.setTitle(mtoolbarText);
                showBottomButton("寄回");

                map.put("stage", "3");
                map.put("armed_state", "6");
                break;
        }


        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chosen rows come from needDealForEngBottomAdapter. Null or empty shows a
                // toast, and more than 10 shows a notice and sends nothing, so only 1 to 10 items
                // reach the switch.
                List selectlist = needDealForEngBottomAdapter.getList();
                if (selectlist !=null && selectlist.size()>0){

                    if (selectlist.size()>10){
                        baseDialog = DialogUtils.confirm(_mActivity, "", "最多选择10项", "", "我知道了", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();
                            }
                        });
                        baseDialog.show();
                        return;
                    }



                    switch (type){
                        case 1:
                            // Type 1 asks for confirmation, with the item count in the message;
                            // for example, 3 chosen items put 3 in the text. Only the right button
                            // sends the request.
                            baseDialog = DialogUtils.confirm(_mActivity, "", "为选中的" + selectlist.size() + "项 收货", "取消", "确定", new MessageDialog.ButtonCallback() {
                                @Override
                                public void onLeft(MessageDialog dialog, View v) {
                                    super.onLeft(dialog, v);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRight(MessageDialog dialog, View v) {
                                    super.onRight(dialog, v);
                                    dialog.dismiss();

                                    // This local map shadows the field map, so the list's own
                                    // entries are not changed by this request.
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("user_id", UserUtils.getUserId(_mActivity) );
                                    map.put("user_name", UserUtils.getUserName(_mActivity) );

                                    // Joins task ids with commas. For ids 11 and 12 the loop gives
                                    // "11,12,", and the trailing comma is then cut to give
                                    // "11,12".
                                    String str = "";
                                    for ( Object info : selectlist){
                                        str+= ((OrderDetailBean)info).getOrder_task().getId() + ",";
                                    }
                                    if (str.endsWith(",")){
                                        str = str.substring(0, str.length()-1);
                                    }
                                    map.put("order_task_id", str);
                                    map.put("company_id", UserUtils.getCompanyId(_mActivity));

                                    Loader.PUT("ORDERTASK_SENDRECEIVE_V2", map).subscribe(new Subscriber<NetReturnBean>() {
                                        @Override
                                        public void onCompleted() {



                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Network failures go to this fragment's own onError,
                                            // not the subscriber's.
                                            BatchDealFragment.this.onError(e);

                                        }

                                        @Override
                                        public void onNext(NetReturnBean bean) {
                                            // Result type 0 leaves this screen through
                                            // onBackPressed, and type 1 shows codemsg as an error
                                            // tip. Any other type does nothing, and so does
                                            // onCompleted.
                                            switch (bean.getType()){

                                                case 0:
                                                    _mActivity.onBackPressed();
                                                    break;

                                                case 1:
                                                    showErrorTip(bean.getCodemsg());
                                                    break;
                                            }
                                        }
                                    });
                                }
                            });
                            baseDialog.show();
                            break;


                        case 2:
                            // Type 2 skips the confirmation and the network call here and passes
                            // the selection with uptoken to FinishFragment.
                            start(FinishFragment.newInstance(FinishFragment.TYPE.DATCH_SEND_FINISH, selectlist, uptoken));
                            break;
                    }

                }else{
                    showToast("请选择订单");
                }
            }
        });

    }

    @Override
    protected String getUrlName() {
        return "ORDERTASK_ORDERLIST_V2";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected boolean isMultipleChoice() {
        return true;
    }

    @Override
    protected void loadFinish() {

    }

    /**
     * Opens screens from this fragment through start, unlike the server-list fragments, which go
     * through a parent MainListFragment.
     */
    @Override
    protected void childStart(SupportFragment s) {
        start(s);
    }
}
