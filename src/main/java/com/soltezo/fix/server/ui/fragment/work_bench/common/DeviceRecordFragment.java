/*
 * Paged list of one device's order history, used as the record tab of DeviceDetailFragment.
 * initData builds the request map from the user and the device id and loads the first page.
 * Refresh and load-more reuse that map with the inherited page value. The presenter answers
 * through orderHistory, which replaces the list, or orderMoreHistory, which appends to it. Tapping
 * a row opens a report or service order detail based on the user's VIP level prefix and
 * permissions. That screen is started on the parent, which must be a DeviceDetailFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.adapter.DeviceRecordAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.common.DeviceContract;
import com.soltezo.fix.server.model.common.DeviceModel;
import com.soltezo.fix.server.presenter.common.DevicePresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备记录
 * <p>
 * mvp
 */
public class DeviceRecordFragment extends BaseRefreshListFragment<DevicePresenter, DeviceModel> implements DeviceContract.View {

    private DeviceRecordAdapter deviceRecordAdapter;

    private DeviceBean deviceBean;

    private static final String KEY_BEAN = "DeviceRecordFragment_BEAN";

    /**
     * Built once in initData and reused unchanged for every page request.
     */
    private Map<String, String> map;

    public static DeviceRecordFragment newInstance(DeviceBean deviceBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, deviceBean);
        DeviceRecordFragment fragment = new DeviceRecordFragment();
        fragment.fragmentTitle = "维修记录";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model before any request is made.
        mPresenter.setVM(this, mModel);
    }

    /**
     * Refresh and load-more make the same call; only the inherited page value differs between
     * them.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.orderHistory("", map, page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.orderHistory("", map, page);
    }

    @Override
    protected void initData() {

        mToolbar.setTitle("设备履历");
        setSwipeBackEnable(false);


        // The toolbar is hidden because this fragment appears as a page inside
        // DeviceDetailFragment, which has its own toolbar.
        mToolbar.setVisibility(View.GONE);
        deviceBean = (DeviceBean) getArguments().getSerializable(KEY_BEAN);
        deviceRecordAdapter = new DeviceRecordAdapter(_mActivity, null);
        setAdapter(deviceRecordAdapter);

        map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        // Requires a DeviceBean in the arguments; newInstance is the only shown way to supply one.
        map.put("device_id", deviceBean.getDevice_id());

        mPresenter.orderHistory("", map, page);

        // The three prefix checks are independent, but a level string starts with only one of "1",
        // "2" or "3", so at most one branch runs. Level 2 goes to the service detail with any of
        // permissions 330, 331 or 332, and to the report detail otherwise. Level 3 without those
        // permissions does nothing, as does any other prefix.
        deviceRecordAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object, List list) {
                OrderHistoryBean.ListBean listBean = (OrderHistoryBean.ListBean) object;
                if (UserUtils.getVipLevel(_mActivity).startsWith("1")) {//报修工程师
                    goReportDetail(listBean);
                }
                if (UserUtils.getVipLevel(_mActivity).startsWith("2")) {//两者兼有


                    if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 330)
                            || App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 331)
                            || App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 332)
                            ) {
                        //服务端
                        goServerDetail(listBean);
                    } else {
                        //报修端
                        goReportDetail(listBean);
                    }


                }
                if (UserUtils.getVipLevel(_mActivity).startsWith("3")) { //服务工程师


                    if (App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 330)
                            || App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 331)
                            || App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 332)
                            ) {
                        //服务端
                        goServerDetail(listBean);
                    }

                }
            }
        });


    }

    /**
     * 进入 报修单 详情
     */
    private void goReportDetail(OrderHistoryBean.ListBean listBean) {

        // Order type 4 opens the inspection variant of the report detail; any other type opens the
        // plain report detail. Casting getParentFragment to DeviceDetailFragment throws
        // ClassCastException if this page is hosted anywhere else.
        IMBean imBean = new IMBean();
        // A record without an order has no report detail to open.
        if (listBean.getOrder() == null) {
            return;
        }
        imBean.setCompany_id(listBean.getOrder().getCustomer_company_id());
        imBean.setOrder_id(listBean.getOrder().getId());

        if (listBean.getOrder() != null && listBean.getOrder().getOrder_type() == 4) {
            ((DeviceDetailFragment)getParentFragment()).start(OrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
        } else {
            ((DeviceDetailFragment)getParentFragment()).start(OrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_REPORT));
        }


    }

    /**
     * 进入 服务单 详情
     */
    private void goServerDetail(OrderHistoryBean.ListBean listBean) {

        // The ids come from the record's order_service. The order type is read from the order, and
        // a missing order falls through to the plain service detail.
        IMBean imBean = new IMBean();
        imBean.setCompany_id(listBean.getOrder_service().getServicer_company_id());
        imBean.setOrder_service_id(listBean.getOrder_service().getId());

        if (listBean.getOrder() != null && listBean.getOrder().getOrder_type() == 4) {
            ((DeviceDetailFragment)getParentFragment()).start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
        } else {
            ((DeviceDetailFragment)getParentFragment()).start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_ORDER));
        }


    }


    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    @Override
    public void showBrand(BrandListBean brandListBean) {

    }

    @Override
    public void showModel(BrandListBean brandListBean) {

    }

    @Override
    public void showProduct(BrandListBean brandListBean) {

    }

    @Override
    public void addSuccess(BrandBean brandBean) {

    }

    @Override
    public void addSuccess(SuccessBean successBean) {

    }

    /**
     * First-page response: stores the page count used for later paging, replaces the adapter's
     * rows and then calls close().
     */
    @Override
    public void orderHistory(OrderHistoryBean orderHistoryBean) {
        setPageCount(orderHistoryBean.getPage_count());
        deviceRecordAdapter.setList(orderHistoryBean.getList());
        close();
    }

    /**
     * Later-page response: updates the page count and appends the rows to the existing list
     * instead of replacing it.
     */
    @Override
    public void orderMoreHistory(OrderHistoryBean orderHistoryBean) {
        setPageCount(orderHistoryBean.getPage_count());
        deviceRecordAdapter.addList(orderHistoryBean.getList());
        close();
    }

}
