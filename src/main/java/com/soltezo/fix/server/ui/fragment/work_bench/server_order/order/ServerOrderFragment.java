/*
 * Runs the service-order page inside an order deal or detail parent fragment, driven by an
 * OrderDetailBean and a Constants.OrderFragmentType taken from the arguments. init stores both and
 * fetches the department list, and setOrderData renders the order through modelManager. The
 * beforeManagerInit and afterManagerInit hooks then pick the bottom buttons and the toolbar
 * overflow menu for the fragment type, gating each on permission checks. User actions open other
 * fragments through the parent or transfer grandparent, or send requests through Loader, the
 * presenter or the base POST helper. Many successful writes call getOrderData, whose refetched
 * bean comes back through setData and re-renders the page.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseOrderDetailFragment;
import com.soltezo.fix.server.base.BaseOrderFragment;
import com.soltezo.fix.server.bean.AssingBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.FileNetBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderContract;
import com.soltezo.fix.server.model.order.OrderModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.presenter.order.OrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.BBSFragmentForServer;
import com.soltezo.fix.server.ui.fragment.common.ComplainFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.fragment.common.FinishFragment;
import com.soltezo.fix.server.ui.fragment.common.InquiryListFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.fragment.common.PayCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.inspection.PollingCheckEventEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.check_order.CheckOrderReamrkFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.PartsDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ReportCheckStepFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsMultiFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.install_order.ChangeHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.CustomerHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyServiceListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerByHistory;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.AddUserToCompanyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.EnquiryListFragment;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.citypickerview.AppointmentTimePicker;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ModelManager;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.NetUtils_2022;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PDFUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscriber;

/**
 * 订单详情 - 总板块
 */
public class ServerOrderFragment extends BaseOrderFragment<OrderPresenter, OrderModel> implements OrderContract.View {

    /**
     * Bottom-button view rebuilt by each init* method and attached to btn_layout after
     * btn_layout's old children are removed; its two layouts (deal_layout with the action buttons,
     * deal_layout2 with left_btn and right_btn) are shown or hidden per case.
     */
    private BtnView btnView;

    /**
     * Argument key for the serialized OrderDetailBean passed in through newInstance and read back
     * in init.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.key_bean";//订单数据
    private static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.fragment_type";

    private long temp = 0;
    /**
     * Current order data; replaced by cheangeData and setData, and read by nearly every request
     * map and permission check below, so it must be set before any button can be pressed.
     */
    private OrderDetailBean orderDetailBean;
    private String key1;
    private OrderTypeBean deparmentBean;
    /**
     * Departments of type 2 collected by showServiceDepartment; stays null until the department
     * request answers, and its size decides whether self-assign and grab first open a department
     * picker.
     */
    private List<OrderTypeBean> departmentlist;
    private ProductPickerWheelView serviceDepartmentPop;
    /**
     * Price-limit dialog created once on first need in orderCheckPrice and reused afterwards, so
     * its callback always calls orderCheck with the typed remark.
     */
    private MessageDialog messageDialog;

    private int orderType = 0;

    private String servicer_dept_id;
    private String servicer_dept_name;

    /**
     * Overflow-menu entries shared by initDealOrder, initDetailOrder and afterManagerInit; the
     * menu popup reads this field when the toolbar icon is tapped, so entries added later still
     * appear.
     */
    List<MenuBean> list = new ArrayList<>();
    private MenuVeiw menuVeiw;

    /**
     * Starts true, so in bottom states 2, 4 and 5 the left/right pair is shown; tapping left_btn
     * sets it false and later rebuilds show the action-button row instead.
     */
    private boolean showBottomType = true;
    /**
     * Department sent with a grab request; preset by showServiceDepartment when exactly one
     * department exists, otherwise filled from the picker result 103.
     */
    private String grab_dept_name = "";
    private String grab_dept_id = "";
    /**
     * Order total taken from modelManager in afterManagerInit and compared with the check price
     * limit in orderCheckPrice.
     */
    private String totalPrice = "";
    private int callBackSize = 0;

    /**
     * Stores the bean and the fragment type under the two argument keys and sets the tab title;
     * init reads both back, so both must be present.
     */
    public static ServerOrderFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType) {

        ServerOrderFragment fragment = new ServerOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        args.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.fragmentTitle = "处理";
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Swaps in a new bean without re-rendering; setData is the path that both swaps and redraws.
     */
    @Override
    protected void cheangeData(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    /**
     * Resets the required-field counter, hides this fragment's own toolbar (menus go on the
     * parent's toolbar), and loads the departments before rendering.
     */
    @Override
    protected void init() {
        super.init();
        setSwipeBackEnable(false);

        has_must_times = 0;
        showLoading = true;
        mToolbar.setVisibility(View.GONE);
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);

        // Fires asynchronously; a tap on self-assign or grab before the answer sees departmentlist
        // as null and goes straight to the no-picker path with empty or null department values.
        getDeptList(orderDetailBean.getCompanyId());

        setOrderData(orderDetailBean, fragmentType);
    }

    /**
     * Picks the bottom bar and menu set for the fragment type; DETAIL_TASK, DEAL_TASK and other
     * unlisted types fall to default and change nothing here.
     */
    @Override
    protected void beforeManagerInit() {
        switch (fragmentType) {
            case DEAL_ORDER://处理工单
            case DEAL_INSPECTION_ORDER:
            case DEAL_TRANSFER_ORDER:
                initDealOrder();
                break;
            case DETAIL_ORDER://详情工单
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_TRANSFER_ORDER:
                initDetailOrder();
                break;
            case DEAL_GRAB://抢单
            case DEAL_INSPECTION_GRAB_ORDER://抢单-巡检抢单
                initDealGrab();
                break;
            case DEAL_CHECK:
                initDealCheck();
                break;
            case ARRAIGNMENT:
                initArraignment();
                break;
            case DEAL_COMPLAIN_ORDER:
            case DETAIL_COMPLAIN_ORDER:
            case DETAIL_BRANCH_ORDER:
            case DETAIL_FOLLOW_ORDER:
                //投诉
                ServerOrderDealFragment serverOrderDealFragment = (ServerOrderDealFragment) getParentFragment();
                // For complaint, branch and follow types the page is read-only: parent toolbar
                // actions and the bottom bar are both removed.
                serverOrderDealFragment.mToolbar.removeAllActions();
                btn_layout.removeAllViews();
                btn_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Last keyboard state reported to onKeyBoardStateChange; -2 means hidden and -3 shown, read by
     * hasMust and hasMustForTurn.
     */
    private int keyboard_state = -2;

    /**
     * Uses the keyboard closing as the save moment for the inline edit fields: when it reports -2,
     * each field that modelManager flags as changed is sent to the server.
     */
    @Override
    protected void onKeyBoardStateChange(int state) {
        super.onKeyBoardStateChange(state);
        keyboard_state = state;

        //-2为键盘隐藏， -3为显示
        if (state == -2) {
            // checkSn is called with an empty string here; the value sent is the one modelManager
            // currently holds.
            if (modelManager.checkSn("")) {
                setSnNet(modelManager.getSn());
            }

            if (modelManager.checkCustom1()) {
                setCustom(1, modelManager.getCustom1());
            }

            if (modelManager.checkCustom2()) {
                setCustom(2, modelManager.getCustom2());
            }
        }
    }

    /**
     * Saves one of the two free-text custom fields; type picks the server column, 1 mapping to
     * diy_one_content and 2 to diy_two_content.
     */
    private void setCustom(int type, String sn) {
        Map<String, String> map = new HashMap<>();

        map.put("edit_value", sn);
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());

        // A type other than 1 or 2 sends the request without an edit_field entry.
        switch (type) {
            case 1:
                map.put("edit_field", "diy_one_content");
                break;
            case 2:
                map.put("edit_field", "diy_two_content");
                break;
        }

        // Type 0 is success and triggers a full reload; type 1 shows the server message; errors
        // are dropped silently.
        Loader.PUT("ORDERSERVICE_DIYCONTENT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("保存成功");
                        getOrderData();
                        break;
                    case 1:
                        showToast(netReturnBean.getCodemsg());
                        break;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    /**
     * 设备SN号
     */
    private void setSnNet(String sn) {
        // Saves the device SN typed or scanned for this order service, then reloads the order on
        // success.
        Map<String, String> map = new HashMap<>();
        map.put("device_sn", sn);
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        Loader.PUT("ORDERSERVICE_DEVICESN", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast("保存成功");
                        getOrderData();
                        break;
                    case 1:
                        showToast(netReturnBean.getCodemsg());
                        break;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 工单提审
     */
    private void initArraignment() {
        // Review (arraignment) mode: left_btn opens the person picker for assigning, right_btn
        // asks for a remark and rejects the review.
        mToolbar.removeAllActions();
        btnView = new BtnView(_mActivity);
        btnView.deal_layout.setVisibility(View.GONE);
        btnView.deal_layout2.setVisibility(View.VISIBLE);

        btnView.left_btn.setVisibility(View.VISIBLE);
        btnView.right_btn.setVisibility(View.VISIBLE);

        btnView.left_btn.setText("指派");
        btnView.right_btn.setText("驳回");

        btnView.left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //指派
                start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.ARRAIGNMENT, orderDetailBean));
            }
        });

        btnView.right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //驳回
                baseDialog = DialogUtils.showRemarkDialog(_mActivity, "审批备注", "确定", new MessageDialog.ButtonAndEditCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view, String text) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view, String text) {
                        // The reject request needs a remark, so an empty text keeps the dialog
                        // open with an error tip.
                        if (TextUtils.isEmpty(text)) {
                            showErrorTip("请填写备注");
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", orderDetailBean.getCompanyId());
                        map.put("arraignment_id", orderDetailBean.getArraignmentBean().getId());
                        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        map.put("response_user_id", UserUtils.getUserId(_mActivity));
                        map.put("response_user_name", UserUtils.getUserName(_mActivity));
                        map.put("response_remark", text);
                        // is_pass is sent as "2" for the reject path; the current user is recorded
                        // both as the actor and as the responder.
                        map.put("is_pass", "2");
                        Loader.PUT("ORDERSERVICE_ARRAIGNMENT", map).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ServerOrderFragment.this.onError(throwable);
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        // On success the previous page gets a refresh flag through
                                        // the fragment result before this page is closed with
                                        // back.
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);//返回boolean，是否刷新数据
                                        setFragmentResult(0, bundle);
                                        _mActivity.onBackPressed();
                                        break;
                                    case 1:
                                        ServerOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                        break;
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });

                        dialog.dismiss();
                    }
                });
                baseDialog.show();
            }
        });


        // Buttons appear only while the review's response_state is 0 and the user holds role
        // permission 396 in the user's own company, not the order's company.
        if (orderDetailBean.getArraignmentBean().getResponse_state() == 0 && (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 396))) {
            btn_layout.setVisibility(View.VISIBLE);
        } else {
            btn_layout.setVisibility(View.GONE);
        }

        // Old views are removed before adding, so repeated init calls never stack several button
        // bars.
        btn_layout.removeAllViews();
        btn_layout.addView(btnView);
    }

    /**
     * 审核工单
     */
    private void initDealCheck() {
        // Approval mode: pass and refuse both open the remark page with the matching type and the
        // current order.
        mToolbar.removeAllActions();
        btnView = new BtnView(_mActivity);
        btnView.deal_layout.setVisibility(View.GONE);
        btnView.deal_layout2.setVisibility(View.VISIBLE);

        btnView.left_btn.setVisibility(View.VISIBLE);
        btnView.right_btn.setVisibility(View.VISIBLE);

        btnView.left_btn.setText("通过");
        btnView.right_btn.setText("驳回");

        btnView.left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过
                start(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.TYPE.PASS, orderDetailBean));
            }
        });

        btnView.right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //驳回
                start(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.TYPE.REFUSE, orderDetailBean));
            }
        });


        // The bar shows only when the order needs approval (is_approval 1) and
        // OrderStatsUtils.isCheck agrees; otherwise it is hidden but still rebuilt.
        if (1 == orderDetailBean.getOrder().getIs_approval()) {
            if (OrderStatsUtils.isCheck(orderDetailBean)) {
                btn_layout.setVisibility(View.VISIBLE);
            } else {
                btn_layout.setVisibility(View.GONE);
            }
        } else {
            btn_layout.setVisibility(View.GONE);
        }
        btn_layout.removeAllViews();
        btn_layout.addView(btnView);


    }

    /**
     * 抢单(包含巡检抢单)
     */
    private void initDealGrab() {
        // Grab mode: only right_btn ("take order now") is visible.
        mToolbar.removeAllActions();
        btnView = new BtnView(_mActivity);
        btnView.deal_layout.setVisibility(View.GONE);
        btnView.deal_layout2.setVisibility(View.VISIBLE);

        btnView.left_btn.setVisibility(View.GONE);
        btnView.right_btn.setVisibility(View.VISIBLE);

        btnView.right_btn.setText("立即接单");

        btnView.left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过
                start(CheckOrderReamrkFragment.newInstance(CheckOrderReamrkFragment.TYPE.PASS, orderDetailBean));
            }
        });


        btnView.right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one service department the user chooses one first (result code
                // 103 comes back to onFragmentResult); with zero or one, the preset grab
                // department, possibly empty, is used directly.
                if (departmentlist != null && departmentlist.size() > 1) {
                    showDeptSelect(103);
                } else {
                    creadeOrder(grab_dept_id, grab_dept_name);
                }

            }
        });

        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);

        btn_layout.addView(btnView);


    }

    /**
     * 处理工单
     */
    private void initDealOrder() {

        // Handle mode: builds the bottom action row and the overflow menu from role and module
        // permissions and the order's bottom-button state.
        btnView = new BtnView(_mActivity);

        // The transfer view is hidden in handle mode; only DETAIL_TRANSFER_ORDER shows it, in
        // initDetailOrder.
        transfer.setVisibility(View.GONE);

        //无处理订单权限
        if (!(App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 340))) {
            // Without role permission 340 for the order's company, a force-dismiss dialog blocks
            // the page and its only button leaves it; the bar is hidden and nothing else is built.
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
                    _mActivity.onBackPressed();
                }
            });


            // An existing dialog is reused and reshown only if hidden, so repeated rebuilds do not
            // pile up copies.
            if (baseDialog == null) {
                baseDialog = builder.build();
                baseDialog.show();
            } else {
                if (!baseDialog.isShowing()) {
                    baseDialog.show();
                }
            }
            btn_layout.setVisibility(View.GONE);
            return;
        }

        // From here the bar is attached and visible; the end of this method hides it again if both
        // inner layouts end up hidden.
        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);
        btn_layout.addView(btnView);

        // Each action button needs both the module check for the order type and the matching role
        // permission; assign to person and assign to department share module 351 but each also
        // accepts its own extra role code.
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(),
                orderDetailBean.getCompanyId(), 350) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 350)) {
            btnView.deal_self.setVisibility(View.VISIBLE);
        } else {
            btnView.deal_self.setVisibility(View.GONE);
        }


        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(),
                orderDetailBean.getCompanyId(), 351) && (App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 351) || App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 355))) {
            btnView.deal_assign.setVisibility(View.VISIBLE);
        } else {
            btnView.deal_assign.setVisibility(View.GONE);
        }

        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(),
                orderDetailBean.getCompanyId(), 351) && (App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 351) || App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 356))) {
            btnView.deal_assign_dept.setVisibility(View.VISIBLE);
        } else {
            btnView.deal_assign_dept.setVisibility(View.GONE);
        }

        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(),
                orderDetailBean.getCompanyId(), 740000) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 740000)) {
            btnView.deal_assign_enquiry.setVisibility(View.VISIBLE);
        } else {
            btnView.deal_assign_enquiry.setVisibility(View.GONE);
        }

        // Transfer is offered only when permitted, the service was not itself transferred in, no
        // task is unfinished ("0" exactly), and fewer than 3 service entries exist; with 2 entries
        // it shows, with 3 it does not.
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(),
                orderDetailBean.getCompanyId(), 352) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 352) && orderDetailBean.getOrder_service().getTransfer_in() != 1 && orderDetailBean.getOrder_service().getUnfinish_order_task_num().equals("0") && orderDetailBean.getOrder_service_list().size() < 3) {
            btnView.deal_turn.setVisibility(View.VISIBLE);
        } else {
            btnView.deal_turn.setVisibility(View.GONE);
        }

        // Chooses which inner layout shows from the state mapped by bottomBtnOrderState: 1 shows
        // the action row if any action button is visible, 3 shows the left/right pair, 2/4/5
        // depend on showBottomType, other values hide both.
        switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
            case 1:
                if (btnView.deal_self.getVisibility() == View.GONE && btnView.deal_assign.getVisibility() == View.GONE && btnView.deal_assign_dept.getVisibility() == View.GONE && btnView.deal_turn.getVisibility() == View.GONE&& btnView.deal_assign_enquiry.getVisibility() == View.GONE) {
                    btnView.deal_layout.setVisibility(View.GONE);
                } else {
                    btnView.deal_layout.setVisibility(View.VISIBLE);
                }
                btnView.deal_layout2.setVisibility(View.GONE);

                break;
            // With showBottomType false, after left_btn was tapped, these states show the same
            // action row as state 1.
            case 2:
            case 4:
            case 5:
                if (showBottomType) {
                    btnView.deal_layout.setVisibility(View.GONE);
                    btnView.deal_layout2.setVisibility(View.VISIBLE);
                } else {
                    if (btnView.deal_self.getVisibility() == View.GONE && btnView.deal_assign.getVisibility() == View.GONE && btnView.deal_assign_dept.getVisibility() == View.GONE && btnView.deal_turn.getVisibility() == View.GONE&& btnView.deal_assign_enquiry.getVisibility() == View.GONE) {
                        btnView.deal_layout.setVisibility(View.GONE);
                    } else {
                        btnView.deal_layout.setVisibility(View.VISIBLE);
                    }

                    btnView.deal_layout2.setVisibility(View.GONE);
                }
                break;
            case 3:
                btnView.deal_layout2.setVisibility(View.VISIBLE);
                btnView.deal_layout.setVisibility(View.GONE);
                break;
            default:
                btnView.deal_layout.setVisibility(View.GONE);
                btnView.deal_layout2.setVisibility(View.GONE);
                break;
        }

        //代客确认按钮
        switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
            // Confirm-on-behalf (right_btn) is offered in states 2 to 5 when permission 353 holds
            // for the servicer company and order type; a transferred-in service hides it and a
            // transferred-out one hides left_btn.
            case 2:
            case 3:
            case 4:
            case 5:
                if (App.getPermission()
                        .checkOrderDealPermissionFromModel(orderDetailBean.getOrder_service().getServicer_company_id(),
                                353, orderDetailBean.getOrder().getOrder_type())) {
                    if (orderDetailBean.getOrder_service().getTransfer_in() != 1) {
                        btnView.right_btn.setText("代客确认");
                        btnView.right_btn.setVisibility(View.VISIBLE);
                    } else {
                        btnView.right_btn.setVisibility(View.GONE);
                    }

                    if (orderDetailBean.getOrder_service().getTransfer_out() != 1) {
                        btnView.left_btn.setVisibility(View.VISIBLE);
                    } else {
                        btnView.left_btn.setVisibility(View.GONE);
                    }

                    // This forces the left/right pair visible for states 2 to 5 even when the
                    // previous switch chose the action row.
                    btnView.deal_layout2.setVisibility(View.VISIBLE);
                } else {
                    btnView.right_btn.setVisibility(View.GONE);
                }
                break;
        }


        // left_btn swaps the bar to the action row and records that through showBottomType so
        // later rebuilds keep it.
        btnView.left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomType = false;
                btnView.deal_layout.setVisibility(View.VISIBLE);
                btnView.deal_layout2.setVisibility(View.GONE);
            }
        });

        // If neither layout survived the permission and state checks, the whole bar is hidden.
        if (btnView.deal_layout.getVisibility() == View.GONE && btnView.deal_layout2.getVisibility() == View.GONE) {
            btn_layout.setVisibility(View.GONE);
        } else {
            btn_layout.setVisibility(View.VISIBLE);
        }


        // Self-assign first runs the required-field gate, then checks role 350 again at tap time;
        // with several departments the picker returns code 101, otherwise the preset department is
        // used.
        btnView.deal_self.setOnClickListener(view -> {

            if (hasMust()) {
                return;
            }


            if (checkPermission(350)) {
                if (departmentlist != null && departmentlist.size() > 1) {
                    showDeptSelect(101);
                } else {
                    assignSelf(servicer_dept_id, servicer_dept_name);
                }
            }

        });

        btnView.deal_assign.setOnClickListener(view -> {

            if (hasMust()) {
                return;
            }


            // The on-screen appointment time is copied into the order bean before navigating so
            // the person picker receives the current value.
            orderDetailBean.getOrder_service().setServicer_appointment_time(modelManager.getServerInfoView().server_appointment_time.conter_text.getText().toString().trim());
            start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.SERVICE, orderDetailBean));
        });


        btnView.deal_assign_dept.setOnClickListener(view -> {

            if (hasMust()) {
                return;
            }


            orderDetailBean.getOrder_service().setServicer_appointment_time(modelManager.getServerInfoView().server_appointment_time.conter_text.getText().toString().trim());
            start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.ASSIGN_DEPT, orderDetailBean));
        });

        //询价
        btnView.deal_assign_enquiry.setOnClickListener(view -> {
            // Enquiry assignment skips the required-field gate that the other assign buttons run.
            start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.ORDER_ENQUIRY, orderDetailBean));
        });


        // Transfer runs the content checks of checkCanTurnOrder before the looser required-field
        // set of mustForTurn, then role 352, then opens the service list in mode 3.
        btnView.deal_turn.setOnClickListener(view -> {
            if (!checkCanTurnOrder()) {
                return;
            }
            if (hasMustForTurn()) {
                return;
            }
            orderDetailBean.getOrder_service().setServicer_appointment_time(modelManager.getServerInfoView().server_appointment_time.conter_text.getText().toString().trim());
            if (checkPermission(352)) {
                start(MyServiceListFragment.newInstance(3, orderDetailBean));
            }
        });


        btnView.right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order of gates: permission, then the price limit (which may open the review
                // dialog and stop here), then required fields.
                if (!checkPermission(353)) {
                    return;
                }
                if (orderCheckPrice(true)) {
                    return;
                }

                if (hasMust()) {
                    return;
                }

                //还有未完成的维修人员时，先提示确认
                if (orderDetailBean.getOrder_service().getUnfinish_order_task_num() == null || TextUtils.isEmpty(orderDetailBean.getOrder_service().getUnfinish_order_task_num())) {
                    // A null or empty unfinished-task count is treated as nothing pending and goes
                    // straight to the finish page.
                    start(FinishFragment.newInstance(FinishFragment.TYPE.ORDER, orderDetailBean));
                } else {

                    // A positive count, for example "2", shows a confirm naming those 2 unfinished
                    // workers; the finish page opens only after confirming.
                    if (Integer.valueOf(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 0) {

                        baseDialog = DialogUtils.confirm(_mActivity, "", "当前订单还有" + orderDetailBean.getOrder_service().getUnfinish_order_task_num() + "个维修人员未处理完成，是否继续代客确认？", "取消", "确认", new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View view) {
                                super.onLeft(dialog, view);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View view) {
                                super.onRight(dialog, view);
                                dialog.dismiss();
                                start(FinishFragment.newInstance(FinishFragment.TYPE.ORDER, orderDetailBean));
                            }
                        });
                        baseDialog.show();
                    } else {
                        start(FinishFragment.newInstance(FinishFragment.TYPE.ORDER, orderDetailBean));
                    }
                }
            }
        });


        // Permission flags evaluated once per rebuild for the overflow menu; return (退回) reuses
        // the same role check as page access.
        boolean canCheck = App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 340);
        boolean canRemote = App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 395);
        boolean canHangUp = App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 361) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 361);
        boolean canVideo = App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 391);
        boolean canClose = App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 360) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 360);
        boolean canCloseTask = App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 354) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 354);
        boolean canReturn = canCheck;

        // Builds the overflow list per bottom state; each branch clears the shared list before
        // adding, state 3 and unknown states leave it as it was.
        switch (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
            case 1:
                // States 1, 2, 4 and 5 may also warn once that someone else handled the order last
                // (see checkUser).
                checkUser();
                if (list.size() != 0) list.clear();

                if (canRemote) {
                    list.add(new MenuBean("提审", 5));
                }

                if (canHangUp) {
                    list.add(new MenuBean("挂单", 0));
                }


                if (canVideo) {
                    list.add(new MenuBean("远程视频", 3));
                }

                // Return and close are mutually exclusive on transfer_in: a transferred-in service
                // can be returned but not closed.
                if (orderDetailBean.getOrder_service().getTransfer_in() == 1 && canReturn) {
                    list.add(new MenuBean("退回", 4));
                }

                if (canClose && orderDetailBean.getOrder_service().getTransfer_in() != 1) {
                    list.add(new MenuBean("关闭订单", 1));
                }
                break;
            case 2:
            case 4:
                checkUser();

                if (list.size() != 0) list.clear();

                if (canRemote) {
                    list.add(new MenuBean("提审", 5));
                }

                if (canHangUp) {
                    list.add(new MenuBean("挂单", 0));
                }

                if (canVideo) {
                    list.add(new MenuBean("远程视频", 3));
                }

                if (orderDetailBean.getOrder_service().getTransfer_in() == 1 && canReturn) {
                    list.add(new MenuBean("退回", 4));
                }

                if (canClose && orderDetailBean.getOrder_service().getTransfer_in() != 1) {
                    list.add(new MenuBean("关闭订单", 1));
                }

                if (canCloseTask) {
                    list.add(new MenuBean("关闭任务", 8));
                }
                break;
            case 5:
                checkUser();

                if (list.size() != 0) list.clear();
                if (canRemote) {
                    list.add(new MenuBean("提审", 5));
                }

                if (canVideo) {
                    list.add(new MenuBean("远程视频", 3));
                }

                if (orderDetailBean.getOrder_service().getTransfer_in() == 1 && canReturn) {
                    list.add(new MenuBean("退回", 4));
                }

                if (canClose && orderDetailBean.getOrder_service().getTransfer_in() != 1) {
                    list.add(new MenuBean("关闭订单", 1));
                }

                if (canCloseTask) {
                    list.add(new MenuBean("关闭任务", 8));
                }
                break;
            // State 6 offers only delete, with no permission check in this branch.
            case 6:
                if (list.size() != 0) list.clear();
                list.add(new MenuBean("删除订单", 2));
                break;
            case 3:
            default:
                break;
        }


        // Paid-tier users, whose VIP level string starts with "2", may get the join-company entry
        // when the server flags add_user_company_show as 1.
        String userVipLevel = UserUtils.getVipLevel(_mActivity);
        boolean proVersion = userVipLevel.startsWith("2");
        //订单是否显示报修方加入公司
        boolean add_user_company_show = false;
        if (proVersion && orderDetailBean != null && orderDetailBean.getOrder_service() != null) {
            add_user_company_show = orderDetailBean.getOrder_service().getAdd_user_company_show() == 1;
        }

        if (proVersion && add_user_company_show) {
            list.add(new MenuBean("报修方加入公司", 9));
        }

        // Add-as-customer needs permission 730 plus either 330 or 340, and the server's
        // add_customer_show flag set to 1.
        boolean servicePermission = App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 330) || App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 340);
        boolean permission = App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 730);

        if (servicePermission && permission && orderDetailBean.getOrder_service().getAdd_customer_show() == 1) {
            list.add(new MenuBean("添加为客户", 10));
        }

        ((ServerOrderDealFragment) getParentFragment()).mToolbar.removeAllActions();
        // The more icon is added to the parent toolbar only with module 340 for the order type and
        // at least one entry at this moment.
        if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 340)) {
            if (list.size() > 0) {
                ((ServerOrderDealFragment) getParentFragment()).mToolbar.removeAllActions();
                ((ServerOrderDealFragment) getParentFragment()).
                        mToolbar.addAction(

                        new TitleToolbar.ImageAction(R.drawable.icon_more) {
                            @Override
                            public void performAction(View view) {

                                // The menu item's MenuBean id chooses the action; the ids match
                                // the values added above and in afterManagerInit.
                                menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position, Object data, List listBeans) {
                                        menuVeiw.dismiss();
                                        int state = ((MenuBean) data).getId();
                                        switch (state) {
                                            case 0://挂单
                                                // Hang-up and close recheck their role permission at
                                                // tap time, since the menu was built from a possibly
                                                // older permission snapshot.
                                                if (checkPermission(361)) {
                                                    start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.HANGUP, orderDetailBean));
                                                }
                                                break;
                                            case 1://关闭订单
                                                if (checkPermission(360)) {
                                                    start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.CLOSE, orderDetailBean));
                                                }
                                                break;
                                            case 2:

                                                deleteOrder();
                                                break;
                                            case 3:

                                                // Off Wi-Fi the user is asked first through
                                                // videCall, and only the right button starts the
                                                // call; on Wi-Fi the call starts directly.
                                                if (!NetUtils_2022.isWifi(_mActivity)) {
                                                    videCall(new MessageDialog.ButtonCallback() {
                                                        @Override
                                                        public void onLeft(MessageDialog dialog, View view) {
                                                            super.onLeft(dialog, view);
                                                            dialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onRight(MessageDialog dialog, View view) {
                                                            super.onRight(dialog, view);
                                                            dialog.dismiss();
                                                            videoCall();
                                                        }
                                                    });
                                                } else {
                                                    videoCall();
                                                }
                                                break;
                                            case 4:
                                                //判断几个任务是否都完成了
                                                if (orderDetailBean.getOrder_service().getUnfinish_order_task_num().equals("0")) {
                                                    // Return is allowed only when the unfinished-task
                                                    // count is exactly "0"; otherwise an information
                                                    // dialog explains why it is refused.
                                                    start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.ORDER_BACK, orderDetailBean));
                                                } else {
                                                    baseDialog = DialogUtils.confirm(_mActivity, "该订单下有任务未完成，无法退回", "", "我知道了", new MessageDialog.ButtonCallback() {
                                                        @Override
                                                        public void onRight(MessageDialog dialog, View view) {
                                                            super.onRight(dialog, view);
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    baseDialog.show();
                                                }


                                                break;
                                            case 5:
                                                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.ARRAIGNMENT, orderDetailBean));
                                                break;
                                            case 6:
                                                //变更记录
                                                start(ChangeHistoryFragment.newInstance(orderDetailBean));
                                                break;
                                            case 7:
                                                start(SelectPersonFragment.newInstance(SelectPersonFragment.TYPE.XIE_TONG, orderDetailBean));
                                                break;
                                            case 8:
                                                start(TaskInfoFragment.newInstance(orderDetailBean, 1));
                                                break;
                                            case 9:
                                                //报修方加入公司
                                                start(AddUserToCompanyFragment.newInstance(orderDetailBean, fragmentType));
                                                break;
                                            case 10:
                                                //添加客户
                                                int type = orderDetailBean.getOrder().getCustomer_type();
                                                // Customer type 1 adds a company customer directly
                                                // through addCustomer; type 2 opens the add-person
                                                // page prefilled with the order's customer, and its
                                                // result code 0 triggers a reload; other types do
                                                // nothing.
                                                switch (type) {
                                                    case 1:
                                                        //添加企业客户
                                                        addCustomer();
                                                        break;
                                                    case 2:
                                                        //添加用户
                                                        UserBean savePersonBean = new UserBean();
                                                        savePersonBean.setCompanyId(orderDetailBean.getCompanyId());
                                                        savePersonBean.setOnly_id(orderDetailBean.getOrder().getCustomer_user_only_id());
                                                        savePersonBean.setId(orderDetailBean.getOrder().getCustomer_user_id());
                                                        savePersonBean.setName(orderDetailBean.getOrder().getCustomer_user_name());
                                                        startForResult(AddCustomerByHistory.newInstance(savePersonBean), 0);
                                                        break;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                menuVeiw.showPopupWindow(view);
                            }
                        });
            }

        }

    }

    /**
     * 是否可以转单, 需要未分配任务，需要未添加备件，需要未添加费用，需要未添加设备，需要未添加故障类型
     */
    private boolean checkCanTurnOrder() {

        // Checks run in a fixed order and stop at the first hit with its own tip: assigned tasks,
        // spare parts, costs, devices, fault types. An order with parts and devices reports only
        // the parts.
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_task_count() > 0) {
            showErrorTip("已经指派过任务，不能转单");
            return false;
        }

        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
            showErrorTip("已添加备件不能转单，请删除备件后再转单");
            return false;
        }

        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_price() != null && orderDetailBean.getOrder().getOrder_price().size() > 0) {
            showErrorTip("已添加费用不能转单，请删除费用后再转单");
            return false;
        }

        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getDevice_list() != null && orderDetailBean.getOrder_service().getDevice_list().size() > 0) {
            showErrorTip("已添加设备不能转单，请删除设备后再转单");
            return false;
        }

        if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getFault_list() != null && orderDetailBean.getOrder().getFault_list().size() > 0) {
            showErrorTip("已添加故障类型不能转单，请删除故障类型后再转单");
            return false;
        }

        return true;
    }


    /**
     * 订单详情fragment初始化
     */
    private void initDetailOrder() {
        // Detail mode: no bottom bar; the menu may offer close, delete, change history and
        // add-as-customer.
        btn_layout.setVisibility(View.GONE);
        if (fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            transfer.setVisibility(View.VISIBLE);
        } else {
            transfer.setVisibility(View.GONE);
        }

        // Close is offered only for orders pending approval (isCheck), with close permission and
        // not transferred in.
        boolean isCheckOrder = OrderStatsUtils.isCheck(orderDetailBean);

        boolean canClose = App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 360) && App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), 360);


        ((BaseOrderDetailFragment) getParentFragment()).mToolbar.removeAllActions();
        list.clear();

        // Transfer detail pages get no overflow menu at all.
        if (fragmentType != Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {

            if (isCheckOrder && canClose && orderDetailBean.getOrder_service().getTransfer_in() != 1) {
                list.add(new MenuBean("关闭订单", 1));
            }

            if (App.getPermission().checkModule(orderDetailBean.getOrder().getOrder_type(), orderDetailBean.getCompanyId(), 340)) {

                // Delete and change history appear once the bottom state is 6 or higher.
                if (OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState()) >= 6) {
                    list.add(new MenuBean("删除订单", 2));
                    list.add(new MenuBean("变更记录", 6));
                }
            }


            boolean servicePermission = App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 330) || App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 340);
            boolean permission = App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 730);

            if (servicePermission && permission && orderDetailBean.getOrder_service().getAdd_customer_show() == 1) {
                list.add(new MenuBean("添加为客户", 10));
            }


            // Unlike handle mode, this adds the icon without first checking module 340 as a whole;
            // the list contents were already filtered.
            if (!list.isEmpty()) {
                ((ServerOrderDealFragment) getParentFragment()).mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
                    @Override
                    public void performAction(View view) {


                        menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data, List listBeans) {
                                menuVeiw.dismiss();
                                int state = ((MenuBean) data).getId();
                                switch (state) {
                                    case 0:
                                        start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.HANGUP, orderDetailBean));
                                        break;
                                    case 1:
                                        start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.CLOSE, orderDetailBean));
                                        break;
                                    case 2:
                                        deleteOrder();
                                        break;
                                    case 6:
                                        start(ChangeHistoryFragment.newInstance(orderDetailBean));
                                        break;
                                    case 10:
                                        //添加客户
                                        int type = orderDetailBean.getOrder().getCustomer_type();
                                        switch (type) {
                                            case 1:
                                                //添加企业客户
                                                addCustomer();
                                                break;
                                            case 2:
                                                //添加用户
                                                UserBean savePersonBean = new UserBean();
                                                savePersonBean.setCompanyId(orderDetailBean.getCompanyId());
                                                savePersonBean.setOnly_id(orderDetailBean.getOrder().getCustomer_user_only_id());
                                                savePersonBean.setId(orderDetailBean.getOrder().getCustomer_user_id());
                                                savePersonBean.setName(orderDetailBean.getOrder().getCustomer_user_name());
                                                startForResult(AddCustomerByHistory.newInstance(savePersonBean), 0);
                                                break;
                                        }
                                        break;

                                }
                            }
                        });
                        menuVeiw.showPopupWindow(view);
                    }
                });
            }
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {


        // Confirms first because related tasks are deleted with the order; on success the refresh
        // flag goes back to the previous page and this page closes.
        baseDialog = DialogUtils.confirm(_mActivity, "确定删除此订单吗？", "关联的任务会一起删除哟~", "取消", "删除", new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);

                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                Loader.DELETE("ORDERSERVICE_ORDER_V2", map).subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        switch (netReturnBean.getType()) {
                            case 0:
                                baseDialog.dismiss();

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh", true);//返回boolean，是否刷新数据
                                setFragmentResult(0, bundle);

                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                showToast(netReturnBean.getCodemsg());
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }
        });
        baseDialog.show();
    }

    /**
     * Counts calls to hasMust and hasMustForTurn; the first two calls may be spent closing the
     * keyboard, from the third on the check runs directly.
     */
    private int has_must_times = 0;


    /**
     * 保存时判断是否必填属性为空
     */
    private boolean hasMust() {
        // Returns true to stop the caller. While the counter is below 3 and the keyboard is up,
        // the tap only hides the keyboard so the keyboard-hidden handler can save pending SN or
        // custom edits first.
        ++has_must_times;

        if (has_must_times < 3) {

            try {

                //-2为键盘隐藏， -3为显示
                if (keyboard_state == -3) {
                    hideSoftInput();
                    return true;
                } else {
                    return must();
                }
            } catch (Exception e) {
                e.printStackTrace();

                // If the keyboard handling throws, the required-field check still runs so the tap
                // is not silently lost.
                return must();
            }

        } else {
            return must();
        }
    }


    /**
     * 转单时判断是否必填属性为空
     */
    private boolean hasMustForTurn() {
        // Same keyboard handling as hasMust, sharing its counter, but ends in the
        // transfer-specific required-field check.
        ++has_must_times;

        if (has_must_times < 3) {

            try {

                //-2为键盘隐藏， -3为显示
                if (keyboard_state == -3) {
                    hideSoftInput();
                    return true;
                } else {
                    return mustForTurn();
                }
            } catch (Exception e) {
                e.printStackTrace();

                return mustForTurn();
            }

        } else {
            return mustForTurn();
        }
    }

    /**
     * 保存时判断是否必填属性为空
     */
    private boolean must() {

        // modelManager.checkMust returns -1 when all required fields are filled, otherwise an
        // error type that maps to a message.
        int errorType = modelManager.checkMust();

        if (errorType != -1) {

            // An error with no message still blocks the action, just without a tip.
            String errorMsg = modelManager.checkMustErrorString(errorType);
            if (!TextUtils.isEmpty(errorMsg)) {
                showErrorTip(errorMsg);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 转单时判断是否必填属性为空
     */
    private boolean mustForTurn() {

        // Same as must but with the required-field set used for transfer.
        int errorType = modelManager.checkMustForTurn();

        if (errorType != -1) {

            String errorMsg = modelManager.checkMustErrorString(errorType);
            if (!TextUtils.isEmpty(errorMsg)) {
                showErrorTip(errorMsg);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查订单金额
     *
     * @return true: 已弹出提审对话框  false：无需审核
     */
    private boolean orderCheckPrice(boolean submit) {

        // Review is needed only when a positive limit exists and the order's check state is not
        // passed; an empty, null, zero or negative limit skips it.
        boolean checkOrder = false;
        if (orderDetailBean.getOrder().getOrder_check_price_limit() == null || TextUtils.isEmpty(orderDetailBean.getOrder().getOrder_check_price_limit())
                || new BigDecimal(orderDetailBean.getOrder().getOrder_check_price_limit()).compareTo(new BigDecimal("0")) <= 0) {
            //小于等于0，不提审
            checkOrder = false;
        } else {
            if (OrderStatsUtils.isPassCheck(orderDetailBean.getOrder().getCheck_state())) {
                //已通过审核，不提审
                checkOrder = false;
            } else {
                checkOrder = true;
            }

        }
        //需要进行判断金额是否提审
        if (checkOrder) {
            // An empty total skips the comparison, so no review is asked for even above the limit.
            if (totalPrice != null && !TextUtils.isEmpty(totalPrice)) {
                BigDecimal total_bg = new BigDecimal(totalPrice);
                BigDecimal check_bg = new BigDecimal(orderDetailBean.getOrder().getOrder_check_price_limit());

                if (messageDialog == null) {
                    messageDialog = DialogUtils.showCheckOrderDialog(_mActivity, "您的订单金额超过限制，请提交审核", new MessageDialog.ButtonAndEditCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View view, String text) {
                            super.onLeft(dialog, view, text);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View view, String text) {
                            super.onRight(dialog, view, text);
                            dialog.dismiss();
                            orderCheck(text);
                        }
                    });
                }

                // compareTo greater than -1 means total at or above the limit: with limit "500", a
                // total of "500" opens the dialog and "499.99" does not.
                if (total_bg.compareTo(check_bg) > -1) {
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
     * 订单提审
     */
    private void orderCheck(String remark) {
        // Submits the order for price review with the remark from the dialog, marked as
        // price-triggered with order_check_is_price 1.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("order_check_is_price", "1");
        map.put("remark", remark);

        // The task id is added only when the bean carries a task.
        if (orderDetailBean.getOrder_task() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }

        Loader.PUT("ORDERSERVICE_ORDERCHECK", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        // On success the page is closed without a refresh flag.
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        showToast(bean.getCodemsg());
                        break;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns whether the user holds role permission i in the order's company; when not, shows a
     * dismiss-only dialog and returns false, leaving the page open unlike the check in
     * initDealOrder.
     */
    private boolean checkPermission(int i) {
        if (!(App.getPermission().checkRolePermission(orderDetailBean.getCompanyId(), i))) {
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

    /**
     * 用于初始化数据
     */
    @Override
    protected void afterManagerInit(ModelManager manager) {

        //预约时间可见时，菜单加入变更记录
        if (manager.getServerInfoView().server_appointment_time.getVisibility() == View.VISIBLE) {
            // Change history becomes available whenever the appointment-time row is visible,
            // appended to the shared menu list.
            list.add(new MenuBean("变更记录", 6));
        }


        // The total is refreshed on each render so orderCheckPrice compares against current costs.
        totalPrice = manager.getTotalPrice();

        // The price check runs on render only for editable types; detail, task-detail and transfer
        // types skip it.
        if (fragmentType != Constants.OrderFragmentType.DETAIL_ORDER && fragmentType != Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER && fragmentType != Constants.OrderFragmentType.DETAIL_TASK && fragmentType != Constants.OrderFragmentType.DEAL_TRANSFER_ORDER
                && fragmentType != Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER
        ) {
            orderCheckPrice(false);
        }


        // The media viewer belongs to the hosting page found by getPFragment; if none matches,
        // deleting from the viewer is not wired.
        BaseFragment fragment = getPFragment();
        if (fragment != null) {
            fragment.mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
                @Override
                public void onDelete(View view, MediaBean mediaBean) {

                    Map<String, String> map = new HashMap<>();
                    map.put("company_id", orderDetailBean.getCompanyId());
                    map.put("user_id", UserUtils.getUserId(_mActivity));
                    map.put("id", mediaBean.getId());
                    if (orderDetailBean.getOrder() != null) {
                        map.put("order_id", orderDetailBean.getOrder().getId());
                    }
                    if (orderDetailBean.getOrder_service() != null) {
                        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                    }

                    if (orderDetailBean.getOrder_task() != null) {
                        map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                    }

                    // Images go through the presenter; videos are deleted directly and the order
                    // reloads on either the reply or an error.
                    MediaBean.TYPE type = mediaBean.getType();
                    switch (type) {
                        case IMAGE:
                            mPresenter.deleteImage(orderDetailBean.getOrder().getId(), map);
                            break;
                        case VIDEO:
                            Loader.DELETE("ORDER_VIDEO", map).subscribe(new Subscriber<NetReturnBean>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onNext(NetReturnBean netReturnBean) {
                                    getOrderData();
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    getOrderData();
                                }
                            });
                            break;
                    }

                }
            });
        }
    }

    @Override
    public void orderCloseSuccess() {

    }

    @Override
    public void orderTransferSuccess() {

    }

    @Override
    protected ModelOnAction getModelOnAction(ModelManager modelManager) {
        // Bridges clicks in the section views to actions here; most handlers open a page with the
        // current bean or send a delete with the order, service and task ids that exist.
        ModelOnAction event = new ModelOnAction() {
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
            public void relationOrderClick(OrderBean bean) {
                super.relationOrderClick(bean);

                IMBean imBean;
                // The relation type arrives as a string; 1 to 3 open a standard detail page and 4
                // an inspection detail, both in the user's company, other values do nothing.
                int type = Integer.valueOf(bean.getRelation_order_type());
                switch (type) {
                    case 1:
                    case 2:
                    case 3:
                        imBean = new IMBean();
                        imBean.setOrder_service_id(bean.getRelation_order_service_id());
                        imBean.setCompany_id(UserUtils.getCompanyId(_mActivity));
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_ORDER));
                        break;
                    case 4:
                        imBean = new IMBean();
                        imBean.setOrder_service_id(bean.getRelation_order_service_id());
                        imBean.setCompany_id(UserUtils.getCompanyId(_mActivity));
                        start(ServerOrderDealFragment.newInstance(imBean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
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
                // Opens the file's path with a chooser so the user picks the viewing app.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(bean.getPath());
                intent.setData(uri);
                startActivity(Intent.createChooser(intent, "请选择打开方式"));
            }

            @Override
            public void deleteFile(FileNetBean bean, int index) {
                super.deleteFile(bean, index);

                // order_id is written twice; the later value from the order wins when the bean has
                // an order.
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
                Loader.DELETE("ORDER_DOCUMENT", map).subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        stopLoading();
                        // Only type 0 counts as success; on it the order reloads through
                        // deleteSuccess.
                        if (bean.getType() == 0) {//成功
                            showToast("删除成功");
                            deleteSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ServerOrderFragment.this.onError(e);
                    }
                });
            }

            @Override
            public void showToast(String text) {
                ServerOrderFragment.this.showToast(text);
            }

            @Override
            public void productDelete(BrandBean bean) {
                // Product, device, parts, remark, fault and cost deletes follow one pattern: id
                // plus the service and task ids when present, sent to the presenter keyed by the
                // order id.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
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
            public void productItemClick(BrandBean bean) {
                start(ProductDetailFragment.newInstance(bean));
            }


            @Override
            public void deviceAdd(List<DeviceBean> list) {
                startForResult(SelectDeviceFragment.newInstance(orderDetailBean, list), 0);
            }

            @Override
            public void deviceDelete(DeviceBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));

                if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                mPresenter.deleteDevice(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void deviceItemClick(DeviceBean bean) {
                bean.setDevice_in_type(DeviceDetailFragment.TYPE.SERVER_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(bean));
            }

            @Override
            public void partsDelete(PartBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                mPresenter.deleteParts(orderDetailBean.getOrder().getId(), map);

            }

            @Override
            public void partsItemClick(PartBean bean) {
                start(PartsDetailFragment.newInstance(bean));
            }

            @Override
            public void partsAdd(List<PartBean> allPartList) {
                // The new and old parts pickers both receive the current parts count, 0 when the
                // list is missing or empty.
                if (UserUtils.isNewSpareParts(_mActivity)) {
                    if (orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
                        startForResult(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_ORDER_2176, orderDetailBean, orderDetailBean.getOrder().getParts_list().size()), 0);
                    } else {
                        startForResult(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ADD_ORDER_2176, orderDetailBean, 0), 0);
                    }
                } else {
                    if (orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
                        startForResult(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_ORDER_2176, orderDetailBean, orderDetailBean.getOrder().getParts_list().size()), 0);
                    } else {
                        startForResult(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ADD_ORDER_2176, orderDetailBean, 0), 0);
                    }
                }

            }

            @Override
            public void remarkAdd(List<RemarkBean> list) {
                startForResult(AddRemarkFragment.newInstance(23, orderDetailBean, true), 0);
            }

            @Override
            public void remarkDelete(RemarkBean bean, int position) {

                // Repair summaries and remarks written by other users are refused locally before
                // any request.
                if (bean.isIsfixSummary()) {
                    showErrorTip("维修小结不能删除");
                    return;
                }

                if (!bean.getUser_id().equals(UserUtils.getUserId(_mActivity))) {
                    showErrorTip("他人备注不可删除");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));

                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }


                mPresenter.deleteRemark(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void faultTypeDelete(FaultTypeBean bean, int position) {
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                mPresenter.deleteFaultType(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void faultTypeAdd(List<FaultTypeBean> list) {
                // Fault types and fault phenomena open the same picker, differing only in its
                // second argument (1 for type, 2 for phenomenon).
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 2, orderDetailBean), 0);
            }

            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> list) {
                super.faultPhenomenonAdd(list);
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 2, orderDetailBean), 0);
            }

            @Override
            public void faultPhenomenonDelete(FaultTypeBean bean, int position) {
                // Phenomena are deleted through the same presenter call as fault types.
                super.faultTypeDelete(bean, position);
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
                if (orderDetailBean.getOrder_service() != null) {
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }

                if (orderDetailBean.getOrder_task() != null) {
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }

                mPresenter.deleteFaultType(orderDetailBean.getOrder().getId(), map);
            }

            @Override
            public void costAdd(List<CostBean> list) {
                startForResult(CostFragment.newInstance(orderDetailBean, 0), 0);
            }

            @Override
            public void costDelete(CostBean bean, int position) {
                // Cost deletes also send company and user, unlike the other delete handlers here.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(bean.getId()));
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
            public void mediaAdd(MediaDetailView.TYPE type, int size) {
                switch (type) {
                    case IMAGE:
                        // Images are capped at 12 per section: with 5 already attached the picker
                        // allows 7 more; videos allow 1 at a time.
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT_TAG, orderDetailBean.getUptoken(), 12 - size);
                        break;
                    case VIDEO:
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, orderDetailBean.getUptoken(), 1, (ServerOrderDealFragment) getParentFragment());
                        break;
                }
            }

            @Override
            public void tagAdd(TagBean tagBean) {
                startForResult(TagFragment.newInstance(TagFragment.TYPE.ORDER_DEAL, orderDetailBean, tagBean), 0);
            }

            @Override
            public void onImgClick(View view, int position, int i, MediaBean mediaBean, List<MediaBean> mediaBeans, boolean isOrderName) {

                // The viewer shows report images and videos from modelManager, not the list passed
                // in, with no attachments and without the order-name overlay.
                BaseFragment fragment = getPFragment();
                if (fragment != null) {
                    fragment.mediaViewPage.setData(view, i, MediaBean.TYPE.IMAGE, modelManager.getReportInfoView().report_image_list.getImageList(), modelManager.getReportInfoView().report_video_list.getVideoList(), new ArrayList<>(), false);
                }
            }

            @Override
            public void onImgClick(View view, int index, MediaBean.TYPE type, List<MediaBean> images, List<MediaBean> videos, List<MediaBean> attachments, boolean isEdit) {

                BaseFragment fragment = getPFragment();
                if (fragment != null) {
                    fragment.mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, images, videos, attachments, false);
                }
            }

            @Override
            public void onVideoClick(View view, int position, int i, MediaBean mediaBean, List<MediaBean> mediaBeans, boolean isOrderName) {

                BaseFragment fragment = getPFragment();
                if (fragment != null) {
                    fragment.mediaViewPage.setData(view, i, MediaBean.TYPE.VIDEO, modelManager.getReportInfoView().report_image_list.getImageList(), modelManager.getReportInfoView().report_video_list.getVideoList(), new ArrayList<>(), false);
                }
            }

            @Override
            public void onImgClickForServer(View view, int position, int i, MediaBean mediaBean, List<MediaBean> mediaBeans, boolean isOrderName) {

                BaseFragment fragment = getPFragment();
                if (fragment != null) {
                    // Server-side media shows the order-name overlay only in DEAL_ORDER and
                    // DEAL_TASK modes.
                    boolean order_name = false;
                    switch (fragmentType) {
                        case DEAL_ORDER:
                        case DEAL_TASK:
                            order_name = true;
                            break;
                        default:
                            order_name = false;
                            break;
                    }
                    fragment.mediaViewPage.setData(view, i, MediaBean.TYPE.IMAGE, modelManager.getServerInfoView().server_image_list.getImageList(), modelManager.getServerInfoView().server_video_list.getVideoList2(), new ArrayList<>(), order_name);
                }

            }

            @Override
            public void onVideoClickForServer(View view, int position, int i, MediaBean mediaBean, List<MediaBean> mediaBeans, boolean isOrderName) {
                BaseFragment fragment = getPFragment();
                if (fragment != null) {
                    boolean order_name = false;
                    switch (fragmentType) {
                        case DEAL_ORDER:
                        case DEAL_TASK:
                            order_name = true;
                            break;
                        default:
                            order_name = false;
                            break;
                    }
                    fragment.mediaViewPage.setData(view, i, MediaBean.TYPE.VIDEO, modelManager.getServerInfoView().server_image_list.getImageList(), modelManager.getServerInfoView().server_video_list.getVideoList2(), new ArrayList<>(), order_name);
                }
            }

            // Switches the parent deal page to its fourth tab (index 3).
            @Override
            public void addSupplement() {
                ((ServerOrderDealFragment) getParentFragment()).cheangePage(3);
            }

            @Override
            public void editAppointmentTime() {

                // The picker hands back the chosen time string, which modelManager puts on the
                // page; setAppointmentTime then reads that page text, so it must run after
                // modelManager.setAppointmentTime.
                AppointmentTimePicker mCityPickerView = new AppointmentTimePicker.Builder(_mActivity)
                        .textSize(20)
                        .backgroundPop(0xa0000000)
                        .itemPadding(10)
                        .build();
                mCityPickerView.show();
                mCityPickerView.setOnPickItemClickListener(new AppointmentTimePicker.OnCityItemClickListener() {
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
            public void inquiryClick(boolean isHistory) {

                start(InquiryListFragment.newInstance(orderDetailBean, isHistory));
            }

            @Override
            public void inquiryClick2(boolean isHistory) {
                start(EnquiryListFragment.newInstance(orderDetailBean));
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
            public void installCharge() {
                showCostTypeDialog();
            }

            // Edits the order address through a prefilled text dialog; the dialog closes only on
            // success, so a server refusal leaves it open with the message.
            @Override
            public void addressEditClick(String address) {
                //修改地址
                baseDialog = DialogUtils.showRemarkDialog(_mActivity, "修改地址", "保存", "请输入新的地址", address, new MessageDialog.ButtonAndEditCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View view, String remark) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View view, String remark) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        map.put("user_name", UserUtils.getUserName(_mActivity));
                        map.put("company_id", orderDetailBean.getCompanyId());

                        map.put("order_id", orderDetailBean.getOrder().getId());
                        map.put("address", remark);
                        Loader.PUT("ORDER_ADDRESS", map).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        dialog.dismiss();
                                        showToast("保存成功");
                                        getOrderData();
                                        break;
                                    case 1:
                                        showToast(netReturnBean.getCodemsg());
                                        break;
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
                    }
                });
                baseDialog.show();
            }

            @Override
            public void onEditPollingCheckEventClick(View view, CheckEventBean bean) {
                super.onEditPollingCheckEventClick(view, bean);
                startForResult(PollingCheckEventEditFragment.newInstance(orderDetailBean, bean), 0);
            }

            @Override
            public void scanSn(View view) {
                super.scanSn(view);
                // Request code 1 is used; the scanned value comes back through onFragmentResult
                // with result code 150.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.SCAN), 1);
            }
        };


        return event;
    }

    /**
     * Finds the page that owns the media viewer: a ServerOrderTransferFragment grandparent wins,
     * otherwise one of the three deal parents; returns null for any other host.
     */
    private BaseFragment getPFragment() {
        BaseFragment fragment = null;

        Fragment parent = getParentFragment();
        Fragment parent_2 = parent.getParentFragment();

        if (parent_2 instanceof ServerOrderTransferFragment) {
            fragment = (ServerOrderTransferFragment) parent_2;
        } else {

            if (parent instanceof ServerOrderDealFragment) {
                fragment = (ServerOrderDealFragment) parent;
            } else if (parent instanceof ServerOrderDealFragment2) {
                fragment = (ServerOrderDealFragment2) parent;
            } else if (parent instanceof ServerOrderDealFragment3) {
                fragment = (ServerOrderDealFragment3) parent;
            }
        }
        return fragment;
    }

    /**
     * Requests a call room token for this order service; the call page opens only when the reply
     * holds a non-empty token, with its state set to 0.
     */
    private void videoCall() {
        Map<String, String> map = new HashMap<>();
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("source", "order_task");
        map.put("type", "1");
        OrderTaskLoader.getVideoCallToken(orderDetailBean.getOrder().getId(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Also calls this fragment's onStart from the subscriber's start.
                ServerOrderFragment.this.onStart();
            }

            @Override
            public void onError(Throwable throwable) {
                ServerOrderFragment.this.onError(throwable);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        RoomTokenBean roomTokenBean = JSONObject.parseObject(netReturnBean.getJson(), RoomTokenBean.class);
                        if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())) {
                            //视频通话
                            roomTokenBean.setState(0);
                            start(VideoCallFragment.newInstance(orderDetailBean, roomTokenBean));
                        }
                        break;
                    case 1:
                        ServerOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * 获取部门列表
     */
    private void getDeptList(String companyId) {
        // Loads service departments (dept_type 2) of the given company; the result goes to
        // showServiceDepartment, a type 1 reply shows the empty view, and errors are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", companyId);
        map.put("dept_type", "2");
        map.put("type", "6");
        map.put("source_type", "1");
        Loader.GET("COMPANY_DEPARTMENTLIST_V2", map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        DepartmentListBean data = JSONObject.parseObject(netReturnBean.getJson(), DepartmentListBean.class);
                        if (data != null) {
                            showServiceDepartment(data.getList());
                        }
                        break;
                    case 1:
                        showNullView(true);
                        break;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Opens the single-choice department picker; the code is both the request code and the result
     * code carried in the settings, which onFragmentResult switches on.
     */
    private void showDeptSelect(int code) {
        SelectSettingBean bean = new SelectSettingBean();
        bean.setResultCode(code);
        bean.setLoc(false);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("dept_type", "2");
        map.put("type", "6");
        bean.setType(SelectSettingBean.TYPE.SINGLE);
        bean.setLevel(SelectSettingBean.LEVEL.SINGLE);
        bean.setMap(map);
        startForResult(SelectDeptmentFragment.newInstance(bean), code);
    }

    /**
     * Rebuilds departmentlist from departments of type 2 and presets the self-assign and grab
     * departments only when exactly one remains; zero or several clear them.
     */
    private void showServiceDepartment(List<DepartmentBean> list) {

        departmentlist = new ArrayList<>();

        if (list != null && list.size() > 0) {

            for (DepartmentBean bean : list) {
                if (bean.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(bean.getName());
                    orderTypeBean.setOrdertype(bean.getDept_id());
                    departmentlist.add(orderTypeBean);
                }
            }

            // Example: two type-2 departments give an empty preset, so the buttons route through
            // the picker instead.
            if (departmentlist != null && departmentlist.size() == 1 && departmentlist.get(0) != null) {
                deparmentBean = departmentlist.get(0);
                servicer_dept_id = deparmentBean.getOrdertype() + "";
                servicer_dept_name = deparmentBean.getName();

                grab_dept_id = deparmentBean.getOrdertype() + "";
                grab_dept_name = deparmentBean.getName();
            } else {
                deparmentBean = null;
                servicer_dept_id = "";
                servicer_dept_name = "";

                grab_dept_id = "";
                grab_dept_name = "";
            }

        } else {
            // An empty or null server list also clears the preset; departmentlist stays as the new
            // empty list.
            serviceDepartmentPop = null;
            servicer_dept_id = "";
            servicer_dept_name = "";

            grab_dept_id = "";
            grab_dept_name = "";
            deparmentBean = null;
        }
    }


    /*维修费用归属*/
    private ProductPickerWheelView costTypeDialog;
    /**
     * Two-entry charge choice built once on first use and reused.
     */
    private List<OrderTypeBean> costList;
    private int costType = -1;
    private boolean showOther = true;

    /**
     * A new picker is built on each call; the choice's ordertype is sent as is_charge.
     */
    private void showCostTypeDialog() {
        if (costList == null) {
            costList = initCostList();
        }
        costTypeDialog = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, costList, 0);
        costTypeDialog.setTitle("请选择是否收费");
        costTypeDialog.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean o) {
                setCharge(o.getOrdertype());
            }
        });
        costTypeDialog.show();
    }

    /**
     * Free maps to 2 and charged to 1; these are the is_charge values sent by setCharge.
     */
    private List<OrderTypeBean> initCostList() {
        List<OrderTypeBean> costList = new ArrayList<>();
        OrderTypeBean bean = new OrderTypeBean();
        bean.setName("免费");
        bean.setOrdertype(2);
        costList.add(bean);

        OrderTypeBean bean1 = new OrderTypeBean();
        bean1.setName("收费");
        bean1.setOrdertype(1);
        costList.add(bean1);
        return costList;
    }

    /**
     * Sends the charge choice with the order, service and task ids present; only type 0 is
     * handled, with a toast and a reload.
     */
    private void setCharge(int is_charge) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("is_charge", is_charge + "");
        map.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        Loader.POST("ORDERSERVICE_CHARGE", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0://成功
                        showToast("修改成功");
                        getOrderData();
                        break;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ServerOrderFragment.this.onError(e);
            }
        });
    }


    /**
     * Confirms, then grabs the service for the current user under the given department, which may
     * be empty; the presenter reports back through serviceOrderGrabSuccess or
     * serviceOrderGrabError.
     */
    private void creadeOrder(String grab_dept_id, String grab_dept_name) {
        baseDialog = DialogUtils.confirm(_mActivity, "是否立即接单？", "取消", "立即接单", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("grab_user_id", UserUtils.getUserId(_mActivity));
                map.put("grab_user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", orderDetailBean.getCompanyId());

                map.put("grab_dept_id", grab_dept_id);
                map.put("grab_dept_name", grab_dept_name);
                mPresenter.serviceOrderGrab(orderDetailBean.getOrder_service().getId(), map);
            }
        });
        baseDialog.show();
    }

    /**
     * Shows the current user's card with unfinished count and optional score, then on confirm
     * assigns the service to that user alone.
     */
    private void assignSelf(String dept_id, String dept_name) {

        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.d_assign_self, null);

        NameImage img = view.findViewById(R.id._d_assing_img);
        TextView name_tv = view.findViewById(R.id._d_assing_name);
        TextView score_tv = view.findViewById(R.id._d_assing_score);
        TextView order_tv = view.findViewById(R.id._d_assing_order);
        LinearLayout call_layout = view.findViewById(R.id._d_assing_call);
        name_tv.setText(UserUtils.getUserName(_mActivity));
        img.setNameAndImageAssignSelf(UserUtils.getUserName(_mActivity), UserUtils.getUserImage(_mActivity));

        // Reads the user summary from the bean's user_self data; the score line hides when the
        // score is null or empty.
        order_tv.setText("未完成：" + orderDetailBean.getUser_self().getUser().getTask_unfinish_count());
        if (orderDetailBean.getUser_self().getUser().getScore() != null && !TextUtils.isEmpty(orderDetailBean.getUser_self().getUser().getScore())) {
            score_tv.setVisibility(View.VISIBLE);
            score_tv.setText(orderDetailBean.getUser_self().getUser().getScore() + "分");
        } else {
            score_tv.setVisibility(View.GONE);
        }

        call_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(UserUtils.getUserMobile(_mActivity));
            }
        });


        builder.title("指派给自己").leftText("取消").rightText("确认").customView(view).callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);

                dialog.dismiss();

            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);

                List<AssingBean> assingBeans = new ArrayList<>();
                // With an empty department the assignee entry carries only user id and name.
                if (!TextUtils.isEmpty(dept_id)) {
                    assingBeans.add(

                            new AssingBean(
                                    UserUtils.getUserId(_mActivity),
                                    UserUtils.getUserName(_mActivity),
                                    dept_id,
                                    dept_name
                            ));
                } else {
                    assingBeans.add(

                            new AssingBean(
                                    UserUtils.getUserId(_mActivity),
                                    UserUtils.getUserName(_mActivity)
                            ));
                }


                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("work_user", OtherUtils.getJsonString(assingBeans));

                // expedited is sent only when the urgent switch is visible, as 1 or 0 from its
                // checked state.
                if (orderDetailBean.isSbVisibility()) {
                    if (orderDetailBean.isSbIsChecked()) {
                        map.put("expedited", "1");
                    } else {
                        map.put("expedited", "0");
                    }
                }


                String time = modelManager.getServerInfoView().server_appointment_time.conter_text.getText().toString().trim();
                //需要判断指派人给自己时候， 服务时间时候为空
                if (!TextUtils.isEmpty(modelManager.getServerInfoView().server_appointment_time.conter_text.getText())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    try {
                        // The page shows minutes, so ":00" is appended to fit "yyyy-MM-dd
                        // HH:mm:ss"; dividing by 1000 sends epoch seconds. A parse failure omits
                        // the field and still assigns.
                        long time_d = format.parse(time + ":00").getTime() / 1000;
                        map.put("servicer_appointment_time", time_d + "");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                mPresenter.assign(orderDetailBean.getOrder_service().getId(), map);

                dialog.dismiss();
            }
        });

        baseDialog = builder.build();
        baseDialog.show();
    }


    /**
     * Navigation goes through the transfer grandparent for both transfer types, otherwise through
     * the ServerOrderDealFragment parent.
     */
    private void start(SupportFragment toFragment) {
        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            ((ServerOrderTransferFragment) getParentFragment().getParentFragment()).start(toFragment);

        } else {
            ((ServerOrderDealFragment) getParentFragment()).start(toFragment);

        }
    }

    /**
     * Same routing as start, replacing the current page on the host's stack.
     */
    private void startWithPop(SupportFragment toFragment) {
        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            ((ServerOrderTransferFragment) getParentFragment().getParentFragment()).startWithPop(toFragment);

        } else {
            ((ServerOrderDealFragment) getParentFragment()).startWithPop(toFragment);

        }
    }

    /**
     * Same routing as start; results come back to onFragmentResult here.
     */
    private void startForResult(SupportFragment fragment, int requestCode) {

        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            ((ServerOrderTransferFragment) getParentFragment().getParentFragment()).startForResult(fragment, requestCode);

        } else {

            ((ServerOrderDealFragment) getParentFragment()).startForResult(fragment, requestCode);

        }
    }

    @Override
    public void setData(OrderDetailBean
                                bean) {
        // Company id and name are replaced with the servicer company's, so later requests and
        // permission checks use the servicing company.
        bean.setCompanyId(bean.getOrder_service().getServicer_company_id());
        bean.setCompanyName(bean.getOrder_service().getServicer_company_name());
        this.orderDetailBean = bean;
        setOrderData(bean, fragmentType);
    }

    /**
     * Logs the analytics event, then returns to the order list.
     */
    @Override
    public void assignSuccess(NextBean nextBean) {
        //统计事件
        AnalyticsUtils.onEvent(_mActivity, "app_1017");

        returnOrderListBack();
    }

    /**
     * 删除成功回调
     */
    @Override
    public void deleteSuccess() {
        // Reloads the order after any successful delete.
        getOrderData();

    }

    /**
     * 抢单成功
     */
    @Override
    public void serviceOrderGrabSuccess(NextBean nextBean) {
        returnOrderListBack();
    }

    /**
     * 抢单失败
     */
    @Override
    public void serviceOrderGrabError(int code, String msg) {
        // Both buttons of the grab-failed dialog return to the order list.
        baseDialog = DialogUtils.robwarning(_mActivity, new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
                returnOrderListBack();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
                returnOrderListBack();
            }
        });
        baseDialog.show();
    }

    @Override
    public void assignSuccessError(int code, NextBean nextBean) {
        // A non-force dialog still open, such as the assign confirm, is closed before the error
        // dialog replaces it.
        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
        }
        baseDialog = DialogUtils.assignError(_mActivity, nextBean, new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);

                dialog.dismiss();

                // Confirming the error continues as a success, returning to the list.
                assignSuccess(nextBean);
            }
        });
        baseDialog.show();
    }


    /**
     * 修改预约时间
     */
    private void setAppointmentTime() {
        // Sends the appointment time currently on the page, converted to epoch seconds as in
        // assignSelf; if the text is empty or fails to parse, the request goes out without it.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        if (!TextUtils.isEmpty(modelManager.getServerInfoView().server_appointment_time.conter_text.getText())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long time_d = format.parse(modelManager.getServerInfoView().server_appointment_time.conter_text.getText() + ":00").getTime() / 1000;
                map.put("servicer_appointment_time", time_d + "");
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

        // Only success is acted on, with a toast and a reload.
        POST("ORDERSERVICE_APPOINTMENTTIME", map, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                showToast("修改成功");

                getOrderData();
            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page becomes visible it asks its parent to load data, and reloads once
        // more when the arguments carry the parts-return value 100 or the refresh flag.
        if (getArguments() != null) {

            if (getParentFragment() instanceof ServerOrderDealFragment) {
                ((ServerOrderDealFragment) getParentFragment()).getData(this);
                // These flags are read from this fragment's own arguments.
                if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                    getOrderData();
                }

                if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                    //更新，需要在父fragment 层控制
                    getOrderData();
                }
            }

            if (getParentFragment() instanceof ServerOrderDealFragment2) {
                ((ServerOrderDealFragment2) getParentFragment()).getData(this);
                if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                    getOrderData();
                }

                if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                    //更新，需要在父fragment 层控制
                    getOrderData();
                }
            }

            if (getParentFragment() instanceof ServerOrderDealFragment3) {
                ((ServerOrderDealFragment3) getParentFragment()).getData(this);
                if (getArguments().getInt("com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean") == 100) {
                    getOrderData();
                }

                if (getArguments().getBoolean("com.soltezo.fix.server.base.basefragment.is.callback.refresh")) {
                    //更新，需要在父fragment 层控制
                    getOrderData();
                }
            }
        }

    }

    /**
     * Refresh goes through the parent deal page, whose data comes back through setData.
     */
    private void getOrderData() {
        ((ServerOrderDealFragment) getParentFragment()).getData(this);
    }

    /**
     * 工作人员是否可以处理订单，提示
     */
    private boolean firstShow = false;

    /**
     * Warns once per page instance, tracked by firstShow, when the service's last handler is
     * another user; cancelling leaves the page and continuing turns the warning off through
     * showOther.
     */
    private void checkUser() {

        // A null, empty or "0" servicer id, or the current user's own id, shows no warning.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getServicer_user_id() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_user_id()) && showOther && !firstShow
                && !orderDetailBean.getOrder_service().getServicer_user_id().equals("0") &&
                !orderDetailBean.getOrder_service().getServicer_user_id().equals(UserUtils.getUserId(_mActivity))) {


            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

            View customView = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
            TextView dv_text_view = customView.findViewById(R.id.dv_text);
            // The name gets a trailing newline so the question starts on its own line.
            String name = orderDetailBean.getOrder_service().getServicer_user_name() + "\n";
            String text = "此订单上次处理人是\n" + name + "是否继续处理？";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // The prefix is 9 characters plus a newline, so the name colour starts at index 10; a
            // 2-letter name gives a name string of length 3 and a coloured range of 10 to 13.
            spannableString.setSpan(new ForegroundColorSpan(0xFF000000), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFFF7534F), 10, 10 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFF000000), 10 + name.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dv_text_view.setText(spannableString);
            builder.customView(customView);
            builder.titleShow(false);
            builder.leftText("取消");
            builder.rightText("继续处理");
            // Force-dismiss so the dialog cannot be closed without choosing one of its two
            // buttons.
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);

                    dialog.dismiss();
                    _mActivity.onBackPressed();
                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                    showOther = false;
                }
            });


            baseDialog = builder.build();
            baseDialog.show();
            firstShow = true;

        }

    }


    @Override
    public void orderDeleteSuccess() {

    }

    @Override
    public void orederUnfinishTaskNumSuccess(UnfinishTaskNumReturnBean unfinishTaskNumReturnBean) {

    }

    @Override
    public void orderHandUpSuccess() {

    }

    @Override
    public void sendBackSuccess() {

    }

    /**
     * Switches on the result code: 0 reloads, 101 and 103 carry a chosen department for
     * self-assign and grab, 150 carries a scanned SN.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                getOrderData();
                break;
            case 101:
                //指派给自己
                List<DepartmentBean> type = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                // Only the first selected department is used; a single-choice picker returns one.
                servicer_dept_id = type.get(0).getId();
                servicer_dept_name = type.get(0).getName();
                assignSelf(servicer_dept_id, servicer_dept_name);
                break;
            case 103:
                //立即接单
                List<DepartmentBean> type2 = (List<DepartmentBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment.KEY");
                grab_dept_id = type2.get(0).getId();
                grab_dept_name = type2.get(0).getName();
                creadeOrder(grab_dept_id, grab_dept_name);
                break;
            case 150:
                // A non-empty scan is put on the page, then checkSn decides whether it is sent to
                // the server.
                String sn = data.getString("SCAN");
                if (!TextUtils.isEmpty(sn)) {
                    modelManager.setSn(sn);
                }

                if (modelManager.checkSn(sn)) {
                    setSnNet(sn);
                }
                break;
        }
    }

    /**
     * After an upload completes, the returned storage keys are registered with the order so the
     * server links them.
     */
    @Override
    protected void photoUploadFinish(MediaListBean bean) {
        super.photoUploadFinish(bean);
        saveImage(bean);
    }

    @Override
    protected void videoUploadFinish(MediaListBean bean) {
        super.videoUploadFinish(bean);
        saveVideo(bean.getKeys());
    }

    @Override
    protected void fileUploadFinish(FileInfoBean bean) {
        super.fileUploadFinish(bean);
        saveFile(bean);
    }

    /**
     * Registers uploaded images under the service and task ids present, with type 23 like the
     * video, file and remark adds here.
     */
    private void saveImage(MediaListBean bean) {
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


        map.put("save_path", bean.getKeys());


        // A tag id of -1 means no category, so category fields are sent only for a real tag.
        if (bean.getImageTagBean() != null && bean.getImageTagBean().getId() != -1) {
            map.put("classify_id", String.valueOf(bean.getImageTagBean().getId()));
            map.put("classify_name", bean.getImageTagBean().getName());
        }

        map.put("image_type", String.valueOf(23));
        mPresenter.addImage(orderDetailBean.getOrder().getId(), map);
    }

    /**
     * Registers an uploaded video; success reloads and failure shows the server error.
     */
    private void saveVideo(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("save_path", key);

        map.put("video_type", String.valueOf(23));
        POST("ORDER_VIDEO", map, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {

                getOrderData();
            }

            @Override
            public void onFail(int code, String msg) {
                ServerOrderFragment.this.onError(code, msg);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Registers one uploaded document as a JSON list of name and storage key.
     */
    private void saveFile(FileInfoBean key) {
        Map<String, String> map = new HashMap<>();

        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        // The order id is taken from the bean held by modelManager, while the task id comes from
        // this fragment's bean.
        map.put("order_id", modelManager.getOrderDetailBean().getOrder().getId());

        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getId())) {
            map.put("order_service_id", modelManager.getOrderDetailBean().getOrder_service().getId());
        }

        if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null && !TextUtils.isEmpty(orderDetailBean.getOrder_task().getId())) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        map.put("type", String.valueOf(23));


        List<FileNetBean> list = new ArrayList<>();

        FileNetBean fileNetBean = new FileNetBean(key.getName(), key.getKey());
        list.add(fileNetBean);

        map.put("document", OtherUtils.getJsonString(list));
        POST("ORDER_DOCUMENT", map, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                getOrderData();
            }

            @Override
            public void onFail(int code, String msg) {
                ServerOrderFragment.this.onError(code, msg);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 添加客户
     */
    private void addCustomer() {
        // Adds the order's customer company as a customer (add_type 2, from an order); the order's
        // company id is used when set, otherwise the user's.
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("only_id", orderDetailBean.getOrder().getCustomer_company_only_id());
        paramMap.put("add_type", "2");
        paramMap.put("user_id", UserUtils.getUserId(_mActivity));

        if (!TextUtils.isEmpty(orderDetailBean.getCompanyId())) {
            paramMap.put("company_id", orderDetailBean.getCompanyId());
        } else {
            paramMap.put("company_id", UserUtils.getCompanyId(_mActivity));
        }


        paramMap.put("type", String.valueOf(orderDetailBean.getOrder().getCustomer_type()));
        paramMap.put("is_order", "1");

        Loader.POST("CUSTOMER_CUSTOMER_V2", paramMap)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // The loading indicator stops on any reply; success reloads the order,
                        // type 1 shows the error.
                        stopLoading();
                        switch (netReturnBean.getType()) {
                            case 0:
                                showToast("添加成功");
                                getOrderData();
                                break;
                            case 1:
                                ServerOrderFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        ServerOrderFragment.this.onError(throwable);
                    }
                });
    }

}
