/*
 * Shows the detail of one repair order. Each factory packs the order id, the customer company id,
 * the screen type and, in one overload, a page index into the arguments, and init reads them back.
 * getUrlName and getMap give the request endpoint name and its parameters. onSuccess gets the
 * parsed OrderDetailBean and passes a new OrderFragment to getData.checkPage with a progress kind
 * chosen by the screen type. init fills the fields before super.init and getData(fragmentType)
 * run.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order.order;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseOrderDetailFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.progress.GetData;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDealFragment extends BaseOrderDetailFragment {

    /**
     * Argument keys are prefixed with the full class path; the factories write them and init reads
     * them back.
     */
    public final static String KEY_OID = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment.key_oid";
    public final static String KEY_CID = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment.key_cid";
    public final static String KEY_PAGE = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment.key_page";

    public final static String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment.fragment_type";

    private String company_id;
    private String order_id;
    /**
     * Null until init runs, so getUrlName and onSuccess, which both switch on it, must not run
     * earlier.
     */
    public Constants.OrderFragmentType fragmentType;


    /**
     * Both ids come from the order inside the detail bean. No page is stored, so init reads page
     * 0, which is Bundle.getInt's default.
     */
    public static OrderDealFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType) {
        OrderDealFragment orderDealFragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OID, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        orderDealFragment.setArguments(bundle);
        return orderDealFragment;
    }

    /**
     * Same as the overload above, plus the page index that init copies into view_page_p.
     */
    public static OrderDealFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType, int page) {
        OrderDealFragment orderDealFragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OID, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        bundle.putInt(KEY_PAGE, page);
        orderDealFragment.setArguments(bundle);
        return orderDealFragment;
    }

    /**
     * Builds the same arguments from a message bean's order and company ids instead of from an
     * order detail.
     */
    public static OrderDealFragment newInstance(IMBean imBean, Constants.OrderFragmentType fragmentType) {
        OrderDealFragment orderDealFragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OID, imBean.getOrder_id());
        bundle.putString(KEY_CID, imBean.getCompany_id());
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        orderDealFragment.setArguments(bundle);
        return orderDealFragment;
    }

    /**
     * Both ids come from the bean's dispose_next entry.
     */
    public static OrderDealFragment newInstance(NextBean nextBean, Constants.OrderFragmentType fragmentType) {
        OrderDealFragment orderDealFragment = new OrderDealFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_OID, nextBean.getDispose_next().getOrder_id());
        bundle.putString(KEY_CID, nextBean.getDispose_next().getCompany_id());
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        orderDealFragment.setArguments(bundle);
        return orderDealFragment;
    }

    /**
     * 是那种流程走的
     */
    @Override
    protected String getUrlName() {
        // Picks the endpoint name by screen type. For example, DETAIL_CHECK gives
        // ORDER_ORDERCHECKDETAIL, and both inspection types share ORDER_ORDER_V2 with the report
        // types. A type not listed falls through to the empty string.
        switch (fragmentType) {
            case DEAL_REPORT:
            case DETAIL_REPORT:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                return "ORDER_ORDER_V2";
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
                return "ORDERALL_ORDER";
            case DEAL_CHECK:
            case DETAIL_CHECK:
                return "ORDER_ORDERCHECKDETAIL";
        }
        return "";
    }

    @Override
    protected Map getMap() {
        // Sends the logged-in user together with the two ids that init read from the arguments;
        // before init runs those ids are null.
        Map param = new HashMap();
        param.put("user_id", UserUtils.getUserId(_mActivity));
        param.put("company_id", company_id);
        param.put("order_id", order_id);
        return param;
    }

    @Override
    protected void init() {
        // The loading indicator started here is stopped at the end of onSuccess.
        showLoading("");
        loadMoreEnabled(false);

        mToolbar.setTitle("报修详情");

        company_id = getArguments().getString(KEY_CID);
        order_id = getArguments().getString(KEY_OID);

        //查看第几个页面的detail
        view_page_p = getArguments().getInt(KEY_PAGE);

        //是那个界面过来的
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);

        // The base init runs only after the ids, page and type are set.
        super.init();

        getData(fragmentType);
    }

    @Override
    protected BaseViewPagerFragment.Type initType() {
        return BaseViewPagerFragment.Type.NORMAL;
    }

    @Override
    protected boolean onSuccess(OrderDetailBean orderDetailBean) {
        // Report, inspection and all-order screens use REPORT progress, while check screens use
        // CHECK. A type not listed checks no page but still reaches stopLoading below.
        switch (fragmentType) {
            case DEAL_REPORT:
            case DETAIL_REPORT:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
                getData.checkPage(OrderFragment.newInstance(orderDetailBean, fragmentType), orderDetailBean, GetData.PROGRESS_TYPE.REPORT, fragmentType);
                break;
            case DEAL_CHECK:
            case DETAIL_CHECK:
                getData.checkPage(OrderFragment.newInstance(orderDetailBean, fragmentType), orderDetailBean, GetData.PROGRESS_TYPE.CHECK, fragmentType);
                break;
        }

        stopLoading();
        return false;
    }

    @Override
    protected ArraignmentBean getArraignmentBean() {
        // No arraignment data is supplied for this screen.
        return null;
    }


}
