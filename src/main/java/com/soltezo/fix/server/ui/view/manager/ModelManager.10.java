package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.bean.AddInfoBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.PollingCheckView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.ModelViewUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.PollingUtils;
import com.soltezo.fix.server.utils.UserUtils;
import java.util.ArrayList;
import java.util.List;

public class ModelManager {

    private OrderDetailBean orderDetailBean;
    private ProjectDetailBean projectDetailBean = null;
    private List<AddModelBean> addModelBeans = new ArrayList<>();//筛选完之后用于显示的字段和view
    private ModelOnAction onAction;
    private boolean haveAddSupplement = false;
    private Context context;
    private ProjectInfoView projectInfoView;
    private ReportInfoView reportInfoView;
    private PollingCheckView pollingInfoView;
    private Constants.OrderFragmentType fragmentType;
    private ShowDialog showDialog;

    private AddInfoView addInfoView;

    private ServerInfoView serverInfoView;

    public void checkDevice(final ServerInfoView serverInfoView) {
        final CheckBox title_delete_icon = serverInfoView.server_device.title_delete_icon;  //删除图标
        final TextView title_delete_temp = serverInfoView.server_device.title_delete_temp; //空白控件
        final ImageView title_add_icon = serverInfoView.server_device.title_add_icon;  //添加图标

        final RowViewTitle server_device = serverInfoView.server_device;
        final BaseExpandView detail = serverInfoView.server_device_detail;
        List<DeviceBean> deviceBeans = null; //数据

        int type = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        // 1070 is the device module's id. It must match case 1070 in the add-menu click handler
        // and the ids that chageAddModelBean looks up.
        addModelBean.setId(1070);
        addModelBean.setHaveBottom(true);//是否显示底部行
        addModelBean.setModelBean(getBaseModuleBean(type, addModelBean));

        // The device section shows only when the order has a non-empty device list. Otherwise both
        // the title and the detail are hidden and the module is recorded as having no data.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getDevice_list() != null && orderDetailBean.getOrder_service().getDevice_list().size() > 0) {
            deviceBeans = orderDetailBean.getOrder_service().getDevice_list();

            server_device.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_device.right_arr.setVisibility(View.GONE);
            server_device.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_device.right_arr);

            // The rows are rebuilt from scratch on every call, so repeated calls do not duplicate
            // devices.
            detail.removeAllViews();

            for (int position = 0; position < deviceBeans.size(); position++) {  //显示设备信息
                final DeviceBean deviceBean = deviceBeans.get(position);
                RowViewDelete rowViewDelete = new RowViewDelete(context);
                rowViewDelete.conter_text.setText(deviceBean.getTitle());
                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 200f), ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                rowViewDelete.conter_text.setLayoutParams(layoutParams);
                rowViewDelete.conter_text.setGravity(Gravity.CENTER_VERTICAL);

                rowViewDelete.right_arr.setVisibility(View.VISIBLE);


                // The index is captured when the row is built. If the list changes without calling
                // checkDevice again, the delete callback receives a stale position.
                final int finalPosition = position;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.deviceDelete(deviceBean, finalPosition);
                    }
                });

                rowViewDelete.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.deviceItemClick(deviceBean);
                    }
                });

                //长按复制
                AppUtils.longClickCopy(rowViewDelete.conter_text, context);

                detail.addView(rowViewDelete);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

        } else { //不显示设备
            server_device.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }
        // The module is recorded whether shown or not, because initAddView builds the add menu
        // from addModelBeans.
        addModelBeans.add(addModelBean);

        server_device.left_text.setText("设备信息");
        server_device.left_text.setVisibility(View.VISIBLE);
        serverInfoView.server_device.right_arr.setVisibility(View.GONE);//箭头
        // Read-only and detail pages hide the add and delete icons and make the title toggle the
        // list. Own deal pages follow the module config. REPORT allows delete only. Types not
        // listed keep whatever the icons already had.
        switch (fragmentType) {
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_REPORT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                serverInfoView.server_device.right_arr.setVisibility(View.VISIBLE);

                serverInfoView.server_device.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });

                break;

            case DEAL_ORDER: //自己的工单
            case DEAL_TASK: //自己的工单2
            case REPORT_ADD: //自己的工单3  工单报告 + 按钮
            case DEAL_TRANSFER_ORDER: //转单
            case DEAL_INSPECTION_ORDER: //巡检工单
            case DEAL_INSPECTION_TASK: //巡检工单2
            case POLLING_ADD: //新增巡检
                //设备
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            case REPORT:
                //工单报告
                title_delete_icon.setVisibility(View.VISIBLE);
                title_add_icon.setVisibility(View.GONE);
                break;
        }

        // The spacer mirrors the delete icon, so it must run after the switch has set that icon's
        // visibility.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        final List<DeviceBean> finalDeviceBeans = deviceBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the order had devices at build time, the list is re-read from
                // orderDetailBean at click time, so the callback gets the current list.
                if (finalDeviceBeans == null) {
                    onAction.deviceAdd(null);
                } else {
                    onAction.deviceAdd(orderDetailBean.getOrder_service().getDevice_list());
                }

            }
        });

        // This block runs last and overrides the listener set in the switch. With no add icon the
        // title toggles expand and collapse. With an add icon, an empty listener replaces any
        // earlier toggle.
        if (title_add_icon.getVisibility() == View.GONE) {
            server_device.right_arr.setVisibility(View.VISIBLE);
            server_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        } else {
            server_device.right_arr.setVisibility(View.GONE);
            server_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // 0 means there is no footer child, so every detail row takes part in the delete toggle.
        setCheckBoxShowDelete(title_delete_icon, detail, 0);
    }

    /**
     * 新增弹窗
     */
    private void initAddView() {

        addInfoView.setItemClick(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object addInfoBean, List addInfoBeans) {

                AddInfoBean bean = (AddInfoBean) addInfoBean;
                if (bean == null) {
                    return;
                }

                switch (bean.getId()) {
                    case 1080: //备注
                        onAction.remarkAdd(null);
                        break;
                    case 1040: //标签
                        // A tag that has already passed review cannot be edited, so a dialog is
                        // shown instead of the add action.
                        if (OrderStatsUtils.isTagPassCheck(orderDetailBean)) {
                            showCantEditDialog();
                        } else {
                            onAction.tagAdd(null);
                        }
                        break;
                    case 1090: //配件
                        // On check orders, parts and costs cannot be added, and the tap does
                        // nothing here.
                        if (!checkIsCheckOrder(orderDetailBean)) {
                            onAction.partsAdd(null);
                        }
                        break;
                    case 1100: //费用
                        if (!checkIsCheckOrder(orderDetailBean)) {
                            onAction.costAdd(null);
                        }
                        break;
                    case 1060: //产品
                        onAction.productAdd();
                        break;
                    case 1070: //设备信息
                        onAction.deviceAdd(null);
                        break;
                    case 1110: //图片
                        onAction.mediaAdd(MediaDetailView.TYPE.IMAGE, 0);
                        break;
                    case 1160: //视频
                        onAction.mediaAdd(MediaDetailView.TYPE.VIDEO, 0);
                        break;
                    case 1050: //故障类型
                        onAction.faultTypeAdd(null);
                        break;
                    case 1051: //故障现象
                        onAction.faultPhenomenonAdd(null);
                        break;
                    case 1140: //修改上门时间
                        onAction.editAppointmentTime();
                        break;
                    case 1041: //添加附件
                        onAction.addFile();
                        break;
                    case 9910: //物流
                    case 9911: //快递助理
                        onAction.logisticsAdd();
                        break;
                    case 896500: //添加工时
                        onAction.addWorkTime();
                        break;
                    case 9920: //添加报修
                        onAction.addFix();
                        break;
                    case 9930: //补充进度
                        onAction.addSupplement();
                        break;
                }
            }
        });


        // The page type must be stamped on each model before the menu list is derived from it.
        for (int position = 0; position < addModelBeans.size(); position++) {
            addModelBeans.get(position).setFtype(fragmentType);
        }

        List<AddInfoBean> addInfoBeans = ModelViewUtils.getListForAddModelBean(addModelBeans);

        // These extra entries are appended after the config-derived items. Their ids 9920 and 9930
        // must match the click switch above.
        if (haveReport) {
            addInfoBeans.add(new AddInfoBean(9920, "添加报修", R.color.add_info_add_fix));
        }

        if (haveAddSupplement) {
            addInfoBeans.add(new AddInfoBean(9930, "补充进度", R.color.add_info_add_supplement));
        }

        addInfoView.setList(addInfoBeans);

        //设置隐藏
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT_INSPECTION: //详情
            case DEAL_REPORT_INSPECTION: //编辑
            case DEAL_TRANSFER_ORDER: //转单
            case DETAIL_FOLLOW_ORDER: //协作单
            case DETAIL_BRANCH_ORDER: //支单详情
            case ARRAIGNMENT: //兑指派界面
            case DEAL_CHECK: //审核
            case DETAIL_CHECK: //审核详情
                addInfoView.setVisibility(View.GONE);
                break;
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case POLLING_ADD: //新增巡检
                addInfoView.setVisibility(View.VISIBLE);
                break;
        }

        // This runs after the switch so that an enquiry order hides the add view even on deal
        // pages.
        if (isEnquiryOrder(orderDetailBean)) { //询价中的工单不显示新增
            addInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示或隐藏行
     */
    public void checkServerLine(ServerInfoView serverInfoView) {
        // Each divider is tied to the rows of its group. This must run after those rows'
        // visibility is final, or a divider can be left over an empty group.
        checkLine(serverInfoView.line2, serverInfoView.server_tag, serverInfoView.server_appointment_time, serverInfoView.server_image_list, serverInfoView.server_video_list);
        checkLine(serverInfoView.line3, serverInfoView.server_remark);
        checkLine(serverInfoView.line4, serverInfoView.server_bbs, serverInfoView.server_complaint, serverInfoView.server_remote_video);
        checkLine(serverInfoView.line5, serverInfoView.server_product, serverInfoView.server_device);
        checkLine(serverInfoView.line6, serverInfoView.server_parts, serverInfoView.server_price, serverInfoView.server_sum_price, serverInfoView.server_inquiry,serverInfoView.server_pay_code);
        checkLine(serverInfoView.line7, serverInfoView.server_approval);
        checkLine(serverInfoView.line8, serverInfoView.server_logistics_cus, serverInfoView.server_logistics);
        checkLine(serverInfoView.line9, serverInfoView.server_stop);
        checkLine(serverInfoView.line12, serverInfoView.server_fault_type);
    }

    public void checkLine(View line, View... views) {
        boolean show = false;
        for (View v : views) {
            // One visible view is enough to show the divider. GONE and INVISIBLE both count as
            // hidden.
            if (v.getVisibility() == View.VISIBLE) {
                show = true;
                break;
            }
        }

        if (show) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 添加维修信息
     */
    private boolean haveReport = false;

    /**
     * 设置上门时间
     */
    public void setAppointmentTime(String appointment_time) {
        serverInfoView.server_appointment_time.conter_text.setText(appointment_time);
        serverInfoView.server_appointment_time.conter_text.setVisibility(View.VISIBLE);

        // The name shown beside the time is the current user's name from UserUtils. When it is
        // empty, the right-hand text is hidden.
        if (!TextUtils.isEmpty(UserUtils.getUserName(context))) {
            serverInfoView.server_appointment_time.right_text.setVisibility(View.VISIBLE);
            serverInfoView.server_appointment_time.right_text.setText(UserUtils.getUserName(context));
        } else {
            serverInfoView.server_appointment_time.right_text.setVisibility(View.GONE);
        }
    }

    /**
     * haveLast is the number of trailing children left out of the loop, such as a footer row under
     * the list. Every other child must be a RowViewDelete, or the cast throws. The device list
     * passes 0, so every row is toggled.
     */
    private void setCheckBoxShowDelete(CheckBox checkBox, final BaseExpandView expandView, final int haveLast) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking opens every row's drag view to reveal its delete button. Unchecking
                    // closes them all. The icon rotates to 90 and back to 0 over 500 ms.
                    for (int position = 0; position < expandView.getMyChildCount() - haveLast; position++) { //设备列表加底部保养计划
                        RowViewDelete rowViewDelete = (RowViewDelete) expandView.getMyChildAt(position);
                        rowViewDelete.v_row_my_drag_view.openInternel();
                        checkBox.animate().setDuration(500).rotation(90).start();
                    }
                } else {
                    for (int position = 0; position < expandView.getMyChildCount() - haveLast; position++) { //设备列表加底部保养计划
                        RowViewDelete rowViewDelete = (RowViewDelete) expandView.getMyChildAt(position);
                        rowViewDelete.v_row_my_drag_view.closeInternel();
                        checkBox.animate().setDuration(500).rotation(0).start();
                    }
                }
            }
        });
    }

    /**
     * This is the same toggle for lists built from RowViewDelete2 rows. The two must not be mixed
     * on one list, because of the cast.
     */
    private void setCheckBoxShowDelete2(CheckBox checkBox, final BaseExpandView expandView, final int haveLast) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int position = 0; position < expandView.getMyChildCount() - haveLast; position++) { //设备列表加底部保养计划
                        RowViewDelete2 rowViewDelete = (RowViewDelete2) expandView.getMyChildAt(position);
                        rowViewDelete.v_row_my_drag_view.openInternel();
                        checkBox.animate().setDuration(500).rotation(90).start();
                    }
                } else {
                    for (int position = 0; position < expandView.getMyChildCount() - haveLast; position++) { //设备列表加底部保养计划
                        RowViewDelete2 rowViewDelete = (RowViewDelete2) expandView.getMyChildAt(position);
                        rowViewDelete.v_row_my_drag_view.closeInternel();
                        checkBox.animate().setDuration(500).rotation(0).start();
                    }
                }
            }
        });
    }

    /**
     * 获取工单的类型
     */
    public int getDealType() {
        // This returns 0 when the order has no task. orderDetailBean itself must already be set.
        if (orderDetailBean.getOrder_task() != null) {
            return orderDetailBean.getOrder_task().getDeal_type();
        }
        return 0;
    }


    /**
     * 判断是否查看
     */
    public int checkVisibility(AddModelBean addModelBean) {
        //已经删除的配置
        if (addModelBean.getModelBean() == null) {
            return View.GONE;
        }
        //转单
        if (fragmentType == Constants.OrderFragmentType.DEAL_TRANSFER_ORDER) {
            return View.GONE;
        }

        // A module is shown only when it is switched on (have == 1) and the per-page config is
        // neither 0 nor 9. A removed configuration (null model) or the transfer-order page hides
        // it before this point.
        if ((addModelBean.getModelBean().getHave() == 1 && !isConfig0ro9(getConfig(addModelBean.getModelBean())))) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public int addEnabled(AddModelBean addModelBean) {
        int value = checkVisibility(addModelBean);
        // A hidden module can never be added to. Only a visible one is checked further, and for an
        // enquiry order it is hidden as well.
        if (value == View.GONE || value == View.INVISIBLE) {
            return value;
        } else {
            if (isEnquiryOrder(orderDetailBean)) { //询价中 不可新增，编辑配件
                return View.GONE;
            }
            return value;
        }
    }

    /**
     * 配置是否为0或9
     */
    private boolean isConfig0ro9(int config) {
        // 0 and 9 are the config values that hide a module. Because getConfig returns 0 for
        // unlisted page types, a module on such a page is always hidden by checkVisibility.
        switch (config) {
            case 0:
            case 9:
                return true;
        }
        return false;
    }

    /**
     * 获取基础配置
     */
    private BaseModuleBean getBaseModuleBean(int type, AddModelBean addModelBean) {
        // This needs orderDetailBean and its order to be non-null. It is called from checkDevice
        // before that method's null checks.
        return ModelViewUtils.getModel(addModelBean, orderDetailBean.getOrder().getOrder_type(), type, fragmentType, UserUtils.getCompanyId(context));
    }

    /**
     * 获取配置类型（按页面类型的序号）
     */
    private int getConfig(BaseModuleBean baseModuleBean) {
        // The switch keys on the enum's ordinal, so the cases follow the declaration order of
        // Constants.OrderFragmentType. Inserting or reordering constants there silently remaps
        // which config column each page reads. Any page not listed falls through to 0.
        switch (fragmentType.ordinal()) {
            case 0:
                return baseModuleBean.getOrder_config();
            case 1:
            case 27:
            case 28:
                return baseModuleBean.getAdd_order_config();
            case 5:
            case 7:
            case 9:
                return baseModuleBean.getFix_config();
            case 8:
            case 11:
                return baseModuleBean.getTask_config();
        }
        return 0;
    }

    /**
     * 是否巡检工单的检查生成
     */
    public int isPollingFinish() {
        // A null check list gives 0. Otherwise the result comes from PollingUtils.
        List<CheckEventBean> checkEventBeanList = pollingInfoView.getData();
        if (checkEventBeanList == null) {
            return 0;
        }
        return PollingUtils.checkAllPollingFinish(checkEventBeanList);
    }

    public interface ShowDialog {
        void showDialog(BaseDialog dialog);
    }

    public void setOnAction(ModelOnAction onAction) {
        this.onAction = onAction;
    }

    private String getText(String word) {
        // Null or empty text shows the placeholder "暂无".
        return TextUtils.isEmpty(word) ? "暂无" : word;
    }

    private boolean notEmpty(String word) {
        return word != null && !TextUtils.isEmpty(word);
    }

    public ReportInfoView getReportInfoView() {
        return reportInfoView;
    }

    public ServerInfoView getServerInfoView() {
        return serverInfoView;
    }

    public AddInfoView getAddInfoView() {
        return addInfoView;
    }

    private void setData(List list, int id) {
        // A null or empty list marks the module as having no data.
        if (list != null && list.size() > 0) {
            chageAddModelBean(id, true);
        } else {
            chageAddModelBean(id, false);
        }
    }

    private void setData(Object object, int id) {
        if (object != null) {
            chageAddModelBean(id, true);
        } else {
            chageAddModelBean(id, false);
        }
    }

    private void setData(AddModelBean addModelBean) {
        chageAddModelBean(addModelBean.getId(), addModelBean.isHasData());
    }

    /**
     * 已有相同id的则更新，否则新增
     */
    private void addData(AddModelBean addModelBean) {
        // Every entry with a matching id is updated in place. A new entry is appended only when
        // none matches.
        boolean isNew = true;
        for (int position = 0; position < addModelBeans.size(); position++) {
            if (addModelBeans.get(position).getId() == addModelBean.getId()) {
                addModelBeans.get(position).setAddModelBean(addModelBean);
                isNew = false;
            }
        }
        if (isNew) {
            addModelBeans.add(addModelBean);
        }
    }

    private void chageAddModelBean(int id, boolean hasData) {
        // An id with no entry is ignored, so the module must already be registered in
        // addModelBeans.
        for (int position = 0; position < addModelBeans.size(); position++) {
            if (addModelBeans.get(position).getId() == id) {
                addModelBeans.get(position).setHasData(hasData);
            }
        }
    }

    private void chageAddModelBean(int id, String errorMsg) {
        for (int position = 0; position < addModelBeans.size(); position++) {
            if (addModelBeans.get(position).getId() == id) {
                addModelBeans.get(position).setErrorMsg(errorMsg);
            }
        }
    }

    /**
     * 是否显示必填标记
     */
    public int showMust(AddModelBean addModelBean) {
        if (addModelBean.getModelBean() == null) {
            return View.INVISIBLE;
        }
        // Config value 2 marks the field as required. INVISIBLE rather than GONE keeps the
        // marker's space, so rows stay aligned whether or not the mark shows.
        if (addModelBean.getModelBean() != null && getConfig(addModelBean.getModelBean()) == 2) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    public void setProjectInfo(ProjectDetailBean projectDetailBean) {
        this.projectDetailBean = projectDetailBean;
        if (projectDetailBean != null) {
            projectInfoView.setVisibility(View.VISIBLE);
            // A non-null project is expected to carry a non-null inner project for the name.
            projectInfoView.project_name.conter_text.setText(projectDetailBean.getProject().getName());
            projectInfoView.task_name.conter_text.setText(projectDetailBean.getName());
        } else {
            projectInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否询价中的工单
     */
    public boolean isEnquiryOrder(OrderDetailBean bean) {
        // An order counts as "in enquiry" only while enquiry assignment is on (1) and the enquiry
        // state has not reached 5. A null bean or a missing task yields false.
        return bean != null && bean.getOrder_task() != null && bean.getOrder_task().getIs_assign_enquiry() == 1
                && bean.getOrder_task().getAssign_enquiry_state() != 5;
    }

}
