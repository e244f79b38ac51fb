/*
 * Opens one service order on a handling or detail screen. It chooses the server endpoint and
 * request parameters from an OrderFragmentType. Each newInstance overload takes ids from a
 * different source (list entity, detail bean, next bean, plain strings or an IM message) and
 * writes them into the argument Bundle, always together with the fragment type. init() reads those
 * arguments back into fields, sets up the toolbar and swipe-back by type, then calls super.init()
 * and getData(). getUrlName() and getMap() switch on fragmentType to choose the request.
 * onSuccess() wraps the loaded OrderDetailBean in a ServerOrderFragment and passes it to
 * getData.checkPage with a matching progress type.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.order;

import android.os.Bundle;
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

public class ServerOrderDealFragment extends BaseOrderDetailFragment {

    /**
     * These are Bundle keys shared by the factories and init(). A value is written and read under
     * the same constant, so each key string only has to be distinct from the others.
     */
    public static final String SERVICER_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.servicer_order_id";
    public static final String TASK_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.task_order_id";
    public static final String SERVICER_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.servicer_company_id";
    public static final String CUSTOMER_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.customer_company_id";
    public static final String CHECK_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.check_type";
    public static final String ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.order_id";
    public static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.fragment_type";
    public static final String ARRAIGNMENT_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.arraignment_bean";
    public static final String PAGE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDetailFragment.page";


    /**
     * init() replaces the -1 with getInt(CHECK_TYPE), and getInt returns 0 when the arguments lack
     * that key.
     */
    private int check_type = -1;
    /**
     * This stays null unless the arguments carry ARRAIGNMENT_BEAN. It is what getArraignmentBean()
     * hands back.
     */
    private ArraignmentBean arraignmentBean = null;

    /**
     * This is read from the arguments in init() and drives every switch below. getUrlName() and
     * getMap() switch on it directly, so it must be non-null by then, because a switch on a null
     * enum throws NullPointerException.
     */
    public Constants.OrderFragmentType fragmentType;

    /**
     * Holds the wall-clock time in milliseconds, taken when init() runs.
     */
    private long enterTime = 0;

    /**
     * 工单id
     */
    private String order_id;
    /**
     * 服务单id
     */
    private String servicer_order_id;
    /**
     * 维修任务单 id
     */
    private String task_order_id;
    /**
     * 服务提供商id
     */
    private String servicer_company_id;
    /**
     * 需求方id
     */
    private String customer_company_id;


    /**
     * 传递 OrderServiceListEntity
     *
     * @param orderServiceListEntity
     * @return
     */
    public static ServerOrderDealFragment newInstance(OrderServiceListEntity orderServiceListEntity, MediaViewPage mediaViewPage, Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment pptOrderDetailFragment = new ServerOrderDealFragment();

        // The title and media page are assigned to fields instead of the arguments. Only the
        // Bundle entries below are kept if the fragment is re-created from its arguments.
        pptOrderDetailFragment.fragmentTitle = orderServiceListEntity.getOrder_servicer_company_name();

        pptOrderDetailFragment.mediaViewPage = mediaViewPage;

        Bundle bundle = new Bundle();

        // A null id is simply left out. init() then reads it back as null through getString, the
        // same as if it had never been set.
        if (orderServiceListEntity.getOrder_service_id() != null) {

            bundle.putString(SERVICER_ORDER_ID, orderServiceListEntity.getOrder_service_id());
        }

        if (orderServiceListEntity.getOrder_servicer_company_id() != null) {

            bundle.putString(SERVICER_COMPANY_ID, orderServiceListEntity.getOrder_servicer_company_id());
        }

        // The fragment type is stored unconditionally, so init() always finds a value under
        // FRAGMENT_TYPE, even when the caller passed null.
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);

        pptOrderDetailFragment.setArguments(bundle);

        return pptOrderDetailFragment;
    }


    /**
     * 传递 OrderDetailBean
     *
     * @param orderDetailBean
     * @return
     */
    public static ServerOrderDealFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType type) {

        ServerOrderDealFragment serverOrderDetailFragment = new ServerOrderDealFragment();

        Bundle bundle = new Bundle();
        // Each id is copied only when its parent part exists. For example, a bean with an order
        // but no order_task yields ORDER_ID and CUSTOMER_COMPANY_ID but no TASK_ORDER_ID, and
        // init() then leaves task_order_id null.
        if (orderDetailBean.getOrder() != null) {

            bundle.putString(ORDER_ID, orderDetailBean.getOrder().getId());
        }

        if (orderDetailBean.getOrder_service() != null) {

            bundle.putString(SERVICER_ORDER_ID, orderDetailBean.getOrder_service().getId());
        }

        if (orderDetailBean.getOrder_task() != null) {

            bundle.putString(TASK_ORDER_ID, orderDetailBean.getOrder_task().getId());
        }

        if (orderDetailBean.getOrder_service() != null) {

            bundle.putString(SERVICER_COMPANY_ID, orderDetailBean.getOrder_service().getServicer_company_id());
        }

        if (orderDetailBean.getOrder() != null) {

            bundle.putString(CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
        }

        // putSerializable requires ArraignmentBean to be Serializable. The object comes back in
        // init() through getSerializable and a cast.
        if (orderDetailBean.getArraignmentBean() != null) {
            bundle.putSerializable(ARRAIGNMENT_BEAN, orderDetailBean.getArraignmentBean());
        }

        bundle.putSerializable(FRAGMENT_TYPE, type);

        serverOrderDetailFragment.setArguments(bundle);

        return serverOrderDetailFragment;
    }

    /**
     * 传递 OrderDetailBean  和 ViewPagerFragment 当前页面的索引
     *
     * @param orderDetailBean
     * @param type
     * @param page
     * @return
     */
    public static ServerOrderDealFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType type, int page) {

        // This fills the same keys as the two-argument OrderDetailBean overload and also adds
        // PAGE.
        ServerOrderDealFragment serverOrderDetailFragment = new ServerOrderDealFragment();

        Bundle bundle = new Bundle();
        if (orderDetailBean.getOrder() != null) {

            bundle.putString(ORDER_ID, orderDetailBean.getOrder().getId());
        }

        if (orderDetailBean.getOrder_service() != null) {

            bundle.putString(SERVICER_ORDER_ID, orderDetailBean.getOrder_service().getId());
        }

        if (orderDetailBean.getOrder_task() != null) {

            bundle.putString(TASK_ORDER_ID, orderDetailBean.getOrder_task().getId());
        }

        if (orderDetailBean.getOrder_service() != null) {

            bundle.putString(SERVICER_COMPANY_ID, orderDetailBean.getOrder_service().getServicer_company_id());
        }

        if (orderDetailBean.getOrder() != null) {

            bundle.putString(CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
        }

        if (orderDetailBean.getArraignmentBean() != null) {
            bundle.putSerializable(ARRAIGNMENT_BEAN, orderDetailBean.getArraignmentBean());
        }

        // init() copies this index into view_page_p. Every other overload omits PAGE, so getInt
        // gives 0 for them.
        bundle.putInt(PAGE, page);

        bundle.putSerializable(FRAGMENT_TYPE, type);

        serverOrderDetailFragment.setArguments(bundle);

        return serverOrderDetailFragment;
    }

    /**
     * 传递 NextBean
     *
     * @param nextBean
     * @param type
     * @return
     */
    public static ServerOrderDealFragment newInstance(NextBean nextBean, Constants.OrderFragmentType type) {

        ServerOrderDealFragment jobOrderDetailFragment = new ServerOrderDealFragment();

        Bundle bundle = new Bundle();
        // getDispose_next() is used without a null check, so the NextBean passed in must have a
        // dispose_next.
        bundle.putString(SERVICER_ORDER_ID, nextBean.getDispose_next().getId());

        bundle.putString(SERVICER_COMPANY_ID, nextBean.getDispose_next().getServicer_company_id());

        bundle.putSerializable(FRAGMENT_TYPE, type);

        jobOrderDetailFragment.setArguments(bundle);

        return jobOrderDetailFragment;
    }


    /**
     * orderId             单据 ID
     * servicerOrderId     服务单 ID
     * taskOrderId         规程、维修 单号ID
     * servicerCompanyId   工单所属公司
     * customerCompanyId   工单创建者公司
     *
     * @return
     */
    public static ServerOrderDealFragment newInstance(String orderId,
                                                      String servicerOrderId,
                                                      String taskOrderId,
                                                      String servicerCompanyId,
                                                      String customerCompanyId,
                                                      Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment orderDetailFragment = new ServerOrderDealFragment();

        Bundle bundle = new Bundle();
        // Only non-null strings are stored. Omitting a key has the same effect in init() as
        // passing null.
        if (orderId != null)
            bundle.putString(ORDER_ID, orderId);

        if (servicerOrderId != null)
            bundle.putString(SERVICER_ORDER_ID, servicerOrderId);

        if (taskOrderId != null)
            bundle.putString(TASK_ORDER_ID, taskOrderId);

        if (servicerCompanyId != null)
            bundle.putString(SERVICER_COMPANY_ID, servicerCompanyId);

        if (customerCompanyId != null)
            bundle.putString(CUSTOMER_COMPANY_ID, customerCompanyId);

        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);

        orderDetailFragment.setArguments(bundle);

        return orderDetailFragment;
    }

    /**
     * 传递 IMBean
     *
     * @return
     */
    public static ServerOrderDealFragment newInstance(IMBean imBean, Constants.OrderFragmentType fragmentType) {

        ServerOrderDealFragment orderDetailFragment = new ServerOrderDealFragment();

        Bundle bundle = new Bundle();
        // These two ids are stored even when null, unlike the other overloads.
        bundle.putString(SERVICER_ORDER_ID, imBean.getOrder_service_id());
        bundle.putString(SERVICER_COMPANY_ID, imBean.getCompany_id());

        // The IM message carries only an arraignment id. That id is wrapped in a new
        // ArraignmentBean with nothing else set, so getArraignmentBean() returns a bean whose only
        // set field is the id.
        if (imBean.getArraignment_id() != null) {
            ArraignmentBean arraignmentBean = new ArraignmentBean();
            arraignmentBean.setId(imBean.getArraignment_id());
            bundle.putSerializable(ARRAIGNMENT_BEAN, arraignmentBean);
        }

        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);

        orderDetailFragment.setArguments(bundle);

        return orderDetailFragment;
    }

    @Override
    protected void init() {

        // The loading indicator started here is stopped in onSuccess().
        showLoading("");

        loadMoreEnabled(false);

        // getArguments() is dereferenced directly, so the fragment must be created through one of
        // the newInstance factories, which always call setArguments.
        order_id =
                getArguments().getString(ORDER_ID);

        servicer_order_id =
                getArguments().getString(SERVICER_ORDER_ID);

        task_order_id =
                getArguments().getString(TASK_ORDER_ID);

        servicer_company_id =
                getArguments().getString(SERVICER_COMPANY_ID);

        customer_company_id =
                getArguments().getString(CUSTOMER_COMPANY_ID);

        check_type = getArguments().getInt(CHECK_TYPE);

        view_page_p = getArguments().getInt(PAGE);

        arraignmentBean =
                (ArraignmentBean) getArguments().getSerializable(ARRAIGNMENT_BEAN);

        fragmentType =
                (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);


        // 记录  进入页面的 时间


        enterTime = TimeUtils.getCurrentTimeMillisLong();

        // Both transfer types hide the toolbar and turn off swipe-back. Every other type,
        // including null, shows the toolbar and allows swipe-back.
        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER //
                || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {


            mToolbar.setVisibility(View.GONE);

            setSwipeBackEnable(false);

        } else {

            mToolbar.setVisibility(View.VISIBLE);

            setSwipeBackEnable(true);
        }

        // The title is set in both branches, even when the toolbar was just hidden.
        mToolbar.setTitle("订单");

        // The arguments and fragmentType are read before super.init() and getData() run. So
        // whenever those calls reach initType(), getUrlName() or getMap(), the fields are already
        // filled.
        super.init();

        getData(fragmentType);
    }

    /**
     * 订单详情的 标题样式
     *
     * @return
     */
    @Override
    protected BaseViewPagerFragment.Type initType() {

        // Unlike the switches below, this checks for null first, so a missing type yields NORMAL
        // instead of throwing.
        if (fragmentType != null //
                && (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER
                || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER))
            return BaseViewPagerFragment.Type.LEFT_TEXT;
        else
            return BaseViewPagerFragment.Type.NORMAL;
    }

    @Override
    protected String getUrlName() {

        // Types that are not listed, if any, fall through the switch and return an empty string.
        // DEAL_GRAB and the detail types share the ORDER_V2 endpoint, while
        // DEAL_INSPECTION_GRAB_ORDER uses the dispose endpoint.
        switch (fragmentType) {

            case DEAL_ORDER:
            case ARRAIGNMENT:
            case DEAL_COMPLAIN_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER: //抢单
            case DEAL_INSPECTION_ORDER:
            case DEAL_TRANSFER_ORDER:
                return "ORDERSERVICE_ORDERDISPOSE_V2";

            case DETAIL_ORDER:
            case DETAIL_COMPLAIN_ORDER:
            case DETAIL_INSPECTION_ORDER:

            case DEAL_GRAB:// 抢单
            case DETAIL_TRANSFER_ORDER:
                return "ORDERSERVICE_ORDER_V2";

            case DEAL_CHECK:
                return "ORDER_ORDERCHECKDETAIL";

            case DETAIL_BRANCH_ORDER:
                return "ORDERSERVICE_BRANCHORDERDETAIL";

            case DETAIL_FOLLOW_ORDER:
                return "ORDERSERVICE_FOLLODETAIL";

        }


        return "";
    }

    @Override
    protected Map getMap() {

        Map map = new HashMap();

        map.put("user_id", UserUtils.getUserId(_mActivity));

        // company_id starts as the servicer company. The branch and follow cases below overwrite
        // it with the current user's company and move the servicer id to another key. For example,
        // for DETAIL_BRANCH_ORDER with servicer_company_id "A" and user company "B", the request
        // sends company_id "B" and branch_company_id "A".
        map.put("company_id", servicer_company_id);

        switch (fragmentType) {

            case DEAL_ORDER:
            case ARRAIGNMENT:
            case DEAL_COMPLAIN_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER: //抢单
            case DEAL_INSPECTION_ORDER:
            case DEAL_TRANSFER_ORDER:
            case DETAIL_ORDER:
            case DETAIL_COMPLAIN_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_GRAB: // 抢单


            case DETAIL_TRANSFER_ORDER:
                map.put("order_service_id", servicer_order_id);

                break;

            // The check case sends order_id under both keys and sends no order_service_id.
            case DEAL_CHECK:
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
        }

        // user_name is added after the switch, so every type sends it. A type missing from the
        // switch sends only user_id, company_id and user_name.
        map.put("user_name", UserUtils.getUserName(_mActivity));

        return map;
    }

    @Override
    protected boolean onSuccess(OrderDetailBean bean) {

        // The detail fragment is built once from the loaded bean. Only the progress type passed to
        // checkPage differs by fragmentType, and every type not listed gets SERVICE.
        ServerOrderFragment detailFragment = ServerOrderFragment.newInstance(bean, fragmentType);

        switch (fragmentType) {

            case DEAL_CHECK:
                getData.checkPage(detailFragment, bean, GetData.PROGRESS_TYPE.CHECK, fragmentType);
                break;

            case DETAIL_BRANCH_ORDER:
                getData.checkPage(detailFragment, bean, GetData.PROGRESS_TYPE.BRANCH_REPORT, fragmentType);
                break;

            case DETAIL_FOLLOW_ORDER:
                getData.checkPage(detailFragment, bean, GetData.PROGRESS_TYPE.FOLLOW, fragmentType);
                break;

            default:
                getData.checkPage(detailFragment, bean, GetData.PROGRESS_TYPE.SERVICE, fragmentType);
                break;
        }

        // Loading stops only after checkPage has been called, ending the indicator started in
        // init().
        stopLoading();

        return false;
    }

    @Override
    protected ArraignmentBean getArraignmentBean() {
        return arraignmentBean;
    }

}
