/*
 * Shows the work-order pool as a child page of MainNeedDealtFragment, built on BaseListFragment
 * and its inherited `map`. first() seeds `map` with user, company and stage "2". Search criteria
 * arrive as overall message 3001, are written into `map` and loaded with getData, while onRefresh
 * blanks the same three keys before the base refresh. Overall message 9981 sets the appointment
 * timestamp and triggers autoRefresh. Tapping an item opens ServerOrderDealFragment in detail,
 * inspection-grab or grab mode.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.common.NeedDealSearchFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 工单池列表
 */

public class NeedGrabOrderFragment extends BaseListFragment {

    /**
     * The shared header layout has count tabs, but loadFinish hides them; this list attaches no
     * listeners to them.
     */
    private TextView tv_undeal, tv_dealing;
    private ImageView searchBtn;

    public NeedGrabOrderFragment() {

    }

    public static NeedGrabOrderFragment newInstance() {
        NeedGrabOrderFragment fragment = new NeedGrabOrderFragment();
        fragment.fragmentTitle = "工单池";
        fragment.fragmentType = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY", Constants.MAINLIST.GRAB);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void first() {
        header.setVisibility(View.VISIBLE);
        showLoading = false;
        setHead();
        setSwipeBackEnable(false);
        mToolbar.setVisibility(View.GONE);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("stage", "2");

    }

    /**
     * Sets the search keys to empty strings rather than removing them, so a pull-to-refresh drops
     * the active search; appointment_timestamp is left in place.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        map.put("customer_company_id", "");
        map.put("trouble_describle", "");
        map.put("device_id", "");
        super.onRefresh(refreshlayout);
    }

    @Override
    protected void setOnListItemClick(View view, int position, Object object, List list) {
        OrderDetailBean orderBean = (OrderDetailBean) object;
        // isCheck is tested before the order type, so a checked inspection order still opens
        // DETAIL_ORDER; a null order is treated as not an inspection.
        if (OrderStatsUtils.isCheck(orderBean)) {
            childStart(ServerOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DETAIL_ORDER));
        } else {
            if (orderBean.getOrder() != null && orderBean.getOrder().getOrder_type() == 4) {
                childStart(ServerOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DEAL_INSPECTION_GRAB_ORDER));
            } else {
                childStart(ServerOrderDealFragment.newInstance(orderBean, Constants.OrderFragmentType.DEAL_GRAB));
            }
        }
    }

    @Override
    protected void childStart(SupportFragment fragment) {
        ((MainNeedDealtFragment) getParentFragment()).start(fragment);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        switch (overallMessageBean.getId()) {
            case 3001:
                // The message object must be a SearchPushBean, otherwise the cast throws.
                SearchPushBean searchPushBean = (SearchPushBean) overallMessageBean.getObject();
                // Each criterion is written either way, with an empty string when absent, so a
                // value from an earlier search never lingers.
                if (!TextUtils.isEmpty(searchPushBean.getCustomer_company_id())) {
                    map.put("customer_company_id", searchPushBean.getCustomer_company_id());
                } else {
                    map.put("customer_company_id", "");
                }
                if (!TextUtils.isEmpty(searchPushBean.getTrouble_describle())) {
                    map.put("trouble_describle", searchPushBean.getTrouble_describle());
                } else {
                    map.put("trouble_describle", "");
                }
                if (searchPushBean.getDevice() != null) {
                    map.put("device_id", searchPushBean.getDevice().getDevice_id());
                } else {
                    map.put("device_id", "");
                }
                // getData is used instead of autoRefresh, so the key-clearing in onRefresh does
                // not wipe the criteria just written.
                getData();
                break;
            case 9981:
                // The timestamp stays in `map` until another 9981 message replaces it; nothing in
                // this class removes it.
                map.put("appointment_timestamp", overallMessageBean.getMsg());
                mRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This uses getData rather than autoRefresh, so search criteria survive returning to the
        // list; it loads page 1 again.
        page = 1;
        getData();
    }

    @Override
    protected void loadFinish() {
        // Hidden on every load, since this list has no per-status counts.
        tv_undeal.setVisibility(View.GONE);
        tv_dealing.setVisibility(View.GONE);
    }

    private void setHead() {
        header.setVisibility(View.VISIBLE);

        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_need_deal_head, header, true);
        searchBtn = view.findViewById(R.id.v_need_deal_search);
        tv_undeal = view.findViewById(R.id.v_need_deal_head_undeal);
        tv_dealing = view.findViewById(R.id.v_need_deal_head_dealing);
        ImageView calendarBtn = view.findViewById(R.id.v_need_deal_calendar);

        searchBtn.setVisibility(View.VISIBLE);
        calendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the calendar is only opened while no refresh is running
                if (mRefreshLayout.getState() != RefreshState.Refreshing) {
                    ((MainNeedDealtFragment) getParentFragment()).showCalender(v);
                }
            }
        });
        // Opens the search page on the parent's stack with request code 10.
        searchBtn.setOnClickListener(v -> ((MainNeedDealtFragment) getParentFragment()).startForResult(NeedDealSearchFragment.newInstance(), 10));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Returns early on a null bundle so nothing below reads from it.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 10:
                SearchPushBean searchPushBean = (SearchPushBean) data.getSerializable(NeedDealSearchFragment.KEYSTRING);
                Logutils.e(searchPushBean.getDevice_name());
                break;
        }
    }

    @Override
    protected String getUrlName() {
        return "ORDERSERVICE_GRABORDERLIST";
    }

    @Override
    protected OrderItem.ItemOnClickEven setItemOnClickEven() {
        // The fragment itself is the item click handler, which requires BaseListFragment's type to
        // implement OrderItem.ItemOnClickEven.
        return this;
    }

}
