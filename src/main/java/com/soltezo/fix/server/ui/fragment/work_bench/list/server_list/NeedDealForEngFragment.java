package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.EngineerListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import rx.Subscriber;

/**
 * 工程师派单: pending orders (stage 2) picked in multiple-choice mode and assigned together to the
 * engineer chosen in EngineerList.
 */
public class NeedDealForEngFragment extends BaseListFragment {

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.NeedDealForEngFragment.key";

    private EngineerListBean.EngineerBean engineerBean;

    public static NeedDealForEngFragment newInstance(EngineerListBean.EngineerBean engineerBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, engineerBean);
        args.putSerializable(MAINLIST_KEY, Constants.MAINLIST.SERVER);
        NeedDealForEngFragment fragment = new NeedDealForEngFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isMultipleChoice() {
        return true;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void first() {
        engineerBean = (EngineerListBean.EngineerBean) getArguments().getSerializable(KEY);
        mtoolbarText = "派单给" + engineerBean.getName();
        mToolbar.setTitle(mtoolbarText);
        showLoading = false;
        map.put("stage", "2");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
        bottomButton.setName("确认派单");
        // Replaces the base list's batch-logistics action with the assignment.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assign(needDealForEngBottomAdapter.getList());
            }
        });
    }

    private void assign(List<OrderDetailBean> list) {
        if (list == null || list.size() == 0) {
            showToast("请选择订单");
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (OrderDetailBean bean : list) {
            if (ids.length() > 0) ids.append(",");
            ids.append(bean.getOrder_service().getId());
        }
        List<AssingBean> users = new ArrayList<>();
        users.add(new AssingBean(engineerBean.getUser_id(), engineerBean.getName(), engineerBean.getDept_id(), engineerBean.getDept_name()));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("order_service_ids", ids.toString());
        params.put("work_user", OtherUtils.getJsonString(users));
        OrderServiceLoader.serviceOrderAssignForEng(params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NeedDealForEngFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("派单成功");
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        NeedDealForEngFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {
        childStart(ServerOrderDealFragment.newInstance((OrderDetailBean) object, Constants.OrderFragmentType.DETAIL_ORDER));
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void childStart(SupportFragment fragment) {
        start(fragment);
    }
}
