/*
 * Loads one order's detail for a chosen view mode and passes the result on to a page builder. Each
 * newInstance overload packs ids and the mode into the argument Bundle. init() reads them back
 * into fields, sets the toolbar and swipe-back for the mode, then calls super.init() and
 * getData(fragmentType). The overrides getUrlName() and getMap() describe the request, and
 * onSuccess() wraps the returned OrderDetailBean in a ServerOrderFragment for getData.checkPage.
 * fragmentType is the shared switch that every override consults, so it must be set before they
 * run.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.base.BaseOrderDetailFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.OrderServiceListEntity;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.progress.GetData;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class ServerOrderDealFragment2 extends BaseOrderDetailFragment {


    /**
     * Argument keys are the fully qualified class name plus a suffix, for example
     * "...ServerOrderDealFragment2.order_id".
     */
    public static final String POINT_ORDER_ID = ServerOrderDealFragment2.class.getName() + ".POINT_ORDER_ID";
    public static final String FRAGMENT_TYPE = ServerOrderDealFragment2.class.getName() + ".fragment_type";

    public static final String ORDER_ID = ServerOrderDealFragment2.class.getName() + ".order_id";
    public static final String SERVICER_ORDER_ID = ServerOrderDealFragment2.class.getName() + ".servicer_order_id";
    public static final String TASK_ORDER_ID = ServerOrderDealFragment2.class.getName() + ".task_order_id";
    public static final String SERVICER_COMPANY_ID = ServerOrderDealFragment2.class.getName() + ".servicer_company_id";
    public static final String CUSTOMER_COMPANY_ID = ServerOrderDealFragment2.class.getName() + ".customer_company_id";
    public static final String CHECK_TYPE = ServerOrderDealFragment2.class.getName() + ".check_type";
    public static final String PAGE = ServerOrderDealFragment2.class.getName() + ".page";
    public static final String ARRAIGNMENT_BEAN = ServerOrderDealFragment2.class.getName() + ".arraignment_bean";


    /**
     * Null until init() reads it from the arguments; a switch on a null enum throws
     * NullPointerException, so getUrlName, getMap and onSuccess need init() to have run first.
     */
    public Constants.OrderFragmentType fragmentType;
    private String order_id;
    private String point_servicer_order_id;
    private String servicer_order_id;
    private String task_order_id;
    private String servicer_company_id;
    private String customer_company_id;
    private int check_type = -1;


    /**
     * Only non-null ids go into the Bundle, so init() reads null for any that are skipped. The
     * title and media pager are set directly on the instance rather than in the arguments. This is
     * the only overload that supplies POINT_ORDER_ID.
     */
    public static ServerOrderDealFragment2 newInstance(OrderServiceListEntity entity, MediaViewPage mediaViewPage, Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment2 fragment = new ServerOrderDealFragment2();
        fragment.fragmentTitle = entity.getOrder_servicer_company_name();
        fragment.mediaViewPage = mediaViewPage;
        Bundle args = new Bundle();

        if (entity.getOrder_service_id() != null) {
            args.putString(SERVICER_ORDER_ID, entity.getOrder_service_id());
        }

        if (entity.getOrder_servicer_company_id() != null) {
            args.putString(SERVICER_COMPANY_ID, entity.getOrder_servicer_company_id());
        }

        if (entity.getPoint_service_id() != null) {
            args.putString(POINT_ORDER_ID, entity.getPoint_service_id());
        }

        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Order id and customer company come from getOrder(), service id and servicer company from
     * getOrder_service(), and task id from getOrder_task(). Each is skipped when its part is null;
     * the arraignment bean travels as a Serializable.
     */
    public static ServerOrderDealFragment2 newInstance(OrderDetailBean data, Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment2 fragment = new ServerOrderDealFragment2();

        Bundle args = new Bundle();

        if (data.getOrder() != null) {
            args.putString(ORDER_ID, data.getOrder().getId());
        }

        if (data.getOrder_service() != null) {
            args.putString(SERVICER_ORDER_ID, data.getOrder_service().getId());
        }

        if (data.getOrder_task() != null) {
            args.putString(TASK_ORDER_ID, data.getOrder_task().getId());
        }

        if (data.getOrder_service() != null) {
            args.putString(SERVICER_COMPANY_ID, data.getOrder_service().getServicer_company_id());
        }

        if (data.getOrder() != null) {
            args.putString(CUSTOMER_COMPANY_ID, data.getOrder().getCustomer_company_id());
        }

        if (data.getArraignmentBean() != null) {
            args.putSerializable(ARRAIGNMENT_BEAN, data.getArraignmentBean());
        }

        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument detail overload but also stores PAGE; the other overloads omit it,
     * so init() gets 0 from getInt for them.
     */
    public static ServerOrderDealFragment2 newInstance(OrderDetailBean data, Constants.OrderFragmentType fragmentType, int page) {

        ServerOrderDealFragment2 fragment = new ServerOrderDealFragment2();

        Bundle args = new Bundle();

        if (data.getOrder() != null) {

            args.putString(ORDER_ID, data.getOrder().getId());

        }

        if (data.getOrder_service() != null) {
            args.putString(SERVICER_ORDER_ID, data.getOrder_service().getId());
        }

        if (data.getOrder_task() != null) {
            args.putString(TASK_ORDER_ID, data.getOrder_task().getId());
        }

        if (data.getOrder_service() != null) {
            args.putString(SERVICER_COMPANY_ID, data.getOrder_service().getServicer_company_id());
        }

        if (data.getOrder() != null) {
            args.putString(CUSTOMER_COMPANY_ID, data.getOrder().getCustomer_company_id());
        }

        if (data.getArraignmentBean() != null) {
            args.putSerializable(ARRAIGNMENT_BEAN, data.getArraignmentBean());
        }

        args.putInt(PAGE, page);
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * No null checks here: getDispose_next() must return non-null or this throws
     * NullPointerException.
     */
    public static ServerOrderDealFragment2 newInstance(NextBean data, Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment2 fragment = new ServerOrderDealFragment2();

        Bundle args = new Bundle();

        args.putString(SERVICER_ORDER_ID, data.getDispose_next().getId());
        args.putString(SERVICER_COMPANY_ID, data.getDispose_next().getServicer_company_id());
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Each null argument is left out of the Bundle, so the matching field stays null after init().
     */
    public static ServerOrderDealFragment2 newInstance(String order_id, String servicer_order_id
            , String task_order_id, String servicer_company_id, String customer_company_id
            , Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment2 fragment = new ServerOrderDealFragment2();

        Bundle args = new Bundle();

        if (order_id != null) {
            args.putString(ORDER_ID, order_id);
        }

        if (servicer_order_id != null) {
            args.putString(SERVICER_ORDER_ID, servicer_order_id);
        }

        if (task_order_id != null) {
            args.putString(TASK_ORDER_ID, task_order_id);
        }

        if (servicer_company_id != null) {
            args.putString(SERVICER_COMPANY_ID, servicer_company_id);
        }

        if (customer_company_id != null) {
            args.putString(CUSTOMER_COMPANY_ID, customer_company_id);
        }

        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Service and company ids are stored even when null. When an arraignment id exists, a new
     * ArraignmentBean carrying only that id is passed on.
     */
    public static ServerOrderDealFragment2 newInstance(IMBean data, Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment2 fragment = new ServerOrderDealFragment2();

        Bundle args = new Bundle();

        args.putString(SERVICER_ORDER_ID, data.getOrder_service_id());
        args.putString(SERVICER_COMPANY_ID, data.getCompany_id());

        if (data.getArraignment_id() != null) {

            ArraignmentBean arraignmentBean = new ArraignmentBean();
            arraignmentBean.setId(data.getArraignment_id());
            args.putSerializable(ARRAIGNMENT_BEAN, arraignmentBean);

        }
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected String getUrlName() {
        // Several modes share one request name; for example DEAL_ORDER, ARRAIGNMENT and
        // DEAL_COMPLAIN_ORDER all map to ORDERSERVICE_ORDERDISPOSE_V2. Any type not listed falls
        // through to an empty string.
        switch (fragmentType) {
            case DETAIL_ORDER:
                return "ORDERSERVICE_ORDER_V2";
            case DEAL_ORDER:
                return "ORDERSERVICE_ORDERDISPOSE_V2";
            case DEAL_CHECK:
                return "ORDER_ORDERCHECKDETAIL";
            case ARRAIGNMENT:
                return "ORDERSERVICE_ORDERDISPOSE_V2";
            case DETAIL_BRANCH_ORDER:
                return "ORDERSERVICE_BRANCHORDERDETAIL";
            case DEAL_COMPLAIN_ORDER:
                return "ORDERSERVICE_ORDERDISPOSE_V2";
            case DETAIL_COMPLAIN_ORDER:
                return "ORDERSERVICE_ORDER_V2";
            case DEAL_INSPECTION_ORDER:
                return "ORDERSERVICE_ORDERDISPOSE_V2";
            case DETAIL_INSPECTION_ORDER:
                return "ORDERSERVICE_ORDER_V2";
            case DEAL_INSPECTION_GRAB_ORDER:
                return "ORDERSERVICE_ORDERDISPOSE_V2";

            case DETAIL_FOLLOW_ORDER:
                return "ORDERSERVICE_FOLLODETAIL";

            case DEAL_GRAB:
                return "ORDERSERVICE_ORDER_V2";

            case DETAIL_TRANSFER_ORDER:
                return "ORDERSERVICE_ORDER_V2";

            case DEAL_TRANSFER_ORDER:
                return "ORDERSERVICE_ORDERDISPOSE_V2";

            default:
                break;
        }
        return "";
    }

    @Override
    protected Map getMap() {

        // company_id is put first as the servicer company and may be overwritten below. For
        // DETAIL_BRANCH_ORDER with servicer company "B", the map ends with company_id set to the
        // logged-in user's company and branch_company_id set to "B".
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", servicer_company_id);

        switch (fragmentType) {

            case DETAIL_ORDER:
            case DEAL_ORDER:
            case ARRAIGNMENT:
            case DETAIL_COMPLAIN_ORDER:
            case DEAL_COMPLAIN_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_GRAB:
            case DETAIL_TRANSFER_ORDER:
            case DEAL_TRANSFER_ORDER:
                map.put("order_service_id", servicer_order_id);

                // point_service_id is sent only when non-empty, which in practice means the
                // fragment came from the list-entity overload.
                if (point_servicer_order_id != null && !TextUtils.isEmpty(point_servicer_order_id)) {
                    map.put("point_service_id", point_servicer_order_id);
                }
                break;

            case DEAL_CHECK:
                // DEAL_CHECK sends order_id under both keys and sends no order_service_id.
                map.put("order_check_id", order_id);
                map.put("order_id", order_id);
                break;

            case DETAIL_BRANCH_ORDER:
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("branch_company_id", servicer_company_id);
                map.put("order_service_id", servicer_order_id);

                break;

            case DETAIL_FOLLOW_ORDER:
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("follow_company_id", servicer_company_id);
                map.put("order_service_id", servicer_order_id);

                break;

            default:
                break;

        }
        // user_name is added after the switch, so every mode sends it along with user_id.
        map.put("user_name", UserUtils.getUserName(_mActivity));
        return map;
    }

    @Override
    protected void init() {

        // The loading view shown here is stopped in onSuccess().
        showLoading("");

        /**
         * 服务中处理 取消加载更多
         */
        loadMoreEnabled(false);


        // Missing String keys read back as null and missing int keys as 0, so absent ids leave
        // these fields null.
        order_id = getArguments().getString(ORDER_ID);
        servicer_order_id = getArguments().getString(SERVICER_ORDER_ID);
        point_servicer_order_id = getArguments().getString(POINT_ORDER_ID);
        task_order_id = getArguments().getString(TASK_ORDER_ID);
        servicer_company_id = getArguments().getString(SERVICER_COMPANY_ID);
        customer_company_id = getArguments().getString(CUSTOMER_COMPANY_ID);
        check_type = getArguments().getInt(CHECK_TYPE);
        view_page_p = getArguments().getInt(PAGE);
        arraignmentBean = (ArraignmentBean) getArguments().getSerializable(ARRAIGNMENT_BEAN);

        // Must be read before the toolbar branch and getData below, since both depend on it.
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);

        enterTime = TimeUtils.getCurrentTimeMillisLong();
        
        // Transfer modes hide the toolbar and turn off swipe-back; every other mode shows the
        // toolbar and turns swipe-back on.
        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            mToolbar.setVisibility(View.GONE);

            setSwipeBackEnable(false);
        } else {
            mToolbar.setVisibility(View.VISIBLE);

            /**
             * 可以滑动返回
             */
            setSwipeBackEnable(true);
        }

        // The title and arguments are set before super.init() runs.
        mToolbar.setTitle("订单");
        super.init();


        // Runs last, once every field that getMap reads has been filled from the arguments.
        getData(fragmentType);

    }

    @Override
    protected BaseViewPagerFragment.Type initType() {
        // When fragmentType is still null this returns NORMAL instead of failing; only the two
        // transfer modes get LEFT_TEXT.
        if (fragmentType != null && (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER)) {
            return BaseViewPagerFragment.Type.LEFT_TEXT;
        } else {
            return BaseViewPagerFragment.Type.NORMAL;
        }
    }

    /**
     * Set in init() from the arguments, and null when the factory stored none; getArraignmentBean
     * returns it.
     */
    private ArraignmentBean arraignmentBean = null;

    private long enterTime = 0;

    @Override
    protected boolean onSuccess(OrderDetailBean orderDetailBean) {

        // The progress type is CHECK, BRANCH_REPORT or FOLLOW for the three matching modes and
        // SERVICE for every other mode, such as DEAL_ORDER. The same ServerOrderFragment and bean
        // are passed in each case, and the method always returns false.
        ServerOrderFragment serverOrderFragment = ServerOrderFragment.newInstance(orderDetailBean, fragmentType);

        switch (fragmentType) {
            case DEAL_CHECK:
                getData.checkPage(serverOrderFragment, orderDetailBean, GetData.PROGRESS_TYPE.CHECK, fragmentType);
                break;

            case DETAIL_BRANCH_ORDER:
                getData.checkPage(serverOrderFragment, orderDetailBean, GetData.PROGRESS_TYPE.BRANCH_REPORT, fragmentType);
                break;

            case DETAIL_FOLLOW_ORDER:
                getData.checkPage(serverOrderFragment, orderDetailBean, GetData.PROGRESS_TYPE.FOLLOW, fragmentType);
                break;

            default:
                getData.checkPage(serverOrderFragment, orderDetailBean, GetData.PROGRESS_TYPE.SERVICE, fragmentType);
                break;
        }

        // Pairs with showLoading("") in init(), but only on this success path.
        stopLoading();

        return false;
    }

    @Override
    protected ArraignmentBean getArraignmentBean() {
        return arraignmentBean;
    }


}
