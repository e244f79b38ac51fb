/*
 * Loads and shows the detail or handling view of one service order, with the request endpoint,
 * request parameters and progress tab all chosen by a Constants.OrderFragmentType. The static
 * factories pack order and company ids into the argument Bundle. init() unpacks them into fields,
 * sets up the toolbar and then calls super.init() and getData(fragmentType). The getUrlName() and
 * getMap() overrides turn the stored type and ids into an endpoint name and a parameter map.
 * onSuccess() wraps the returned OrderDetailBean in a ServerOrderFragment and passes it to
 * getData.checkPage with a progress type matched to the fragment type.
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

public class ServerOrderDealFragment3 extends BaseOrderDetailFragment {
    /**
     * Order ID
     */
    public static final String ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.order_id";
    /**
     * Service Order ID
     */
    public static final String SERVICER_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.servicer_order_id";

    /**
     * Point Service Order ID
     */
    public static final String POINT_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.POINT_ORDER_ID";

    /**
     * Task Order ID
     */
    public static final String TASK_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.task_order_id";
    /**
     * Service Company ID
     */
    public static final String SERVICER_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.servicer_company_id";

    /**
     * Customer Company ID
     */
    public static final String CUSTOMER_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.customer_company_id";

    /**
     * Check Type
     */
    public static final String CHECK_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.check_type";

    /**
     * Arraignment Entity
     */
    public static final String ARRAIGNMENT_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.arraignment_bean";
    /**
     * 页面Index
     */
    public static final String PAGE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.page";
    /**
     * Server Order Fragment Type
     */
    public static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment3.fragment_type";

    /**
     * Each id is filled from the arguments in init(); Bundle.getString returns null for a key the
     * chosen factory did not put.
     */
    private String order_id;
    private String servicer_order_id;
    private String point_servicer_order_id;
    private String task_order_id;
    private String servicer_company_id;
    private String customer_company_id;
    /**
     * The -1 start value is overwritten in init() by getInt(CHECK_TYPE), which returns 0 when
     * absent, and none of the factories here put CHECK_TYPE.
     */
    private int check_type = -1;
    private ArraignmentBean arraignmentBean = null;

    /**
     * Read from the arguments in init(), then switched on by getUrlName(), getMap() and
     * onSuccess(); a switch on a null enum throws NullPointerException, so those methods need
     * init() to have run.
     */
    public Constants.OrderFragmentType fragmentType;

    /**
     * Set to the current time in milliseconds each time init() runs.
     */
    private long enterTime = 0L;

    /**
     * Builds the fragment from a list row. fragmentTitle and mediaViewPage go straight onto the
     * instance rather than into the Bundle. Only the service id, servicer company id and point
     * service id are stored, each only when non-null, so ORDER_ID is never set on this path.
     */
    public static ServerOrderDealFragment3 newInstance(OrderServiceListEntity entity, MediaViewPage mediaViewPage, Constants.OrderFragmentType fragmentType) {
        ServerOrderDealFragment3 fragment = new ServerOrderDealFragment3();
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
     * Builds the fragment from a loaded order detail; each id is copied only when its parent
     * object (order, order_service, order_task) is non-null. PAGE is not put, so init() reads 0
     * for view_page_p.
     */
    public static ServerOrderDealFragment3 newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType) {
        ServerOrderDealFragment3 fragment = new ServerOrderDealFragment3();
        Bundle args = new Bundle();
        if (orderDetailBean.getOrder() != null) {
            args.putString(ORDER_ID, orderDetailBean.getOrder().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            args.putString(SERVICER_ORDER_ID, orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            args.putString(TASK_ORDER_ID, orderDetailBean.getOrder_task().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            args.putString(SERVICER_COMPANY_ID, orderDetailBean.getOrder_service().getServicer_company_id());
        }
        if (orderDetailBean.getOrder() != null) {
            args.putString(CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
        }
        if (orderDetailBean.getArraignmentBean() != null) {
            args.putSerializable(ARRAIGNMENT_BEAN, orderDetailBean.getArraignmentBean());
        }
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument detail factory, but also stores index under PAGE, which init()
     * copies into view_page_p.
     */
    public static ServerOrderDealFragment3 newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType, int index) {
        ServerOrderDealFragment3 fragment = new ServerOrderDealFragment3();
        Bundle args = new Bundle();
        if (orderDetailBean.getOrder() != null) {
            args.putString(ORDER_ID, orderDetailBean.getOrder().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            args.putString(SERVICER_ORDER_ID, orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            args.putString(TASK_ORDER_ID, orderDetailBean.getOrder_task().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            args.putString(SERVICER_COMPANY_ID, orderDetailBean.getOrder_service().getServicer_company_id());
        }
        if (orderDetailBean.getOrder() != null) {
            args.putString(CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
        }
        if (orderDetailBean.getArraignmentBean() != null) {
            args.putSerializable(ARRAIGNMENT_BEAN, orderDetailBean.getArraignmentBean());
        }
        args.putInt(PAGE, index);
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the service id and servicer company id from getDispose_next() with no null check, so
     * the caller must pass a NextBean whose dispose_next is set.
     */
    public static ServerOrderDealFragment3 newInstance(NextBean dispose_next, Constants.OrderFragmentType fragmentType) {
        ServerOrderDealFragment3 fragment = new ServerOrderDealFragment3();
        Bundle args = new Bundle();
        args.putString(SERVICER_ORDER_ID, dispose_next.getDispose_next().getId());
        args.putString(SERVICER_COMPANY_ID, dispose_next.getDispose_next().getServicer_company_id());
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the ids that are non-null; any skipped id reads back as null in init().
     */
    public static ServerOrderDealFragment3 newInstance(String order_id, String servicer_order_id, String task_order_id, String servicer_company_id, String customer_company_id, Constants.OrderFragmentType fragmentType) {
        ServerOrderDealFragment3 fragment = new ServerOrderDealFragment3();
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
     * Only the arraignment id is known here, so a new ArraignmentBean is built with just its id
     * set. The service id and company id are put even when null.
     */
    public static ServerOrderDealFragment3 newInstance(IMBean imBean, Constants.OrderFragmentType fragmentType) {
        ServerOrderDealFragment3 fragment = new ServerOrderDealFragment3();
        Bundle args = new Bundle();
        args.putString(SERVICER_ORDER_ID, imBean.getOrder_service_id());
        args.putString(SERVICER_COMPANY_ID, imBean.getCompany_id());
        if (imBean.getArraignment_id() != null) {
            ArraignmentBean arraignmentBean = new ArraignmentBean();
            arraignmentBean.setId(imBean.getArraignment_id());
            args.putSerializable(ARRAIGNMENT_BEAN, arraignmentBean);
        }
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getUrlName() {
        // View-only types share one endpoint and handling types share another; follow, branch and
        // check each have their own. Any other type yields an empty endpoint name.
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_COMPLAIN_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_GRAB:
            case DETAIL_TRANSFER_ORDER:
                // 查看
                return "ORDERSERVICE_ORDER_V2";
            case DETAIL_FOLLOW_ORDER:
                return "ORDERSERVICE_FOLLODETAIL";
            case DETAIL_BRANCH_ORDER:
                return "ORDERSERVICE_BRANCHORDERDETAIL";
            case DEAL_ORDER:
            case ARRAIGNMENT:
            case DEAL_COMPLAIN_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_TRANSFER_ORDER:
                // 处理
                return "ORDERSERVICE_ORDERDISPOSE_V2";
            case DEAL_CHECK:
                return "ORDER_ORDERCHECKDETAIL";
            default:
                return "";
        }
    }

    @Override
    protected Map getMap() {
        // company_id starts as the servicer company. The branch and follow cases overwrite it with
        // the logged-in user's company and move the servicer company to their own key. For
        // example, DETAIL_BRANCH_ORDER with servicer_company_id "B" sends company_id = the user's
        // company and branch_company_id = "B".
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", servicer_company_id);
        switch (fragmentType) {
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
            case DETAIL_ORDER:
            case DEAL_ORDER:
            case DETAIL_COMPLAIN_ORDER:
            case DEAL_COMPLAIN_ORDER:
            case ARRAIGNMENT:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_GRAB:
            case DETAIL_TRANSFER_ORDER:
            case DEAL_TRANSFER_ORDER:
                map.put("order_service_id", servicer_order_id);
                // point_service_id is sent only when non-empty. Among these factories, only the
                // list-row one ever stores it.
                if (point_servicer_order_id != null && !TextUtils.isEmpty(point_servicer_order_id)) {
                    map.put("point_service_id", point_servicer_order_id);
                }
                break;
            case DEAL_CHECK:
                // The check detail request sends the same order_id under both order_check_id and
                // order_id.
                map.put("order_check_id", order_id);
                map.put("order_id", order_id);
                break;
            default:
                break;
        }
        // user_name is added after the switch, so every fragment type sends it alongside user_id.
        map.put("user_name", UserUtils.getUserName(_mActivity));
        return map;
    }

    @Override
    protected void init() {
        // The loading indicator is shown before any arguments are read; onSuccess() calls
        // stopLoading() once the detail has been handed to checkPage.
        showLoading("");
        loadMoreEnabled(false);

        order_id = getArguments().getString(ORDER_ID);
        servicer_order_id = getArguments().getString(SERVICER_ORDER_ID);
        point_servicer_order_id = getArguments().getString(POINT_ORDER_ID);
        task_order_id = getArguments().getString(TASK_ORDER_ID);
        servicer_company_id = getArguments().getString(SERVICER_COMPANY_ID);
        customer_company_id = getArguments().getString(CUSTOMER_COMPANY_ID);
        // getInt returns 0 for a missing key, so check_type ends up 0 here unless CHECK_TYPE was
        // put into the arguments.
        check_type = getArguments().getInt(CHECK_TYPE);
        // view_page_p is 0 unless the fragment came from the factory that takes an index.
        view_page_p = getArguments().getInt(PAGE);
        arraignmentBean = (ArraignmentBean) getArguments().getSerializable(ARRAIGNMENT_BEAN);
        // fragmentType is assigned before super.init() and getData(fragmentType) run. getUrlName()
        // and getMap() switch on it and would throw on null.
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        enterTime = TimeUtils.getCurrentTimeMillisLong();
        // Both transfer types hide the toolbar and turn off swipe-back. initType() returns
        // LEFT_TEXT for the same two types, so the two checks must be kept in step.
        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            mToolbar.setVisibility(View.GONE);
            setSwipeBackEnable(false);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            setSwipeBackEnable(true);
        }

        mToolbar.setTitle("订单");
        // The arguments and toolbar state are set up before the base class init() runs.
        super.init();
        getData(fragmentType);
    }

    @Override
    protected BaseViewPagerFragment.Type initType() {
        // The null check makes a missing fragment type fall back to NORMAL instead of throwing.
        if (fragmentType != null && (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER)) {
            return BaseViewPagerFragment.Type.LEFT_TEXT;
        }
        return BaseViewPagerFragment.Type.NORMAL;
    }

    @Override
    protected boolean onSuccess(OrderDetailBean orderDetailBean) {
        // The order fragment is built once and passed to checkPage. Branch, follow and check types
        // get their own progress type, and every other type uses SERVICE.
        ServerOrderFragment orderFragment = ServerOrderFragment.newInstance(orderDetailBean, fragmentType);
        switch (fragmentType) {
            case DETAIL_BRANCH_ORDER:
                getData.checkPage(orderFragment, orderDetailBean, GetData.PROGRESS_TYPE.BRANCH_REPORT, fragmentType);
                break;
            case DETAIL_FOLLOW_ORDER:
                getData.checkPage(orderFragment, orderDetailBean, GetData.PROGRESS_TYPE.FOLLOW, fragmentType);
                break;
            case DEAL_CHECK:
                getData.checkPage(orderFragment, orderDetailBean, GetData.PROGRESS_TYPE.CHECK, fragmentType);
                break;
            default:
                getData.checkPage(orderFragment, orderDetailBean, GetData.PROGRESS_TYPE.SERVICE, fragmentType);
                break;
        }
        stopLoading();
        // stopLoading() runs after checkPage for every fragment type, then false is returned to
        // the caller.
        return false;
    }

    @Override
    protected ArraignmentBean getArraignmentBean() {
        return arraignmentBean;
    }
}
