/*
 * Shows one transferred service order as swipeable tabs, one tab per related service entry. A
 * factory packs the order ids and state into the fragment arguments. init reads them back, sets
 * the toolbar title from the state and requests the full order detail. On success, checkPage
 * reorders the service list so the current entry comes first, picks the starting tab and rewrites
 * each entry's ids. It then builds up to three child pages, wires the pager and tabs, and adds an
 * overflow menu to close or delete the order, limited by permission checks.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.OrderServiceListEntity;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerOrderTransferFragment extends BaseViewPagerFragment {

    private String order_id;
    private String servicer_order_id;
    private String task_order_id;
    private String customer_company_id;
    private String servicer_company_id;
    /**
     * Read from ISMY. The OrderDetailBean factory stores false and the IMBean factory stores
     * nothing, so getBoolean falls back to false and both paths jump the pager to currentItem.
     */
    private boolean is_my = false;

    public static final String ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.order_id";
    public static final String SERVICER_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.servicer_company_id";
    public static final String CHECK_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.check_type";
    public static final String ARRAIGNMENT_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.arraignment_bean";
    public static final String ISMY = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.ISMY";

    public static final String PAGE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.page";
    public static final String SERVICER_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.servicer_order_id";
    public static final String CUSTOMER_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.customer_company_id";
    public static final String TASK_ORDER_ID = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.task_order_id";

    public static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.fragment_type";
    public Constants.OrderFragmentType fragmentType;
    public static final String KEY_STATE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment.KEY_STATE";

    private MenuVeiw menuVeiw;
    /**
     * Set only in checkPage after a successful fetch. checkPermission and the menu callbacks read
     * it, so they depend on that fetch having completed.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Copies only ids and the state out of the bean, checking each nested part for null first. A
     * missing order_service leaves KEY_STATE absent, so init reads 0 for the state.
     */
    public static ServerOrderTransferFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType) {

        Bundle bundle = new Bundle();

        ServerOrderTransferFragment dealOrderFragment = new ServerOrderTransferFragment();

        if (orderDetailBean.getOrder() != null)
            bundle.putString(ORDER_ID, orderDetailBean.getOrder().getId());

        if (orderDetailBean.getOrder_service() != null) {
            bundle.putString(SERVICER_ORDER_ID, orderDetailBean.getOrder_service().getId());
        }

        if (orderDetailBean.getOrder_task() != null)
            bundle.putString(TASK_ORDER_ID, orderDetailBean.getOrder_task().getId());

        if (orderDetailBean.getOrder_service() != null) {
            bundle.putString(SERVICER_COMPANY_ID, orderDetailBean.getOrder_service().getServicer_company_id());
            bundle.putInt(KEY_STATE, orderDetailBean.getOrder_service().getState());
        }

        if (orderDetailBean.getOrder() != null) {
            bundle.putString(CUSTOMER_COMPANY_ID, orderDetailBean.getOrder().getCustomer_company_id());
        }

        if (orderDetailBean.getArraignmentBean() != null) {
            bundle.putSerializable(ARRAIGNMENT_BEAN, orderDetailBean.getArraignmentBean());
        }

        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        bundle.putBoolean(ISMY, false);

        dealOrderFragment.setArguments(bundle);
        return dealOrderFragment;
    }

    /**
     * Builds arguments from a chat message. No order id, task id, customer id or state is stored,
     * so init reads null for those ids and 0 for the state. An ArraignmentBean carrying only an id
     * is created when the message has one.
     */
    public static ServerOrderTransferFragment newInstance(IMBean imBean, Constants.OrderFragmentType fragmentType) {

        Bundle bundle = new Bundle();

        ServerOrderTransferFragment dealOrderFragment = new ServerOrderTransferFragment();

        bundle.putString(SERVICER_ORDER_ID, imBean.getOrder_service_id());
        bundle.putString(SERVICER_COMPANY_ID, imBean.getCompany_id());

        if (imBean.getArraignment_id() != null) {
            ArraignmentBean arraignmentBean = new ArraignmentBean();
            arraignmentBean.setId(imBean.getArraignment_id());
            bundle.putSerializable(ARRAIGNMENT_BEAN, arraignmentBean);
        }

        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);

        dealOrderFragment.setArguments(bundle);
        return dealOrderFragment;
    }

    /**
     * Tab index chosen in checkPage. It starts at 0 and is applied to the pager after the pages
     * are built.
     */
    public int currentItem = 0;

    @Override
    protected void init() {
        order_id = getArguments().getString(ORDER_ID);
        servicer_order_id = getArguments().getString(SERVICER_ORDER_ID);
        task_order_id = getArguments().getString(TASK_ORDER_ID);
        servicer_company_id = getArguments().getString(SERVICER_COMPANY_ID);
        customer_company_id = getArguments().getString(CUSTOMER_COMPANY_ID);
        is_my = getArguments().getBoolean(ISMY);
        int state = getArguments().getInt(KEY_STATE);

        // The raw state is mapped through OrderStatsUtils.bottomBtnOrderState. Mapped states 6 and
        // 7 get the details title and every other value gets the handling title. checkPage uses
        // the same split to choose the tab and the menu items.
        int current_state = OrderStatsUtils.bottomBtnOrderState(state);

        if (current_state == 7 || current_state == 6) {
            mToolbar.setTitle("订单详情");
        } else {
            mToolbar.setTitle("订单处理");
        }

        // The title is set before the request, so it shows while the order loads. Everything else
        // on the screen is built in checkPage.
        getData();
    }

    private void getData() {
        // The request is keyed by the logged-in user, the servicer company and the service order
        // id. Only onSuccess carries on, into checkPage; onError and onFail do nothing.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", servicer_company_id);
        map.put("order_service_id", servicer_order_id);

        GET("ORDERSERVICE_ORDER_V2", map, OrderDetailBean.class, true, new ResultCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                checkPage(orderDetailBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String errorMsg) {

            }
        });
    }


    List<MenuBean> menuList = new ArrayList<>();

    private void checkPage(OrderDetailBean orderDetailBean) {

        // The logged-in user's company id is written into the bean before the bean is stored. Both
        // permission checks and the DealOrderOtherFragment screens read that id from the bean.
        orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));

        this.orderDetailBean = orderDetailBean;

        // 订单状态
        int order_state = OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState());

        // This list is changed in place three times: reordered, then its ids rewritten, then
        // turned into pages.
        List<OrderServiceListEntity> order_service_list = orderDetailBean.getOrder_service_list();
        // 排序
        for (int q = 0; q < order_service_list.size(); q++) {
            // Each entry matching the current service order is moved to the front. Example: [A, B,
            // C] with B matching becomes [B, A, C] at q = 1, and the loop then checks C. The
            // shifted entries before q were already checked, so nothing is missed.
            if (order_service_list.get(q).getOrder_service_id().equals(servicer_order_id)) {
                OrderServiceListEntity orderServiceListEntity = order_service_list.get(q);
                order_service_list.remove(q);
                order_service_list.add(0, orderServiceListEntity);
            }
        }

        // States 6 and 7 open the first tab. Other states open the entry whose id equals the
        // order's process_order_service_id, or tab 0 if none matches. The loop does not stop
        // early, so the last match wins, and indexes are counted after the reordering above.
        switch (order_state) {
            case 6:
            case 7:


                currentItem = 0;

                break;
            default:


                currentItem = 0;

                for (int i = 0; i < order_service_list.size(); i++) {
                    if (order_service_list.get(i).getOrder_service_id().equals(orderDetailBean.getOrder_service().getProcess_order_service_id())) {
                        // 想显示这个
                        currentItem = i;
                    }
                }

                break;
        }


        // This pass must run after the id comparisons above. It saves each entry's own id as
        // point_service_id, then overwrites order_service_id with the current service order id and
        // the company id with the user's. Every page therefore acts on the current order while
        // still pointing at its own entry.
        for (int i = 0; i < order_service_list.size(); i++) {
            order_service_list.get(i).setPoint_service_id(order_service_list.get(i).getOrder_service_id());
            order_service_list.get(i).setOrder_service_id(servicer_order_id);
            order_service_list.get(i).setOrder_servicer_company_id(UserUtils.getCompanyId(_mActivity));
        }

        List<BaseFragment> mList = new ArrayList<>();

        // Positions 0, 1 and 2 each get a different page class, and only the first opens in
        // handling mode. Entries from the fourth on get no page, so mList holds at most three
        // fragments.
        for (int i = 0; i < order_service_list.size(); i++) {
            switch (i) {
                case 0:
                    // 处理
                    mList.add(ServerOrderDealFragment.newInstance(order_service_list.get(i), mediaViewPage, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                    break;
                case 1:
                    mList.add(ServerOrderDealFragment2.newInstance(order_service_list.get(i), mediaViewPage, Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER));
                    break;
                case 2:
                    mList.add(ServerOrderDealFragment3.newInstance(order_service_list.get(i), mediaViewPage, Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER));
                    break;
            }
        }

        BaseViewPagerFragmentAdapter baseViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(baseViewPagerFragmentAdapter);
        // The offscreen limit equals the page count, so every built page stays alive while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(mList.size());
        mTab.setupWithViewPager(mViewPager);
        initTab(mList);

        // A non-zero view_page_p is applied 200 ms later through the handler. That runs after the
        // immediate setCurrentItem below, so it replaces currentItem as the visible tab.
        if (view_page_p != 0) {
            handler.sendEmptyMessageDelayed(0, 200);
        }

        if (!is_my) {
            // 不是我的订单
            mViewPager.setCurrentItem(currentItem);
        }

        // menuList is a field and is only appended to here. Finished states offer delete. Other
        // states offer close only when the module check for 360 passes.
        if (order_state == 6 || order_state == 7) {
            // 删除订单
            menuList.add(new MenuBean("删除订单", 2));
        } else {
            if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 360)) {
                // 关闭订单
                menuList.add(new MenuBean("关闭订单", 1));
            }
        }

        // Existing toolbar actions are cleared first, so the overflow icon is not added a second
        // time.
        mToolbar.removeAllActions();

        // The overflow icon is added only when the module check for 340 passes and the service
        // list has at least one entry.
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 340)
                && order_service_list.size() > 0) {
            mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
                @Override
                public void performAction(View view) {
                    // The click callback dismisses the popup before acting. Close is checked again
                    // against the role permission, while delete opens its screen with no further
                    // check.
                    menuVeiw = new MenuVeiw(_mActivity, menuList, (view1, position, item, itemC) -> {
                        menuVeiw.dismiss();
                        switch (((MenuBean) item).getId()) {
                            case 1:
                                // 关闭订单
                                if (checkPermission(360))
                                    start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.CLOSE, orderDetailBean));
                                break;
                            case 2:
                                // 删除订单
                                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.DELETE, orderDetailBean));
                                break;
                        }
                    });
                    menuVeiw.showPopupWindow(view);
                }
            });
        }
    }

    /**
     * 检查角色权限，无权限时弹窗提示
     */
    private boolean checkPermission(int id) {
        // Uses the company id that checkPage stored in orderDetailBean, so it relies on the fetch
        // having succeeded. The dialog shows only a right button, uses the FORCE dismiss type and
        // is kept in baseDialog.
        if (!App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), id)) {
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            builder.title("您没有该订单处理权限");
            builder.leftShow(false);
            builder.rightText("我知道了");
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    dialog.dismiss();
                }
            });
            baseDialog = builder.build();
            baseDialog.show();

            return false;
        } else {
            return true;
        }
    }

    /**
     * Any message, whatever its what value, moves the pager to view_page_p. checkPage posts one
     * only when that value is non-zero.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPager.setCurrentItem(view_page_p);
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    protected Type initType() {
        return Type.NORMAL;
    }
}
