/*
 * Shows the repair-report detail of one branch-company order. The newInstance methods copy the
 * order id and customer company id from an OrderDetailBean into the arguments. init reads them
 * back, builds a request map with the current user's ids and asks the presenter for the detail.
 * The result arrives in setData, which passes it to GetData together with an OrderFragment built
 * for DETAIL_BRANCH_ORDER and the branch-report progress type. The contract's list callbacks are
 * left empty.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order.report_detail;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.BranchReportOrderContract;
import com.soltezo.fix.server.presenter.order.BranchReportOrderPresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.progress.GetData;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderFragment;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 分公司报修详情
 */
public class BranchReportOrderDetailFragment extends BaseViewPagerFragment<BranchReportOrderPresenter, BaseModel_2022>
        implements BranchReportOrderContract.View {

    /**
     * Argument keys: KEY holds the order id, KEY_CID the customer company id and KEY_CALL_BACK the
     * flag.
     */
    private final static String KEY_CALL_BACK = "BranchReportOrderDetailFragment_KEY_CALL_BACK";
    private final static String KEY = "BranchReportOrderDetailFragment";
    private final static String KEY_CID = "BranchReportOrderDetailFragment_KEY_CID";

    private String company_id;
    private String order_id;

    private boolean call_back_main = false;

    /**
     * Created in init just after the detail request is sent; setData uses it.
     */
    private GetData getData;

    @Override
    public void moreList(OrderListBean orderListBean) {

    }

    @Override
    public void showList(OrderListBean orderListBean) {

    }

    /**
     * Both factories call getOrder() on the bean, so it must be non-null; this one also stores the
     * call-back flag.
     */
    public static BranchReportOrderDetailFragment newInstance(OrderDetailBean orderDetailBean, boolean call_back_main) {
        BranchReportOrderDetailFragment branchCompletedOrderDetailFragment = new BranchReportOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        bundle.putBoolean(KEY_CALL_BACK, call_back_main);
        branchCompletedOrderDetailFragment.setArguments(bundle);

        return branchCompletedOrderDetailFragment;
    }

    /**
     * Same as the other factory but without the flag, so KEY_CALL_BACK is absent from the
     * arguments.
     */
    public static BranchReportOrderDetailFragment newInstance(OrderDetailBean orderDetailBean) {
        BranchReportOrderDetailFragment branchCompletedOrderDetailFragment = new BranchReportOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());

        branchCompletedOrderDetailFragment.setArguments(bundle);

        return branchCompletedOrderDetailFragment;
    }


    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so it can answer through this view's
        // contract methods such as setData.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void OverallMessage(OverallMessageBean o) {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("报修详情");
        company_id = getArguments().getString(KEY_CID);
        order_id = getArguments().getString(KEY);
        // The request carries the logged-in user's id and company id from UserUtils, plus the
        // branch company id and order id from the arguments.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("branch_company_id", company_id);
        map.put("order_id", order_id);
        mPresenter.getBranchOrderDetail(map);
        getData = new GetData(this);
    }


    /**
     * 当前是有多个界面还是一个界面
     */
    @Override
    protected Type initType() {
        // A single page rather than several tabs.
        return Type.NORMAL;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void setData(OrderDetailBean orderDetailBean) {

        // The same DETAIL_BRANCH_ORDER constant goes to both OrderFragment and checkPage, so the
        // page and the progress handling agree on the detail kind.
        getData.checkPage(OrderFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_BRANCH_ORDER), orderDetailBean, GetData.PROGRESS_TYPE.BRANCH_REPORT, Constants.OrderFragmentType.DETAIL_BRANCH_ORDER);

    }

}
