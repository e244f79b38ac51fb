/*
 * Shows one task order inside a TaskOrderDealFragment parent and drives its handling: choosing how
 * to repair, departure, check-in, pause, completion, media, files, parts, costs and work hours.
 * newInstance packs the task id, the company id and the detail bean into the arguments. init reads
 * them and renders through setOrderData. beforeManagerInit then builds either the deal buttons and
 * menu or the read-only menu, and afterManagerInit wires navigation, the price-limit check, media
 * deletion and the enquiry button. The shared state is orderDetailBean, which setData replaces on
 * each reload that getOrderData asks the parent for; every page push goes through the parent's
 * stack.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.UrlBean;
import com.soltezo.fix.server.bean.WorkTimeTagListBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.FileNetBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.WorkTimeBean;
import com.soltezo.fix.server.bean.entity.WorkTimeRrturnBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.task.TaskOrderDealContract;
import com.soltezo.fix.server.model.task.TaskOrderDealModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.presenter.task.TaskOrderDealPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.BBSFragmentForServer;
import com.soltezo.fix.server.ui.fragment.common.ComplainFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryListFragment;
import com.soltezo.fix.server.ui.fragment.common.LogisticsFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.fragment.common.SignMapFragment_v205;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.inspection.PollingCheckEventEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.PartsDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ReportCheckStepFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsMultiFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.ChangeHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.CustomerHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.TaskInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.WriteOffFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SetEnquiryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SignFragment;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.citypickerview.AppointmentTimePicker;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.SelectNaviDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog2;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.TaskBtnView;
import com.soltezo.fix.server.ui.view.manager.ModelManager;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.NaviUtils;
import com.soltezo.fix.server.utils.NetUtils_2022;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PDFUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/**
 * 任务处理
 * 包含详情
 */
public class TaskOrderFragment extends BaseOrderFragment<TaskOrderDealPresenter, TaskOrderDealModel> implements TaskOrderDealContract.View {


    /**
     * Argument keys. As newInstance stores them, KEY carries the task id and KEY_CID the company
     * id of the task. KEY_CID_JPUSH is read in onSupportVisible as a one-shot flag that forces a
     * reload with these ids.
     */
    public static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.key";
    public static final String KEY_CID = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.key_cid";
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.key_bean";
    public static final String KEY_CALL_BACK = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.key_call_back";
    public static final String KEY_CID_JPUSH = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.key_cid_jpush";
    /**
     * init reads this key with getInt, but newInstance never stores it, so orderType gets the
     * Bundle default of 0 unless a caller adds the key itself.
     */
    private static final String ORDER_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.order_type";
    private static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.fragment_type";//Fragment类型

    /**
     * Holds the task id, not an order id: newInstance puts getOrder_task().getId() under KEY and
     * init reads it back here. videCall uses it as the path id, and saveVideo sends it as
     * order_task_id.
     */
    private String order_id = "";
    /**
     * Company of the task, taken from KEY_CID. Some requests send this field, some send
     * orderDetailBean.getCompanyId(), which init sets from the same task, and others send
     * UserUtils.getCompanyId().
     */
    private String company_id = "";
    /**
     * checkDeal creates this anew on each call. It stays null in detail mode, and afterManagerInit
     * tests for null before it rewrites the bottom button for enquiry orders.
     */
    private TaskBtnView btnView;
    /**
     * afterManagerInit creates this dialog, and navi() shows it, so navi() relies on
     * afterManagerInit having run first.
     */
    private SelectNaviDialog selectNaviDialog;
    /**
     * SaveData fills these from a successful location fix, with latitude and longitude formatted
     * to eight decimals, and passes them on to saveData.
     */
    private String address, latitude, longitude;
    private long enterTime = 0;
    private int orderType = 0;

    /**
     * loadStartTime is set at the start of init and loadEndTime at the end of afterManagerInit.
     * Their difference in milliseconds is only written to the log.
     */
    long loadStartTime = 0;
    long loadEndTime = 0;

    private OrderDetailBean orderDetailBean;//每次加载返回都会更新

    //popWindow
    private ProductPickerWheelView serviceDepartmentPop;//服务部门选择
    /**
     * Service departments (dept_type 2) of the task's company, as picker items with the department
     * id stored in ordertype. The next three fields hold the automatic choice that
     * showServiceDepartment makes when exactly one such department exists.
     */
    private List<OrderTypeBean> departmentlist;
    private OrderTypeBean deparmentBean;
    private String servicer_dept_id;
    private String servicer_dept_name;

    //更多
    List<MenuBean> list = new ArrayList<>();
    /**
     * The more-menu popup, rebuilt on each tap of the toolbar icon from the field list (deal mode)
     * or a local list (detail mode). Each item click dismisses it before acting.
     */
    private MenuVeiw menuVeiw;
    private boolean showBottomType = true;
    /**
     * Last keyboard state reported to onKeyBoardStateChange. It starts at -2, the value that makes
     * that method save the edited fields. hasMust treats -3 as the keyboard being open.
     */
    private int keyboard_state = -2;
    /**
     * Counts calls to hasMust. It is only ever incremented, so the special handling while the
     * keyboard is open applies to the first two completion attempts only.
     */
    private int has_must_times = 0;
    private RoomTokenBean roomTokenBean;
    /**
     * Total amount that afterManagerInit copies from the model manager. An empty value makes
     * orderCheckPrice skip the comparison with the limit.
     */
    private String totalPrice = "";
    /**
     * orderCheckPrice builds this limit-exceeded dialog once and reuses it, so its text and
     * callback are fixed at the first build.
     */
    private MessageDialog messageDialog;
    private List<OrderTypeBean> costList = null;
    private int costType = -1;
    private ProductPickerWheelView costTypeDialog;
    private boolean showOther = true;

    /**
     * Needs a bean whose getOrder_task() is non-null, because both argument ids come from it. The
     * whole bean also travels as a Serializable, so init can render without waiting for a network
     * load.
     */
    public static TaskOrderFragment newInstance(OrderDetailBean bean, boolean call_back, Constants.OrderFragmentType orderFragmentType) {
        TaskOrderFragment fragment = new TaskOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, bean.getOrder_task().getId());
        bundle.putString(KEY_CID, bean.getOrder_task().getCompany_id());
        bundle.putSerializable(KEY_BEAN, bean);
        bundle.putBoolean(KEY_CALL_BACK, call_back);
        bundle.putSerializable(FRAGMENT_TYPE, orderFragmentType);
        fragment.fragmentTitle = "处理";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and its model, so calls on mPresenter report back
        // through the contract callbacks below, such as finish, orderPause and sendRepairSuccess.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // Order matters here. super.init() runs first, then the arguments are read, the department
        // list is built, and only after that does setOrderData render the bean passed in by
        // newInstance.
        super.init();
        loadStartTime = TimeUtils.getCurrentTimeMillisLong();
        mToolbar.setVisibility(View.GONE);
        orderType = getArguments().getInt(ORDER_TYPE);
        order_id = getArguments().getString(KEY);
        company_id = getArguments().getString(KEY_CID);
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        // Later requests read getCompanyId() from the bean, so it is copied here from the task,
        // and the company name is blanked. setData repeats the same two steps for every reloaded
        // bean.
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_task().getCompany_id());
        orderDetailBean.setCompanyName("");
        enterTime = TimeUtils.getCurrentTimeMillisLong();
        List<DepartmentBean> dept_list = getDeptList(orderDetailBean.getCompanyId());
        showServiceDepartment(dept_list);

        setOrderData(orderDetailBean, fragmentType);
    }

    @Override
    protected void beforeManagerInit() {

        // The deal types get the editable button bar and the full menu, and the detail types get
        // only the history and write-off menu. Any other fragment type builds neither.
        switch (fragmentType) {
            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
                checkDeal();
                break;
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
                checkDetail();
                break;
        }

    }

    @Override
    protected void cheangeData(OrderDetailBean bean) {
        // Replaces the bean without re-rendering it. Unlike setData, it does not copy the task's
        // company id onto the bean, so the caller's bean must already carry it.
        orderDetailBean = bean;
    }

    @Override
    protected void onKeyBoardStateChange(int state) {
        super.onKeyBoardStateChange(state);
        // Kept so that hasMust can tell whether the soft keyboard is open when the completion
        // button is pressed.
        keyboard_state = state;
        /**
         * 获取数据，或者传出
         */
        if (state == -2) {
            /**
             * 获取sn，自定义一，自定义二
             */
            if (modelManager.checkSn("")) {
                // State -2 saves three edited fields, SN, custom 1 and custom 2, each only when
                // the model manager's check for it passes. Each save is its own request, and each
                // success triggers its own reload, so up to three reloads can follow.
                setSnNet(modelManager.getSn());
            }
            if (modelManager.checkCustom1()) {
                setCustom(1,modelManager.getCustom1());
            }
            if (modelManager.checkCustom2()) {
                setCustom(2,modelManager.getCustom2());
            }
        }
    }

    /**
     * 保存自定义1或自定义2
     * @param custom
     */
    private void setCustom(int type, String custom) {
        // One endpoint serves both custom fields, and edit_field picks the column: type 1 goes to
        // diy_one_content and type 2 to diy_two_content. Any other type sends no edit_field.
        // Response type 0 shows a toast and reloads, type 1 shows the server message, and a failed
        // request shows nothing.
        Map<String, String> map = new HashMap<>();
        map.put("edit_value", custom);
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        switch (type){
            case 1:
                map.put("edit_field", "diy_one_content");
                break;
            case 2:
                map.put("edit_field", "diy_two_content");
                break;
        }

        Loader.PUT("ORDERSERVICE_DIYCONTENT", map)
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

                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                showToast("保存成功");
                                getOrderData();
                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 保存SN
     *
     * @param sn
     */
    private void setSnNet(String sn) {
        // Saves the device SN for the service part of the order. The response is handled the same
        // way as in setCustom: type 0 shows a toast and reloads, type 1 shows the server message.
        Map<String, String> map = new HashMap<>();
        map.put("device_sn", sn);
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        Loader.PUT("ORDERSERVICE_DEVICESN", map)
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

                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                showToast("保存成功");
                                getOrderData();
                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 处理状态下的按钮显示
     */
    private void checkDeal() {
        // The deal-permission gate runs first. Without it, a forced dialog sends the user back
        // through onBackPressed and the bar is hidden. The method then returns before any button
        // or menu is built, so the parent's toolbar keeps whatever actions it already had.
        btnView = new TaskBtnView(_mActivity);

        if (!App.getPermission().checkTaskDeal(orderDetailBean.getCompanyId())) {
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            builder.title("您没有该任务处理权限");
            builder.leftShow(false);
            builder.rightText("我知道了");
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                    _mActivity.onBackPressed();
                }
            });
            baseDialog = builder.build();
            baseDialog.show();
            btn_layout.setVisibility(View.GONE);
            return;
        }

        // The bar is emptied before the new TaskBtnView is added, so rebuilding after a reload
        // does not stack one button bar on top of another.
        btn_layout.removeAllViews();

        btn_layout.setVisibility(View.VISIBLE);

        btn_layout.addView(btnView);

        /**
         * 权限分类
         */
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 556)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 556)) {
            // Each of the five deal buttons needs both the module permission for this order type
            // and the role permission for its id: 556 for sx, 550 for yc, 551 for sm, 552 for jx
            // and 553 for zp. Their click handlers check the role permission again through
            // checkPermission.
            btnView.sx.setVisibility(View.VISIBLE);
        } else {
            btnView.sx.setVisibility(View.GONE);
        }
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 550)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 550)) {
            btnView.yc.setVisibility(View.VISIBLE);
        } else {
            btnView.yc.setVisibility(View.GONE);
        }
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 551)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 551)) {
            btnView.sm.setVisibility(View.VISIBLE);
        } else {
            btnView.sm.setVisibility(View.GONE);
        }
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 552)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 552)) {
            btnView.jx.setVisibility(View.VISIBLE);
        } else {
            btnView.jx.setVisibility(View.GONE);
        }

        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 553)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 553)) {
            btnView.zp.setVisibility(View.VISIBLE);
        } else {
            btnView.zp.setVisibility(View.GONE);
        }

        // The first deal row is hidden when none of its five buttons is visible, so an empty row
        // never takes up space.
        if (btnView.sx.getVisibility() == View.GONE && btnView.yc.getVisibility() == View.GONE && btnView.sm.getVisibility() == View.GONE && btnView.zp.getVisibility() == View.GONE && btnView.jx.getVisibility() == View.GONE) {
            btnView.deal_layout.setVisibility(View.GONE);
        } else {
            btnView.deal_layout.setVisibility(View.VISIBLE);
        }

        // The sx confirm dialog uses the dv_remote layout with the sx icon. On confirm it sends
        // the user, the company and, when present, the service and task ids to
        // orderTaskDealSendRepair, and sendRepairSuccess then returns to the task list.
        btnView.sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission(556)) {
                    return;
                }
                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                View view = View.inflate(_mActivity, R.layout.dv_remote, null);
                ImageView iocn = view.findViewById(R.id.iocn);
                iocn.setImageResource(R.drawable.icon_d_sx);
                builder.title("送修维修").customView(view).leftText("取消").rightText("确认").callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view) {
                        super.onLeft(dialog, view);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view) {
                        super.onRight(dialog, view);
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", orderDetailBean.getCompanyId());
                        if (orderDetailBean.getOrder_service() != null) {
                            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        }
                        if (orderDetailBean.getOrder_task() != null) {
                            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        }
                        dialog.dismiss();
                        mPresenter.orderTaskDealSendRepair(orderDetailBean.getOrder().getId(), map);
                    }
                });
                baseDialog = builder.build();
                baseDialog.show();
            }
        });
        // Same dialog as sx but without the icon. On confirm, dealRemote is sent with the same
        // keys, and remoteSuccess logs an analytics event and returns to the task list.
        btnView.yc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission(550)) {
                    return;
                }
                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                View view = View.inflate(_mActivity, R.layout.dv_remote, null);
                builder.title("远程维修").customView(view).leftText("取消").rightText("确认").callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view) {
                        super.onLeft(dialog, view);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view) {
                        super.onRight(dialog, view);
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", orderDetailBean.getCompanyId());
                        if (orderDetailBean.getOrder_service() != null) {
                            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        }
                        if (orderDetailBean.getOrder_task() != null) {
                            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        }
                        dialog.dismiss();
                        mPresenter.dealRemote(orderDetailBean.getOrder().getId(), map);
                    }
                });
                baseDialog = builder.build();
                baseDialog.show();
            }
        });
        // When this order type requires a visit time, the appointment-time text is read from the
        // service view. If it is empty, only an error tip is shown; otherwise the time is
        // confirmed in a dialog. Without that requirement a plain confirm is shown. Both confirms
        // hand over to callback classes that receive this fragment.
        btnView.sm.setOnClickListener(view -> {
            if (!checkPermission(551)) {
                return;
            }

            /**
             * 判断是否需要选择上门时间
             */
            if (App.getPermission().checkVisitTime(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId())) {
                String time = modelManager.getServerInfoView().server_appointment_time.conter_text.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    showErrorTip("请填写服务预约时间");
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                    String str1 = "已选择 ";
                    String str2 = time + " ";
                    String str3 = str1 + str2 + "上门服务";
                    View view1 = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
                    TextView dv_text = view1.findViewById(R.id.dv_text);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str3);
                    // The prefix "已选择 " is 4 characters, so black covers 0 to 4. str2 is the time
                    // plus a trailing space, so a 16-character time is red from 4 to 21, and the
                    // remaining "上门服务" is black from 21 to 25.
                    ssb.setSpan(new ForegroundColorSpan(0xff000000), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(0xfff7534f), 4, 4 + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(0xff000000), 4 + str2.length(), str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dv_text.setText(ssb);
                    builder.customView(view1);
                    builder.titleShow(true);
                    builder.title("上门时间");
                    builder.leftText("取消");
                    builder.rightText("确认");
                    builder.dismissType(MessageDialog.DismissType.FORCE);
                    builder.callback(new VisitConfirmCallback(this));
                    baseDialog = builder.build();
                    baseDialog.show();
                }
            } else {
                baseDialog = DialogUtils.confirm(_mActivity, "确认进行上门维修", "取消", "确定", new VisitConfirmCallback2(this));
                baseDialog.show();
            }

        });
        // Opens person selection in TASK mode with the current bean. Its result handling belongs
        // to that page, not to this fragment.
        btnView.zp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission(553)) {
                    return;
                }
                start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.TASK, orderDetailBean));
            }
        });
        // Opens address selection with mode 2 for the current bean.
        btnView.jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPermission(552)) {
                    return;
                }
                start(AddressSelectFragment.newInstance(2, orderDetailBean));
            }
        });
        /**
         * 控制底部按钮布局
         */
        int bottomBtnTaskState = OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_task().getState());
        // The task state is mapped by OrderStatsUtils to a layout case. Case 1 shows the
        // five-button row, 2 shows departure with check-in or completion, 3 and 5 show receipt
        // confirmation, and 4 shows the in-service actions. Any other value hides both rows.
        switch (bottomBtnTaskState) {
            case 1:
                if (btnView.sx.getVisibility() == View.GONE && btnView.yc.getVisibility() == View.GONE && btnView.sm.getVisibility() == View.GONE && btnView.zp.getVisibility() == View.GONE && btnView.jx.getVisibility() == View.GONE) {
                    btnView.deal_layout.setVisibility(View.GONE);
                } else {
                    btnView.deal_layout.setVisibility(View.VISIBLE);
                }
                btnView.deal_layout2.setVisibility(View.GONE);
                break;
            case 2:
                // When the check-in map is enabled, the right button is 签到 and opens
                // SignMapFragment for a result, which onFragmentResult reloads on result code 0.
                // Otherwise the right button is 服务完成 and runs finishClick. In both cases the left
                // button is 出发 only when track permission allows.
                if (App.getPermission().checkSignMap(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())) {
                    btnView.deal_layout.setVisibility(View.GONE);
                    btnView.deal_layout2.setVisibility(View.VISIBLE);
                    btnView.right_btn.setVisibility(View.GONE);
                    if (App.getPermission().checkTaskTrack(orderDetailBean)) {
                        btnView.left_btn.setVisibility(View.VISIBLE);
                        btnView.left_btn.setText("出发");
                        btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setOut();
                            }
                        });
                    } else {
                        btnView.left_btn.setVisibility(View.GONE);
                    }

                    btnView.right_btn.setVisibility(View.VISIBLE);
                    btnView.right_btn.setText("签到");
                    btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startForResult(SignMapFragment_v205.newInstance(orderDetailBean), 0);
                        }
                    });
                } else {
                    btnView.deal_layout.setVisibility(View.GONE);
                    btnView.deal_layout2.setVisibility(View.VISIBLE);
                    btnView.right_btn.setVisibility(View.GONE);
                    if (App.getPermission().checkTaskTrack(orderDetailBean)) {
                        btnView.left_btn.setVisibility(View.VISIBLE);
                        btnView.left_btn.setText("出发");
                        btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setOut();
                            }
                        });
                    } else {
                        btnView.left_btn.setVisibility(View.GONE);
                    }

                    btnView.right_btn.setVisibility(View.VISIBLE);
                    btnView.right_btn.setText("服务完成");
                    btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishClick();
                        }
                    });
                }
                break;
            case 3:
            case 5:
                btnView.deal_layout.setVisibility(View.GONE);
                btnView.deal_layout2.setVisibility(View.VISIBLE);
                btnView.left_btn.setVisibility(View.GONE);
                btnView.right_btn.setVisibility(View.VISIBLE);

                // Receipt confirmation sends the user, the company and the task id.
                // sendReceiveSuccess reloads the order so that the mapped state, and with it the
                // layout, can move on.
                btnView.right_btn.setText("确认收货");
                btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", orderDetailBean.getCompanyId());
                        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        mPresenter.sendReceive(orderDetailBean.getOrder().getId(), map);
                    }
                });
                break;
            case 4:
                btnView.deal_layout.setVisibility(View.GONE);
                btnView.deal_layout2.setVisibility(View.VISIBLE);
                btnView.right_btn.setVisibility(View.GONE);

                // The in-service state first offers 出发 with a padded label when tracking is
                // allowed. The block after it can overwrite that button.
                if (App.getPermission().checkTaskTrack(orderDetailBean)) {
                    btnView.left_btn.setVisibility(View.VISIBLE);
                    btnView.left_btn.setText(" 出发 ");
                    btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setOut();
                        }
                    });
                } else {
                    btnView.left_btn.setVisibility(View.GONE);
                }

                // For deal_type 1 with permission 433, the left button becomes 留言 and opens the
                // board page, replacing the 出发 label and listener set just above. Otherwise the
                // left button is hidden even if tracking had shown it. The right button is 服务完成 in
                // both branches.
                if (orderDetailBean.getOrder_task().getDeal_type() == 1 && App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 433)) {
                    btnView.left_btn.setVisibility(View.VISIBLE);
                    btnView.right_btn.setVisibility(View.VISIBLE);
                    btnView.left_btn.setText(" 留言 ");
                    btnView.right_btn.setText("服务完成");
                    btnView.left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            start(BBSFragmentForServer.newInstance(orderDetailBean));
                        }
                    });
                    btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishClick();
                        }
                    });
                } else {
                    btnView.left_btn.setVisibility(View.GONE);
                    btnView.right_btn.setVisibility(View.VISIBLE);
                    btnView.right_btn.setText("服务完成");
                    btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishClick();
                        }
                    });
                }
                break;
            default:
                btnView.deal_layout.setVisibility(View.GONE);
                btnView.deal_layout2.setVisibility(View.GONE);
                break;
        }

        // The outer container is hidden when both inner rows are hidden. In the default state this
        // removes the bottom bar entirely.
        if (btnView.deal_layout.getVisibility() == View.GONE && btnView.deal_layout2.getVisibility() == View.GONE) {
            btn_layout.setVisibility(View.GONE);
        } else {
            btn_layout.setVisibility(View.VISIBLE);
        }

        // list is a field shared with the menu click handler and reused on every rebuild, so it is
        // emptied first to keep reloads from duplicating entries.
        if (list.size() != 0) {
            list.clear();
        }


        // Entries are added in display order, but the click switch below acts on MenuBean ids, not
        // positions: 5 提审, 0 上报任务, 1 协同处理, 2 暂停, 3 继续, 4 远程视频, 6 变更记录 and 8 核销.
        if (App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 395)) {
            /**
             * 任务提审
             */
            list.add(new MenuBean("提审", 5));
        }
        // Reporting a task is offered only while the mapped task state is 5 or lower, and only
        // with both the module permission and the role permission for 202100.
        if (OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_task().getState()) <= 5) {
            /***
             * 上报任务
             */
            if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 202100)
                    && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 202100)) {
                list.add(new MenuBean("上报任务", 0));
            }
        }


        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 554)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 554)) {
            /**
             * 协同处理
             */
            list.add(new MenuBean("协同处理", 1));
        }

        /**
         * 暂停/继续任务
         */
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 590)
                && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 590)) {

            // A pause_last_state of 1 adds 继续任务 with id 3. States 0 and 2 share the branch that
            // adds 暂停任务 with id 2. Any other value adds neither entry.
            switch (orderDetailBean.getOrder_task().getPause_last_state()) {
                case 1:
                    /**
                     * 暂停中
                     */
                    list.add(new MenuBean("继续任务", 3));
                    break;
                case 0:
                    /**
                     * 非暂停
                     */
                case 2:
                    /**
                     * 暂停后
                     */
                    list.add(new MenuBean("暂停任务", 2));
                    break;
            }
        }

        if (App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 391)) {
            /**
             * 远程视频
             */
            list.add(new MenuBean("远程视频", 4));
        }

        list.add(new MenuBean("变更记录", 6));

        // Write-off needs permission 630 checked through checkPermissionSing on the bean's company
        // and permission 540 checked through checkPermission on the company_id field. checkDetail
        // applies the same pair.
        if (App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 630)
                && App.getPermission().checkPermission(company_id, 540)) {
            /**
             * 备件核销
             */
            list.add(new MenuBean("核销", 8));
        }

        ((TaskOrderDealFragment) getParentFragment()).mToolbar.removeAllActions();
        ((TaskOrderDealFragment) getParentFragment()).mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
            // The parent's toolbar actions are cleared before the single more icon is added.
            // Whichever of checkDeal, checkDetail or the enquiry branch in afterManagerInit runs
            // last decides what the toolbar holds.
            @Override
            public void performAction(View view) {
                menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, Object item, List items) {
                        menuVeiw.dismiss();
                        MenuBean menuBean = (MenuBean) item;
                        switch (menuBean.getId()) {
                            case 0:
                                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.APPEAR, orderDetailBean));
                                break;
                            case 1:
                                if (!checkPermission(554)) {
                                    return;
                                }
                                start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.TASK_COORDINATION, orderDetailBean));
                                break;
                            case 2:
                                if (!checkPermission(590)) {
                                    return;
                                }
                                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.TASK_STOP, orderDetailBean));
                                break;
                            case 3:
                                if (!checkPermission(590)) {
                                    return;
                                }
                                // pause_state "2" asks for the task to continue, which is the same
                                // value orderPause checks before showing its success toast.
                                // refreshList for the task list runs right away, without waiting
                                // for the response.
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserUtils.getUserId(_mActivity));
                                map.put("company_id", orderDetailBean.getCompanyId());
                                map.put("user_name", UserUtils.getUserName(_mActivity));
                                map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                                map.put("pause_state", "2");
                                mPresenter.orderPause(orderDetailBean.getOrder().getId(), map);
                                refreshList(Constants.MAINLIST.TASK);
                                break;
                            case 4:
                                // Off Wi-Fi, the inherited videCall(callback) dialog asks for
                                // confirmation before the token request. On Wi-Fi the request is
                                // made directly.
                                AnalyticsUtils.onEvent(_mActivity, "app_1030");
                                if (!NetUtils_2022.isWifi(_mActivity)) {
                                    videCall(new MessageDialog.ButtonCallback() {
                                        @Override
                                        public void onRight(MessageDialog dialog, View view) {
                                            super.onRight(dialog, view);
                                            dialog.dismiss();
                                            videCall();
                                        }

                                        @Override
                                        public void onLeft(MessageDialog dialog, View view) {
                                            super.onLeft(dialog, view);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    videCall();
                                }
                                break;
                            case 5:
                                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.ARRAIGNMENT_TASK, orderDetailBean));
                                break;
                            case 6:
                                start(ChangeHistoryFragment.newInstance(orderDetailBean));
                                break;
                            case 8:
                                // Write-off opens only once parts have been added to the order.
                                // Its result comes back through onFragmentResult, which reloads on
                                // result code 0.
                                if (modelManager.checkHaveParts()) {
                                    startForResult(WriteOffFragment.newInstance(orderDetailBean), 0);
                                } else {
                                    showToast("请先添加备件");
                                }
                                break;
                        }
                    }
                });
                menuVeiw.showPopupWindow(view);
            }
        });
    }

    /**
     * Registers a listener for a single location fix: the first fix stops location updates and is
     * passed straight to signNet.
     */
    private void signMap(OrderDetailBean orderDetailBean) {
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {

            @Override
            public void onLocationReceived(MyLocationBean bean) {
                stopLocation();
                signNet(orderDetailBean, bean);
            }

            @Override
            public void onPoiSearched(List<PoiBean> list) {

            }
        });
        startLocation();
    }

    /**
     * 签到
     */
    private void signNet(OrderDetailBean orderDetailBean, MyLocationBean entity) {
        // The company id comes from the task on the bean passed in, and the address is always sent
        // empty.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getOrder_task().getCompany_id());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        // A null fix, or a fix whose code is not 0, sends "0" for both coordinates, so the
        // check-in is still posted without a position.
        if (entity != null && entity.getCode() == 0) {
            map.put("latitude", String.valueOf(entity.getLatitude()));
            map.put("longitude", String.valueOf(entity.getLongitude()));
            map.put("address", "");
        } else {
            map.put("latitude", "0");
            map.put("longitude", "0");
            map.put("address", "");
        }
        // On success an analytics event is logged and the order is reloaded. A type-1 response
        // goes to the shared onError with the server code and message.
        Loader.PUT("ORDERTASK_ORDERVISIT_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TaskOrderFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        AnalyticsUtils.onEvent(_mActivity, "app_1028");
                        getOrderData();
                        break;
                    case 1:
                        TaskOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * The gates run in order: the price-limit dialog, then the required fields, then parts not yet
     * written off. If the user declines the write-off, the flow goes on to checkShowRemark; if the
     * user accepts, the write-off page opens and completion stops there.
     */
    private void finishClick() {

        if (orderCheckPrice(true)) {
            return;
        }

        if (hasMust()) {
            return;
        }
        /**
         * 是否有未核销的备件
         */
        boolean isNeedChargeOff = modelManager.getPartsChanrgeOff(company_id);
        if (isNeedChargeOff) {
            baseDialog = DialogUtils.confirm(_mActivity, "您有未核销的备件，是否立即核销", "取消", "确认", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);
                    dialog.dismiss();
                    checkShowRemark();
                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                    startForResult(WriteOffFragment.newInstance(orderDetailBean), 0);
                }
            });
            baseDialog.show();
            return;
        }
        checkShowRemark();
    }

    private void checkShowRemark() {
        // These four log lines print pieces of the condition evaluated below and do not affect the
        // flow.
        Logutils.e(String.valueOf((App.getPermission().checkVisible(fragmentType, orderDetailBean.getOrder().getOrder_type(),
                896400, UserUtils.getCompanyId(_mActivity)) == 8)));

        Logutils.e(String.valueOf(orderDetailBean.getOrder_task().getDeal_type()));

        Logutils.e(String.valueOf(App.getPermission().checkInquiry(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())));

        Logutils.e(String.valueOf((!App.getPermission().checkInquiry(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type()) || (orderDetailBean.getOrder_task().getDeal_type() != 2))));

        // The quick-confirm path needs field 896400 to evaluate to 8, then either inquiry off or
        // deal_type not 2, and deal_type not 3. For example, deal_type 1 with that value confirms
        // and sends saveData without location. deal_type 3 always opens FinishFragment of the
        // default type, and deal_type 2 with inquiry on opens the visit page.
        if (App.getPermission().checkVisible(fragmentType, orderDetailBean.getOrder().getOrder_type(),
                896400, UserUtils.getCompanyId(_mActivity)) == 8
                && (!App.getPermission().checkInquiry(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())
                || (orderDetailBean.getOrder_task().getDeal_type() != 2))
                && orderDetailBean.getOrder_task().getDeal_type() != 3) {
            baseDialog = DialogUtils.confirm(_mActivity, "确定服务完成？", "取消", "确定", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();

                    // Inside the confirm, deal_type 2 can only be reached with inquiry off. It
                    // then finishes with the current location when permission 555 on the user's
                    // company or the check-in map is enabled; otherwise it finishes without
                    // location.
                    if (orderDetailBean.getOrder_task().getDeal_type() != 2) {
//                        直接到结单入口
                        saveData("", "", "");
                    } else {
                        /**
                         * 判断智能结单是否可用
                         */
                        boolean isSmartFinish = false;

                        if (App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 555)
                                || App.getPermission().checkSignMap(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())) {
                            isSmartFinish = true;
                        } else {
                            isSmartFinish = false;
                        }

                        if (isSmartFinish) {
//                        用当前定位
                            SaveData();
                        } else {
                            saveData("", "", "");
                        }
                    }
                }
            });
            baseDialog.show();
        } else {
            goTaskFinish(orderDetailBean);
        }
    }

    /**
     * The FinishFragment mode follows deal_type: 2 opens the visit mode, 1 opens the remote mode,
     * and any other value opens the plain task mode.
     */
    private void goTaskFinish(OrderDetailBean orderDetailBean) {
        switch (orderDetailBean.getOrder_task().getDeal_type()) {
            case 2:
                start(FinishFragment.newInstance(FinishFragment.TYPE.TASK_VISIT, orderDetailBean));
                break;
            case 1:
                start(FinishFragment.newInstance(FinishFragment.TYPE.TASK_YC, orderDetailBean));
                break;
            default:
                start(FinishFragment.newInstance(FinishFragment.TYPE.TASK, orderDetailBean));
                break;
        }
    }


    /**
     * Location-based completion. The first fix stops updates. A good fix (code 0) stores its
     * address and coordinates in the fields and submits them; any other result submits with empty
     * values.
     */
    private void SaveData() {
        if (locationUtils != null) {
            locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
                @Override
                public void onLocationReceived(MyLocationBean bean) {
                    stopLocation();
                    if (bean != null && bean.getCode() == 0) {

                        address = bean.getAddressDetail();
                        // The pattern gives exactly eight fraction digits, so a latitude of 31.2
                        // becomes "31.20000000".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
                        latitude = decimalFormat.format(bean.getLatitude());
                        longitude = decimalFormat.format(bean.getLongitude());

                        saveData(latitude, longitude, address);
                    } else {
                        saveData("", "", "");
                    }
                }

                @Override
                public void onPoiSearched(List<PoiBean> list) {

                }
            });
        }
        startLocation();
    }

    /**
     * Empty values are left out of the map, so saveData("", "", "") sends only the user keys plus
     * the task and company ids. With a null bean it also sends an empty order id. The presenter
     * handles the request, and finish() is the view callback that decides what comes next.
     */
    private void saveData(String latitude, String longitude, String address) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        if (orderDetailBean != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
            map.put("company_id", orderDetailBean.getOrder_task().getCompany_id());
        }

        String orderId = "";
        if (orderDetailBean != null) {
            orderId = orderDetailBean.getOrder().getId();
        }
        mPresenter.orderTaskFinsh(orderId, map, null);
    }

    /**
     * Every reloaded bean gets the company id of its task before it is stored and rendered, which
     * matches what init does for the first bean.
     */
    @Override
    public void setData(OrderDetailBean orderDetailBean) {
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_task().getCompany_id());
        orderDetailBean.setCompanyName("");
        this.orderDetailBean = orderDetailBean;
        setOrderData(orderDetailBean, fragmentType);
    }

    /**
     * 视频
     */
    private void videCall() {
        // The token request sends source order_task and type "1" and uses the order_id field,
        // which holds the task id, as the path id. Loading is shown on start and stopped in
        // onNext.
        Map<String, String> map = new HashMap<>();
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("company_id", company_id);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("source", "order_task");
        map.put("type", "1");
        OrderTaskLoader.getVideoCallToken(order_id, map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                        TaskOrderFragment.this.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskOrderFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        stopLoading();
                        switch (bean.getType()) {
                            case 0:
                                roomTokenBean = JSONObject.parseObject(bean.getJson(), RoomTokenBean.class);
                                // The call screen opens only when the returned room token is
                                // non-empty, with state 0 set on the token bean first. An empty
                                // token ends the flow silently.
                                if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())) {
                                    roomTokenBean.setState(0);
                                    start(VideoCallFragment.newInstance(orderDetailBean, roomTokenBean));
                                }
                                break;
                            case 1:
                                TaskOrderFragment.this.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    /**
     * Logs the remote-repair analytics event and returns to the task list instead of reloading,
     * since the task has changed hands.
     */
    @Override
    public void remoteSuccess(NextBean bean) {
        AnalyticsUtils.onEvent(_mActivity, "app_1032");
        returnTaskListBack();
    }

    @Override
    public void orderAppearSuccess() {

    }

    @Override
    public void orderTransferSuccess() {

    }

    @Override
    public void sendRepairSuccess(NextBean bean) {
        returnTaskListBack();
    }

    /**
     * Reloads the order after a deletion. The file-delete callback in getModelOnAction calls this
     * too.
     */
    @Override
    public void deleteSuccess() {
        getOrderData();
    }

    @Override
    public void sendReceiveSuccess() {
        getOrderData();
    }

    @Override
    public void pollingCheckSuccess(PollingCheckReturnBean bean) {

    }

    /**
     * Reloads the order after either a pause or a continue. Only a continue, pause_state 2, shows
     * the success toast here.
     */
    @Override
    public void orderPause(OrderPauseBean bean) {
        getOrderData();
        if (bean.getPause_state() == 2) {
            showToast("继续任务成功");
        }
    }

    /**
     * What follows completion depends on deal_type. For 2, the electronic work order is offered
     * when enabled; failing that, invite-to-sign is offered when both the company setting and the
     * user's flag allow it; otherwise the user returns to the list. For 1, only the invite or the
     * return applies, and any other type returns to the list.
     */
    @Override
    public void finish() {
        if (orderDetailBean.getOrder_task().getDeal_type() == 2) {
            if (App.getPermission().checkElectronic(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())) {
                //生成工作单
                showSingDialog();
            } else {
                //邀请签字
                if (App.getPermission().checkElectronicShare(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type()) && UserUtils.getIsEorderInviteSign(_mActivity)) {
                    showShareDialog();
                } else {
                    returnTaskListBack();
                }
            }

        } else if (orderDetailBean.getOrder_task().getDeal_type() == 1) {
            //邀请签字
            if (App.getPermission().checkElectronicShare(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type()) && UserUtils.getIsEorderInviteSign(_mActivity)) {
                showShareDialog();
            } else {
                returnTaskListBack();
            }
        } else {
            returnTaskListBack();
        }

    }

    private void showShareDialog() {
        String title = "";
        // The unfinished count includes this task, so a value of "3" gives a title saying 2
        // technicians are still working, while "1" gives the plain question. Cancelling returns to
        // the list, and inviting calls shareElec.
        if (Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 1) {
            title = "当前订单还有" + ((Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num())) - 1) + "个维修人员未处理完成，是否邀请签字？";
        } else {
            title = "是否邀请签字？";
        }

        baseDialog = DialogUtils.confirm(_mActivity, title, "取消", "邀请", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
                returnTaskListBack();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
                shareElec(orderDetailBean);
            }
        });
        baseDialog.show();
    }

    private void showSingDialog() {
        String title = "";
        // Same counting as showShareDialog: "3" mentions 2 other technicians. Confirming opens
        // SignFragment to produce the work order, and cancelling returns to the list.
        if (Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 1) {
            title = "当前订单还有" + ((Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num())) - 1) + "个维修人员未处理完成，是否立即生成工作单？";
        } else {
            title = "是否立即生成工作单？";
        }

        baseDialog = DialogUtils.confirm(_mActivity, title, "取消", "生成工作单", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
                returnTaskListBack();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
                start(SignFragment.newInstance(orderDetailBean));
            }
        });
        baseDialog.show();
    }

    /**
     * 邀请签字分享
     *
     * @param bean
     */
    private void shareElec(OrderDetailBean bean) {
        // This request uses the user's company id and name, not the bean's. On success the share
        // dialog offers id 1 for WeChat and id 2 for copying the link, and both use the returned
        // URL passed through OtherUtils.getShareSingUrl. Any failure code shows the same fixed
        // tip.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("order_id", bean.getOrder().getId());
        map.put("order_service_id", bean.getOrder_service().getId());
        GET("ORDERSERVICE_EORDERINVITESIGN", map, UrlBean.class, new ResultCallback<UrlBean>() {
            @Override
            public void onSuccess(UrlBean bean) {
                ShareMenuBean shareBean1 = new ShareMenuBean();
                shareBean1.setName("微信");
                shareBean1.setId(1);
                shareBean1.setIcon_id(R.drawable.icon_weixin);
                ShareMenuBean shareBean2 = new ShareMenuBean();
                shareBean2.setName("复制链接");
                shareBean2.setId(2);
                shareBean2.setIcon_id(R.drawable.icon_share_url);
                List<ShareMenuBean> list = new ArrayList<>();
                list.add(shareBean1);
                list.add(shareBean2);

                ShareBean shareBean = new ShareBean();
                shareBean.setMenuList(list);
                ShareDialog2 dialog = new ShareDialog2(_mActivity, shareBean);
                dialog.setOnClick(new ShareDialog2.OnClick() {
                    @Override
                    public void onQRClick(ShareDialog2 dialog, View view, ShareQRBean shareQRBean, ShareBean shareBean) {

                    }


                    @Override
                    public void onQRLongClick(ShareDialog2 dialog, View view, ShareQRBean shareQRBean, ShareBean shareBean) {

                    }

                    @Override
                    public void onShareMenuClick(ShareDialog2 dialog, View view, ShareMenuBean shareMenuBean, ShareBean shareBean) {
                        // The dialog closes after either menu choice. Ids other than 1 and 2 only
                        // close it.
                        switch (shareMenuBean.getId()) {
                            case 1:
                                ShareUtils.shareTextToWechat(SHARE_MEDIA.WEIXIN, _mActivity, OtherUtils.getShareSingUrl(_mActivity, bean.getUrl()), null);
                                break;
                            case 2:
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("item", OtherUtils.getShareSingUrl(_mActivity, bean.getUrl()));
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                showErrorTip("已复制!");
                                break;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onShareCancelClick(ShareDialog2 dialog, View view, ShareBean shareBean) {

                    }
                });
                dialog.show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String str) {
                showErrorTip("未开启邀请工单签字");
            }
        });
    }

    /**
     * The picker result is written into the appointment field first, and this method reads it back
     * from there. The text gets ":00" appended to fit the seconds pattern, and getTime()/1000
     * turns it into Unix seconds, so 1234567890000 ms becomes "1234567890".
     */
    private void setAppointmentTime() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        if (!TextUtils.isEmpty(modelManager.getServerInfoView().server_appointment_time.conter_text.getText())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // On a ParseException the time key is left out and the request is still sent with
                // the other ids. Success shows a toast and reloads.
                map.put("servicer_appointment_time", "" + simpleDateFormat.parse(modelManager.getServerInfoView().server_appointment_time.conter_text.getText() + ":00").getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        map.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        POST("ORDERSERVICE_APPOINTMENTTIME", map, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                showToast("修改成功");
                getOrderData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int state, String str) {

            }
        });
    }

    /**
     * Detail mode hides the bottom bar and uses a local list, so the field list is left untouched.
     * The change-history entry is always present, and write-off needs the same permission pair as
     * in deal mode.
     */
    private void checkDetail() {
        btn_layout.setVisibility(View.GONE);
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean("变更记录", 6));
        if (App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 630)
                && App.getPermission().checkPermission(company_id, 540)) {
            /**
             * 备件核销
             */
            list.add(new MenuBean("核销", 8));
        }

        ((TaskOrderDealFragment) getParentFragment()).mToolbar.removeAllActions();
        ((TaskOrderDealFragment) getParentFragment()).mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
            @Override
            public void performAction(View view) {
                menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, Object item, List items) {
                        menuVeiw.dismiss();
                        MenuBean menuBean = (MenuBean) item;
                        switch (menuBean.getId()) {
                            case 6:
                                start(ChangeHistoryFragment.newInstance(orderDetailBean));
                                break;
                            case 8:
                                if (modelManager.checkHaveParts()) {
                                    startForResult(WriteOffFragment.newInstance(orderDetailBean), 0);
                                } else {
                                    showToast("请先添加备件");
                                }
                                break;
                        }
                    }
                });
                menuVeiw.showPopupWindow(view);
            }
        });
    }

    /**
     * 判断字段是否必填
     */
    private boolean hasMust() {
        // For order type 4, check items that have not been saved block completion with an
        // explanatory dialog before the required fields are examined.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            /**
             * 是否有问题未保存
             */
            if (modelManager.isPollingFinish() != 0) {
                finishShowError();
                return true;
            }
        }

        // On the first two calls, an open keyboard (-3) is only closed and completion is blocked
        // without an error message. From the third call on, the required fields are always
        // validated. An exception in the first branch falls back to validation.
        if (++has_must_times < 3) {
            try {
                if (keyboard_state == -3) {
                    /**
                     * 键盘滑出时阻塞，切不显示错误信息
                     */
                    hideSoftInput();
                    return true;
                } else {
                    return must();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return must();
            }
        } else {
            return must();
        }
    }

    private boolean must() {
        // checkMust returns -1 when every required field is filled. Any other key blocks
        // completion, even when it maps to an empty message and no tip is shown.
        int error_key = modelManager.checkMust();
        if (error_key != -1) {
            String message = modelManager.checkMustErrorString(error_key);
            if (!TextUtils.isEmpty(message)) {
                showErrorTip(message);
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * 巡检记录未全部填写
     */
    private void finishShowError() {

        // A forced dialog with only a confirm button, which closes it and nothing more. Completion
        // stays blocked until the checks are saved.
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
        TextView dv_text = view.findViewById(R.id.dv_text);
        String message = "请填写并保存所有的检查项后，再确认服务完成";
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        // 21 is the full length of message, so the color and the 15dp size cover the whole message.
        // Both must change if the text changes.
        ssb.setSpan(new ForegroundColorSpan(0xff333333), 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dv_text.setText(ssb);
        builder.customView(view);
        builder.titleShow(false);
        builder.leftShow(false);
        builder.rightText("我知道了");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }


    /**
     * 订单金额超过审核限制时提示提交审核
     */
    private boolean orderCheckPrice(boolean isCheck) {
        /**
         * 服务审核限制，不为空且大于0且未审核通过就进行判断
         */
        String order_check_price_limit = orderDetailBean.getOrder().getOrder_check_price_limit();
        // The limit applies only when it is non-empty, greater than 0 and the order's check has
        // not passed. Within that, an empty totalPrice skips the comparison.
        if (
                order_check_price_limit != null && !TextUtils.isEmpty(order_check_price_limit) &&
                        new BigDecimal(orderDetailBean.getOrder().getOrder_check_price_limit()).compareTo(new BigDecimal("0")) > 0 &&
                        (!OrderStatsUtils.isPassCheck(orderDetailBean.getOrder().getCheck_state()))
        ) {
            /**
             * 总金额
             */
            if (totalPrice != null && !TextUtils.isEmpty(totalPrice)) {
                /**
                 * 进行判断审核
                 */
                BigDecimal price = new BigDecimal(totalPrice);
                BigDecimal limit = new BigDecimal(order_check_price_limit);
                // The dialog is built once, on the first check that reaches here. Its confirm
                // button submits the text entered as the remark through orderCheck.
                if (messageDialog == null) {
                    messageDialog = DialogUtils.showCheckOrderDialog(_mActivity, "您的订单金额超过限制，请提交审核", new MessageDialog.ButtonAndEditCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View view, String editString) {
                            super.onLeft(dialog, view, editString);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View view, String editString) {
                            super.onRight(dialog, view, editString);
                            dialog.dismiss();
                            orderCheck(editString);
                        }
                    });
                }
                // compareTo > -1 means the price is at or above the limit. With a limit of "500",
                // totals of "650" and "500" both show the dialog and return true, while "499.99"
                // returns -1 and passes. If the dialog is already showing, the method returns
                // false.
                if (price.compareTo(limit) > -1) {
                    if (messageDialog != null && !messageDialog.isShowing()) {
                        messageDialog.show();
                        return true;
                    }
                }
            }


        }
        return false;
    }


    /**
     * Submits a price review with order_check_is_price "1" and the entered remark, using the
     * company_id field. On success the page closes through onBackPressed, and type 1 shows the
     * server message.
     */
    private void orderCheck(String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", company_id);
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("order_check_is_price", "1");
        map.put("remark", remark);
        if (orderDetailBean.getOrder_task() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        Loader.PUT("ORDERTASK_ORDERCHECK", map)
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

                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        switch (bean.getType()) {
                            case 0:
                                // A successful review submission leaves this page instead of
                                // reloading it.
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                showToast(bean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    /**
     * Checks only the role permission, as a click-time check. On failure the forced dialog merely
     * closes and false stops the caller, unlike the gate in checkDeal, which also leaves the page.
     */
    private boolean checkPermission(int permission_id) {
        if (!App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), permission_id)) {
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            builder.title("您没有该订单处理权限");
            builder.leftShow(false);
            builder.rightText("我知道了");
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                }
            });
            baseDialog = builder.build();
            baseDialog.show();
            return false;
        }
        return true;
    }


    //OnResult
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The switch is on resultCode, not requestCode, so any child page that returns 0 reloads
        // the order, whichever request started it.
        super.onFragmentResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                /**
                 * createForResult
                 */

                getOrderData();

                break;
            // Result code 150 carries a scanned code under "SCAN". A non-empty code is put into
            // the model, and the SN is saved only if checkSn accepts the code. checkSn is also
            // called when the code is empty.
            case 150:
                String code = data.getString("SCAN");
                if (!TextUtils.isEmpty(code)) {
                    modelManager.setSn(code);
                }
                if (modelManager.checkSn(code)) {
                    setSnNet(code);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void afterManagerInit(ModelManager manager) {
        // A new navigation dialog is made on each call. Its handler captures finalAddress and the
        // order coordinates as they were at this point.
        selectNaviDialog = new SelectNaviDialog(_mActivity);

        /**
         * 获取地址
         */
        String address1_str = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false);

        // The region names are joined by GetLoctionAddressJsonUtil and the street address is
        // appended to them, giving the text that NaviUtils navigates to.
        String finalAddress = address1_str + orderDetailBean.getOrder().getAddress();
        selectNaviDialog.setOnChoiceClick(new SelectNaviDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, int what) {
                // Choice 0 dismisses the dialog. Choices 1 and 2 navigate directly. Choice 3 first
                // asks for fine location permission through PermissionX and shows the denial error
                // when it is refused.
                switch (what) {
                    case 0:
                        selectNaviDialog.dismiss();
                        break;
                    case 1:
                    case 2:
                        NaviUtils.goToNavi(what, TaskOrderFragment.this, finalAddress, orderDetailBean.getOrder().getLatitude(), orderDetailBean.getOrder().getLongitude());
                        break;
                    case 3:
                        /**
                         * 需要定位权限
                         */
                        permissionXUtils.checkPermissionX(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    NaviUtils.goToNavi(what, TaskOrderFragment.this, finalAddress, orderDetailBean.getOrder().getLatitude(), orderDetailBean.getOrder().getLongitude());
                                } else {
                                    permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                                }
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION);
                        break;
                }
            }
        });

        // totalPrice is refreshed on every load, and the price check that follows uses this value.
        totalPrice = manager.getTotalPrice();

        // The price prompt is shown at load time only outside the detail types. Its return value
        // is ignored here, because the bottom button runs the check again when pressed.
        if (fragmentType != Constants.OrderFragmentType.DETAIL_ORDER && fragmentType != Constants.OrderFragmentType.DETAIL_TASK) {
            /**
             * 只有在处理状态才进行判断，底部单独处理
             */
            orderCheckPrice(false);
        }

        /**
         * 删除传过去
         */
        ((TaskOrderDealFragment) getParentFragment()).mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            // Deletes media from the parent's viewer. Images go through the presenter's
            // deleteImage, while videos are deleted directly and reload on both success and error.
            @Override
            public void onDelete(View view, MediaBean bean) {
                Map<String, String> map = new HashMap<>();
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("id", bean.getId());
                if (orderDetailBean.getOrder() != null) {
                    map.put("order_id", orderDetailBean.getOrder().getId());
                }
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                switch (bean.getType()) {
                    case IMAGE:
                        mPresenter.deleteImage(orderDetailBean.getOrder().getId(), map);
                        break;
                    case VIDEO:
                        Loader.DELETE("ORDER_VIDEO", map)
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
                                        getOrderData();
                                    }

                                    @Override
                                    public void onNext(NetReturnBean netReturnBean) {
                                        getOrderData();
                                    }
                                });
                        break;
                }
            }
        });

        // Records the end of loading so that the time since init can be logged.
        loadEndTime = TimeUtils.getCurrentTimeMillisLong();
        Logutils.e((loadEndTime - loadStartTime) + "加载时间");

        // 询价单底部按钮
        if (manager.isEnquiryOrder(orderDetailBean)) {
            // The enquiry-order button is set only when deal mode has built btnView and the task
            // is not finished. The toolbar is cleared first, so the more menu is removed for
            // enquiry orders.
            if (btnView != null && !OrderStatsUtils.isTaskFinish(orderDetailBean.getOrder_task().getState())) {
                ((TaskOrderDealFragment) getParentFragment()).mToolbar.removeAllActions();

                int assign_enquiry_state = orderDetailBean.getOrder_task().getAssign_enquiry_state();
                // States 0 and 1 label the button 开始询价, and states 3 and 7 label it 查看询价. Other
                // states keep whatever text checkDeal set, but the click always opens
                // SetEnquiryFragment.
                switch (assign_enquiry_state) {
                    case 0:
                    case 1:
                        btnView.right_btn.setText("开始询价");
                        break;
                    case 3:
                    case 7:
                        btnView.right_btn.setText("查看询价");
                        break;
                }
                btnView.deal_layout.setVisibility(View.GONE);
                btnView.deal_layout2.setVisibility(View.VISIBLE);
                btnView.left_btn.setText("");
                btnView.left_btn.setVisibility(View.GONE);
                btnView.right_btn.setVisibility(View.VISIBLE);
                btnView.right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(SetEnquiryFragment.newInstance(orderDetailBean));
                    }
                });
            }
        }
    }


    /**
     * 服务界面的操作回调
     */
    @Override
    protected ModelOnAction getModelOnAction(ModelManager modelManager) {
        // Callbacks from the order detail views. Most open a child page on the parent's stack.
        // Pages opened with startForResult use request 0, except the scan, which uses 1, and
        // onFragmentResult reloads when they return result code 0.
        return new ModelOnAction() {

            @Override
            public void reportCheckStep() {
                start(ReportCheckStepFragment.newInstance(orderDetailBean));
            }

            @Override
            public void evaluatev2() {
                super.evaluatev2();
                start(EvaluateFragment.newInstance(orderDetailBean, 1));
            }

            @Override
            public void inquiryClick2(boolean editInquiry) {
                start(SetEnquiryFragment.newInstance(orderDetailBean));
            }

            @Override
            public void deleteWorkTime(WorkTimeBean workTimeBean, int position) {
                super.deleteWorkTime(workTimeBean, position);
                taskDeleteWorkTime(workTimeBean);
            }

            @Override
            public void addWorkTime() {
                super.addWorkTime();
                showWorkTime();
            }

            /**
             * 点击关联单号跳转
             * @param orderBean
             */
            @Override
            public void relationOrderClick(OrderBean orderBean) {
                super.relationOrderClick(orderBean);
                IMBean bean = new IMBean();
                bean.setOrder_service_id(orderBean.getRelation_order_service_id());
                bean.setCompany_id(UserUtils.getCompanyId(_mActivity));
                // Relation types 1 to 3 open the service order in detail mode, and type 4 opens it
                // in inspection detail mode. Other values do nothing. The type comes as a string
                // and is parsed with Integer.valueOf.
                switch (Integer.valueOf(orderBean.getRelation_order_type())) {
                    case 1:
                    case 2:
                    case 3:
                        start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
                        break;
                    case 4:
                        start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                        break;
                }
            }

            @Override
            public void addFile() {
                super.addFile();
                pickFile();
            }

            @Override
            public void fileItemClick(FileInfoBean bean) {
                super.fileItemClick(bean);
                // Lets the user choose an app to view the file path as a URI.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(bean.getPath()));
                startActivity(Intent.createChooser(intent, "请选择打开方式"));
            }

            /**
             * 附件删除
             *
             * @param bean
             */
            @Override
            public void deleteFile(FileNetBean bean, int pos) {
                super.deleteFile(bean, pos);
                Map<String, String> map = new HashMap<>();
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("order_id", UserUtils.getCompanyId(_mActivity));
                map.put("id", bean.getId());
                if (orderDetailBean.getOrder() != null) {
                    map.put("order_id", orderDetailBean.getOrder().getId());
                }
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                // Type 0 shows a toast and reuses deleteSuccess to reload. Other response types
                // show nothing.
                Loader.DELETE("ORDER_DOCUMENT", map)
                        .subscribe(new Subscriber<NetReturnBean>() {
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
                                TaskOrderFragment.this.onError(e);
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                stopLoading();
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        showToast("删除成功");
                                        deleteSuccess();
                                        break;
                                }
                            }
                        });
            }

            @Override
            public void showToast(String toast) {
                TaskOrderFragment.this.showToast(toast);
            }

            /**
             * 产品
             *
             * @param data
             */
            @Override
            public void productDelete(BrandBean data) {
                // The same delete pattern recurs below: the item id, plus the service and task ids
                // when present, is sent to a presenter delete method keyed by the order id.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteProduct(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void productAdd() {
                startForResult(AddBrandFragment.newInstance(orderDetailBean), 0);
            }

            @Override
            public void productItemClick(BrandBean data) {
                start(ProductDetailFragment.newInstance(data));
            }


            /**
             * 关联设备
             * @param data
             */
            @Override
            public void deviceAdd(List<DeviceBean> data) {

                startForResult(SelectDeviceFragment.newInstance(orderDetailBean, data), 0);
            }

            /**
             * 关联设备
             *
             * @param data
             */
            @Override
            public void deviceDelete(DeviceBean data, int i) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteDevice(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void deviceItemClick(DeviceBean data) {
                // Marks where the device was opened from before DeviceDetailFragment receives it.
                data.setDevice_in_type(DeviceDetailFragment.TYPE.SERVER_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(data));
            }

            /**
             * 备件
             *
             * @param data
             */
            @Override
            public void partsDelete(PartBean data, int i) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteParts(orderDetailBean.getOrder().getId(), map);

            }

            /**
             * 备件详情
             *
             * @param data
             */
            @Override
            public void partsItemClick(PartBean data) {
                start(PartsDetailFragment.newInstance(data));
            }

            /**
             * 关联备件
             *
             * @param data
             */
            @Override
            public void partsAdd(List<PartBean> data) {
                /**
                 * 如果当前备件列表不为空则传数量
                 */
                boolean isNewSpareParts = UserUtils.isNewSpareParts(_mActivity);
                // The number of parts already on the order is passed to the picker, and 0 when the
                // list is null or empty, so 3 existing parts pass 3. The user's new-spare-parts
                // setting chooses between the multi picker and the single picker.
                if (orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {

                    startForResult(isNewSpareParts ?
                            SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_TASK_2176, orderDetailBean, orderDetailBean.getOrder().getParts_list().size()) :
                            SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_TASK_2176, orderDetailBean, orderDetailBean.getOrder().getParts_list().size()), 0);
                } else {

                    startForResult(isNewSpareParts ?
                            SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_TASK_2176, orderDetailBean, 0) :
                            SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_TASK_2176, orderDetailBean, 0), 0);
                }


            }


            /**
             * 备注
             */
            @Override
            public void remarkAdd(List<RemarkBean> data) {
                // Opens the remark page with type 23, the same type code that the image, video and
                // file uploads in this class send.
                startForResult(AddRemarkFragment.newInstance(23, orderDetailBean, true), 0);
            }

            @Override
            public void remarkDelete(RemarkBean data, int i) {
                /**
                 * 是否是维修小结
                 */
                if (data.isIsfixSummary()) {
                    // Both refusals happen before any request: fix summaries can never be deleted,
                    // and a remark can only be deleted by the user who added it.
                    showErrorTip("维修小结不能删除");
                    return;
                }

                if (!data.getUser_id().equals(UserUtils.getUserId(_mActivity))) {
                    showErrorTip("为确保备注的完整性和可追溯性，您无法删除其他用户添加的备注");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteRemark(orderDetailBean.getOrder().getId(), map);
            }

            /**
             * 故障类型
             */
            @Override
            public void faultTypeDelete(FaultTypeBean data, int i) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteFaultType(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void faultTypeAdd(List<FaultTypeBean> data) {
                // The fault-type and fault-phenomenon pickers differ only in their second
                // argument, 1 and 2. Deleting either kind goes through deleteFaultType.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 2, orderDetailBean), 0);
            }

            /**
             * 故障现象
             *
             * @param data
             */
            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> data) {
                super.faultPhenomenonAdd(data);
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 2, orderDetailBean), 0);
            }

            @Override
            public void faultPhenomenonDelete(FaultTypeBean data, int position) {
                super.faultTypeDelete(data, position);
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteFaultType(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void costAdd(List<CostBean> data) {
                startForResult(CostFragment.newInstance(orderDetailBean, 0), 0);
            }

            @Override
            public void costDelete(CostBean data, int i) {
                // Unlike the other deletes, a cost delete also sends the company and user ids.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(data.getId()));
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(_mActivity));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }
                mPresenter.deleteCost(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, final int max) {
                switch (type) {
                    case IMAGE:
                        // Images are capped at 12 in total, so with max at 5 the selector allows 7
                        // more. Videos are picked one at a time, and the parent is passed to the
                        // selector.
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT_TAG, orderDetailBean.getUptoken(), 12 - max);
                        break;
                    case VIDEO:
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, orderDetailBean.getUptoken(), 1, (TaskOrderDealFragment) getParentFragment());
                        break;
                }
            }

            @Override
            public void logisticsAdd() {
                // Adding and editing logistics open the same page with the same arguments.
                startForResult(LogisticsFragment.newInstance(LogisticsFragment.TYPE.SERIVCE_DEAL, orderDetailBean, true), 0);
            }

            @Override
            public void logisticsEidt() {
                startForResult(LogisticsFragment.newInstance(LogisticsFragment.TYPE.SERIVCE_DEAL, orderDetailBean, true), 0);
            }

            /**
             * 标签
             *
             * @param data
             */
            @Override
            public void tagAdd(TagBean data) {
                startForResult(TagFragment.newInstance(TagFragment.TYPE.ORDER_DEAL, orderDetailBean, data), 0);
            }

            /**
             * 显示图片
             */
            @Override
            public void onImgClick(View view, final int position, final int i, final MediaBean mediaBean, List data, boolean isAdd) {
                ((TaskOrderDealFragment) getParentFragment()).mediaViewPage.setData(view, i, MediaBean.TYPE.IMAGE, modelManager.getReportInfoView().report_image_list.getImageList(), modelManager.getReportInfoView().report_video_list.getVideoList(), new ArrayList<MediaBean>(), false);
            }

            // The grouped click forwards the caller's three lists as they are, always with the
            // IMAGE type and false as the last argument.
            @Override
            public void onImgClick(View view, int groupIndex, MediaBean.TYPE type, List<MediaBean> list1, List<MediaBean> list2, List<MediaBean> list3, boolean isAdd) {
                ((TaskOrderDealFragment) getParentFragment()).mediaViewPage.setData(view, groupIndex, MediaBean.TYPE.IMAGE, list1, list2, list3, false);

            }

            // Report media passes false as the last argument to the viewer, and the service-side
            // handlers below pass true.
            @Override
            public void onVideoClick(View view, final int position, final int i, MediaBean mediaBean, List data, boolean isAdd) {
                /**
                 * 显示视频
                 */
                ((TaskOrderDealFragment) getParentFragment()).mediaViewPage.setData(view, i, MediaBean.TYPE.VIDEO, modelManager.getReportInfoView().report_image_list.getImageList(), modelManager.getReportInfoView().report_video_list.getVideoList(), new ArrayList<MediaBean>(), false);
            }

            @Override
            public void onImgClickForServer(View view, int groupIndex, final int i, MediaBean mediaBean, List data, boolean isAdd) {
                ((TaskOrderDealFragment) getParentFragment()).mediaViewPage.setData(view, i, MediaBean.TYPE.IMAGE, modelManager.getServerInfoView().server_image_list.getImageList(), modelManager.getServerInfoView().server_video_list.getVideoList2(), new ArrayList<MediaBean>(), true);
            }

            @Override
            public void onVideoClickForServer(View view, int groupIndex, final int i, MediaBean mediaBean, List data, boolean isAdd) {
                ((TaskOrderDealFragment) getParentFragment()).mediaViewPage.setData(view, i, MediaBean.TYPE.VIDEO, modelManager.getServerInfoView().server_image_list.getImageList(), modelManager.getServerInfoView().server_video_list.getVideoList2(), new ArrayList<MediaBean>(), true);
            }

            /**
             * 补充
             */
            @Override
            public void addSupplement() {
                /**
                 * 跳走
                 */
                ((TaskOrderDealFragment) getParentFragment()).cheangePage(3);
            }

            @Override
            public void editAppointmentTime() {
                // The first picked value is written into the appointment field before
                // setAppointmentTime runs, because that method reads the time back from the field.
                AppointmentTimePicker appointmentTimePicker = new AppointmentTimePicker.Builder(_mActivity)
                        .textSize(20)
                        .backgroundPop(0xa0000000)
                        .itemPadding(10)
                        .build();
                appointmentTimePicker.show();
                appointmentTimePicker.setOnPickItemClickListener(new AppointmentTimePicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        modelManager.setAppointmentTime(citySelected[0]);
                        setAppointmentTime();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void enginnerTrack() {
                start(MapFragment.newInstance(orderDetailBean));
            }

            @Override
            public void reportHistory() {
                start(CustomerHistoryFragment.newInstance(orderDetailBean));
            }

            @Override
            public void inquiryClick(boolean editInquiry) {
                start(InquiryListFragment.newInstance(orderDetailBean, editInquiry));
            }

            @Override
            public void payCodeClick() {
                start(PayCodeFragment.newInstance(orderDetailBean));
            }

            @Override
            public void bbsClick() {
                start(BBSFragmentForServer.newInstance(orderDetailBean));
            }

            @Override
            public void complaintClick() {
                start(ComplainFragment.newInstance(orderDetailBean, 0));
            }

            @Override
            public void taskInfo() {
                start(TaskInfoFragment.newInstance(orderDetailBean));
            }

            @Override
            public void electronicClick() {
                start(PDFWebViewFragment.newInstance(PDFUtils.getPDFBean(orderDetailBean)));
            }

            @Override
            public void callPhone(String phone) {
                callPhoneDialog(phone);
            }

            @Override
            public void navi() {
                // The dialog is shown first, then told whether the order has coordinates, using
                // NaviUtils.haveLatlon.
                selectNaviDialog.show();
                selectNaviDialog.setHaveLatlon(NaviUtils.haveLatlon(orderDetailBean.getOrder().getLatitude(), orderDetailBean.getOrder().getLongitude()));
            }

            /**
             * 收费
             */
            @Override
            public void installCharge() {
                showCostTypeDialog();
            }

            /**
             * 地址修改
             *
             * @param oldAddress
             */
            @Override
            public void addressEditClick(String oldAddress) {
                // The dialog stays open until the save returns type 0, so a rejected address can
                // be corrected in place. Type 1 shows the server message.
                baseDialog = DialogUtils.showRemarkDialog(_mActivity, "修改地址", "保存", "请输入新的地址", oldAddress, new MessageDialog.ButtonAndEditCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view, String editString) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view, String editString) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", orderDetailBean.getCompanyId());
                        map.put("order_id", orderDetailBean.getOrder().getId());
                        map.put("address", editString);
                        Loader.PUT("ORDER_ADDRESS", map).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(NetReturnBean bean) {
                                switch (bean.getType()) {
                                    case 0:
                                        dialog.dismiss();
                                        showToast("保存成功");
                                        getOrderData();
                                        break;
                                    case 1:
                                        showToast(bean.getCodemsg());
                                        break;
                                }

                            }
                        });
                    }
                });
                baseDialog.show();
            }

            @Override
            public void onEditPollingCheckEventClick(View view, CheckEventBean eventBean) {
                super.onEditPollingCheckEventClick(view, eventBean);
                startForResult(PollingCheckEventEditFragment.newInstance(orderDetailBean, eventBean), 0);
            }

            @Override
            public void addFix() {
                start(AddOrderFragment.newInstance(orderDetailBean));
            }

            /**
             * 扫码
             *
             * @param view
             */
            @Override
            public void scanSn(View view) {
                super.scanSn(view);
                // Scanning uses request code 1, but the code arrives in onFragmentResult under
                // result code 150.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.SCAN), 1);
            }
        };
    }

    /**
     * 任务工时删除
     *
     * @param workTimeBean
     */
    private void taskDeleteWorkTime(WorkTimeBean workTimeBean) {
        // Work-time delete uses the user's company and the task id and reloads only on success.
        Map map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        map.put("work_time_id", workTimeBean.getId());
        DELETE("ORDERTASK_WORKTIME", map, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                /**
                 * 重新获取刷新
                 */
                getOrderData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String str) {

            }
        });
    }


    /**
     * 点击获取工时列表
     */
    private void showWorkTime() {
        // Size 9999 on page 1 fetches every work-time type in a single page. An empty or missing
        // list shows a tip asking for an administrator to set types up, and no dialog appears.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("page", "1");
        map.put("size", "9999");
        GET("WORKTIME_TYPELIST", map, WorkTimeTagListBean.class, true, new ResultCallback<WorkTimeTagListBean>() {
            @Override
            public void onSuccess(WorkTimeTagListBean bean) {
                if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
                    showErrorTip("请联系管理员设置工时类型");
                    return;
                }
                // The dialog hands back a WorkTimeRrturnBean on confirm and reports its own
                // validation errors as tips. It stays open until setWorkTime succeeds.
                baseDialog = DialogUtils.showWorkTimeDialog(_mActivity, bean.getList(), new MessageDialog.ButtonObjectCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view, Object object) {
                        super.onLeft(dialog, view, object);
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view, Object object) {
                        super.onRight(dialog, view, object);
                        WorkTimeRrturnBean workTimeRrturnBean = (WorkTimeRrturnBean) object;
                        setWorkTime(workTimeRrturnBean, dialog);
                    }


                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        showErrorTip(error);
                    }
                });
                baseDialog.show();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onFail(int code, String str) {

            }
        });
    }

    private void setWorkTime(WorkTimeRrturnBean workTimeRrturnBean, MessageDialog dialog) {
        // Posts the chosen type and the hour and minute strings for the task. Only on success is
        // the dialog dismissed and the order reloaded, so a failed post leaves the dialog open.
        Map map = new HashMap();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        map.put("type_name", workTimeRrturnBean.getWorkTimeTagBean().getName());
        map.put("type_id", String.valueOf(workTimeRrturnBean.getWorkTimeTagBean().getId()));
        map.put("hour", workTimeRrturnBean.getHour());
        map.put("minute", workTimeRrturnBean.getMin());
        POST("ORDERTASK_WORKTIME", map, new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                dialog.dismiss();
                getOrderData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String str) {

            }
        });
    }

    //计费类型列表初始化
    private List<OrderTypeBean> initCostList() {
        // The list order fixes the picker positions: 免费 first with ordertype 2, then 收费 with
        // ordertype 1. The chosen ordertype is sent unchanged as is_charge.
        List<OrderTypeBean> list = new ArrayList<>();
        OrderTypeBean free = new OrderTypeBean();
        free.setName("免费");
        free.setOrdertype(2);
        list.add(free);
        OrderTypeBean charge = new OrderTypeBean();
        charge.setName("收费");
        charge.setOrdertype(1);
        list.add(charge);
        return list;
    }

    /**
     * 弹出计费类型
     */
    private void showCostTypeDialog() {
        // The list is built once, but a new picker is made on each call, always starting at index
        // 0.
        if (costList == null) {
            costList = initCostList();
        }
        costTypeDialog = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, costList, 0);
        costTypeDialog.setTitle("请选择是否收费");
        costTypeDialog.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean data) {
                setCharge(data.getOrdertype());
            }
        });
        costTypeDialog.show();
    }


    /**
     * 修改收费/免费
     */
    private void setCharge(int isCharge) {
        // Sends the chosen charge flag, so picking 收费 sends is_charge "1". Only response type 0 is
        // handled, with a toast and a reload.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("is_charge", isCharge + "");
        map.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        Loader.POST("ORDERSERVICE_CHARGE", map)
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
                        TaskOrderFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {

                        switch (bean.getType()) {
                            case 0:
                                showToast("修改成功");
                                getOrderData();
                                break;
                        }
                    }
                });
    }


    /**
     * 上门维修
     */
    final void visit() {
        // Posts the on-site visit for the task. On success it logs an analytics event and returns
        // to the task list; type 1 goes to the shared onError.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        OrderTaskLoader.orderTaskDealVisit(orderDetailBean.getOrder().getId(), map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskOrderFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0:
                                AnalyticsUtils.onEvent(_mActivity, "app_1025");
                                returnTaskListBack();
                                break;
                            case 1:
                                TaskOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    /**
     * Scans the user's cached company list for the given id. The last match wins, and null is
     * returned when none matches.
     */
    private List<DepartmentBean> getDeptList(String company_id) {
        List<DepartmentBean> dept_list = null;
        List<CompanyBean> companyBeanList = UserUtils.getCompanyList(_mActivity);
        for (CompanyBean companyBean : companyBeanList) {
            if (company_id.equals(companyBean.getId())) {
                dept_list = companyBean.getDept_list();
            }
        }
        return dept_list;
    }

    private void showServiceDepartment(List<DepartmentBean> dept_list) {
        departmentlist = new ArrayList<>();
        if (dept_list != null && dept_list.size() > 0) {
            for (DepartmentBean bean : dept_list) {
                // Only departments with dept_type 2 are kept, and each department id is stored in
                // ordertype. A single department with id 17 therefore gives servicer_dept_id "17".
                if (bean.getDept_type() == 2) {
                    //服务部门
                    OrderTypeBean b = new OrderTypeBean();
                    b.setName(bean.getName());
                    b.setOrdertype(bean.getDept_id());
                    departmentlist.add(b);
                }
            }
            /**
             * 只有一个服务部门时直接选中
             */
            if (departmentlist.size() == 1 && departmentlist.get(0) != null) {
                /**
                 * 选中
                 */
                deparmentBean = departmentlist.get(0);
                servicer_dept_id = "" + departmentlist.get(0).getOrdertype();
                servicer_dept_name = departmentlist.get(0).getName();
            } else {
                deparmentBean = null;
                servicer_dept_id = "";
                servicer_dept_name = "";
            }
        } else {
            /**
             * 没有部门时不显示
             */
            serviceDepartmentPop = null;
        }
    }


    /**
     * Pushes onto the parent's stack, so child pages cover the whole parent rather than this
     * embedded page. The parent must be a TaskOrderDealFragment.
     */
    private void start(SupportFragment fragment) {
        ((TaskOrderDealFragment) getParentFragment()).start(fragment);
    }

    /**
     * Like start, but through the parent's startWithPop.
     */
    private void startWithPop(SupportFragment fragment) {
        ((TaskOrderDealFragment) getParentFragment()).startWithPop(fragment);
    }

    /**
     * Passes the request code through to the parent's startForResult.
     */
    private void startForResult(SupportFragment fragment, int requestCode) {
        ((TaskOrderDealFragment) getParentFragment()).startForResult(fragment, requestCode);
    }


    /**
     * Runs on every return to visibility. Each of the three argument flags below can trigger its
     * own reload.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getArguments() != null) {
            // A value of 100 under the parts-shopping key makes the order reload.
            if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                getOrderData();
            }

            /**
             * 系统消息跳转进入
             */
            if (getArguments().getBoolean(KEY_CID_JPUSH)) {
                // The push flag is cleared before reloading, so one notification causes one
                // reload. The ids are read again from the arguments first.
                getArguments().putBoolean(KEY_CID_JPUSH, false);
                order_id = getArguments().getString(KEY);
                company_id = getArguments().getString(KEY_CID);
                getOrderData();
            }
            if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                getOrderData();
            }
        }
    }

    /**
     * Registers a listener for a single location fix: the first fix stops location updates and is
     * passed on to setOutNet.
     */
    private void setOut() {
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {

            @Override
            public void onLocationReceived(MyLocationBean bean) {
                stopLocation();
                setOutNet(bean);
            }

            @Override
            public void onPoiSearched(List<PoiBean> list) {

            }
        });
        startLocation();
    }

    public void setOutNet(MyLocationBean data) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        // Coordinates are added only for a fix with code 0; otherwise the departure is posted
        // without them.
        if (data != null && data.getCode() == 0) {
            map.put("longitude", String.valueOf(data.getLongitude()));
            map.put("latitude", String.valueOf(data.getLatitude()));
        }
        Loader.POST("ORDERTASK_TASKSENDOUT", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        TaskOrderFragment.this.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        TaskOrderFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0:
                                // On success a tracking dialog is shown, and its confirm returns
                                // to the task list.
                                baseDialog = DialogUtils.track(_mActivity, new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onRight(MessageDialog dialog, View view) {
                                        super.onRight(dialog, view);
                                        dialog.dismiss();
                                        returnTaskListBack();
                                    }
                                });
                                baseDialog.show();
                                break;
                            case 1:
                                TaskOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * The upload keys become save_path. A tag id of -1 means no tag, so no classify keys are sent.
     * image_type 23 matches the other attachment posts in this class.
     */
    @Override
    protected void photoUploadFinish(MediaListBean listBean) {
        super.photoUploadFinish(listBean);
        Map<String, String> map = new HashMap<>();
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        map.put("save_path", listBean.getKeys());

        if (listBean.getImageTagBean() != null && listBean.getImageTagBean().getId() != -1) {
            /**
             * 标签
             */
            map.put("classify_id", String.valueOf(listBean.getImageTagBean().getId()));
            map.put("classify_name", listBean.getImageTagBean().getName());
        }

        map.put("image_type", String.valueOf(23));
        mPresenter.addImage(orderDetailBean.getOrder().getId(), map);
    }

    @Override
    protected void videoUploadFinish(MediaListBean listBean) {
        super.videoUploadFinish(listBean);
        // Each uploaded video is saved by its own request, and each success reloads the order
        // separately.
        for (MediaBean bean : listBean.getList()) {
            saveVideo(bean.getId());
        }
    }

    @Override
    protected void fileUploadFinish(FileInfoBean bean) {
        super.fileUploadFinish(bean);
        saveFile(bean);
    }

    /**
     * The order id comes from the model manager's bean. The document is sent as a JSON list with a
     * single FileNetBean holding the file's name and key.
     */
    private void saveFile(FileInfoBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("order_id", modelManager.getOrderDetailBean().getOrder().getId());
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getId())) {
            map.put("order_service_id", modelManager.getOrderDetailBean().getOrder_service().getId());
        }
        if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_task().getId())) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        map.put("type", String.valueOf(23));
        List<FileNetBean> listBean = new ArrayList<>();
        listBean.add(new FileNetBean(bean.getName(), bean.getKey()));
        map.put("document", OtherUtils.getJsonString(listBean));

        POST("ORDER_DOCUMENT", map, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                getOrderData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {
                TaskOrderFragment.this.onError(code, msg);
            }
        });
    }

    /**
     * 保存视频
     *
     * @param id
     */
    private void saveVideo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        // order_id holds the task id, as set in init, so this sends the current task's id.
        map.put("order_task_id", order_id);
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("save_path", id);
        map.put("video_type", String.valueOf(23));
        POST("ORDER_VIDEO", map, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                getOrderData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String msg) {
                TaskOrderFragment.this.onError(code, msg);
            }
        });
    }

    /**
     * Asks the parent to load the detail again for this fragment. Every refresh in this class goes
     * through this method.
     */
    private void getOrderData() {
        ((TaskOrderDealFragment) getParentFragment()).getData(this);
    }
}
