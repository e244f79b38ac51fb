/*
 * Drives a work-bench order list screen: it loads pages of orders, shows them, and turns taps on
 * rows and row buttons into navigation or server actions. Subclasses supply the request name, the
 * navigation method, a row-click handler and a finish hook. initData reads the list kind from the
 * fragment arguments, builds the main adapter and the bottom-panel adapter, calls first(), then
 * starts an auto refresh that reaches getData. Each response either replaces the adapter list
 * (page 1) or is appended to it, with firstData pinned at the top when set. In multi-choice mode,
 * checked rows are mirrored into a sliding bottom panel whose button starts a batch fragment for
 * at most ten orders.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.NeedDealForEngBottomAdapter;
import com.soltezo.fix.server.adapter.OrderItem2167Adapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.UrlBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.RefuseAcceptBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.ui.fragment.common.BBSFragment;
import com.soltezo.fix.server.ui.fragment.common.BBSFragmentForServer;
import com.soltezo.fix.server.ui.fragment.common.BatchLogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.ComplainFragment;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.SignMapFragment_v205;
import com.soltezo.fix.server.ui.fragment.work_bench.branch_order.report_detail.BranchReportOrderDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.EvaluatedFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.RejectAcceptanceFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SignFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog2;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.EvualuateUtils;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PDFUtils;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/**
 * Implements the row-event interface itself so that it can act as the fallback handler when a
 * subclass returns no handler of its own from setItemOnClickEven; onClickEven below is that
 * fallback, and the adapter's row-click listener also calls it directly for several list kinds.
 */
public abstract class BaseListFragment extends BaseRefreshListFragment implements OrderItem.ItemOnClickEven {

    public final static int ID = 100001;

    /**
     * Argument key under which the caller must store a Constants.MAINLIST value; initData reads it
     * unchecked, so a missing argument leaves mainlist null and the switch in the row-click
     * listener would then throw a NullPointerException when a row is tapped.
     */
    protected static final String MAINLIST_KEY = "com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseListFragment.MAINLIST_KEY";

    /**
     * Holds the most recently parsed page response; getData overwrites it on each successful
     * reply, including pages whose list is empty, and leaves it unchanged when the reply is a
     * business error.
     */
    protected OrderListBean orderListBean;

    /**
     * Main list adapter; its list is where the checked flag of each row lives, and the selection
     * helpers read it back with getList, change flags in place and push it back with setList.
     */
    protected OrderItem2167Adapter adapter;

    /**
     * Bottom-panel adapter that shows only the checked orders; checkSelect replaces its list with
     * a freshly built one, and removeData removes single entries from that list in place.
     */
    protected NeedDealForEngBottomAdapter needDealForEngBottomAdapter;

    /**
     * List kind read from the arguments; it selects how a row tap is routed in initData and is
     * also passed to the main adapter's constructor.
     */
    protected Constants.MAINLIST mainlist;

    /**
     * Query parameters sent with every list page request; the same map object is reused for each
     * call, so whatever entries it holds when getData runs are sent along with the inherited page
     * value.
     */
    protected Map<String, String> map = new HashMap<>();

    /**
     * Last non-null upload token seen in a list response; showList and moreList only overwrite it
     * when the response carries one, so a response without a token keeps the previous value.
     */
    protected Uptoken uptoken;

    /**
     * When set, this order is forced to index 0 of each page that getData loads, replacing any row
     * that has the same task id (see checkFirstData).
     */
    protected OrderDetailBean firstData = null;

    /**
     * Title restored on the toolbar whenever the selection drops to zero or the multi-choice panel
     * is dismissed.
     */
    protected String mtoolbarText = "";

    /**
     * Runs once from initData after both adapters are attached and before the first auto refresh
     * sends a request.
     */
    protected abstract void first();

    /**
     * Empty hook, like the two below; getData calls all three with the counts from a successful
     * response, or with null after a business error, so an override must accept null.
     */
    public void setWait_number(String wait_number) {

    }

    public void setProgress_number(String progress_number) {

    }

    public void setTo_be_confirmed_number(String to_be_confirmed_number) {

    }

    /**
     * Default is single-choice; when false, showMultiple, dismissMultiple and the bottom-panel
     * delete callback do nothing, and the value is also handed to the main adapter when it is
     * built.
     */
    protected boolean isMultipleChoice() {
        return false;
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null here; the fragment has to be created with an arguments
        // bundle.
        mainlist = (Constants.MAINLIST) getArguments().getSerializable(MAINLIST_KEY);

        // A subclass may return null to keep this fragment's own onClickEven as the row-event
        // handler.
        OrderItem.ItemOnClickEven itemOnClickEven = setItemOnClickEven();
        //备用item点击方式
        if (itemOnClickEven == null) {
            itemOnClickEven = this;
        }

        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Keeps the panel checkbox in step with the panel: fully expanded ticks it, collapsed
        // clears it; any other state, such as dragging or anchored, leaves the checkbox unchanged.
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

                Logutils.e(previousState.name());
                Logutils.e(newState.name());

                switch (newState) {
                    case EXPANDED:
                        checkBox.setChecked(true);
                        break;
                    case COLLAPSED:
                        checkBox.setChecked(false);
                        break;
                }
            }
        });


        // Both adapters start with a null list; rows arrive only through showList/moreList for the
        // main list and checkSelect for the bottom panel.
        adapter = new OrderItem2167Adapter(_mActivity, null, mainlist, isMultipleChoice(), itemOnClickEven);
        needDealForEngBottomAdapter = new NeedDealForEngBottomAdapter(_mActivity, null);

        // Eight list kinds are forwarded to setOnListItemClick, which is empty unless a subclass
        // overrides it; the other kinds are mapped to a click tag and sent through onClickEven
        // with the row cast to OrderDetailBean. A list kind that appears in no case ignores the
        // tap.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object t, List list) {
                switch (mainlist) {
                    case SERVER:
                    case PIE_SERVER:
                    case REPORT:
                    case DELAY:
                    case TASK:
                    case OUTSOURCING:
                    case GRAB:
                    case REFUSE_ACCEPT:
                        setOnListItemClick(view, position, t, list);
                        break;
                    case CUSTOMER_ORDER:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.SERVER_DETAIL, (OrderDetailBean) t, position);
                        break;
                    case ORDER_ALL:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_DETAIL, (OrderDetailBean) t, position);
                        break;
                    case FOLLOW:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.FOLLOW_DETAIL, (OrderDetailBean) t, position);
                        break;
                    case BENCH_SERVER:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.BRANCH_SERVER, (OrderDetailBean) t, position);
                        break;
                    case BENCH_REOPRT:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.BRANCH_REPORT, (OrderDetailBean) t, position);
                        break;
                    case COMPLAIN:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.COMPLAINT_ITEM, (OrderDetailBean) t, position);
                        break;
                    case CHECK_1:
                    case CHECK_2:
                    case CHECK_3:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.CHECK_DEAL, (OrderDetailBean) t, position);
                        break;
                    case ARRAIGNMENT:
                        onClickEven(Constants.LIST_ITEM_CLICK_TAG.ARRAIGNMENT, (OrderDetailBean) t, position);
                        break;
                }
            }
        });

        // The delete icon in the bottom panel only acts in multi-choice mode; removeData then
        // unticks the order in the main list and drops it from the panel.
        needDealForEngBottomAdapter.setOnClick(new NeedDealForEngBottomAdapter.OnClick() {
            @Override
            public void delete(View view, OrderDetailBean orderDetailBean) {
                if (isMultipleChoice()) {
                    removeData(orderDetailBean);
                }
            }
        });

        // Starts the batch fragment with the checked orders. Example: 0 selected shows a toast
        // asking for a choice; 4 selected opens the batch screen; 11 selected shows a dialog
        // stating the limit of ten and returns without navigating.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<OrderDetailBean> list = needDealForEngBottomAdapter.getList();

                if (list != null && list.size() > 0) {
                    if (list.size() > 10) {
                        // Both buttons of this notice only dismiss it; the selection is left
                        // untouched so the user can uncheck rows and retry.
                        baseDialog = DialogUtils.confirm(_mActivity, "", "最多选择10项", "", "我知道了", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();
                            }
                        });
                        baseDialog.show();
                        return;
                    }
                    start(BatchLogisticsFragment.newInstance(list));
                } else {
                    showToast("请选择订单");
                }
            }
        });

        bottomRecyclerView.setAdapter(needDealForEngBottomAdapter);

        mRecyclerView.setAdapter(adapter);
        // Clears the inherited loading flag before the first load, so the initial request does not
        // start with it set.
        showLoading = false;
        // first() must run before autoRefresh so that any setup it does is in place when the first
        // page request reads the shared map.
        first();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Receives row taps for the eight list kinds forwarded from initData; the base version does
     * nothing.
     */
    protected void setOnListItemClick(View view, int position, Object o, List list) {

    }

    /**
     * Navigation hook used by nearly every branch of onClickEven and the action callbacks; the
     * subclass decides which fragment stack the new screen is pushed on.
     */
    protected abstract void childStart(SupportFragment supportFragment);

    protected abstract OrderItem.ItemOnClickEven setItemOnClickEven();

    /**
     * Called at the end of every onNext in getData, after both success and business-error replies,
     * but not from its onError path.
     */
    protected abstract void loadFinish();

    /**
     * Request name passed to Loader.GET; getData also compares it with the arraignment list name
     * to decide whether to attach an ArraignmentBean to each row.
     */
    protected abstract String getUrlName();

    /**
     * Pull-to-refresh and load-more both run the same request; which page is fetched depends on
     * the inherited page value at call time, and the page_current in the reply then decides
     * between replacing and appending.
     */
    @Override
    protected void onRefresh(RefreshLayout pullDownToRefreshLayout) {
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout loadMoreLayout) {
        getData();
    }

    protected void getData() {

        // Sends the shared map and current page under the subclass's request name and handles the
        // reply on the subscriber below.
        Loader.GET(getUrlName(), map, page)
                .subscribe(new rx.Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading indicator as the request starts; stopLoading runs
                        // first thing in onNext.
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseListFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        stopLoading();

                        // Type 1 is a business error: it is reported and the three counters are
                        // cleared with null. Type 0 is success. Any other type skips both branches
                        // and only reaches loadFinish.
                        switch (netReturnBean.getType()) {
                            case 1:
                                BaseListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                setWait_number(null);
                                setProgress_number(null);
                                setTo_be_confirmed_number(null);
                                break;
                            case 0:

                                // The reply's JSON is parsed into a list bean; a null result or an
                                // empty list falls through to the empty-view branch below.
                                orderListBean = JSONObject.parseObject(netReturnBean.getJson(), OrderListBean.class);

                                //数据不为空
                                if (orderListBean != null && orderListBean.getList() != null && orderListBean.getList().size() > 0) {

                                    showNullView(false);

                                    // Copies the page-level upload token onto each row so row
                                    // actions can use it without the list bean, and for the
                                    // arraignment list builds an ArraignmentBean from the row's id
                                    // and response state.
                                    for (OrderDetailBean orderDetailBean : orderListBean.getList()) {

                                        orderDetailBean.setUptoken(orderListBean.getUptoken());

                                        if (getUrlName().equals("ORDERSERVICE_GETORDERARRAIGNMENTLIST")) {

                                            ArraignmentBean arraignmentBean = new ArraignmentBean();

                                            arraignmentBean.setId(orderDetailBean.getId());
                                            arraignmentBean.setResponse_state(orderDetailBean.getResponse_state());

                                            orderDetailBean.setArraignmentBean(arraignmentBean);
                                        }

                                    }

                                    // Example: a reply with page_current 1 replaces the adapter
                                    // list through showList; page_current 2 or more appends
                                    // through moreList. firstData is pinned on each page in both
                                    // branches.
                                    if (1 == orderListBean.getPage_current()) {

                                        if (firstData != null) {
                                            checkFirstData(orderListBean);
                                        }

                                        showList(orderListBean);
                                    } else {

                                        if (firstData != null) {
                                            checkFirstData(orderListBean);
                                        }
                                        moreList(orderListBean);
                                    }
                                } else {
                                    // An empty or missing list clears the adapter, resets the page
                                    // count to 0 and shows the empty view.
                                    showList(null);
                                    showNullView(true);
                                }

                                //更新各状态数量
                                if (orderListBean != null) {
                                    // Counters are refreshed whenever a bean was parsed, even when
                                    // its list is empty, so an empty tab can still show counts
                                    // from the reply.
                                    setWait_number(orderListBean.getWait_number());
                                    setProgress_number(orderListBean.getProgress_number());
                                    setTo_be_confirmed_number(orderListBean.getTo_be_confirmed_number());
                                }
                                break;
                        }
                        loadFinish();
                    }
                });
    }

    /**
     * Removes the first row whose task id equals firstData's, then inserts firstData at index 0,
     * mutating the bean's list in place. Example: rows A, B, C where B shares firstData's task id
     * become F, A, C; with no match they become F, A, B, C. Every row and firstData must carry a
     * non-null order task.
     */
    private OrderListBean checkFirstData(OrderListBean orderListBean) {

        for (int i = 0; i < orderListBean.getList().size(); i++) {

            if (orderListBean.getList().get(i).getOrder_task().getId().equals(firstData.getOrder_task().getId())) {
                orderListBean.getList().remove(i);
                break;
            }
        }

        orderListBean.getList().add(0, firstData);
        return orderListBean ;
    }

    /**
     * 投诉列表 点击条目事件
     *
     * @param orderDetailBean 条目详情
     */
    public void orderComplainItemClick(OrderDetailBean orderDetailBean) {

        //判断是否具备处理权限
        boolean isMine = App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_service().getServicer_company_id(), 340, orderDetailBean.getOrder().getOrder_type());

        //判断是否是被转入
        OrderStatsUtils.isTransfer(orderDetailBean.getOrder_service().getTransfer_in(), orderDetailBean.getOrder_service().getTransfer_out());

        // The permission check above uses the servicer company id, the code 340 and the order
        // type, and bottomBtnOrderState maps the service state to a bucket that picks the screen
        // below. Order type 4 is the inspection branch marked in the inline comments.
        switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
            // Bucket 1: an inspection order opens the deal view only when the user has permission
            // and OrderStatsUtils.isCheck is false; other order types open the complaint deal view
            // whenever the user has permission, and the detail view otherwise.
            case 1:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    if (isMine && !OrderStatsUtils.isCheck(orderDetailBean)) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                    }
                } else {

                    if (isMine) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
                    }
                }
                break;
            // Buckets 2 to 5: with permission, a service that has transfer_out equal to 1 opens
            // the transfer screen instead of the complaint deal view; without permission both
            // order kinds open a detail view.
            case 2:
            case 3:
            case 4:
            case 5:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    if (isMine) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                    }
                } else {
                    if (isMine) {
                        if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                            childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                        } else {
                            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
                        }
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
                    }
                }

                break;
            // Buckets 6 and 7 skip the permission check: inspection orders open as detail, and
            // other orders open the transfer screen when transfer_out is 1 or the complaint detail
            // otherwise.
            case 6:
            case 7:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                } else {

                    if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                        childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
                    }
                }
                break;
            // Bucket 8 stamps the servicer company id onto the bean before opening either the
            // transfer screen or the plain deal view, with no permission check.
            case 8:
                if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                    orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
                    childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                } else {
                    orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
                }
                break;
            default:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                } else {
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
                }
                break;
        }
    }

    /**
     * 投诉 点击按钮
     *
     * @param orderDetailBean 详情
     */
    public void orderComplainRightClick(final OrderDetailBean orderDetailBean) {

        // The outer test reads getOrder() directly, so the order must be non-null here. For
        // inspection orders, buckets 1 to 5 open the inspection deal view and 6 and 7 open the
        // contract PDF when an electronic order exists; any other bucket does nothing.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
                case 1:
                    if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
                    }

                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    break;
                case 6:
                case 7:
                    if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_elec() != null) {
                        childStart(PDFWebViewFragment.newInstance(PDFUtils.getPDFBean(orderDetailBean)));
                    }
                    break;
            }
        } else {
            // Non-inspection orders: bucket 1 opens the complaint deal view; 3 and 8 stamp the
            // servicer company id and open the transfer or deal screen; 4 and 5 check permission;
            // 6 opens the PDF. Buckets 2, 7 and any others do nothing.
            switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
                case 1:
                    if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
                    }
                    break;
                case 8:
                case 3:
                    if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
                        childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                    } else {
                        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
                    }
                    break;
                case 4:
                case 5:
                    //判断是否具备处理权限
                    boolean isMine = App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_service().getServicer_company_id(), 340, orderDetailBean.getOrder().getOrder_type());

                    if (isMine) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_COMPLAIN_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_COMPLAIN_ORDER));
                    }
                    break;
                case 6:
                    if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_elec() != null) {
                        childStart(PDFWebViewFragment.newInstance(PDFUtils.getPDFBean(orderDetailBean)));
                    }
                    break;
            }
        }
    }

    /**
     * 定位后签到
     */
    private void signMap(final OrderDetailBean orderDetailBean) {
        // The listener is installed before location starts so the first fix is not missed; on that
        // fix location is stopped at once, so only one sign-in request is sent per call.
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {
                stopLocation();
                signNet(orderDetailBean, myLocationBean);
            }

            @Override
            public void onPoiSearched(List<PoiBean> poiBeanList) {

            }
        });
        startLocation();
    }

    /***
     * 请求签到接口
     * @param orderDetailBean
     */
    private void signNet(OrderDetailBean orderDetailBean, MyLocationBean myLocationBean) {
        // A local map is built instead of reusing the field, so sign-in parameters never leak into
        // the list query that getData sends.
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getOrder_task().getCompany_id());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());

        //有定位，传入定位数据
        if (myLocationBean != null && myLocationBean.getCode() == 0) {
            map.put("latitude", String.valueOf(myLocationBean.getLatitude()));
            map.put("longitude", String.valueOf(myLocationBean.getLongitude()));
            map.put("address", "");
        } else {
            map.put("latitude", "0");
            map.put("longitude", "0");
            map.put("address", "");
        }

        // On success an analytics event is recorded and the list auto-refreshes to show the new
        // state; business errors are reported through onError and leave the list as it was.
        Loader.PUT("ORDERTASK_ORDERVISIT_V2", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseListFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 1:
                                BaseListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                            case 0:
                                AnalyticsUtils.onEvent(_mActivity, "app_1028");
                                mRefreshLayout.autoRefresh();
                                break;
                        }
                    }
                });
    }

    /**
     * 出发：定位后提交
     */
    private void setOut(final OrderDetailBean orderDetailBean) {
        // Raises the inherited loading flag for the whole locate-then-post sequence; setOutNet
        // lowers it again after its reply or on a transport error.
        showLoading = true;
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {
                stopLocation();
                setOutNet(orderDetailBean, myLocationBean);
            }

            @Override
            public void onPoiSearched(List<PoiBean> poiBeanList) {

            }
        });
        startLocation();
    }

    /***
     * 请求出发接口
     * @param orderDetailBean
     */
    public void setOutNet(OrderDetailBean orderDetailBean, MyLocationBean myLocationBean) {
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getOrder_task().getCompany_id());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());

        //有定位，传入定位数据
        if (myLocationBean != null && myLocationBean.getCode() == 0) {
            map.put("longitude", String.valueOf(myLocationBean.getLongitude()));
            map.put("latitude", String.valueOf(myLocationBean.getLatitude()));
        }

        // Posts the departure; a successful reply shows a tracking dialog, and the list is
        // refreshed only once the right button of that dialog is pressed.
        Loader.POST("ORDERTASK_TASKSENDOUT", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error here only lowers the loading flag; no message is shown
                        // to the user.
                        showLoading = false;
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 1:
                                BaseListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                            case 0:
                                baseDialog = DialogUtils.track(_mActivity, new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();
                                        mRefreshLayout.autoRefresh();
                                    }
                                });
                                baseDialog.show();
                                break;
                        }
                        showLoading = false;
                    }
                });
    }

    /**
     * Central dispatcher for row and button taps: the tag picks the action, and most branches
     * choose a fragment type from whether the order type is 4 and from the OrderStatsUtils state
     * helpers. Tags that match no case are ignored.
     */
    @Override
    public void onClickEven(Constants.LIST_ITEM_CLICK_TAG tag, final OrderDetailBean orderDetailBean, final int position) {
        String phone;
        switch (tag) {
            //拨打电话
            case REPORT_CALL_PHONE:
            case SERVER_CALL_PHONE:
            case TASK_CALL_PHONE:
                // The order's mobile number is tried first and the phone number is the fallback;
                // if both are empty an error tip is shown and no call is made.
                phone = orderDetailBean.getOrder().getMobile();
                if (TextUtils.isEmpty(phone)) {
                    phone = orderDetailBean.getOrder().getPhone_num();
                }
                if (TextUtils.isEmpty(phone)) {
                    showErrorTip(R.string.no_phone_number);
                } else {
                    callPhone(phone);
                }
                break;
            /**
             * 点击条目
             */
            case REPORT_ITEM:
            case REPORT_SEND:
                // Report item or send: inspection orders open read-only, other orders open the
                // report deal view; the order must be non-null because its type is read without a
                // check.
                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
                } else {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT));
                }
                break;
            case REPORT_DETAIL:
                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
                } else {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT));
                }
                break;
            case REPORT_PROGRESS:
                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    // The progress cases repeat the choice above but pass the extra argument 1 to
                    // the fragment factory.
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION, 1));
                } else {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT, 1));
                }

                break;
            case REPORT_PROGRESS_DETAIL:
                if (orderDetailBean.getOrder().getOrder_type() == 4) {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION, 1));
                } else {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT,
                            1));
                }

                break;
            case REPORT_INSPECTION_PROGRESS:
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT_INSPECTION, 1));
                break;
            case REPORT_INSPECTION_PROGRESS_DETAIL:
                childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION, 1));
                break;
            case REPORT_BBS:
                // Board and complaint entries copy the customer company id and name onto the row
                // bean itself before navigating, so the change is also visible in the adapter's
                // list; the order-all variants additionally set enabled type 2.
                orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                childStart(BBSFragment.newInstance(orderDetailBean));
                break;
            case ORDER_ALL_BBS:
                orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                orderDetailBean.setEnabledType(2);
                childStart(BBSFragment.newInstance(orderDetailBean));
                break;
            case ORDER_ALL_COMPLAINT:
                orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                orderDetailBean.setEnabledType(2);
                childStart(ComplainFragment.newInstance(orderDetailBean, 2));
                break;
            case REPORT_COMPLAINT:
                //投诉
                orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                childStart(ComplainFragment.newInstance(orderDetailBean, 2));
                break;
            case REPORT_REMIND:
                //立即催单
                baseDialog = DialogUtils.confirm(_mActivity, "是否立即催单", "取消", "确认", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                        remindOrder(orderDetailBean);
                    }
                });
                baseDialog.show();
                break;
            case REPORT_REMINDED:
                // An order that was already reminded shows the inherited reminder notice instead
                // of sending another request.
                remindShow();
                break;
            //工作台 合同
            case REPORT_ORDER_ELEC:
            case TASK_ORDER_ELEC:
            case SERVER_ORDER_ELEC:
                childStart(PDFWebViewFragment.newInstance(PDFUtils.getPDFBean(orderDetailBean)));
                break;
            //验收完成
            case REPORT_FINISH:
                // Acceptance does not use the row as it is: getDetail fetches a fresh copy of the
                // order before any checks run.
                getDetail(orderDetailBean.getOrder().getCustomer_company_id(), orderDetailBean.getOrder().getId());
                break;
            //拒绝验收
            case REPORT_REFUSE_ACCEPT:
                refuseAccept(orderDetailBean);
                break;
            case REPORT_EVALUATED:
                //已评价
                childStart(EvaluatedFragment.newInstance(orderDetailBean));
                break;
            case REPORT_EVALUATED_v2:
                //未评价
            case ORDER_ALL_EVALUATE_MANAGER:
                childStart(EvaluateFragment.newInstance(orderDetailBean, 1));
                break;

            case SERVER_ITEM:

                //判断是否具备处理权限
                boolean isMine2 = App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_service().getServicer_company_id(), 340, orderDetailBean.getOrder().getOrder_type());

                //判断是否是被转入
                OrderStatsUtils.isTransfer(orderDetailBean.getOrder_service().getTransfer_in(), orderDetailBean.getOrder_service().getTransfer_out());

                // For a service row, only buckets 2 to 5 and 8 navigate; any other bucket does
                // nothing. The permission check uses the same 340 code as the complaint list.
                switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单

                            // An inspection order that is in check opens read-only even for a user
                            // with permission.
                            if (isMine2) {
                                if (OrderStatsUtils.isCheck(orderDetailBean)) {
                                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                                } else {
                                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                                }
                            } else {
                                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                            }
                        } else {

                            if (isMine2) {

                                // For users with permission, a transferred-out service opens the
                                // transfer screen before the check state is looked at.
                                if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                                    childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                                } else {
                                    if (OrderStatsUtils.isCheck(orderDetailBean)) {
                                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
                                    } else {
                                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
                                    }
                                }

                            } else {
                                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
                            }
                        }

                        break;
                    // Bucket 8 opens the transfer or deal screen without any permission check.
                    case 8:
                        if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                            childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                        } else {
                            if (OrderStatsUtils.isCheck(orderDetailBean)) {
                                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
                            } else {
                                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
                            }

                        }
                        break;
                }
                break;
            case SERVER_DEAL:
            case SERVER_DEAL2:
            case SERVER_SERVICE_CONFIRM:
            case SERVER_CUSTOMER_CONFIRM:
                // These button taps do no permission check: the check state is tested first and
                // the transfer flag second, so an order that is in check never reaches the
                // transfer screen.
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单

                    if (OrderStatsUtils.isCheck(orderDetailBean)) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));

                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                    }
                } else {
                    if (OrderStatsUtils.isCheck(orderDetailBean)) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
                    } else {
                        if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                            childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                        } else {
                            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER));
                        }
                    }
                }

                break;
            case SERVER_DETAIL:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    // Tapping detail on an inspection order opens the inspection deal view, while
                    // other orders open the plain detail view.
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));

                } else {
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER));
                }
                break;
            case SERVER_PROGRESS:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单

                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER, 1));
                } else {
                    if (OrderStatsUtils.isCheck(orderDetailBean)) {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER, 1));
                    } else {

                        if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                            childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                        } else {
                            childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_ORDER, 1));
                        }
                    }
                }

                break;
            case SERVER_PROGRESS_DETAIL:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER, 1));
                } else {

                    if (orderDetailBean.getOrder_service().getTransfer_out() == 1) {
                        childStart(ServerOrderTransferFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER));
                    } else {
                        childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_ORDER, 1));
                    }
                }

                break;
            case SERVER_BBS:

                // The service-side board uses the servicer company rather than the customer
                // company.
                orderDetailBean.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());
                orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());

                childStart(BBSFragmentForServer.newInstance(orderDetailBean));

                break;

            /**
             * 任务单
             */
            case TASK_ITEM:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单

                    // Task rows check permission against the task's company with the code 540
                    // instead of the service company and 340.
                    if (App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_task().getCompany_id(), 540, orderDetailBean.getOrder().getOrder_type())) {
                        childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                    } else {
                        childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
                    }
                } else {
                    if (App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_task().getCompany_id(), 540, orderDetailBean.getOrder().getOrder_type())) {

                        if (OrderStatsUtils.isCheck(orderDetailBean)) {
                            childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_TASK));
                        } else {
                            childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TASK));

                        }
                    } else {
                        childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_TASK));
                    }
                }

                break;

            case TASK_DEAL:
            case TASK_RECEIVING:
            case TASK_SERVICE_CONFIRM:
            case TASK_ADD_INFO:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                } else {
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TASK));
                }
                break;
            case TASK_DETAIL:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
                } else {
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_TASK));
                }
                break;
            case TASK_BBS:
                orderDetailBean.setCompanyId(orderDetailBean.getOrder_task().getCompany_id());
                // The company name is set to an empty string for the task board; only the task
                // company id is carried over.
                orderDetailBean.setCompanyName("");

                childStart(BBSFragment.newInstance(orderDetailBean));
                break;
            case TASK_PROGRESS:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK, 1));
                } else {
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_TASK, 1));
                }
                break;

            case TASK_PROGRESS_DETAIL:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK, 1));
                } else {
                    childStart(TaskOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_TASK, 1));
                }
                break;

            case TASK_SING:
                // Task sign-in opens a map fragment; the locate-then-sign helpers of this class
                // are not used on this path.
                childStart(SignMapFragment_v205.newInstance(orderDetailBean));
                break;

            case TASK_GO:
                //出发
                setOut(orderDetailBean);
                break;

            // The unfinished count is a string parsed with Integer.parseInt, so a null or
            // non-numeric value throws NumberFormatException. Example: "2" shows a confirm naming
            // two unfinished workers before opening the sign fragment; "0" opens it at once.
            case TASK_CREATE_ORDER_ELEC://生成工作单(有未完成的维修人员时先提示)
                if (Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 0) {
                    String str = "当前订单还有" + orderDetailBean.getOrder_service().getUnfinish_order_task_num() + "个维修人员未处理完成，是否立即生成工作单？";
                    baseDialog = DialogUtils.confirm(_mActivity, str, "取消", "生成工作单", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                            childStart(SignFragment.newInstance(orderDetailBean));
                        }
                    });
                    baseDialog.show();
                } else {
                    childStart(SignFragment.newInstance(orderDetailBean));
                }

                break;
            case TASK_CREATE_ORDER_ELEC2:
                // Same check as above, but confirming leads to shareElec, which invites the
                // customer to sign instead of opening the sign screen.
                if (Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 0) {
                    String str = "当前订单还有" + orderDetailBean.getOrder_service().getUnfinish_order_task_num() + "个维修人员未处理完成，是否邀请签字？";
                    baseDialog = DialogUtils.confirm(_mActivity, str, "取消", "邀请", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                            shareElec(orderDetailBean);
                        }
                    });
                    baseDialog.show();
                } else {
                    shareElec(orderDetailBean);
                }

                break;
            case ORDER_ALL_DETAIL:
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    // When isFinish returns true the deal-type fragment is opened, and when it
                    // returns false the detail type is opened.
                    if (OrderStatsUtils.isFinish(orderDetailBean.getOrder().getState())) {
                        childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_REPORT_INSPECTION));
                    } else {

                        childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
                    }
                } else {
                    // This branch reads getOrder() without the null check used by the inspection
                    // test above, so the order must be present.
                    if (OrderStatsUtils.isFinish(orderDetailBean.getOrder().getState())) {
                        childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ORDER_ALL));
                    } else {
                        childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ORDER_ALL_DETAIL));
                    }
                }
                break;
            case ORDER_ALL_PROGRESS:
                if (OrderStatsUtils.isFinish(orderDetailBean.getOrder().getState())) {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ORDER_ALL, 1));
                } else {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ORDER_ALL_DETAIL, 1));

                }
                break;
            case BBS_NOT_ENABLED:
            // Both not-enabled tags open the complaint screen with enabled type 2, using the
            // customer company.
            case COMPLAINT_NOT_ENABLED:
                orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                orderDetailBean.setEnabledType(2);
                childStart(ComplainFragment.newInstance(orderDetailBean, 2));
                break;
            case FOLLOW_DETAIL:
                //跟踪单
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                } else {
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_FOLLOW_ORDER));
                }
                break;

            case COMPLAINT_ITEM:
                orderComplainItemClick(orderDetailBean);
                break;
            case COMPLAINT_COMPLAINT:
                //有新投诉内容且投诉状态为0或2时，先更新投诉状态

                if (orderDetailBean.getOrder_service().getNew_complain_content() != null && ("0".equals(orderDetailBean.getOrder_service().getComplaint_state()) || "2".equals(orderDetailBean.getOrder_service().getComplaint_state()))) {
                    // The status update is sent without waiting for the reply; the complaint
                    // screen opens straight away and a failure is only reported through onError.
                    Map<String, String> params = new HashMap<>();
                    params.put("order_id", orderDetailBean.getOrder().getId());
                    params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                    params.put("complaint_state", "5");
                    serverOrderComplain(orderDetailBean.getOrder().getId(), params);
                }

                // The complaint screen for service rows uses the servicer company, after any
                // status update has been sent.
                orderDetailBean.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());
                orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());

                childStart(ComplainFragment.newInstance(orderDetailBean, 0));
                break;
            case COMPLAINT_BTN:
                orderComplainRightClick(orderDetailBean);
                break;
            case CHECK_ITEM://审核点击条目
            case CHECK_DEAL://审核 处理
                // Inspection orders under audit open in the service detail view; other orders open
                // the audit deal view.
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                } else {
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_CHECK));
                }
                break;
            case BRANCH_REPORT://分支队报修
                // Inspection orders from a branch report open as read-only report detail; others
                // open the branch report detail screen.
                if (orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(OrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
                } else {
                    childStart(BranchReportOrderDetailFragment.newInstance(orderDetailBean));
                }
                break;

            case BRANCH_SERVER://分支队维修
                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {//巡检单
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                } else {
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DETAIL_BRANCH_ORDER));
                }
                break;

            case ARRAIGNMENT:
                // Arraignment rows always open the same fragment type regardless of order type or
                // state.
                childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.ARRAIGNMENT));
                break;

            case GRAB_ORDER_DEAL:
                //抢单列表

                if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
                    //巡检单
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_INSPECTION_GRAB_ORDER));
                } else {
                    //其余类型单
                    childStart(ServerOrderDealFragment.newInstance(orderDetailBean, Constants.OrderFragmentType.DEAL_GRAB));
                }


                break;

        }
    }

    /**
     * 验收完成
     *
     * @param customerCompanyId
     * @param id
     */
    private void getDetail(String customerCompanyId, String id) {

        // The request is keyed by the customer company id and order id taken from the row; the
        // boolean passed to the inherited GET is carried through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", customerCompanyId);
        map.put("order_id", id);

        GET("ORDER_ORDER_V2", map, OrderDetailBean.class, true, new ResultCallback<OrderDetailBean>() {

            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {

                // Inspection orders are stamped with the servicer company id; other orders with
                // the customer company id and name, so later screens know which company acts.
                if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {
                    orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
                } else {
                    if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
                        orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
                        orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
                    }
                }

                // The price check runs only when the order is not already in check, and each check
                // shows its own dialog when it returns true; acceptance continues only when both
                // return false.
                if (!checkOrderInCheck(orderDetailBean) && !orderCheckPrice(orderDetailBean)) {
                    // Here the unfinished count is read from the order as a number, unlike the
                    // string count on the service used by the task buttons.
                    if (orderDetailBean.getOrder().getUnfinish_order_task_num() > 0) {

                        baseDialog = DialogUtils.confirm(_mActivity, "", "当前订单还有" + orderDetailBean.getOrder().getUnfinish_order_task_num() + "个维修人员未处理完成，是否验收订单？", "取消", "确认", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();

                                //需要签字
                                if (OrderStatsUtils.reoprtOrderNeedSing(orderDetailBean)) {
                                    childStart(com.soltezo.fix.server.ui.fragment.work_bench.report_order.SignFragment.newInstance(orderDetailBean));
                                } else {
                                    finishOrder(dialog, orderDetailBean);
                                }
                            }
                        });
                        baseDialog.show();
                    } else {

                        //需要签字
                        if (OrderStatsUtils.reoprtOrderNeedSing(orderDetailBean)) {
                            childStart(com.soltezo.fix.server.ui.fragment.work_bench.report_order.SignFragment.newInstance(orderDetailBean));
                        } else {
                            // This dialog is not dismissed on tap: finishOrder dismisses it only
                            // after a successful reply, so it stays open for a retry when the
                            // server returns an error.
                            baseDialog = DialogUtils.confirm(_mActivity, "是否确认完成订单", "取消", "完成", new MessageDialog.ButtonCallback() {
                                @Override
                                public void onLeft(MessageDialog dialog, View v) {
                                    super.onLeft(dialog, v);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRight(MessageDialog dialog, View v) {
                                    super.onRight(dialog, v);
                                    finishOrder(dialog, orderDetailBean);
                                }
                            });
                            baseDialog.show();
                        }

                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

                BaseListFragment.this.onError(code, msg);
            }

            @Override
            public void onError(Throwable e) {

                BaseListFragment.this.onError(e);
            }
        });
    }

    /**
     * 验收
     *
     * @param dialog
     * @param orderDetailBean
     */
    private void finishOrder(final MessageDialog dialog, final OrderDetailBean orderDetailBean) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getOrder().getCustomer_company_id());

        // Accepts the order for the customer company; a business error only shows a tip and leaves
        // the dialog open, while success dismisses it, shows a toast and hands over to the
        // evaluation check.
        OrderLoader.reportOrderFinish(orderDetailBean.getOrder().getId(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                BaseListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                switch (netReturnBean.getType()) {
                    case 1:
                        showErrorTip(netReturnBean.getCodemsg());
                        break;
                    case 0:

                        dialog.dismiss();

                        showToast("验收成功");

                        //检查评价
                        EvualuateUtils.check(BaseListFragment.this, _mActivity, orderDetailBean, new EvualuateUtils.CallBack() {
                            @Override
                            public void start(OrderDetailBean orderDetailBean) {
                                childStart(EvaluateFragment.newInstance(orderDetailBean, 1));
                            }

                            @Override
                            public void start2(OrderDetailBean orderDetailBean) {
                                childStart(EvaluatedFragment.newInstance(orderDetailBean));
                            }

                            @Override
                            public void back() {
                                mRefreshLayout.autoRefresh();
                            }
                        });

                        break;
                }
            }
        });
    }

    /**
     * 催单接口
     *
     * @param orderDetailBean
     */
    private void remindOrder(final OrderDetailBean orderDetailBean) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getOrder().getCustomer_company_id());

        // A successful reminder reloads by calling getData directly rather than auto-refreshing,
        // so it requests whatever page value is current.
        OrderLoader.reportOrderRemind(orderDetailBean.getOrder().getId(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                BaseListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                switch (netReturnBean.getType()) {
                    case 1:

                        showErrorTip(netReturnBean.getCodemsg());

                        break;
                    case 0:
                        //催单成功
                        showToast("催单成功");

                        getData();

                        break;
                }
            }
        });
    }

    /**
     * 更新投诉状态
     *
     * @param orderId
     * @param params
     */
    private void serverOrderComplain(String orderId, Map<String, String> params) {
        // Only errors are reported; a successful status update has no visible effect, and the
        // complaint screen opened by the caller does not wait for it.
        OrderLoader.orderComplain(orderId, params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                BaseListFragment.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                BaseListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                if (netReturnBean.getType() == 1) {
                    BaseListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                }
            }
        });
    }

    /***
     * 拒绝验收
     */
    private void refuseAccept(OrderDetailBean orderDetailBean) {

        String companyId = "";

        // Inspection orders are checked against the servicer company and other orders against the
        // customer company.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            companyId = orderDetailBean.getOrder_service().getServicer_company_id();
        } else {
            companyId = orderDetailBean.getOrder().getCustomer_company_id();
        }

        Map<String, String> map = new HashMap<>();
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("company_id", companyId);

        Loader.GET("ORDER_CHECKORDERREFUSEACCEPTCOMPLETE", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                BaseListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                stopLoading();

                switch (netReturnBean.getType()) {
                    case 1:
                        BaseListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                    case 0:
                        // An is_refuse_accept_complete value of 1 allows rejection: the reply's
                        // upload token is copied onto the order before the reject screen opens;
                        // any other value shows an error tip.
                        RefuseAcceptBean refuseAcceptBean = JSONObject.parseObject(netReturnBean.getJson(), RefuseAcceptBean.class);
                        //可拒绝验收
                        if (refuseAcceptBean.getIs_refuse_accept_complete() == 1) {
                            orderDetailBean.setUptoken(refuseAcceptBean.getUptoken());
                            childStart(RejectAcceptanceFragment.newInstance(orderDetailBean));
                        } else {
                            showErrorTip("有任务未完成,不能拒绝验收");
                        }
                        break;
                }
            }
        });
    }

    /***
     * 判断订单需要审核 提示
     * @param orderDetailBean
     * @return
     */
    private boolean checkOrderInCheck(OrderDetailBean orderDetailBean) {

        // Shows an in-review notice and returns true so the acceptance flow in getDetail stops;
        // returns false with no dialog when the order is not in check.
        if (OrderStatsUtils.isCheck(orderDetailBean)) {

            baseDialog = DialogUtils.confirm(_mActivity, "订单审核中", null, "我知道了", new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    dialog.dismiss();
                }
            });
            baseDialog.show();
            return true;
        }
        return false;
    }

    /**
     * 判断价格 触发审核
     *
     * @param orderDetailBean
     * @return
     */
    private boolean orderCheckPrice(OrderDetailBean orderDetailBean) {

        // No review applies when the limit is null, empty or not above zero, or when the order has
        // already passed review. Example: limit "500", parts 2 × 120 = 240 and costs 100 + 200 =
        // 300 give 540, which is at least 500, so a pending-review notice shows and true is
        // returned.
        String num = orderDetailBean.getOrder().getOrder_check_price_limit();

        if (num != null && !TextUtils.isEmpty(num) && new BigDecimal(orderDetailBean.getOrder().getOrder_check_price_limit()).compareTo(new BigDecimal("0")) > 0) {
            if (!OrderStatsUtils.isPassCheck(orderDetailBean)) {
                //金额 大于等于审核金额
                if (getPriceNum(orderDetailBean).compareTo(new BigDecimal(num)) > -1) {
                    baseDialog = DialogUtils.confirm(_mActivity, "订单待审核", null, "我知道了", new MessageDialog.ButtonCallback() {
                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                        }
                    });
                    baseDialog.show();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /***
     * 获取配件、耗材总和
     * @param orderDetailBean
     * @return
     */
    private BigDecimal getPriceNum(OrderDetailBean orderDetailBean) {
        // Total used against the review limit: parts priced by amount times unit price, plus the
        // sum of the order's cost entries.
        return getPartPrice(orderDetailBean.getOrder().getParts_list()).add(getCost(orderDetailBean.getOrder().getOrder_price()));
    }

    //配件
    private BigDecimal getPartPrice(List<PartBean> list) {

        BigDecimal money = new BigDecimal("0");

        if (list != null && list.size() > 0) {
            for (PartBean partBean : list) {

                // A part whose price or unit price is empty contributes zero, but its amount is
                // still parsed and so must be numeric. Example: amount "3" at unit price "12.5"
                // adds 37.5.
                if (TextUtils.isEmpty(partBean.getParts_price()) || TextUtils.isEmpty(partBean.getParts_unit_price())) {
                    BigDecimal bigDecimal = new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal("0"));
                    money = money.add(bigDecimal);
                } else {
                    //配件单价
                    String unPartNum = partBean.getParts_unit_price();
                    BigDecimal bigDecimal = new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal(unPartNum));
                    money = money.add(bigDecimal);
                }
            }
        }

        return money;
    }


    /**
     * 返回耗材的金额
     *
     * @param list
     * @return
     */
    private BigDecimal getCost(List<CostBean> list) {

        BigDecimal money = new BigDecimal("0");

        if (list != null && list.size() > 0) {
            for (CostBean costBean : list) {
                // Each cost's price_num is parsed as a BigDecimal, so every entry must hold a
                // numeric string; an empty or null list yields 0.
                money = money.add(new BigDecimal(costBean.getPrice_num()));
            }
        }

        return money;
    }


    /***
     * 分享电子单
     * @param orderDetailBean
     */
    private void shareElec(OrderDetailBean orderDetailBean) {
        // The invitation is requested with the logged-in user's company id and name, not the
        // order's company, along with the order and service ids.
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());

        GET("ORDERSERVICE_EORDERINVITESIGN", map, UrlBean.class, new ResultCallback<UrlBean>() {
            @Override
            public void onSuccess(final UrlBean urlBean) {

                // The menu ids 1 and 2 set here are the values the click switch below tests, so
                // changing one requires changing the other.
                ShareMenuBean shareMenuBean1 = new ShareMenuBean();
                shareMenuBean1.setName("微信");
                shareMenuBean1.setId(1);
                shareMenuBean1.setIcon_id(R.drawable.icon_weixin);

                ShareMenuBean shareMenuBean3 = new ShareMenuBean();
                shareMenuBean3.setName("复制链接");
                shareMenuBean3.setId(2);
                shareMenuBean3.setIcon_id(R.drawable.icon_share_url);

                List<ShareMenuBean> list = new ArrayList<>();
                list.add(shareMenuBean1);
                list.add(shareMenuBean3);

                ShareBean shareBean = new ShareBean();
                shareBean.setMenuList(list);

                final ShareDialog2 dialog = new ShareDialog2(_mActivity, shareBean);
                dialog.setOnClick(new ShareDialog2.OnClick() {
                    @Override
                    public void onQRClick(final ShareDialog2 shareDialog, View v, ShareQRBean shareQRBean, ShareBean shareBean) {

                    }

                    @Override
                    public void onQRLongClick(final ShareDialog2 shareDialog, View v, ShareQRBean shareQRBean, ShareBean shareBean) {

                    }

                    @Override
                    public void onShareMenuClick(ShareDialog2 dialog, View v, ShareMenuBean shareMenuBean, ShareBean shareBean) {

                        // Id 1 shares the built signing link as text to the WEIXIN target; id 2
                        // copies it to the clipboard and shows a tip. The dialog is dismissed
                        // after any menu tap, including unknown ids.
                        switch (shareMenuBean.getId()) {
                            case 1:
                                //打开微信
                                ShareUtils.shareTextToWechat(SHARE_MEDIA.WEIXIN, _mActivity, OtherUtils.getShareSingUrl(_mActivity, urlBean.getUrl()), null);
                                break;
                            case 2:
                                //复制链接
                                ClipboardManager manager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("item", OtherUtils.getShareSingUrl(_mActivity, urlBean.getUrl()));
                                manager.setPrimaryClip(clipData);
                                showErrorTip("已复制!");
                                break;
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onShareCancelClick(ShareDialog2 dialog, View v, ShareBean shareBean) {

                    }
                });
                dialog.show();
            }

            @Override
            public void onFail(int code, String msg) {

                // A business failure shows the server message; transport errors in the next
                // callback are not surfaced.
                showErrorTip(msg);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void showList(OrderListBean orderListBean) {
        // A null bean or empty list resets the page count to 0 and clears the adapter; otherwise
        // the reply's page count and rows replace the current ones.
        if (orderListBean != null && orderListBean.getList().size() > 0) {
            setPageCount(orderListBean.getPage_count());
            adapter.setList(orderListBean.getList());
        } else {
            setPageCount(0);
            adapter.setList(null);
        }
        if (orderListBean != null && orderListBean.getUptoken() != null) {
            uptoken = orderListBean.getUptoken();
        }
        close();
    }

    public void moreList(OrderListBean orderListBean) {
        // Expects a non-null bean, since its page count is read before the token check; getData
        // only calls this with a bean that has rows.
        setPageCount(orderListBean.getPage_count());
        if (orderListBean != null && orderListBean.getUptoken() != null) {
            uptoken = orderListBean.getUptoken();
        }
        adapter.addList(orderListBean.getList());
        close();
    }

    protected boolean isMultipleShowing() {
        // Multi-choice is considered active whenever the bottom layout is visible.
        return bottomLy.getVisibility() == View.VISIBLE;
    }

    protected void showMultiple() {

        // Shows the bottom bar with a 39 dp panel peek; a panel that is already expanded stays
        // expanded, any other state is collapsed so only the peek shows.
        if (isMultipleChoice()) {
            bottomLy.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setPanelHeight(DpOrPxUtils.dp2px(_mActivity, 39));
            if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    protected void dismissMultiple() {
        // Hides the bar, removes the peek height and collapses an expanded panel; the toolbar
        // title is restored even in single-choice mode.
        if (isMultipleChoice()) {
            bottomLy.setVisibility(View.GONE);
            slidingUpPanelLayout.setPanelHeight(0);
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
        mToolbar.setTitle(mtoolbarText);
    }

    @Override
    protected void showBottomButton(String text) {
        // Overrides the inherited hook so the bottom button becomes visible with the given label.
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setName(text);
    }

    @Override
    public void onCheckedChanged(final OrderDetailBean baseListBean, int position, CompoundButton compoundButton, boolean checkState) {
        // Updates the checked flag of the matching row in the adapter's own list, pushes the list
        // back to redraw, then recomputes the selection.
        List<OrderDetailBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getOrder().getId() == baseListBean.getOrder().getId()) {
                list.get(i).setChecked(checkState);
            }

        }

        adapter.setList(list);
        checkSelect(list);
    }

    @Override
    public void initPresenter() {

    }

    protected void checkSelect(List<OrderDetailBean> orderListBeans) {

        // Rebuilds the selection from the checked flags. Example: three checked rows show the
        // bottom bar and set a title counting three; zero rows hide the bar and restore the saved
        // title. The panel adapter gets a new list each time, separate from the main list.
        List<OrderDetailBean> allList = new ArrayList<>();

        for (OrderDetailBean orderListBean : orderListBeans) {
            if (orderListBean.isChecked()) {
                allList.add(orderListBean);
            }
        }

        int selectSize = allList.size();
        if (selectSize > 0) {
            showMultiple();
            mToolbar.setTitle("已选中" + selectSize + "项");
        } else {
            dismissMultiple();
            mToolbar.setTitle(mtoolbarText);
        }
        needDealForEngBottomAdapter.setList(allList);
    }

    private void removeData(OrderDetailBean orderDetailBean) {

        if (orderDetailBean == null) {
            return;
        }

        // The main list only has the row unticked, while the panel list has it removed, so the two
        // stay consistent without reloading.
        List<OrderDetailBean> list = dealList(adapter.getList(), orderDetailBean);

        adapter.setList(list);

        List<OrderDetailBean> list1 = dealList2(needDealForEngBottomAdapter.getList(), orderDetailBean);

        needDealForEngBottomAdapter.setList(list1);

        // The panel is shown again while any selection remains and dismissed once the last item is
        // removed.
        if (list1.size() > 0) {
            showMultiple();
        } else {
            dismissMultiple();
        }
    }

    private List<OrderDetailBean> dealList(List<OrderDetailBean> list, OrderDetailBean orderDetailBean) {

        // Stops at the first matching row and changes it in place, returning the same list object
        // it was given.
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getOrder().getId() == orderDetailBean.getOrder().getId()) {
                list.get(i).setChecked(false);
                break;
            }
        }
        return list;
    }

    private List<OrderDetailBean> dealList2(List<OrderDetailBean> list, OrderDetailBean orderDetailBean) {

        // Removes only the first match from the panel adapter's own list, in place; the main list
        // is not touched here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getOrder().getId() == orderDetailBean.getOrder().getId()) {
                list.remove(i);
                break;
            }
        }
        return list;
    }

    /**
     * @param status 0:未选中  1：选中
     */
    protected void setToolbarAction(int status) {
        // The two states swap each other: in state 0 the icon's action ticks every row and
        // switches to state 1, and in state 1 it unticks every row and switches to state 0. Any
        // other status leaves the toolbar actions as they are.
        switch (status) {
            case 0:
                mToolbar.removeAllActions();
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_select_cancel) {
                    @Override
                    public void performAction(View view) {
                        List<OrderDetailBean> list = adapter.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChecked(true);
                            }
                            adapter.setList(list);
                            checkSelect(list);
                            setToolbarAction(1);
                        }
                    }
                });
                break;
            case 1:
                mToolbar.removeAllActions();
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_select_all) {
                    @Override
                    public void performAction(View view) {
                        List<OrderDetailBean> orderListBeans = adapter.getList();
                        if (orderListBeans != null) {
                            for (int i = 0; i < orderListBeans.size(); i++) {
                                orderListBeans.get(i).setChecked(false);
                            }
                            adapter.setList(orderListBeans);

                            checkSelect(orderListBeans);
                            setToolbarAction(0);
                        }
                    }
                });
                break;
        }
    }

    protected void setSelect(TextView textView) {
        // Both helpers make the label visible and differ only in text colour and background
        // drawable.
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackground(_mActivity.getDrawable(R.drawable.bg_c_blue));
    }

    protected void setUnselect(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color._262626));
        textView.setBackground(_mActivity.getDrawable(R.drawable.bg_c_f5f5f5));
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
