/*
 * Opens one task order. A factory stores the task id, company id, fragment type and sometimes a
 * page in the arguments. init reads them back and starts the detail request. onSuccess hands the
 * result to a new TaskOrderFragment through the base class's getData helper. getUrlName and getMap
 * supply the request name and parameters from the fields init fills, so init must run before any
 * request. Timestamps taken in init and on success are logged as elapsed milliseconds.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.order;

import android.os.Bundle;

import com.soltezo.fix.server.base.BaseOrderDetailFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.progress.GetData;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskOrderDealFragment extends BaseOrderDetailFragment {

    /**
     * 开始加载时间
     */
    long startTime = 0;
    /**
     * 加载完成时间
     */
    long loadedTime = 0;
    /**
     * 页面渲染完成
     */
    long renderTime = 0;

    /**
     * Task order id, read from KEY in init and sent as order_task_id by getMap.
     */
    private String order_id;

    /**
     * Company id, read from KEY_CID in init and sent as company_id by getMap.
     */
    private String company_id;

    /**
     * 任务单id
     */
    public final static String KEY = TaskOrderDealFragment.class.getName() + ".key";


    /**
     * 公司id
     */
    public final static String KEY_CID = TaskOrderDealFragment.class.getName() + ".key_cid";


    /**
     * Argument key for the boolean call-back flag; only the two factories that take isCallBack
     * store it.
     */
    public final static String KEY_CALL_BACK = TaskOrderDealFragment.class.getName() + ".key_call_back";


    /**
     * Page kind read from FRAGMENT_TYPE in init; it picks the request name in getUrlName and is
     * passed on to getData and onSuccess.
     */
    public Constants.OrderFragmentType fragmentType;

    /**
     * 页面类型
     */
    public final static String FRAGMENT_TYPE = TaskOrderDealFragment.class.getName() + ".fragment_type";

    /**
     * 订单类型
     */
    public final static String ORDER_TYPE = TaskOrderDealFragment.class.getName() + ".order_type";

    /**
     * 页码
     */
    public final static String PAGE = TaskOrderDealFragment.class.getName() + ".fragment_page";


    /**
     * Takes the task id and company id from the detail's order task, so getOrder_task() must not
     * return null.
     */
    public static TaskOrderDealFragment newInstance(OrderDetailBean orderDetailBean, boolean isCallBack, Constants.OrderFragmentType type) {

        TaskOrderDealFragment fragment = new TaskOrderDealFragment();

        Bundle bundle = new Bundle();

        bundle.putString(KEY, orderDetailBean.getOrder_task().getId());

        bundle.putString(KEY_CID, orderDetailBean.getOrder_task().getCompany_id());

        bundle.putBoolean(KEY_CALL_BACK, isCallBack);

        bundle.putSerializable(FRAGMENT_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Same arguments as the factory above, but the two ids come from the NextBean.
     */
    public static TaskOrderDealFragment newInstance(NextBean nextBean, boolean isCallBack, Constants.OrderFragmentType type) {

        TaskOrderDealFragment fragment = new TaskOrderDealFragment();

        Bundle bundle = new Bundle();

        bundle.putString(KEY, nextBean.getOrder_task_id());

        bundle.putString(KEY_CID, nextBean.getOrder_task_company_id());

        bundle.putBoolean(KEY_CALL_BACK, isCallBack);

        bundle.putSerializable(FRAGMENT_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Like the first factory but stores no call-back flag.
     */
    public static TaskOrderDealFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType type) {

        TaskOrderDealFragment fragment = new TaskOrderDealFragment();

        Bundle bundle = new Bundle();

        bundle.putString(KEY, orderDetailBean.getOrder_task().getId());

        bundle.putString(KEY_CID, orderDetailBean.getOrder_task().getCompany_id());

        bundle.putSerializable(FRAGMENT_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Also stores page under PAGE. Factories without it leave PAGE absent, and init then reads 0,
     * the Bundle default for a missing int.
     */
    public static TaskOrderDealFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType type, int page) {

        TaskOrderDealFragment fragment = new TaskOrderDealFragment();

        Bundle bundle = new Bundle();

        bundle.putString(KEY, orderDetailBean.getOrder_task().getId());

        bundle.putString(KEY_CID, orderDetailBean.getOrder_task().getCompany_id());

        bundle.putSerializable(FRAGMENT_TYPE, type);

        bundle.putInt(PAGE, page);

        fragment.setArguments(bundle);

        return fragment;

    }


    /**
     * The ids come from an IMBean; neither a call-back flag nor a page is stored.
     */
    public static TaskOrderDealFragment newInstance(IMBean bean, Constants.OrderFragmentType type) {
        TaskOrderDealFragment fragment = new TaskOrderDealFragment();

        Bundle bundle = new Bundle();

        bundle.putString(KEY, bean.getOrder_task_id());

        bundle.putString(KEY_CID, bean.getCompany_id());

        bundle.putSerializable(FRAGMENT_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;

    }


    /**
     * Stores the two ids exactly as given, with no lookup through a bean.
     */
    public static TaskOrderDealFragment newInstance(String order_id, String company_id, Constants.OrderFragmentType type) {

        TaskOrderDealFragment fragment = new TaskOrderDealFragment();

        Bundle bundle = new Bundle();

        bundle.putString(KEY, order_id);

        bundle.putString(KEY_CID, company_id);

        bundle.putSerializable(FRAGMENT_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected String getUrlName() {

        // A null fragmentType makes this switch throw NullPointerException, so every factory
        // stores FRAGMENT_TYPE. The deal kinds share the dispose request, the detail kinds share
        // the detail request, and any other kind gets an empty name.
        switch (fragmentType) {

            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
                return "ORDERTASK_ORDERDISPOSE_V2";

            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
                return "ORDERTASK_ORDER_V2";


            default:
                return "";


        }


    }

    @Override
    protected Map getMap() {

        // Built fresh on each call. User id and name are read from the stored user at call time;
        // the two ids come from the fields init set.
        Map map = new HashMap();

        map.put("user_id", UserUtils.getUserId(_mActivity));

        map.put("company_id", company_id);

        map.put("order_task_id", order_id);

        map.put("user_name", UserUtils.getUserName(_mActivity));

        return map;

    }

    @Override
    protected void init() {
        // Start of the timer that onSuccess subtracts from.
        startTime = TimeUtils.getCurrentTimeMillisLong();
        showLoading("");
        loadMoreEnabled(false);
        mToolbar.setTitle("任务");
        // Arguments are copied into fields before super.init and getData, so getMap and getUrlName
        // see this order's ids and type.
        order_id = getArguments().getString(KEY);
        company_id = getArguments().getString(KEY_CID);
        view_page_p = getArguments().getInt(PAGE);
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        super.init();

        // Starts the detail request only after the fields above are filled.
        getData(null, fragmentType);

    }


    @Override
    protected BaseViewPagerFragment.Type initType() {
        return BaseViewPagerFragment.Type.NORMAL;
    }


    @Override
    protected boolean onSuccess(OrderDetailBean orderDetailBean) {

        loadedTime = TimeUtils.getCurrentTimeMillisLong();
        // For example, a start at 1000 ms and a success at 1350 ms logs 350.
        Logutils.e((loadedTime - startTime) + " 联网时间");

        // Wraps the result in a new TaskOrderFragment with its call-back flag set to false. It is
        // passed to the base getData helper with progress type SERVICE and the same fragment type.
        getData.checkPage(TaskOrderFragment.newInstance(orderDetailBean, false, fragmentType), orderDetailBean, GetData.PROGRESS_TYPE.SERVICE, fragmentType);

        loadedTime = TimeUtils.getCurrentTimeMillisLong();
        // Taken after checkPage returns, so this second log covers the request plus the hand-over.
        renderTime = TimeUtils.getCurrentTimeMillisLong();
        Logutils.e((renderTime - startTime) + " 联网2时间");

        // Hides the loading view shown at the start of init.
        stopLoading();
        return false;
    }

    @Override
    protected ArraignmentBean getArraignmentBean() {
        // This screen supplies no arraignment data.
        return null;
    }


}
