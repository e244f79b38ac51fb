package com.soltezo.fix.server.ui.fragment.work_bench.list.server_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 已完成订单 (third tab of the server list). Sends stage 4; a tap opens the order detail.
 */
public class FinishFragment extends BaseListFragment {

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.FinishFragment.key";
    private static final String KEY_OBJECT = "com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.FinishFragment.key_object";

    public static FinishFragment newInstance(Constants.MAINLIST mainlist, int type, Serializable object) {
        Bundle args = new Bundle();
        args.putInt(KEY, type);
        args.putSerializable(KEY_OBJECT, object);
        args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", mainlist);
        FinishFragment fragment = new FinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        return null;
    }

    @Override
    protected void first() {
        mToolbar.setTitle("已完成订单");
        showLoading = false;
        Serializable object = getArguments().getSerializable(KEY_OBJECT);
        if (object instanceof SearchPushBean) {
            SearchPushBean searchPushBean = (SearchPushBean) object;
            if (!TextUtils.isEmpty(searchPushBean.getCreate_user_id()))
                map.put("create_user_id", searchPushBean.getCreate_user_id());
            if (!TextUtils.isEmpty(searchPushBean.getCreate_company_id()))
                map.put("create_company_id", searchPushBean.getCreate_company_id());
            if (!TextUtils.isEmpty(searchPushBean.getIs_relation_customer_order()))
                map.put("is_relation_customer_order", searchPushBean.getIs_relation_customer_order());
            if (!TextUtils.isEmpty(searchPushBean.getTitle()))
                mToolbar.setTitle(searchPushBean.getTitle());
        }
        map.put("stage", "4");
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("company_id", UserUtils.getCompanyId(App.getContext()));
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_ORDERLIST_V2";
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {
        OrderDetailBean bean = (OrderDetailBean) object;
        if (bean.getOrder() != null && bean.getOrder().getOrder_type() == 4)
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
        else
            childStart(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
    }

    @Override
    protected void loadFinish() {

    }

    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainListFragment) getParentFragment()).startBrotherFragment(fragment);
    }
}
