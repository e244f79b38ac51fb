/*
 * Binds one OrderDetailBean to the sections of an order screen (transfer, project, report,
 * service, polling, more info, finish and an add menu), choosing per Constants.OrderFragmentType
 * which rows show, which can be edited and which taps go to the ModelOnAction receiver. init()
 * clears the shared addModelBeans list and then runs the report, service, polling and more-info
 * checks, the finish checks on detail screens, applyTemplateSet and initAddView, in that order.
 * Many checks append an AddModelBean recording whether their module is configured, shown and
 * filled. Template renaming, the add menu and the required-field scans (checkMust and its
 * variants) read those records afterwards.
 */
package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PollingCheckDetailAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.RefuseAcceptDetailBean;
import com.soltezo.fix.server.bean.entity.TemplateSetBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view_2176.PollingCheckView;
import com.soltezo.fix.server.ui.view_2176.RowView4Line;
import com.soltezo.fix.server.ui.view_2176.info.FinishInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.ui.view_2176.info.TransferInfoView;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.FileNetBean;
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.CheckInfoItem;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.ModelViewUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.adapter.EnginnerNameAdapter;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.WorkTimeBean;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.suke.widget.SwitchButton;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.FixSummaryBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.RowViewPrice;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.bean.entity.OrderSendBean;
import android.widget.CompoundButton;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.AddInfoBean;
import com.soltezo.fix.server.utils.PollingUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance ties one order to one set of section views. Calling init() again rebuilds the
 * sections in place: the list-building checks remove the old child rows of their expand panels
 * before adding new ones, and addModelBeans is cleared first. Taps on the rows are forwarded to
 * onAction, and dialogs built here are shown through the ShowDialog callback.
 */
public class ModelManager {
    /**
     * Optional bottom bar that shows the total cost. sumPrice writes to it only when both this
     * layout and moneyTextView have been set, through setMoneyLayout and setMoneyTextView, so a
     * screen without the bar can leave both null.
     */
    public LinearLayout moneyLayout;
    public TextView moneyTextView;
    /**
     * Drives the many switch statements below that decide visibility and editability row by row.
     * Several methods switch on fragmentType.ordinal() instead of on the constants, so their
     * results depend on the order in which the constants are declared in
     * Constants.OrderFragmentType.
     */
    private Constants.OrderFragmentType fragmentType;
    /**
     * Order data read by nearly every check. Many paths call getOrder() or getOrder_service()
     * without a null test, so init() expects both parts to be present in the bean passed to the
     * constructor.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Callback that displays dialogs built here; showCantEditDialog hands its MessageDialog to it,
     * so it must be non-null whenever a locked order can be edited.
     */
    private ShowDialog showDialog;
    private TransferInfoView transferInfoView;
    private ProjectInfoView projectInfoView;
    private ReportInfoView reportInfoView;
    private ServerInfoView serverInfoView;
    private PollingCheckView pollingInfoView;
    /**
     * A second ServerInfoView used as the 更多信息 section. checkMore fills it only on the inspection
     * screen types, with the same module checks that checkServer runs on serverInfoView for the
     * other screen types.
     */
    private ServerInfoView moreInfoView;
    private FinishInfoView finishInfoView;
    private AddInfoView addInfoView;
    /**
     * Receiver of every tap forwarded from the rows. The listeners read this field when they fire,
     * not when they are bound, so setOnAction must have been called before the user can tap
     * anything; init() itself never calls it.
     */
    private ModelOnAction onAction;
    /**
     * orderDetailBean数据中是否拥有步骤，默认没有
     */
    private boolean haveReport = false;
    /**
     * 是否显示补充按钮，默认不显示
     */
    private boolean haveAddSupplement = false;
    /**
     * 是否显示配件相关的条目
     */
    protected boolean showLogistics = false;
    /**
     * 是否显示服务信息中，服务添加按钮
     */
    protected boolean showAddFix = false;
    /**
     * One record per module, appended in the order the checks run during init() and cleared at the
     * start of each init(). Each record holds the module id, its config from getBaseModuleBean,
     * and the show and hasData flags. applyTemplateSet, initAddView, checkMustErrorString and the
     * must-scans all look records up by id.
     */
    private List<AddModelBean> addModelBeans = new ArrayList<>();
    /**
     * Parts total, replaced by checkParts on each run: the sum of amount times unit price, or zero
     * when the order has no parts. sumPrice reads it.
     */
    public BigDecimal bigDecimalParts = new BigDecimal("0");
    /**
     * Other-cost total, replaced by checkPrice on each run: the sum of every cost's price_num, or
     * zero when there are no costs. sumPrice reads it.
     */
    public BigDecimal bigDecimalPrice = new BigDecimal("0");
    /**
     * Total of parts and costs rounded half-up to two places, stored as text by sumPrice; it stays
     * empty until sumPrice has run.
     */
    public String totalPrice = "";


    /**
     * 获取从接口拿的所有数据
     */
    public OrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    /**
     * Project data last passed to setProjectInfo.
     */
    private ProjectDetailBean projectDetailBean = null;

    /**
     * Used to build row views, read drawables and colours, convert dp to pixels, and query
     * UserUtils for the current user's company, name and id.
     */
    private Context context;

    /**
     * Stores its arguments and derives haveAddSupplement; no view is touched until init() runs,
     * and onAction is still null until setOnAction is called.
     */
    public ModelManager(Context context,
                        TransferInfoView transferInfoView,
                        ProjectInfoView projectInfoView,
                        ReportInfoView reportInfoView,
                        ServerInfoView serverInfoView,
                        PollingCheckView pollingInfoView,
                        ServerInfoView moreInfoView,
                        FinishInfoView finishInfoView,
                        AddInfoView addInfoView,
                        Constants.OrderFragmentType fragmentType,
                        OrderDetailBean orderDetailBean,
                        ShowDialog showDialog) {
        this.context = context;
        this.transferInfoView = transferInfoView;
        this.projectInfoView = projectInfoView;
        this.reportInfoView = reportInfoView;
        this.serverInfoView = serverInfoView;
        this.pollingInfoView = pollingInfoView;
        this.moreInfoView = moreInfoView;
        this.finishInfoView = finishInfoView;
        this.addInfoView = addInfoView;
        this.fragmentType = fragmentType;
        this.orderDetailBean = orderDetailBean;
        this.showDialog = showDialog;

        //工单回复补充和任务回复补充判断
        if (fragmentType == Constants.OrderFragmentType.DEAL_ORDER && App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 620) ||
                fragmentType == Constants.OrderFragmentType.DEAL_TASK && App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 620)) {
            setHaveAddSupplement(true);
        }
    }

    public void setProjectInfoView(ProjectInfoView projectInfoView) {
        this.projectInfoView = projectInfoView;
    }

    public void setMoneyLayout(LinearLayout moneyLayout) {
        this.moneyLayout = moneyLayout;
    }

    public void setMoneyTextView(TextView moneyTextView) {
        this.moneyTextView = moneyTextView;
    }

    public boolean isShowLogistics() {
        return showLogistics;
    }

    public void setShowLogistics(boolean showLogistics) {
        this.showLogistics = showLogistics;
    }


    public boolean isShowAddFix() {
        return showAddFix;
    }

    public void setShowAddFix(boolean showAddFix) {
        this.showAddFix = showAddFix;
    }

    public boolean isHaveReport() {
        return haveReport;
    }

    /**
     * Read by initAddView when it builds the add menu; setting it after init() has run has no
     * effect until the next init(). init() sets it itself for DEAL_INSPECTION_TASK.
     */
    public void setHaveReport(boolean haveReport) {
        this.haveReport = haveReport;
    }

    public boolean isHaveAddSupplement() {
        return haveAddSupplement;
    }

    /**
     * Read by initAddView; the constructor already decides it from the screen type and permission,
     * so a later call only matters for the next init().
     */
    public void setHaveAddSupplement(boolean haveAddSupplement) {
        this.haveAddSupplement = haveAddSupplement;
    }

    /**
     * dialog弹框回调
     */
    public interface ShowDialog {
        void showDialog(BaseDialog dialog);
    }

    /**
     * Rebuilds every section from orderDetailBean. The steps are ordered: the checks first fill
     * addModelBeans, applyTemplateSet then renames records in it, and initAddView turns it into
     * the add menu last. Moving applyTemplateSet before the checks would find no records to
     * rename, and moving initAddView earlier would build the menu from an empty list.
     */
    public void init() {
        // Cleared so that records from a previous init() are not found again by the id searches or
        // duplicated in the add menu.
        addModelBeans.clear();
        checkReport();
        checkServer();
        checkpolling();
        checkMore();

        // The listed detail screens show the finish section and run its checks;
        // DEAL_INSPECTION_TASK hides it and turns on the 添加报修 add entry; every other screen type
        // hides the section.
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                // Shown first; checkFinish may hide it again when none of its four rows ends up
                // visible.
                finishInfoView.setVisibility(View.VISIBLE);
                checkFinish();
                break;
            //默认完善信息，拍照打卡，不显示已完成信息
            case DEAL_INSPECTION_TASK:
                // Set here, before initAddView, because initAddView reads haveReport to decide
                // whether to append the 添加报修 entry.
                setHaveReport(true);
                finishInfoView.setVisibility(View.GONE);
                break;
            default:
                finishInfoView.setVisibility(View.GONE);
                break;
        }
        // Runs after all checks have appended their records, so the template names can reach the
        // add-menu entries and error messages as well as the row titles.
        applyTemplateSet();
        //补充
        initAddView();
    }

    /**
     * Replaces default titles and error messages with the names set in the order's template. Each
     * name is applied only when non-empty, so a null or empty name keeps the default. Example: if
     * order_fault_type_name is 原因, the fault type title in both service sections becomes 原因, the
     * ORDER_FAULTTYPE add entry is named 原因, and its missing-data message becomes 请添加原因.
     */
    private void applyTemplateSet() {
        // With no order service or no template there is nothing to apply, and every default title
        // stays as the checks set it.
        if (orderDetailBean == null || orderDetailBean.getOrder_service() == null) {
            return;
        }
        TemplateSetBean template_set = orderDetailBean.getOrder_service().getTemplate_set();
        if (template_set == null) {
            return;
        }
        String order_fault_phenomenon_name = template_set.getOrder_fault_phenomenon_name();
        if (!TextUtils.isEmpty(order_fault_phenomenon_name)) {
            reportInfoView.report_fault_phenomenon.setTitle(order_fault_phenomenon_name);
            // The add-menu name and the must-check message are changed together with the title, so
            // the menu item, the row and the error shown by checkMustErrorString all use the
            // template word.
            applyAddModelName(Constants.ORDER_FAULTPHENOMENON, order_fault_phenomenon_name);
            applyAddModelError(Constants.ORDER_FAULTPHENOMENON, "请添加" + order_fault_phenomenon_name);
        }
        String order_fault_type_name = template_set.getOrder_fault_type_name();
        if (!TextUtils.isEmpty(order_fault_type_name)) {
            serverInfoView.server_fault_type.setTitle(order_fault_type_name);
            moreInfoView.server_fault_type.setTitle(order_fault_type_name);
            applyAddModelName(Constants.ORDER_FAULTTYPE, order_fault_type_name);
            applyAddModelError(Constants.ORDER_FAULTTYPE, "请添加" + order_fault_type_name);
        }
        String order_brand_name = template_set.getOrder_brand_name();
        if (!TextUtils.isEmpty(order_brand_name)) {
            reportInfoView.report_product.setTitle(order_brand_name);
            serverInfoView.server_product.setTitle(order_brand_name);
            moreInfoView.server_product.setTitle(order_brand_name);
            // Runs after checkProduct, so when the main company sets a brand alias and the
            // template also sets a brand name, this name replaces the 添加 plus alias name that
            // checkProduct gave the record.
            applyAddModelName(Constants.ORDER_PRODUCT, order_brand_name);
            applyAddModelError(Constants.ORDER_PRODUCT, "请添加" + order_brand_name);
        }
        String order_tags_name = template_set.getOrder_tags_name();
        if (!TextUtils.isEmpty(order_tags_name)) {
            // The tag title is replaced in both service sections; this happens after checkTag set
            // it to 订单标签, so a template name wins.
            serverInfoView.server_tag.setTitle(order_tags_name);
            moreInfoView.server_tag.setTitle(order_tags_name);
            applyAddModelName(Constants.ORDER_TAG, order_tags_name);
            applyAddModelError(Constants.ORDER_TAG, "请添加" + order_tags_name);
        }
        String order_device_sn = template_set.getOrder_device_sn();
        if (!TextUtils.isEmpty(order_device_sn)) {
            // The SN row is a RowEditView, so its left label is changed rather than a title; only
            // the error message of REPORT_SN is renamed, and the add-menu name is left as it was.
            reportInfoView.report_sn.setLeftText(order_device_sn);
            applyAddModelError(Constants.REPORT_SN, "请填写" + order_device_sn);
        }
        String order_customer_user_name = template_set.getOrder_customer_user_name();
        if (!TextUtils.isEmpty(order_customer_user_name)) {
            reportInfoView.report_user_name.setTitle(order_customer_user_name);
            // The phone row's title is derived from the same template name with 电话 appended, e.g.
            // 客户 gives 客户电话.
            reportInfoView.report_user_phone.setTitle(order_customer_user_name + "电话");
        }
        String order_name = template_set.getOrder_name();
        if (!TextUtils.isEmpty(order_name)) {
            reportInfoView.report_contacts_name.setTitle(order_name);
        }
        String order_subaddress_name = template_set.getOrder_subaddress_name();
        if (!TextUtils.isEmpty(order_subaddress_name)) {
            reportInfoView.report_contacts_address.setTitle(order_subaddress_name);
        }
        String order_trouble_describe = template_set.getOrder_trouble_describe();
        if (!TextUtils.isEmpty(order_trouble_describe)) {
            reportInfoView.report_describe.setTitle(order_trouble_describe);
        }
        //自定义C
        String order_diy_one_content = template_set.getOrder_diy_one_content();
        if (!TextUtils.isEmpty(order_diy_one_content)) {
            // Both service sections are labelled because which one shows the custom fields depends
            // on the screen type; CUSTOM_1 then gets the error 请填写 plus the same label.
            serverInfoView.custom1.setLeftText(order_diy_one_content);
            moreInfoView.custom1.setLeftText(order_diy_one_content);
            applyAddModelError(Constants.CUSTOM_1, "请填写" + order_diy_one_content);
        }
        //自定义D
        String order_diy_two_content = template_set.getOrder_diy_two_content();
        if (!TextUtils.isEmpty(order_diy_two_content)) {
            serverInfoView.custom2.setLeftText(order_diy_two_content);
            moreInfoView.custom2.setLeftText(order_diy_two_content);
            applyAddModelError(Constants.CUSTOM_2, "请填写" + order_diy_two_content);
        }

    }


    /**
     * Updates every record with the given id, not only the first, so the name reaches all of them;
     * an id with no record leaves the list unchanged.
     */
    private void applyAddModelName(int id, String name) {
        for (int i = 0; i < addModelBeans.size(); i++) {
            if (addModelBeans.get(i).getId() == id) {
                addModelBeans.get(i).setName(name);
            }
        }
    }

    /**
     * Same search as applyAddModelName but sets the error message read by checkMustErrorString;
     * every matching record is updated.
     */
    private void applyAddModelError(int id, String errorMsg) {
        for (int i = 0; i < addModelBeans.size(); i++) {
            if (addModelBeans.get(i).getId() == id) {
                addModelBeans.get(i).setErrorMsg(errorMsg);
            }
        }
    }

    /**
     * Fills the report section. reportInfoView.setData runs first, then the row checks, and the
     * checkLine calls come last because each separator takes its visibility from rows the checks
     * above have just shown or hidden.
     */
    private void checkReport() {
        //步骤信息
        reportInfoView.setData(orderDetailBean, fragmentType);
        // The transfer and project sections are separate views but are filled here, so they are
        // rebuilt with the report on every init().
        checkTransfer();
        checkProject();    //项目

        // Report media and files are built before the fault phenomenon, whose record is the first
        // one this method appends to addModelBeans.
        checkMedia();

        checkReportFile();
        checkPhenomenon();
        checkReportDevice();
        checkReportProduct();
        checkReportHistory();
        checkCallPhoneAndAddress();
        // Appends the REPORT_SN record, which initCheckMustData later updates from the text typed
        // into the SN field.
        checkReportSN();

        checkRefuseAccept();


        // line3 shows when the product or the device row is visible, line4 when the check row is,
        // and line6 when the SN row is; a row that is INVISIBLE counts as hidden.
        checkLine(reportInfoView.line3, reportInfoView.report_product, reportInfoView.report_device);
        checkLine(reportInfoView.line4, reportInfoView.report_check);


        checkLine(reportInfoView.line6, reportInfoView.report_sn);

        // Bound on every init(); the listener reads onAction when tapped, so the step-check action
        // needs setOnAction to have been called first.
        reportInfoView.report_check.conter_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.reportCheckStep();
            }
        });
    }

    /**
     * Fills the service section. The company, contacts, task info and charge rows are set on every
     * screen type; the switch then either hides all module rows on inspection screens, where
     * checkMore shows the same modules in moreInfoView, or runs the module checks against
     * serverInfoView, appending their records to addModelBeans.
     */
    private void checkServer() {
        serverInfoView.setData(orderDetailBean, fragmentType);
        checkEnginnerTrack(serverInfoView);
        checkServerAndEnginner(serverInfoView);
        checkOrderOrTaskInfo(serverInfoView);
        checkCharge(serverInfoView);

        // 具体条目
        switch (fragmentType) {
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
                // The inspection screen types rename the section 巡检信息 and hide each module row
                // together with its detail panel.
                serverInfoView.server_title.title.setText("巡检信息");
                // 标签
                serverInfoView.server_tag.setVisibility(View.GONE);
                // 攻单护单
                serverInfoView.server_tag.setVisibility(View.GONE);
                // 开关
                serverInfoView.server_switch.setVisibility(View.GONE);
                // 图片
                serverInfoView.server_image_list.setVisibility(View.GONE);
                // 视频
                serverInfoView.server_video_list.setVisibility(View.GONE);
                // 附件
                serverInfoView.server_file.setVisibility(View.GONE);
                serverInfoView.server_file_detail.setVisibility(View.GONE);
                // 关联工单
                serverInfoView.relation_order.setVisibility(View.GONE);
                serverInfoView.relation_order_detail.setVisibility(View.GONE);
                // 备注
                serverInfoView.server_remark.setVisibility(View.GONE);
                serverInfoView.server_remark_detail.setVisibility(View.GONE);
                // 公告
                serverInfoView.server_bbs.setVisibility(View.GONE);
                // 投诉
                serverInfoView.server_complaint.setVisibility(View.GONE);
                // 远程视频
                serverInfoView.server_remote_video.setVisibility(View.GONE);

                // 品牌
                serverInfoView.server_product.setVisibility(View.GONE);
                serverInfoView.server_product_detail.setVisibility(View.GONE);
                // 故障
                serverInfoView.server_fault_type.setVisibility(View.GONE);
                serverInfoView.server_fault_type_detail.setVisibility(View.GONE);
                // 设备
                serverInfoView.server_device.setVisibility(View.GONE);
                serverInfoView.server_device_detail.setVisibility(View.GONE);

                // 配件
                serverInfoView.server_parts.setVisibility(View.GONE);
                serverInfoView.server_parts_detail.setVisibility(View.GONE);
                // 服务费
                serverInfoView.server_price.setVisibility(View.GONE);
                serverInfoView.server_price_detail.setVisibility(View.GONE);
                // 总费用
                serverInfoView.server_sum_price.setVisibility(View.GONE);
                // 报价
                serverInfoView.server_inquiry.setVisibility(View.GONE);
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                serverInfoView.server_inquiry_detail.setVisibility(View.GONE);
                // 支付码
                serverInfoView.server_pay_code.setVisibility(View.GONE);
                // 审批
                serverInfoView.server_approval.setVisibility(View.GONE);
                serverInfoView.server_approval_detail.setVisibility(View.GONE);
                // 暂停
                serverInfoView.server_stop.setVisibility(View.GONE);
                serverInfoView.server_stop_detail.setVisibility(View.GONE);
                // 挂起
                serverInfoView.server_handup.setVisibility(View.GONE);
                serverInfoView.server_handup_detail.setVisibility(View.GONE);
                // 客户预约时间
                serverInfoView.server_appointment_time.setVisibility(View.GONE);
                // 工作时间
                serverInfoView.server_work_time.setVisibility(View.GONE);

                // 自定义C
                serverInfoView.custom1.setVisibility(View.GONE);
                // 自定义D
                serverInfoView.custom2.setVisibility(View.GONE);
                // Runs after all the rows above are hidden, so the separator lines hide with them.
                checkServerLine(serverInfoView);
                break;
            // All non-inspection screens run the module checks here. The order matters for the
            // totals: checkParts and checkPrice store bigDecimalParts and bigDecimalPrice, and
            // sumPrice, called after both, adds them; calling sumPrice earlier would show the
            // totals of the previous pass. The records are appended in this same order.
            default:
                // Order type 3 titles the section 服务信息; every other order type gets 维修信息.
                if (orderDetailBean.getOrder().getOrder_type() == 3) {
                    serverInfoView.server_title.title.setText("服务信息");
                } else {
                    serverInfoView.server_title.title.setText("维修信息");
                }
                //攻单护单tag
                checkTag(serverInfoView);
                //开关
                checkSwitch(serverInfoView);
                //图片
                checkImage(serverInfoView);
                //视频
                checkVideo(serverInfoView);
                //附件
                checkFile(serverInfoView);
                //关联工单
                checkRelationOrder(serverInfoView);
                //自定义C,D
                checkCustom(serverInfoView);
                //备注
                checkRemark(serverInfoView);
                //公告
                checkBBS(serverInfoView);
                //投诉
                checkComplain(serverInfoView);
                //远程视频
                checkRemoteVideo(serverInfoView);
                //故障类型
                checkFaultType(serverInfoView);
                //品牌
                checkProduct(serverInfoView);
                //设备
                checkDevice(serverInfoView);
                //配件
                checkParts(serverInfoView);
                //恢复预约时间
                checkAppointment(serverInfoView);
                //工作时间
                checkWorkTime(serverInfoView);
                //配件客户
                checkLogisticsCus(serverInfoView);
                //物流
                checkLogistics(serverInfoView);
                //服务费
                checkPrice(serverInfoView);
                //总费用
                sumPrice(serverInfoView);
                //咨询报价
                checkInquiry(serverInfoView);
                //支付码
                checkPayCode(serverInfoView);

                // Called last in the branch, once every row's visibility has been decided by the
                // checks above.
                checkServerLine(serverInfoView);
                break;
        }

    }

    /**
     * Shows moreInfoView only on the five inspection screen types and fills it with the module
     * checks that checkServer skips for them; on any other screen it is hidden and nothing is
     * added to addModelBeans from it.
     */
    public void checkMore() {
        switch (fragmentType) {
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
                moreInfoView.setVisibility(View.VISIBLE);
                moreInfoView.server_title.title.setText("更多信息");
                // 企业
                moreInfoView.server_company.setVisibility(View.GONE);
                // 所属巡检任务
                moreInfoView.server_task.setVisibility(View.GONE);
                // 负责人
                moreInfoView.server_charge.setVisibility(View.GONE);

                //攻单护单tag
                checkTag(moreInfoView);
                //开关
                checkSwitch(moreInfoView);
                //图片
                checkImage(moreInfoView);
                //视频
                checkVideo(moreInfoView);
                //附件
                checkFile(moreInfoView);
                //关联工单
                checkRelationOrder(moreInfoView);
                //自定义C,D
                checkCustom(moreInfoView);
                //备注
                checkRemark(moreInfoView);
                //公告
                checkBBS(moreInfoView);
                //投诉
                checkComplain(moreInfoView);
                //远程视频
                checkRemoteVideo(moreInfoView);
                //故障类型
                checkFaultType(moreInfoView);
                //品牌
                checkProduct(moreInfoView);
                //设备
                checkDevice(moreInfoView);
                //配件
                checkParts(moreInfoView);
                //配件客户
                checkLogisticsCus(moreInfoView);
                //物流
                checkLogistics(moreInfoView);
                //服务费
                checkPrice(moreInfoView);
                //总费用
                sumPrice(moreInfoView);
                //咨询报价
                checkInquiry(moreInfoView);
                //支付码
                checkPayCode(moreInfoView);
                //恢复预约时间
                checkAppointment(moreInfoView);
                //工作时间
                checkWorkTime(moreInfoView);
                // Separators are updated last, after every row's visibility has been set.
                checkServerLine(moreInfoView);
                break;
            default:
                // Hidden on non-inspection screens, where the same modules are shown in
                // serverInfoView instead.
                moreInfoView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the refusal list. When the order has no refusals the header, its panel and separator
     * line5 are hidden; otherwise each refusal becomes a four-line row with the refusing user,
     * start time, remark and images, placed in a collapsible panel that the header toggles.
     */
    public void checkRefuseAccept() {

        if (orderDetailBean == null || orderDetailBean.getOrder() == null || orderDetailBean.getOrder().getRefuse_accept_complete_list() == null ||
                orderDetailBean.getOrder().getRefuse_accept_complete_list().size() == 0) {
            reportInfoView.report_refuse_accept.setVisibility(View.GONE);
            reportInfoView.report_refuse_accept_expand.setVisibility(View.GONE);
            reportInfoView.line5.setVisibility(View.GONE);
        } else {
            reportInfoView.line5.setVisibility(View.VISIBLE);
            reportInfoView.report_refuse_accept.setVisibility(View.VISIBLE);
            reportInfoView.report_refuse_accept.conter_text.setVisibility(View.VISIBLE);
            //设置条目标题
            reportInfoView.report_refuse_accept.right_text.setText("拒绝验收");

            reportInfoView.report_refuse_accept.right_arr.setVisibility(View.VISIBLE);
            reportInfoView.report_refuse_accept.right_arr.setImageResource(R.drawable.icon_next_down);
            //展开控制
            reportInfoView.report_refuse_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reportInfoView.report_refuse_accept_expand.isExpand()) {
                        reportInfoView.report_refuse_accept_expand.collapse();
                    } else {
                        reportInfoView.report_refuse_accept_expand.expand();
                    }
                }
            });
            // 展开的布局
            reportInfoView.report_refuse_accept_expand.setVisibility(View.VISIBLE);
            // Old rows are removed first so a second init() does not list each refusal twice.
            reportInfoView.report_refuse_accept_expand.removeAllViews();
            reportInfoView.report_refuse_accept_expand.setImageView(reportInfoView.report_refuse_accept.right_arr);
            //添加展开布局内条目...
            for (RefuseAcceptDetailBean bean : orderDetailBean.getOrder().getRefuse_accept_complete_list()) {
                RowView4Line line = new RowView4Line(context);
                line.left_text1.setText("拒收人");
                line.right_text1.setText(bean.getUser_name());
                line.left_text2.setText("拒收时间");
                // The start time is formatted as month-day and hour-minute by TimeUtils.getTime,
                // e.g. MM-dd  HH:mm with two spaces.
                line.right_text2.setText(TimeUtils.getTime(bean.getStart_time(), "MM-dd  HH:mm"));
                line.left_text3.setText("备注信息");
                line.left_text3.setMaxLines(99);
                line.right_text3.setText(bean.getRemark());
                // The fourth line is not used for refusals, so it is hidden.
                line.line4.setVisibility(View.GONE);
                line.imageList.left_text.setVisibility(View.GONE);
                line.imageList.left_text2.setVisibility(View.VISIBLE);
                List<MediaBean> list = new ArrayList<>();
                List<RefuseAcceptDetailBean.ImagesBean> images = bean.getImages();
                // A null image list hides the grid; an empty but non-null list still shows the
                // grid with no images in it.
                if (images != null) {
                    line.imageList.setVisibility(View.VISIBLE);
                    for (RefuseAcceptDetailBean.ImagesBean image : images) {
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setFull_path(image.getUrl());
                        list.add(mediaBean);
                    }
                    //查看大图
                    line.imageList.setDataForMediaBean(list, 4, false, new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int type, MediaBean data, List imgList, boolean isShowEvaluate) {
                            onAction.onImgClick(view, position, MediaBean.TYPE.IMAGE, imgList, new ArrayList(), new ArrayList(), false);
                        }
                    });
                } else {
                    line.imageList.setVisibility(View.GONE);
                }
                reportInfoView.report_refuse_accept_expand.addView(line);
            }
        }
    }

    /**
     * Chooses the polling view mode and forwards edit taps. The mode is 1 only when the order type
     * is 4, the task exists and OrderStatsUtils.isTaskFinish says it is not finished, and
     * getDealType() is positive; every other case keeps 2. Example: order type 4 with an
     * unfinished task of deal type 2 gives 1; the same task finished gives 2.
     */
    public void checkpolling() {
        //唯独兼容外勤任务
        int pollingType = 2;
        // Reads getOrder() without a null test, so this method expects the order part to be
        // present.
        if (orderDetailBean.getOrder().getOrder_type() == 4) {
            if (orderDetailBean.getOrder_task() != null && !OrderStatsUtils.isTaskFinish(orderDetailBean.getOrder_task().getState())) {
                if (getDealType() > 0) {
                    pollingType = 1;
                }
            }
        }

        pollingInfoView.setData(orderDetailBean, fragmentType, pollingType);
        pollingInfoView.setOnEditPollingCheckEventClick(new PollingCheckDetailAdapter.OnEditPollingCheckEventClick() {
            @Override
            public void onEditPollingCheckEventClick(View v, CheckEventBean itemBean, int type) {
                //转发点击事件
                itemBean.setCanEdit(type);
                // The edit type has just been stored on the item through setCanEdit, so only the
                // view and the item are passed on and the receiver reads the type from the item.
                onAction.onEditPollingCheckEventClick(v, itemBean);
            }
        });
    }


    /**
     * Shows the project section when the order's create_project_id is non-empty and not "0",
     * filling the project and task names from the order; any other value hides the section.
     * setProjectInfo can later refill it from a ProjectDetailBean.
     */
    private void checkProject(){
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getCreate_project_id() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getCreate_project_id())
                && !orderDetailBean.getOrder().getCreate_project_id().equals("0")
        ){//如果有工程绑定信息就显示

            projectInfoView.setVisibility(View.VISIBLE);

            projectInfoView.project_name.conter_text.setVisibility(View.VISIBLE);
            projectInfoView.project_name.conter_text.setText(orderDetailBean.getOrder().getCreate_project_name());
            projectInfoView.task_name.conter_text.setVisibility(View.VISIBLE);
            projectInfoView.task_name.conter_text.setText(orderDetailBean.getOrder().getCreate_project_task_name());

        }else{
            projectInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the order's devices in a collapsible panel whose header shows the count, e.g. three
     * devices read 3个设备. Tapping a device title forwards the DeviceBean, and a long press copies
     * the title; with no devices both header and panel are hidden.
     */
    private void checkReportDevice(){
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDevice_list() != null
                && orderDetailBean.getOrder().getDevice_list().size() > 0) {

            reportInfoView.report_device.setVisibility(View.VISIBLE);

            // The centre text is set to a space and made INVISIBLE, which hides it while keeping
            // the space it takes in the header's layout.
            reportInfoView.report_device.conter_text.setText(" ");
            reportInfoView.report_device.conter_text.setVisibility(View.INVISIBLE);
            reportInfoView.report_device.right_arr.setImageResource(R.drawable.icon_next_up);
            reportInfoView.report_device.right_arr.setVisibility(View.VISIBLE);

            reportInfoView.report_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (reportInfoView.report_device_detail.isExpand()){
                        reportInfoView.report_device_detail.collapse();
                    }else{
                        reportInfoView.report_device_detail.expand();
                    }
                }
            });

            reportInfoView.report_device_detail.setVisibility(View.VISIBLE);
            // Old device rows are removed so repeated init() calls do not stack them.
            reportInfoView.report_device_detail.removeAllViews();

            reportInfoView.report_device_detail.setImageView(reportInfoView.report_device.right_arr);//设置箭头
            reportInfoView.report_device.right_text.setText(orderDetailBean.getOrder().getDevice_list().size() + "个设备");
            reportInfoView.report_device.right_text.setVisibility(View.VISIBLE);

            for (DeviceBean deviceBean : orderDetailBean.getOrder().getDevice_list()){
                RowView rowView = new RowView(context);
                rowView.conter_text.setText(deviceBean.getTitle());
                rowView.conter_text.setVisibility(View.VISIBLE);

                // A 200dp base width with weight 1 lets the title take the space left in the row
                // next to the arrow, and the text is centred vertically.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context,200), ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                rowView.conter_text.setLayoutParams(params);
                rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                rowView.right_arr.setVisibility(View.VISIBLE);
                rowView.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.deviceItemClick(deviceBean);
                    }
                });

                // Long-pressing the title copies it; the plain tap forwards the device.
                AppUtils.longClickCopy(rowView.conter_text,context);

                reportInfoView.report_device_detail.addView(rowView);

            }

        } else {
            reportInfoView.report_device.setVisibility(View.GONE);
            reportInfoView.report_device_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the report's brands, one row each, as brand/product/model/amount with 暂无 for any empty
     * name. Example: brand A, empty product, model M1 and amount 2 give A/暂无/M1/2. Tapping
     * anywhere on a row forwards its BrandBean; with no brands the header and panel hide.
     */
    private void checkReportProduct() {

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getBrand_list() != null
                && orderDetailBean.getOrder().getBrand_list().size() > 0) {
            reportInfoView.report_product.setVisibility(View.VISIBLE);
            reportInfoView.report_product_detail.setVisibility(View.VISIBLE);
            // Removes the old rows first so rebuilding does not duplicate brands.
            reportInfoView.report_product_detail.removeAllViews();
            for (BrandBean brandBean : orderDetailBean.getOrder().getBrand_list()) {

                RowView rowView = new RowView(context);
                rowView.conter_text.setMaxLines(9);

                String a = "/" + brandBean.getAmount();
                if (a.length() > 1) {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" +
                            getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()) + a);
                    rowView.conter_text.setVisibility(View.VISIBLE);
                } else {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" +
                            getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()));
                    rowView.conter_text.setVisibility(View.VISIBLE);

                }


                // The text gets a 200dp base width with weight 1 and full row height, centred
                // vertically, so long names wrap within the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 200), ViewGroup.LayoutParams.MATCH_PARENT, 1);
                rowView.conter_text.setLayoutParams(params);
                rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);

                rowView.right_arr.setVisibility(View.VISIBLE);
                //点击品牌事件
                rowView.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.productItemClick(brandBean);
                    }
                });
                reportInfoView.report_product_detail.addView(rowView);
            }
        } else {
            reportInfoView.report_product.setVisibility(View.GONE);
            reportInfoView.report_product_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the fault phenomenon rows and appends the ORDER_FAULTPHENOMENON record. hasData and
     * show are true only when the order has phenomena; the must-scans read hasData to decide
     * whether a required module is still empty. Each row forwards delete with its index and taps
     * with the FaultTypeBean.
     */
    private void checkPhenomenon() {
        CheckBox delete = reportInfoView.report_fault_phenomenon.title_delete_icon;
        ImageView add = reportInfoView.report_fault_phenomenon.title_add_icon;
        RowViewTitle root = reportInfoView.report_fault_phenomenon;
        BaseExpandView detail = reportInfoView.report_fault_phenomenon_detail;
        TextView temp = reportInfoView.report_fault_phenomenon.title_delete_temp;

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_FAULTPHENOMENON);
        addModelBean.setHaveBottom(true);
        // The config comes from ModelViewUtils.getModel via getBaseModuleBean; a null result means
        // the module is not configured for this order, which checkVisibility turns into GONE.
        addModelBean.setModelBean(getBaseModuleBean(getDealType(),addModelBean));

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getFault_phenomenon_list() != null
                && orderDetailBean.getOrder().getFault_phenomenon_list().size() > 0){
            List<FaultTypeBean> faultList = orderDetailBean.getOrder().getFault_phenomenon_list();
            root.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            // Old rows are removed so rebuilding does not repeat phenomena.
            detail.removeAllViews();

            for (int i = 0; i < faultList.size(); i++){
                FaultTypeBean faultTypeBean = faultList.get(i);
                RowViewDelete rowViewDelete = new RowViewDelete(context);
                // The shown name is built by OtherUtils.getFaultTypeName from the bean.
                String faultTypeName = OtherUtils.getFaultTypeName(faultTypeBean);
                rowViewDelete.conter_text.setText(faultTypeName);

                // The index is captured so the delete receiver knows which position was removed.
                final int finalI = i;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.faultPhenomenonDelete(faultTypeBean, finalI);
                    }
                });
                rowViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.faultPhenomenonItemClick(faultTypeBean);
                    }
                });

                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.GONE);

                detail.addView(rowViewDelete);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            // The add icon's listener is only set when rows exist and it receives the current
            // list; on DEAL_ORDER and DEAL_TASK the switch below hides the icon anyway, and the
            // add menu offers the same action with null.
            add.setOnClickListener(v -> onAction.faultPhenomenonAdd(faultList));

        }else{
            root.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);

            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }

        // Appended whether or not there is data, so the must-scans and add menu always see this
        // module.
        addModelBeans.add(addModelBean);

        reportInfoView.report_fault_phenomenon.left_text.setText("故障现象");
        reportInfoView.report_fault_phenomenon.left_text.setVisibility(View.VISIBLE);

        // Only order and task handling screens decide the delete toggle from addEnabled; other
        // screen types leave the toggle and add icon with the visibility they already had.
        switch (fragmentType){
            case DEAL_ORDER:
            case DEAL_TASK:
                delete.setVisibility(addEnabled(addModelBean));
                add.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The spacer next to the delete toggle copies its visibility, so the two always show or
        // hide together.
        temp.setVisibility(delete.getVisibility());

        // Toggling the check box opens or closes the swipe-delete drawer of every row; 0 means
        // there is no trailing summary row to skip.
        setCheckBoxShowDelete(delete,detail,0);

    }

    /**
     * Fills the report media. The audio list is always handed the bean; the image and video grids
     * show only when their lists are non-empty, and taps go to onImgClick or onVideoClick with the
     * position, item and list.
     */
    private void checkMedia() {
        reportInfoView.report_audio_list.setData(orderDetailBean);

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getTrouble_image_list() != null
                && orderDetailBean.getOrder().getTrouble_image_list().size() > 0) {
            reportInfoView.report_image_list.setVisibility(View.VISIBLE);
            reportInfoView.report_image_list.setData(orderDetailBean.getOrder().getTrouble_image_list(),
                    new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int subPosition, MediaBean bean, List list, boolean editable) {
                    onAction.onImgClick(view, position, subPosition, bean, list, editable);
                }
            });
        } else {
            reportInfoView.report_image_list.setVisibility(View.GONE);
        }

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getVideo_list() != null
                && orderDetailBean.getOrder().getVideo_list().size() > 0) {
            reportInfoView.report_video_list.setVisibility(View.VISIBLE);
            reportInfoView.report_video_list.setData(orderDetailBean.getOrder().getVideo_list(),
                    new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int subPosition, MediaBean bean, List list, boolean editable) {
                    onAction.onVideoClick(view, position, subPosition, bean, list, editable);
                }
            });
        } else {
            reportInfoView.report_video_list.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the report documents with a file icon, name and uploader. The name, uploader, spacer
     * and arrow all share one listener that opens the file by its full path through fileItemClick;
     * no delete action is wired here, unlike the service document list.
     */
    private void checkReportFile() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDocument_list() != null
                && orderDetailBean.getOrder().getDocument_list().size() > 0) {
            reportInfoView.report_file.setVisibility(View.VISIBLE);
            reportInfoView.report_file_detail.setVisibility(View.VISIBLE);
            reportInfoView.report_file_detail.removeAllViews();
            for (int i = 0; i < orderDetailBean.getOrder().getDocument_list().size(); i++) {
                // Every document_list element must be a FileNetBean, or this line throws
                // ClassCastException.
                FileNetBean fileNetBean = orderDetailBean.getOrder().getDocument_list().get(i);
                RowViewDelete rowViewDelete = new RowViewDelete(context);
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are
                // set to the intrinsic minimum size first or the icon would not be drawn.
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_file);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rowViewDelete.conter_text.setText(fileNetBean.getOriginal_name());
                rowViewDelete.conter_text.setCompoundDrawablePadding(5);
                rowViewDelete.conter_text.setWidth(DpOrPxUtils.dp2px(context, 250));
                rowViewDelete.conter_text.setCompoundDrawables(drawable, null, null, null);
                rowViewDelete.right_text.setText(fileNetBean.getUser_name());
                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                //点击整行打开文件
                View.OnClickListener listener = v -> {
                    FileInfoBean fileInfoBean = new FileInfoBean();
                    fileInfoBean.setPath(fileNetBean.getFull_path());
                    onAction.fileItemClick(fileInfoBean);
                };
                rowViewDelete.conter_text.setOnClickListener(listener);
                rowViewDelete.right_text.setOnClickListener(listener);
                rowViewDelete.weight.setOnClickListener(listener);
                rowViewDelete.right_arr.setOnClickListener(listener);
                reportInfoView.report_file_detail.addView(rowViewDelete);
            }
        } else {
            reportInfoView.report_file.setVisibility(View.GONE);
            reportInfoView.report_file_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the transfer section when transfer_in is 1 and transfer_in_from is present, showing
     * the sending company, handler name, mobile and phone, and then makes the section visible. In
     * every other case this method does not change the section's visibility.
     */
    private void checkTransfer(){
        if (orderDetailBean.getOrder_service().getTransfer_in() == 1){
            if (orderDetailBean.getOrder_service().getTransfer_in_from() != null){
                TransferInFromBean transferInFromBean = orderDetailBean.getOrder_service().getTransfer_in_from();
                transferInfoView.transferCompanyName.conter_text.setText(transferInFromBean.getServicer_company_name());
                transferInfoView.transferCompanyName.conter_text.setVisibility(View.VISIBLE);

                transferInfoView.transferUserName.left_text.setText("处理人");
                transferInfoView.transferUserName.conter_text.setText(transferInFromBean.getServicer_user_name());
                transferInfoView.transferUserName.conter_text.setVisibility(View.VISIBLE);
                transferInfoView.transferUserName.mobile_text.setText(transferInFromBean.getServicer_user_mobile());
                transferInfoView.transferUserName.phone_text.setText(transferInFromBean.getServicer_user_phone_num());

                String time = transferInFromBean.getDeal_time();
                // The time and price rows hide for an empty value or "0". Example: deal_time "0"
                // hides the time row; price "120" shows ￥ 120, while "0" hides the price row.
                if (!TextUtils.isEmpty(time) && !"0".equals(time)){
                    transferInfoView.transferTime.setVisibility(View.VISIBLE);
                    transferInfoView.transferTime.conter_text.setText(TimeUtils.getTime(time, "yyyy-MM-dd"));
                    transferInfoView.transferTime.conter_text.setVisibility(View.VISIBLE);
                }else{
                    transferInfoView.transferTime.setVisibility(View.GONE);
                    transferInfoView.transferTime.conter_text.setText("");
                }

                String price = transferInFromBean.getTransfer_out_price();
                if(!TextUtils.isEmpty(price) && !"0".equals(price)){
                    transferInfoView.transferPrice.setVisibility(View.VISIBLE);
                    transferInfoView.transferPrice.conter_text.setText("￥ " + price);
                    transferInfoView.transferPrice.conter_text.setVisibility(View.VISIBLE);
                }else{
                    transferInfoView.transferPrice.setVisibility(View.GONE);
                }

                transferInfoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the evaluation, service evaluation, electronic document and custom evaluation rows.
     * checkFinishVisibility must run last because it reads the visibility these four checks leave
     * behind.
     */
    public void checkFinish() {
        finishInfoView.setData(orderDetailBean, fragmentType);

        checkEvaluate();
        checkServerEvaluate();
        checkElectronic();
        checkEvaluatev2();

        checkFinishVisibility();

    }

    /**
     * Hides the whole finish section when none of its four header rows is VISIBLE; INVISIBLE
     * counts as hidden.
     */
    private void checkFinishVisibility() {
        if (finishInfoView.finish_evaluate.getVisibility() != View.VISIBLE
                && finishInfoView.finish_server_evaluate.getVisibility() != View.VISIBLE
                && finishInfoView.finish_electronic.getVisibility() != View.VISIBLE
                && finishInfoView.finish_evaluatev2.getVisibility() != View.VISIBLE ) {

            finishInfoView.setVisibility(View.GONE);

        } else {
            finishInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the order evaluations in a collapsible list, one CheckInfoItem per evaluation. On
     * report and all-order screens the label becomes 我的评价. Task screens still build the rows but
     * then hide both header and list, so for them the evaluations are never visible.
     */
    private void checkEvaluate() {

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getOrder_evaluate() != null
                && orderDetailBean.getOrder().getOrder_evaluate().size() > 0) {

            if (fragmentType == Constants.OrderFragmentType.DEAL_REPORT
                    || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT
                    || fragmentType == Constants.OrderFragmentType.ORDER_ALL) {
                finishInfoView.finish_evaluate.left_text.setText("我的评价");
            }

            finishInfoView.finish_evaluate.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate.conter_text.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate_detail.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate.right_arr.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate.right_arr.setImageResource(R.drawable.icon_next_up);
            finishInfoView.finish_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (finishInfoView.finish_evaluate_detail.isExpand()) {
                        finishInfoView.finish_evaluate_detail.collapse();
                    } else {
                        finishInfoView.finish_evaluate_detail.expand();
                    }
                }
            });

            finishInfoView.finish_evaluate_detail.setVisibility(View.VISIBLE);
            // Old items are removed before new ones are added so each evaluation appears once.
            finishInfoView.finish_evaluate_detail.removeAllViews();
            finishInfoView.finish_evaluate_detail.setImageView(finishInfoView.finish_evaluate.right_arr);//设置箭头
            finishInfoView.finish_evaluate_detail.removeAllViews();//移除列表数据
            for (int i = 0; i < orderDetailBean.getOrder().getOrder_evaluate().size(); i++) {
                OrderEvaluateBean orderEvaluateBean = orderDetailBean.getOrder().getOrder_evaluate().get(i);
                CheckInfoItem checkInfoItem = new CheckInfoItem(context);
                checkInfoItem.setData(orderEvaluateBean);
                finishInfoView.finish_evaluate_detail.addView(checkInfoItem);
            }



            // Task screen types hide the evaluation after building it; every other screen keeps it
            // visible.
            switch (fragmentType) {
                case DETAIL_TASK:
                case DEAL_TASK:

                    finishInfoView.finish_evaluate.setVisibility(View.GONE);//任务类型不显示"评价"
                    finishInfoView.finish_evaluate_detail.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }


        } else {
            finishInfoView.finish_evaluate.setVisibility(View.GONE);
            finishInfoView.finish_evaluate_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the custom evaluation entry when evaluate_state is "1" and custom evaluation is
     * switched on (is_open_diy_evaluate 1); task screens hide it afterwards. The tap listener is
     * bound in all cases, so a hidden entry still has it.
     */
    private void checkEvaluatev2() {
        if (orderDetailBean != null && orderDetailBean.getOrder().getEvaluate_state().equals("1")
            && orderDetailBean.getOrder_service().getIs_open_diy_evaluate() == 1 ){
            finishInfoView.finish_evaluatev2.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluatev2.right_arr.setVisibility(View.VISIBLE);
        }else{
            finishInfoView.finish_evaluatev2.setVisibility(View.GONE);
        }

        finishInfoView.finish_evaluatev2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction.evaluatev2();
            }
        });

        switch (fragmentType){//任务类型不显示
            case DETAIL_TASK:
            case DEAL_TASK:
                finishInfoView.finish_evaluatev2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Service evaluations show only when is_open_diy_evaluate is not 1, while checkEvaluatev2
     * requires it to be 1, so for one order at most one of the two rows comes from this flag. The
     * header names the first evaluation's user, and the list holds one item per evaluation.
     */
    private void checkServerEvaluate() {
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_service_evaluate() != null && orderDetailBean.getOrder_service().getOrder_service_evaluate().size() > 0 && orderDetailBean.getOrder_service().getIs_open_diy_evaluate() != 1) {
            finishInfoView.finish_server_evaluate.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate_detail.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate.right_text.setText(orderDetailBean.getOrder_service().getOrder_service_evaluate().get(0).getEvaluate_user_name());
            finishInfoView.finish_server_evaluate.right_arr.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate.right_arr.setImageResource(R.drawable.icon_next_up);
            finishInfoView.finish_server_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finishInfoView.finish_server_evaluate_detail.isExpand()) {
                        finishInfoView.finish_server_evaluate_detail.collapse();
                    } else {
                        finishInfoView.finish_server_evaluate_detail.expand();
                    }

                }
            });

            finishInfoView.finish_server_evaluate_detail.setVisibility(View.VISIBLE);
            // Old items are removed so repeated calls do not stack evaluations.
            finishInfoView.finish_server_evaluate_detail.removeAllViews();
            finishInfoView.finish_server_evaluate_detail.setImageView(finishInfoView.finish_server_evaluate.right_arr);


            for (int i = 0; i < orderDetailBean.getOrder_service().getOrder_service_evaluate().size(); i++) {
                OrderEvaluateBean bean = orderDetailBean.getOrder_service().getOrder_service_evaluate().get(i);


                CheckInfoItem item = new CheckInfoItem(context);
                item.setData(bean);
                finishInfoView.finish_server_evaluate_detail.addView(item);


            }

            // Task screens hide the service evaluation after building it; the switch has no
            // default, so other screens keep it visible.
            switch (fragmentType) {
                case DEAL_TASK:
                case DETAIL_TASK:
                    finishInfoView.finish_server_evaluate.setVisibility(View.GONE);
                    finishInfoView.finish_server_evaluate_detail.setVisibility(View.GONE);
                    break;
            }


        } else {
            finishInfoView.finish_server_evaluate.setVisibility(View.GONE);
            finishInfoView.finish_server_evaluate_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the electronic document row when save_path is non-empty. The row text is the part
     * after the last slash, e.g. a/b/report.pdf shows report.pdf, with a PDF icon; tapping calls
     * electronicClick.
     */
    private void checkElectronic() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_elec() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getOrder_elec().getSave_path())
        ) {
            finishInfoView.finish_electronic.setVisibility(View.VISIBLE);
            finishInfoView.finish_electronic_detail.setVisibility(View.VISIBLE);
            RowView item = new RowView(context);
            String[] paths = orderDetailBean.getOrder().getOrder_elec().getSave_path().split("/");
            // A path made only of slashes, such as "/", splits into an empty array, so the name
            // and icon are skipped and the row still shows with its arrow.
            if (paths.length > 0) {
                item.conter_text_image.setVisibility(View.VISIBLE);
                item.conter_text_image.setImageResource(R.drawable.icon_pdf);
                item.conter_text.setText(paths[paths.length - 1]);
            }

            item.right_arr.setVisibility(View.VISIBLE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.electronicClick();
                }
            });
            // The single row replaces any row from a previous pass.
            finishInfoView.finish_electronic_detail.removeAllViews();
            finishInfoView.finish_electronic_detail.addView(item);
        } else {
            finishInfoView.finish_electronic.setVisibility(View.GONE);
            finishInfoView.finish_electronic_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before each must-scan: a non-empty SN field marks REPORT_SN as having data, since
     * setData with a non-null object sets hasData true. An empty field leaves the flag that
     * checkReportSN set from the stored SN.
     */
    private void initCheckMustData(){
        if(!TextUtils.isEmpty(reportInfoView.report_sn.getText())){
            setData(new String(), Constants.REPORT_SN);

        }
    }
    /**
     * 获取未填写的必填数据（取最后一个） 返回值  如果为空就是无错误
     */
    public AddModelBean checkMustForTurnReturnModel() {
        // Refreshes REPORT_SN from the typed text before scanning, so a newly entered SN counts as
        // filled.
        initCheckMustData();
        AddModelBean must = null;
        // Scans every record in order and keeps overwriting must, so the result is the last
        // required module without data. Example on DEAL_ORDER: tag with fix_config 2 and no data,
        // then remark with fix_config 2 and no data, returns the remark record.
        if (addModelBeans != null && addModelBeans.size() > 0) {
            for (int position = 0; position < addModelBeans.size(); position++) {
                BaseModuleBean moduleBean = addModelBeans.get(position).getModelBean();

                // Parts, device, fault type and cost are never treated as required in this
                // variant, on any screen type.
                if (addModelBeans.get(position).getId() == Constants.ORDER_PARTS ||
                        addModelBeans.get(position).getId() == Constants.ORDER_DEVICE ||
                        addModelBeans.get(position).getId() == Constants.ORDER_FAULTTYPE ||
                        addModelBeans.get(position).getId() == Constants.ORDER_COST
                ) {
                    //忽略
                } else {
                    //根据fragment 判断取什么标记必填字段

                    switch (fragmentType) {
                        // Order handling screens read fix_config, exempting video, audio and
                        // image; task handling screens below read task_config with the same
                        // exemptions; other screen types never report a missing module.
                        case DEAL_ORDER:
                        case DEAL_INSPECTION_ORDER:
                        case DEAL_TRANSFER_ORDER:

                            if (addModelBeans.get(position).getId() == Constants.ORDER_VIDEO ||
                                    addModelBeans.get(position).getId() == Constants.ORDER_AUDIO ||
                                    addModelBeans.get(position).getId() == Constants.ORDER_IMAGE) {


                            } else {
                                if (moduleBean != null) {
                                    // A config value of 2 is what both the must-scans and showMust
                                    // treat as required; a record with no config is skipped.
                                    if (moduleBean.getFix_config() == 2) {
                                        if (!addModelBeans.get(position).isHasData()) {
                                            must = addModelBeans.get(position);
                                        }


                                    }
                                }
                            }

                            break;

                        case DEAL_INSPECTION_TASK:
                        case DEAL_TASK:
                            if (addModelBeans.get(position).getId() == Constants.ORDER_VIDEO ||
                                    addModelBeans.get(position).getId() == Constants.ORDER_AUDIO ||
                                    addModelBeans.get(position).getId() == Constants.ORDER_IMAGE) {


                            } else {

                                if (moduleBean != null) {
                                    if (moduleBean.getTask_config() == 2) {
                                        if (!addModelBeans.get(position).isHasData()) {
                                            must = addModelBeans.get(position);


                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            break;

                    }
                }

            }

        }
        return must;

    }

    /**
     * 获取未填写的必填数据（取最后一个） 返回值  如果为空就是无错误
     */
    public AddModelBean checkMustReturnModel() {
        // Same scan idea as checkMustForTurnReturnModel, but it checks every id and picks the
        // config field by fragmentType.ordinal(), using the same ordinal groups as getConfig. The
        // red star from showMust and this scan therefore agree on which modules are required.
        initCheckMustData();

        AddModelBean must = null;
        if (addModelBeans != null && addModelBeans.size() > 0) {
            for (int position = 0; position < addModelBeans.size(); position++) {
                BaseModuleBean moduleBean = addModelBeans.get(position).getModelBean();
                //按 fragmentType 的枚举序号判断取什么标记必填字段
                switch (fragmentType.ordinal()) {
                    case 5:
                    case 7:
                    case 9:
                        // In this ordinal group and the task group, video, audio and image are
                        // exempt; the ordinal 0 and add-order groups check every record.
                        if (addModelBeans.get(position).getId() == Constants.ORDER_VIDEO ||
                                addModelBeans.get(position).getId() == Constants.ORDER_AUDIO ||
                                addModelBeans.get(position).getId() == Constants.ORDER_IMAGE) {


                        } else {
                            if (moduleBean != null) {
                                if (moduleBean.getFix_config() == 2) {
                                    if (!addModelBeans.get(position).isHasData()) {
                                        must = addModelBeans.get(position);
                                    }


                                }
                            }
                        }

                        break;
                    case 0:
                        if (moduleBean != null) {
                            // Ordinal 0 reads order_config, ordinals 1, 27 and 28 read
                            // add_order_config, matching getConfig.
                            if (moduleBean.getOrder_config() == 2) {
                                if (!addModelBeans.get(position).isHasData()) {
                                    must = addModelBeans.get(position);
                                }

                            }
                        }
                        break;


                    case 1:
                    case 27:
                    case 28:
                        if (moduleBean != null) {
                            if (moduleBean.getAdd_order_config() == 2) {
                                if (!addModelBeans.get(position).isHasData()) {
                                    must = addModelBeans.get(position);
                                }

                            }
                        }
                        break;
                    case 8:
                    case 11:
                        if (addModelBeans.get(position).getId() == Constants.ORDER_VIDEO ||
                                addModelBeans.get(position).getId() == Constants.ORDER_AUDIO ||
                                addModelBeans.get(position).getId() == Constants.ORDER_IMAGE) {


                        } else {

                            if (moduleBean != null) {
                                if (moduleBean.getTask_config() == 2) {
                                    if (!addModelBeans.get(position).isHasData()) {
                                        must = addModelBeans.get(position);


                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }


            }

        }
        return must;

    }

    /**
     * 获取未填写的必填字段的id，无则返回-1
     */
    public int checkMust() {
        // Returns the id of the last required module without data, or -1 when nothing is missing;
        // the id can be passed to checkMustErrorString to get its message.
        AddModelBean next = checkMustReturnModel();

        if (next != null) {
            return next.getId();
        } else {
            return -1;
        }


    }

    public int checkMustForTurn() {
        // Same as checkMust but backed by the variant that never requires parts, device, fault
        // type or cost.
        AddModelBean next = checkMustForTurnReturnModel();

        if (next != null) {
            return next.getId();
        } else {
            return -1;
        }


    }

    /**
     * Returns the first non-empty error message stored on a record with this id, such as 请添加 plus
     * a template name set by applyTemplateSet. With no record or only empty messages it falls back
     * to ModelViewUtils.getErrorString(id).
     */
    public String checkMustErrorString(int id) {

        if (addModelBeans != null) {
            for (int i = 0; i < addModelBeans.size(); i++) {
                if (addModelBeans.get(i).getId() == id) {
                    if (!TextUtils.isEmpty(addModelBeans.get(i).getErrorMsg())) {
                        return addModelBeans.get(i).getErrorMsg();
                    }
                }
            }
        }

        return ModelViewUtils.getErrorString(id);
    }

    public String getTotalPrice() {
        // Empty until sumPrice has run at least once.
        return totalPrice;
    }

    /**
     * Offers the 查看报修履历 link on the report name row, except on the listed screen ordinals. The
     * permission check afterwards can still hide it, so the link shows only on a non-excluded
     * screen when the current user's company, not the order's, has permission 155010.
     */
    public void checkReportHistory() {
        //按 fragmentType 的枚举序号判断是否显示报修履历
        switch (fragmentType.ordinal()) {
            case 3:
            case 4:
            case 15:
            case 18:
            case 19:
            case 23:
            case 24:
            case 31:
            case 32:
                reportInfoView.report_name.right_text.setVisibility(View.GONE);
                reportInfoView.report_name.right_arr.setVisibility(View.GONE);
                break;
            default:
                reportInfoView.report_name.right_text.setText("查看报修履历");
                reportInfoView.report_name.right_text.setVisibility(View.VISIBLE);
                reportInfoView.report_name.right_arr.setVisibility(View.VISIBLE);
                // The listener is only bound on screens where the link is shown.
                reportInfoView.report_name.right_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.reportHistory();
                    }
                });
                break;

        }
        if (!App.getPermission().checkPermission(UserUtils.getCompanyId(context), 155010)) {
            reportInfoView.report_name.right_text.setVisibility(View.GONE);
            reportInfoView.report_name.right_arr.setVisibility(View.GONE);
        }
    }

    /**
     * Fills contact name, mobile, landline and address. The mobile and phone rows hide when empty;
     * when visible their numbers are blue, a tap calls the number and a long press copies it.
     * Nothing happens when the order part is null.
     */
    public void checkCallPhoneAndAddress() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            // The name row is filled only when a name exists; otherwise its visibility and text
            // are left as they were.
            if (notEmpty(orderDetailBean.getOrder().getName())) {

                reportInfoView.report_contacts_name.conter_text.setText(orderDetailBean.getOrder().getName());
                reportInfoView.report_contacts_name.conter_text.setVisibility(View.VISIBLE);
                AppUtils.longClickCopy(reportInfoView.report_contacts_name.conter_text, context);
            }

            if (notEmpty(orderDetailBean.getOrder().getMobile())) {

                reportInfoView.report_contacts_mobile.conter_text.setText(orderDetailBean.getOrder().getMobile());
                reportInfoView.report_contacts_mobile.conter_text.setTextColor(context.getResources().getColor(R.color.blue));
                reportInfoView.report_contacts_mobile.conter_text.setVisibility(View.VISIBLE);
                reportInfoView.report_contacts_mobile.setVisibility(View.VISIBLE);
            } else {
                reportInfoView.report_contacts_mobile.setVisibility(View.GONE);
            }

            if (notEmpty(orderDetailBean.getOrder().getPhone_num())) {

                reportInfoView.report_contacts_phone.conter_text.setText(orderDetailBean.getOrder().getPhone_num());
                reportInfoView.report_contacts_phone.conter_text.setTextColor(context.getResources().getColor(R.color.blue));
                reportInfoView.report_contacts_phone.conter_text.setVisibility(View.VISIBLE);
                reportInfoView.report_contacts_phone.setVisibility(View.VISIBLE);
            } else {
                reportInfoView.report_contacts_phone.setVisibility(View.GONE);
            }

            if (reportInfoView.report_contacts_mobile.getVisibility() == View.VISIBLE) {
                reportInfoView.report_contacts_mobile.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.callPhone(orderDetailBean.getOrder().getMobile());
                    }
                });
                AppUtils.longClickCopy(reportInfoView.report_contacts_mobile.conter_text, context);
            }
            if (reportInfoView.report_contacts_phone.getVisibility() == View.VISIBLE) {
                reportInfoView.report_contacts_phone.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.callPhone(orderDetailBean.getOrder().getPhone_num());
                    }
                });
                AppUtils.longClickCopy(reportInfoView.report_contacts_phone.conter_text, context);
            }

            // This method does not set the user phone row's visibility; when it is visible, a tap
            // calls the order creator's mobile from getCreate_user_mobile.
            if (reportInfoView.report_user_phone.getVisibility() == View.VISIBLE) {
                reportInfoView.report_user_phone.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.callPhone(orderDetailBean.getOrder().getCreate_user_mobile());
                    }
                });
                AppUtils.longClickCopy(reportInfoView.report_user_phone.conter_text, context);
            }


            // The address text is the region string from GetLoctionAddressJsonUtil.getAddressAll
            // for province, city and district, followed directly by the street address with no
            // separator.
            String address = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false) + orderDetailBean.getOrder().getAddress();
            // A 200dp base width with weight 1, 5dp left and 8dp top margins, and up to 20 lines
            // let long addresses wrap beside the icon.
            LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
                    DpOrPxUtils.dp2px(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT, 1
            );
            LP_WW.leftMargin = DpOrPxUtils.dp2px(context, 5);
            LP_WW.topMargin = DpOrPxUtils.dp2px(context, 8);

            reportInfoView.report_contacts_address.conter_text.setGravity(Gravity.CENTER_VERTICAL);
            reportInfoView.report_contacts_address.conter_text.setMaxLines(20);
            reportInfoView.report_contacts_address.conter_text.setLayoutParams(LP_WW);

            reportInfoView.report_contacts_address.conter_text.setText(address);
            reportInfoView.report_contacts_address.weight.setVisibility(View.VISIBLE);
            reportInfoView.report_contacts_address.right_arr.setImageResource(R.drawable.icon_order_detail_location);
            reportInfoView.report_contacts_address.right_arr.setVisibility(View.VISIBLE);
            reportInfoView.report_contacts_address.conter_text.setVisibility(View.VISIBLE);
            AppUtils.longClickCopy(reportInfoView.report_contacts_address.conter_text, context);

            // The navigation icon is shown only for a task of deal type 2 (labelled 上门 in
            // checkOrderOrTaskInfo) on DEAL_TASK; elsewhere it is hidden, though the navi listener
            // below is still attached.
            if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getDeal_type() == 2
                    && fragmentType == Constants.OrderFragmentType.DEAL_TASK
            ) {
                setShowNavi(true);

            } else {
                setShowNavi(false);
            }

            reportInfoView.report_contacts_address.right_arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.navi();
                }
            });

            // On inspection screens the icon is shown again as a plain next arrow with a 修改 label
            // whose tap opens address editing with the order's real address, overriding the
            // navigation choice above.
            switch (fragmentType) {
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_INSPECTION_TASK:
                case DEAL_INSPECTION_ORDER:
                case DEAL_INSPECTION_GRAB_ORDER:
                    reportInfoView.report_contacts_address.right_text.setText("修改");
                    reportInfoView.report_contacts_address.right_text.setVisibility(View.VISIBLE);
                    reportInfoView.report_contacts_address.right_arr.setImageResource(R.drawable.icon_next);
                    reportInfoView.report_contacts_address.right_arr.setVisibility(View.VISIBLE);
                    reportInfoView.report_contacts_address.right_text.setOnClickListener(view -> onAction.addressEditClick(orderDetailBean.getOrder().getReal_address()));
                    break;
            }

        }
    }

    /**
     * Shows or hides the address row's right icon, which doubles as the navigation button.
     */
    private void setShowNavi(boolean show) {
        if (show) {
            reportInfoView.report_contacts_address.right_arr.setVisibility(View.VISIBLE);
        } else {
            reportInfoView.report_contacts_address.right_arr.setVisibility(View.GONE);
        }

    }


    /**
     * Appends the REPORT_SN record and sets the SN row's mode: read-only text on detail screens,
     * editable with a scan button on handling and report screens when the module is configured,
     * and read-only again for any order in enquiry.
     */
    private void checkReportSN() {
        AddModelBean model = new AddModelBean();
        model.setId(Constants.REPORT_SN);
        model.setHaveBottom(false);
        model.setModelBean(getBaseModuleBean(getDealType(), model));
        // hasData starts from the stored SN; initCheckMustData later also counts a typed value.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getDevice_sn() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getDevice_sn())) {
            reportInfoView.report_sn.setVisibility(View.VISIBLE);
            reportInfoView.report_sn.setAllText(orderDetailBean.getOrder().getDevice_sn());
            model.setShow(true);
            model.setHasData(true);
        } else {
            reportInfoView.report_sn.setVisibility(View.GONE);
            model.setShow(false);
            model.setHasData(false);
        }

        // The right icon becomes the scan icon; whether it shows is decided below.
        reportInfoView.report_sn.right_arr.setImageResource(R.drawable.icon_device_sn_scan);
        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ARRAIGNMENT:
            case DETAIL_FOLLOW_ORDER:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DEAL_REPORT:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DETAIL_BRANCH_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DETAIL_INSPECTION_ORDER:
                // Detail screens show the SN as plain text with no scan icon and an INVISIBLE
                // star, which keeps the star's space.
                reportInfoView.report_sn.setType(RowEditView.TYPE.TEXT);
                reportInfoView.report_sn.right_arr.setVisibility(View.GONE);
                reportInfoView.report_sn.red_star.setVisibility(View.INVISIBLE);
                break;


            case DEAL_TRANSFER_ORDER:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:

            case REPORT:
            case REPORT_ADD:
                // On handling and report screens a configured module shows the row even when the
                // order has no SN, so one can be entered; an unconfigured module leaves an empty
                // row hidden.
                reportInfoView.report_sn.setVisibility(reportInfoView.report_sn.getVisibility() == View.VISIBLE || checkVisibility(model) == View.VISIBLE
                        ? View.VISIBLE : View.GONE);
                if (checkVisibility(model) == View.VISIBLE) {
                    reportInfoView.report_sn.setType(RowEditView.TYPE.CLEAR_TEXT);
                    reportInfoView.report_sn.right_arr.setVisibility(View.VISIBLE);
                } else {
                    reportInfoView.report_sn.setType(RowEditView.TYPE.TEXT);
                    reportInfoView.report_sn.right_arr.setVisibility(View.GONE);
                }

                // The star follows showMust: VISIBLE when this screen's config is 2, otherwise
                // INVISIBLE.
                reportInfoView.report_sn.red_star.setVisibility(showMust(model));
                break;
        }


        // Runs after the switch so an enquiry order ends read-only with no scan icon on any screen
        // type.
        if (isEnquiryOrder(orderDetailBean)) {
            reportInfoView.report_sn.setType(RowEditView.TYPE.TEXT);
            reportInfoView.report_sn.right_arr.setVisibility(View.GONE);
        }
        // The scan listener is attached only when the icon ended up visible.
        if (reportInfoView.report_sn.right_arr.getVisibility() == View.VISIBLE) {
            reportInfoView.report_sn.right_arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.scanSn(view);
                }
            });
        }

        // Appended after the view work; initCheckMustData updates this record from the field
        // before each must-scan.
        addModelBeans.add(model);

    }

    /**
     * Writes into the report SN field, e.g. after a scan.
     */
    public void setSn(String sn) {

        reportInfoView.report_sn.setText(sn);
    }

    public String getSn() {
        return reportInfoView.report_sn.getText();

    }

    /**
     * Reads the service section's field, not the copy in moreInfoView.
     */
    public String getCustom1() {
        return serverInfoView.custom1.getText();
    }

    public String getCustom2() {
        return serverInfoView.custom2.getText();
    }

    /**
     * 判断SN是否变化
     *
     * @param text 改变后的字符串
     * @return true 有变化
     */
    public boolean checkSn(String text) {
        // The stored SN, or an empty string when none. The comparison uses text when it is
        // non-empty, otherwise the field's current text, and reports a change only when the row is
        // not GONE. Example: stored A1, field A2 and empty text give true; the same with the row
        // hidden gives false.
        String originSN = orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDevice_sn() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDevice_sn()) ? orderDetailBean.getOrder().getDevice_sn() : "";
        return !originSN.equals(TextUtils.isEmpty(text) ? reportInfoView.report_sn.getText() : text) && reportInfoView.report_sn.getVisibility() != View.GONE;
    }

    /**
     * 自定义1 详情
     * 比较是否一致
     *
     * @return true 不一致
     */
    public boolean checkCustom1() {
        // The stored value, or an empty string when none; the result is true when the service
        // field differs and is not GONE. Example: stored "x" and field "x" give false, field "y"
        // gives true.
        String originCustom1 = orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_one_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_one_content()) ? orderDetailBean.getOrder().getDiy_one_content() : "";
        return !originCustom1.equals(serverInfoView.custom1.getText()) && serverInfoView.custom1.getVisibility() != View.GONE;
    }

    /**
     * 自定义2 详情
     * 比较是否一致
     *
     * @return true 不一致
     */
    public boolean checkCustom2() {
        // Same rule as checkCustom1 for the second custom field: empty stored value counts as "",
        // and a GONE row never counts as changed.
        String originCustom2 = orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_two_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_two_content()) ? orderDetailBean.getOrder().getDiy_two_content() : "";
        return !originCustom2.equals(serverInfoView.custom2.getText()) && serverInfoView.custom2.getVisibility() != View.GONE;
    }

    /**
     * 是否有地图数据
     *
     * @return true 有地图数据
     */
    public boolean hasFixLocation() {
        // Both coordinates must be present and parse to non-zero doubles; an empty string counts
        // as 0.0. Example: latitude "31.2" with longitude "" gives false, both non-zero gives
        // true. A non-numeric string makes Double.valueOf throw NumberFormatException.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getLatitude() != null
                && orderDetailBean.getOrder().getLongitude() != null) {
            double latitude_f = !TextUtils.isEmpty(orderDetailBean.getOrder().getLatitude()) ?
                    Double.valueOf(orderDetailBean.getOrder().getLatitude()) : 0.0;
            double longitude_f = !TextUtils.isEmpty(orderDetailBean.getOrder().getLongitude()) ?
                    Double.valueOf(orderDetailBean.getOrder().getLongitude()) : 0.0;
            if (0.0 != latitude_f && 0.0 != longitude_f) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 显示服务方公司名称及联系电话
     *
     * @param server_flowTagLayout
     */
    private void checkEnginnerTrack(ServerInfoView server_flowTagLayout) {
        // Fills the company row of the given section with the servicer company title and makes its
        // mobile and phone icons call those numbers. The icons are only turned on here, never off,
        // so an empty number leaves an icon as it was. getOrder_service() must be present.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 160),
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.leftMargin = DpOrPxUtils.dp2px(context, 5);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        server_flowTagLayout.server_company.conter_text.setMaxLines(2);
        server_flowTagLayout.server_company.left_text.setText("服务方");
        server_flowTagLayout.server_company.setVisibility(View.VISIBLE);
        if (orderDetailBean.getOrder_service().getServicer_company_mobile() != null
                && !orderDetailBean.getOrder_service().getServicer_company_mobile().equals("")) {
            server_flowTagLayout.server_company.mobile_text.setVisibility(View.VISIBLE);
            server_flowTagLayout.server_company.mobile_text.setOnClickListener(view -> onAction.callPhone(orderDetailBean.getOrder_service().getServicer_company_mobile()));
        }
        if (orderDetailBean.getOrder_service().getServicer_company_phone_num() != null
                && !orderDetailBean.getOrder_service().getServicer_company_phone_num().equals("")) {
            server_flowTagLayout.server_company.phone_text.setVisibility(View.VISIBLE);
            server_flowTagLayout.server_company.phone_text.setOnClickListener(view -> onAction.callPhone(orderDetailBean.getOrder_service().getServicer_company_phone_num()));
        }
        // The title is getTop_title() when OtherUtils.changeReportTopToBottom(fragmentType)
        // returns true, otherwise getBottom_title().
        if (OtherUtils.changeReportTopToBottom(fragmentType)) {
            server_flowTagLayout.server_company.conter_text.setText(orderDetailBean.getTop_title());
        } else {
            server_flowTagLayout.server_company.conter_text.setText(orderDetailBean.getBottom_title());
        }
        server_flowTagLayout.server_company.conter_text.setLayoutParams(layoutParams);
        server_flowTagLayout.server_company.conter_text.setVisibility(View.VISIBLE);
    }

    /**
     * 添加服务方和工程师信息
     *
     * @param server_flowTagLayout
     */
    public void checkServerAndEnginner(ServerInfoView server_flowTagLayout) {
        // On report and all-order screens shows the servicer contact as 客服 and the engineers as
        // 维修人, each only when the order's show flag is non-empty and not "0"; all other screens
        // hide both rows. A tap calls the person's mobile, else their landline, else nothing.
        if (fragmentType == Constants.OrderFragmentType.DEAL_REPORT || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT
                || fragmentType == Constants.OrderFragmentType.DEAL_REPORT_INSPECTION || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION
                || fragmentType == Constants.OrderFragmentType.ORDER_ALL || fragmentType == Constants.OrderFragmentType.ORDER_ALL_DETAIL) {
            //显示服务方
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_service_contact())
                    && !orderDetailBean.getOrder().getIs_show_service_contact().equals("0")) {
                if (notEmpty(orderDetailBean.getOrder_service().getServicer_user_name())) {
                    server_flowTagLayout.server_server.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_server.left_text.setText("客服");
                    // The single servicer is wrapped in a one-item list so the same engineer list
                    // view and click handling serve both rows.
                    List<ServiceOrderBean.WorkUserListEntity> workUserList_s = new ArrayList<>();
                    ServiceOrderBean.WorkUserListEntity entity = new ServiceOrderBean.WorkUserListEntity();
                    entity.setUser_name(orderDetailBean.getOrder_service().getServicer_user_name());
                    entity.setMobile(orderDetailBean.getOrder_service().getServicer_user_mobile());
                    entity.setPhone_num(orderDetailBean.getOrder_service().getServicer_user_phone_num());
                    workUserList_s.add(entity);
                    server_flowTagLayout.server_server.setEnginner(workUserList_s, (parent, view, position) -> {
                        // The tapped item is read back from the list's EnginnerNameAdapter at the
                        // given position.
                        ServiceOrderBean.WorkUserListEntity workUserListEntity = (ServiceOrderBean.WorkUserListEntity) ((EnginnerNameAdapter) parent.getAdapter()).getItem(position);
                        if (!TextUtils.isEmpty(workUserListEntity.getMobile())) {
                            onAction.callPhone(workUserListEntity.getMobile());
                        } else if (!TextUtils.isEmpty(workUserListEntity.getPhone_num())) {
                            onAction.callPhone(workUserListEntity.getPhone_num());
                        }
                    });
                } else {
                    server_flowTagLayout.server_server.setVisibility(View.GONE);
                }
            } else {
                server_flowTagLayout.server_server.setVisibility(View.GONE);
            }
            //显示工程师
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_engineer_contact())
                    && !orderDetailBean.getOrder().getIs_show_engineer_contact().equals("0")
                    && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getWork_user_list() != null) {
                server_flowTagLayout.server_enginner.left_text.setText("维修人");
                server_flowTagLayout.server_enginner.setEnginner(orderDetailBean.getOrder_service().getWork_user_list(), (parent, view, position) -> {
                    ServiceOrderBean.WorkUserListEntity workUserListEntity = (ServiceOrderBean.WorkUserListEntity) ((EnginnerNameAdapter) parent.getAdapter()).getItem(position);
                    if (!TextUtils.isEmpty(workUserListEntity.getMobile())) {
                        onAction.callPhone(workUserListEntity.getMobile());
                    } else if (!TextUtils.isEmpty(workUserListEntity.getPhone_num())) {
                        onAction.callPhone(workUserListEntity.getPhone_num());
                    }
                });
                server_flowTagLayout.server_enginner.setVisibility(View.VISIBLE);
            } else {
                server_flowTagLayout.server_enginner.setVisibility(View.GONE);
            }
        } else {
            //隐藏服务方，工程师
            server_flowTagLayout.server_server.setVisibility(View.GONE);
            server_flowTagLayout.server_enginner.setVisibility(View.GONE);
        }
    }

    /**
     * 显示处理信息的任务信息
     *
     * @param server_flowTagLayout
     */
    public void checkOrderOrTaskInfo(ServerInfoView server_flowTagLayout) {
        // cases are ordinals of Constants.OrderFragmentType
        switch (fragmentType.ordinal()) {
            case 5:
            case 7:
            case 9:
            case 10:
            case 12:
            case 13:
            case 21:
                // The count line needs task_count_list on the order service; without it the row
                // hides.
                if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getTask_count_list() != null) {
                    server_flowTagLayout.server_task.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_arr.setVisibility(View.VISIBLE);
                    ServiceOrderBean.TaskCountList taskCountList = orderDetailBean.getOrder_service().getTask_count_list();
                    String tast_name = "未完成" + taskCountList.getUnfinish_count() + ",已完成" + taskCountList.getFinish_count() + ",异常" + taskCountList.getAbnormal_count();
                    server_flowTagLayout.server_task.left_text.setText("任务信息");
                    server_flowTagLayout.server_task.left_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.conter_text.setText(tast_name);
                    server_flowTagLayout.server_task.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_text.setVisibility(View.GONE);
                    server_flowTagLayout.server_task.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAction.taskInfo();
                        }
                    });
                } else {
                    server_flowTagLayout.server_task.setVisibility(View.GONE);
                }
                break;
            case 8:
            case 11:
            case 20:
            case 22:
                // A missing task or deal type 0 or below hides the row; a positive type outside 1
                // to 4 gives an empty label, e.g. /U.
                if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getDeal_type() > 0) {
                    server_flowTagLayout.server_task.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_text.setVisibility(View.GONE);
                    String name_str = "";
                    switch (orderDetailBean.getOrder_task().getDeal_type()) {
                        case 1:
                            name_str = "远程";
                            break;
                        case 2:
                            name_str = "上门";
                            break;
                        case 3:
                            name_str = "寄修";
                            break;
                        case 4:
                            name_str = "转派";
                            break;
                        default:
                            name_str = "";
                            break;
                    }
                    name_str = name_str + "/" + orderDetailBean.getOrder_task().getUser_name();
                    if (!TextUtils.isEmpty(orderDetailBean.getOrder_task().getDept_name())) {
                        name_str = name_str + "(" + orderDetailBean.getOrder_task().getDept_name() + ")";
                    }
                    server_flowTagLayout.server_task.left_text.setText("处理信息");
                    server_flowTagLayout.server_task.left_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.conter_text.setText(name_str);
                    server_flowTagLayout.server_task.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_text.setText(TimeUtils.getTime(orderDetailBean.getOrder_task().getDeal_time(), "MM-dd  HH:mm"));
                    server_flowTagLayout.server_task.right_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_task.right_arr.setVisibility(View.GONE);
                } else {
                    server_flowTagLayout.server_task.setVisibility(View.GONE);
                }
                break;
            default:
                server_flowTagLayout.server_task.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置收费的
     * 只有订单类型为3时显示，处理中的订单和任务按钮可点，其余不可点
     *
     * @param server_flowTagLayout
     */
    private void checkCharge(ServerInfoView server_flowTagLayout) {
        if (orderDetailBean.getOrder().getOrder_type() == 3) {
            server_flowTagLayout.server_charge.setVisibility(View.VISIBLE);
            switch (fragmentType) {
                case DEAL_ORDER:
                case DEAL_TASK:
                    //可点击
                    int is_charge = orderDetailBean.getOrder_service().getIs_charge();
                    if (is_charge == 1) {
                        server_flowTagLayout.server_charge.conter_text.setText("收费");
                    } else if (is_charge == 2) {
                        server_flowTagLayout.server_charge.conter_text.setText("免费");
                    }
                    server_flowTagLayout.server_charge.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_charge.right_arr.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_charge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAction.installCharge();
                        }
                    });
                    break;
                case DETAIL_ORDER:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_TASK:
                case DEAL_TRANSFER_ORDER:
                    //不可点击
                    int is_charge_two = orderDetailBean.getOrder_service().getIs_charge();
                    if (is_charge_two == 1) {
                        server_flowTagLayout.server_charge.conter_text.setText("收费");
                    } else if (is_charge_two == 2) {
                        server_flowTagLayout.server_charge.conter_text.setText("免费");
                    }
                    server_flowTagLayout.server_charge.conter_text.setVisibility(View.VISIBLE);
                    server_flowTagLayout.server_charge.right_arr.setVisibility(View.GONE);
                    server_flowTagLayout.server_charge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                default:
                    // The default case hides the arrow and binds an empty listener but sets no
                    // text, so the row keeps whatever text it had.
                    server_flowTagLayout.server_charge.right_arr.setVisibility(View.GONE);
                    server_flowTagLayout.server_charge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    //不可点击
                    break;
            }
        } else {
            server_flowTagLayout.server_charge.setVisibility(View.GONE);
        }
    }

    /**
     * 显示预约时间
     */
    public void checkAppointment(ServerInfoView server_flowTagLayout) {
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_APPOINTMENT_TIME);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(getDealType(), addModelBean));

        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                && orderDetailBean.getOrder_service().getServicer_appointment_time() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            server_flowTagLayout.server_appointment_time.setVisibility(View.VISIBLE);
            server_flowTagLayout.server_appointment_time.conter_text.setText(orderDetailBean.getOrder_service().getServicer_appointment_time());
            server_flowTagLayout.server_appointment_time.conter_text.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name())) {
                server_flowTagLayout.server_appointment_time.right_text.setVisibility(View.VISIBLE);
                server_flowTagLayout.server_appointment_time.right_text.setText(orderDetailBean.getOrder_service().getServicer_appointment_time_user_name());
            } else {
                server_flowTagLayout.server_appointment_time.right_text.setVisibility(View.GONE);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

        } else {
            server_flowTagLayout.server_appointment_time.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }
        switch (fragmentType) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_TASK:
            case DEAL_TRANSFER_ORDER:
                // Keeps a row that already has a time visible, and also shows an empty row when
                // checkVisibility allows editing it.
                if (server_flowTagLayout.server_appointment_time.getVisibility() == View.VISIBLE || checkVisibility(addModelBean) == View.VISIBLE) {
                    server_flowTagLayout.server_appointment_time.setVisibility(View.VISIBLE);
                } else {
                    server_flowTagLayout.server_appointment_time.setVisibility(View.GONE);
                }
                server_flowTagLayout.server_appointment_time.right_arr.setVisibility(checkVisibility(addModelBean));
                break;
            case DEAL_REPORT:
            case DETAIL_REPORT:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DETAIL_ORDER:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
            case DETAIL_INSPECTION_ORDER:
                server_flowTagLayout.server_appointment_time.right_arr.setVisibility(View.GONE);
                break;
        }
        // The edit listener is attached only when the arrow is visible and the order is not in
        // enquiry; otherwise this method binds no listener.
        if (server_flowTagLayout.server_appointment_time.right_arr.getVisibility() == View.VISIBLE && !isEnquiryOrder(orderDetailBean)) {
            server_flowTagLayout.server_appointment_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.editAppointmentTime();
                }
            });
        }

        addModelBeans.add(addModelBean);
    }

    /**
     * Shows the work time entries: from the order service on order screens, from the task on task
     * screens, and none elsewhere. Each row reads type/hour:minute with user and time; hour 1 and
     * minute 30 give type/1:30, while minute 5 gives type/1:5 since the numbers are joined as they
     * are. Deletes are forwarded with the row's index.
     */
    public void checkWorkTime(final ServerInfoView serverInfoView) {

        final CheckBox title_delete_icon = serverInfoView.server_work_time.title_delete_icon;
        final TextView title_delete_temp = serverInfoView.server_work_time.title_delete_temp;
        final ImageView title_add_icon = serverInfoView.server_work_time.title_add_icon;
        final RowViewTitle server_work_time = serverInfoView.server_work_time;
        final BaseExpandView detail = serverInfoView.server_work_time_detail;
        int position = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.WORK_TIME);

        final List<WorkTimeBean> workTimeList;
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_ORDER:
            case DEAL_TRANSFER_ORDER:

                // haveBottom is chosen per screen group before the config lookup below reads the
                // record.
                addModelBean.setHaveBottom(false);
                if (orderDetailBean == null || orderDetailBean.getOrder_service() == null
                        || orderDetailBean.getOrder_service().getWork_time_list() == null
                        || orderDetailBean.getOrder_service().getWork_time_list().size() <= 0) {
                    // An absent or empty list is treated as no data, hiding the header and panel.
                    workTimeList = null;
                } else {
                    workTimeList = orderDetailBean.getOrder_service().getWork_time_list();
                }
                break;
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
            case DEAL_INSPECTION_TASK:
            case DEAL_TASK:
                addModelBean.setHaveBottom(true);
                if (orderDetailBean == null || orderDetailBean.getOrder_task() == null
                        || orderDetailBean.getOrder_task().getWork_time_list() == null
                        || orderDetailBean.getOrder_task().getWork_time_list().size() <= 0) {
                    workTimeList = null;
                } else {
                    workTimeList = orderDetailBean.getOrder_task().getWork_time_list();
                }
                break;
            default:
                workTimeList = null;
        }
        addModelBean.setModelBean(getBaseModuleBean(position, addModelBean));
        if (workTimeList == null) {
            server_work_time.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            server_work_time.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_work_time.right_arr.setVisibility(View.GONE);
            server_work_time.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_work_time.right_arr);
            // If the first existing row's delete drawer was open, the new rows open too, so the
            // delete mode survives a rebuild.
            boolean flag = false;
            if (detail.getMyChildCount() > 0) {
                RowViewDelete2 rowViewDelete2 = (RowViewDelete2) detail.getMyChildAt(0);
                flag = rowViewDelete2.v_row_my_drag_view.getMydragviewIsOpen();

            }
            // Old rows are removed after their drawer state has been read.
            detail.removeAllViews();
            for (int i = 0; i < workTimeList.size(); i++) {
                final WorkTimeBean workTimeBean = workTimeList.get(i);
                RowViewDelete2 rowView20 = new RowViewDelete2(context);
                if (flag) {
                    rowView20.v_row_my_drag_view.openInternel();
                } else {
                    rowView20.v_row_my_drag_view.closeInternel();
                }
                String time = workTimeBean.getHour() + ":" + workTimeBean.getMinute();
                rowView20.left_text.setText(workTimeBean.getType_name() + "/" + time);
                rowView20.left_text.setMaxLines(99);
                rowView20.right_text.setText(workTimeBean.getUser_name());
                rowView20.right_text2.setText(TimeUtils.getTime(workTimeBean.getAddtime(), "MM-dd  HH:mm"));
                rowView20.right_arr.setVisibility(View.GONE);
                final int finalI = i;
                rowView20.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.deleteWorkTime(workTimeBean, finalI);
                    }
                });
                detail.addView(rowView20);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);

        }

        // Appended whether or not there is data, so the must-scans and add menu see the module.
        addModelBeans.add(addModelBean);

        server_work_time.left_text.setText("工时");
        server_work_time.left_text.setVisibility(View.VISIBLE);

        serverInfoView.server_work_time.right_arr.setVisibility(View.GONE);
        // Task handling screens show add and delete when addEnabled allows; other screens hide
        // both and let the header toggle the list.
        switch (fragmentType) {

            case DEAL_INSPECTION_TASK:
            case DEAL_TASK:
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            default:
                server_work_time.right_arr.setVisibility(View.VISIBLE);
                server_work_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);
                break;

        }// end switch

        // The spacer follows the delete toggle.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.addWorkTime();
            }
        });

        // With the add icon hidden the header toggles the list; with it shown, the header gets an
        // empty listener that replaces the toggle bound in the switch.
        if (title_add_icon.getVisibility() == View.GONE) {

            server_work_time.right_arr.setVisibility(View.VISIBLE);
            server_work_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击折叠和展开
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        } else {
            server_work_time.right_arr.setVisibility(View.GONE);
            server_work_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        // The delete toggle opens every row's drawer, casting rows to RowViewDelete2; 0 means no
        // summary row to skip.
        setCheckBoxShowDelete2(title_delete_icon, detail, 0);
    }

    /**
     * Appends the ORDER_TAG record and shows the order's tags. Detail screens hide the arrow;
     * handling and report screens show it when addEnabled allows. The tap listener is bound only
     * when the arrow ends visible, and it shows the locked-order dialog instead of editing when
     * OrderStatsUtils.isTagPassCheck is true.
     */
    public void checkTag(ServerInfoView serverInfoView) {
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_TAG);
        addModelBean.setHaveBottom(true);
        int dealType = getDealType();
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));
        // No tags hides the row and marks the record empty; the arrow keeps its previous
        // visibility.
        if (orderDetailBean == null || orderDetailBean.getOrder() == null
                || orderDetailBean.getOrder().getTags() == null
                || orderDetailBean.getOrder().getTags().size() <= 0
                ) {
            serverInfoView.server_tag.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            serverInfoView.server_tag.setVisibility(View.VISIBLE);
            serverInfoView.server_tag.right_arr.setVisibility(View.VISIBLE);
            // The title is set to 订单标签 here; applyTemplateSet runs later in init() and may replace
            // it with the template's name.
            serverInfoView.server_tag.setTitle("订单标签");
            serverInfoView.server_tag.setOrderTagData(orderDetailBean.getOrder().getTags());
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
            switch (fragmentType) {
                case DETAIL_ORDER:
                case DETAIL_REPORT:
                case ORDER_ALL:
                case ORDER_ALL_DETAIL:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_TASK:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_REPORT_INSPECTION:
                case DETAIL_REPORT_INSPECTION:
                case DETAIL_FOLLOW_ORDER:
                case DETAIL_BRANCH_ORDER:
                case ARRAIGNMENT:
                case DEAL_CHECK:
                case DETAIL_CHECK:
                case DEAL_REPORT:
                    serverInfoView.server_tag.right_arr.setVisibility(View.GONE);
                    break;

                case DEAL_TASK:
                case DEAL_ORDER:
                case REPORT_ADD:
                case REPORT:
                case DEAL_TRANSFER_ORDER:
                    serverInfoView.server_tag.right_arr.setVisibility(addEnabled(addModelBean));
                    break;

            }//end switch

        }

        if (serverInfoView.server_tag.right_arr.getVisibility() == View.VISIBLE) {
            serverInfoView.server_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!OrderStatsUtils.isTagPassCheck(orderDetailBean)) {
                        TagBean tagBean = new TagBean();
                        // The edit action receives a TagBean wrapping the order's current tags.
                        tagBean.setList(orderDetailBean.getOrder().getTags());
                        onAction.tagAdd(tagBean);
                    } else {
                        showCantEditDialog();
                    }

                }
            });
        }

        addModelBeans.add(addModelBean);
    }

    /**
     * The urgent switch shows only on DEAL_ORDER and DEAL_TASK when
     * OrderStatsUtils.bottomBtnOrderState returns 1. The bean's sbVisibility and sbIsChecked
     * mirror the switch, so code holding the bean can read the user's choice later; expedited 0
     * means off, any other value on.
     */
    private void checkSwitch(ServerInfoView serverInfoView) {
        serverInfoView.server_switch.setTitle("订单加急");
        switch (fragmentType) {
            case DEAL_ORDER:
            case DEAL_TASK:
                if (1 == OrderStatsUtils.bottomBtnOrderState(orderDetailBean.getOrder_service().getState())) {
                    serverInfoView.server_switch.setVisibility(View.VISIBLE);
                    orderDetailBean.setSbVisibility(true);
                    if (orderDetailBean.getOrder_service().getExpedited() == 0) {
                        serverInfoView.server_switch.switch_button.setChecked(false);
                    } else {
                        serverInfoView.server_switch.switch_button.setChecked(true);
                    }
                    // The checked state is copied to the bean right away, and the listener keeps
                    // it in step with each toggle.
                    orderDetailBean.setSbIsChecked(serverInfoView.server_switch.switch_button.isChecked());
                    serverInfoView.server_switch.switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                            orderDetailBean.setSbIsChecked(isChecked);
                        }
                    });

                } else {
                    serverInfoView.server_switch.setVisibility(View.GONE);
                    orderDetailBean.setSbVisibility(false);
                }
                break;
            default:
                serverInfoView.server_switch.setVisibility(View.GONE);
                orderDetailBean.setSbVisibility(false);
                break;
        }//end switch
    }

    /**
     * Appends the ORDER_DEAL_IMAGE record and shows the order's images. The pattern flag given to
     * the grid is true on handling and report screens when addEnabled returns View.VISIBLE (0),
     * always true on CHECK_POINT and OTHER, and false elsewhere. A tap with operate true asks to
     * add images with the current image count; other taps open the image.
     */
    private void checkImage(final ServerInfoView serverInfoView) {
        int dealType = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_DEAL_IMAGE);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));
        if (orderDetailBean == null || orderDetailBean.getOrder() == null
                || orderDetailBean.getOrder().getOrder_image() == null
                || orderDetailBean.getOrder().getOrder_image().size() <= 0) {
            serverInfoView.server_image_list.setVisibility(View.GONE);
            addModelBean.setHasData(false);
            addModelBean.setShow(false);
        } else {
            serverInfoView.server_image_list.setVisibility(View.VISIBLE);
            boolean pattern = false;
            switch (fragmentType) {
                case DEAL_ORDER:
                case DEAL_TASK:
                case REPORT:
                case REPORT_ADD:
                case DEAL_TRANSFER_ORDER:
                    // addEnabled returns a View visibility constant, and View.VISIBLE is 0, so
                    // pattern is true exactly when adding is allowed.
                    pattern = addEnabled(addModelBean) == 0 ? true : false;
                    break;
                case CHECK_POINT:
                case OTHER:
                    pattern = true;
                    break;
            }

            serverInfoView.server_image_list.setData(orderDetailBean.getOrder().getOrder_image(), 12,
                    pattern, new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int model, MediaBean mediaBean, List list, boolean operate) {

                            if (operate) {
                                //点击新增
                                onAction.mediaAdd(MediaDetailView.TYPE.IMAGE,
                                        serverInfoView.server_image_list.getImageList().size());
                            } else {
                                onAction.onImgClickForServer(view, position, model, mediaBean, list, operate);
                            }
                        }
                    });
            addModelBean.setHasData(true);
            addModelBean.setShow(true);

        }

        // Appended whether or not images exist, so the must-scans and add menu see the module.
        addModelBeans.add(addModelBean);
    }

    /**
     * Same as checkImage but for the order service's videos, with the ORDER_DEAL_VIDEO record.
     * Here REPORT and CHECK_POINT always get pattern true, and the listed detail and handling
     * screens use addEnabled; a tap with operate true passes the current video count to mediaAdd.
     */
    private void checkVideo(final ServerInfoView serverInfoView) {

        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_DEAL_VIDEO);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));

        if (orderDetailBean == null || orderDetailBean.getOrder_service() == null
                || orderDetailBean.getOrder_service().getVideo_list() == null
                || orderDetailBean.getOrder_service().getVideo_list().size() <= 0) {
            serverInfoView.server_video_list.setVisibility(View.GONE);
            addModelBean.setHasData(false);
            addModelBean.setShow(false);
        } else {
            serverInfoView.server_video_list.setVisibility(View.VISIBLE);
            boolean pattern = false;
            switch (fragmentType) {
                case DETAIL_ORDER:
                case DETAIL_REPORT:
                case ORDER_ALL:
                case ORDER_ALL_DETAIL:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_TASK:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_REPORT_INSPECTION:
                case DETAIL_REPORT_INSPECTION:
                case DEAL_INSPECTION_GRAB_ORDER:
                case DEAL_ORDER:
                case DEAL_TASK:
                case REPORT_ADD:
                case DEAL_TRANSFER_ORDER:
                case DETAIL_FOLLOW_ORDER:
                case DETAIL_BRANCH_ORDER:
                case ARRAIGNMENT:
                case DEAL_CHECK:
                case DETAIL_CHECK:
                case DEAL_REPORT:
                    // View.VISIBLE is 0, so the flag is true when addEnabled allows adding.
                    pattern = addEnabled(addModelBean) == 0 ? true : false;
                    break;
                case REPORT:
                case CHECK_POINT:
                    pattern = true;
                    break;
            }

            serverInfoView.server_video_list.setData(orderDetailBean.getOrder_service().getVideo_list(), 2, pattern,
                    new BaseMediaAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int model, MediaBean mediaBean, List list, boolean operate) {

                            if (operate) {
                                //点击新增
                                onAction.mediaAdd(MediaDetailView.TYPE.VIDEO,
                                        serverInfoView.server_video_list.getVideoList().size());
                            } else {
                                onAction.onVideoClickForServer(view, position, model, mediaBean, list, operate);
                            }
                        }
                    });
            addModelBean.setHasData(true);
            addModelBean.setShow(true);

        }

        addModelBeans.add(addModelBean);
    }


    /**
     * Appends the ORDER_FILE record and lists the service documents. Each row forwards delete with
     * its index, opens the file by full path from the name, uploader, spacer or arrow, and copies
     * the name on long press. Detail screens let the header toggle the list; handling screens show
     * add and delete icons by addEnabled.
     */
    public void checkFile(ServerInfoView serverInfoView) {
        CheckBox title_delete_icon = serverInfoView.server_file.title_delete_icon;
        TextView title_delete_temp = serverInfoView.server_file.title_delete_temp;
        ImageView title_add_icon = serverInfoView.server_file.title_add_icon;
        RowViewTitle server_file = serverInfoView.server_file;
        BaseExpandView detail = serverInfoView.server_file_detail;
        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_FILE);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));

        // Document count, 0 when there are none; on handling screens it is compared with
        // UserUtils.FileMax, e.g. 9 files against a maximum of 9 hides the add icon while delete
        // stays.
        int size;
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                && orderDetailBean.getOrder_service().getDocument_list() != null
                && orderDetailBean.getOrder_service().getDocument_list().size() > 0) {
            size = orderDetailBean.getOrder_service().getDocument_list().size();
            List<FileNetBean> document_list = orderDetailBean.getOrder_service().getDocument_list();

            server_file.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_file.right_arr.setVisibility(View.GONE);
            server_file.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_file.right_arr);
            // Old rows are removed so documents are not listed twice.
            detail.removeAllViews();

            for (int i = 0; i < document_list.size(); i++) {
                FileNetBean fileNetBean = document_list.get(i);
                RowViewDelete delete = new RowViewDelete(context);
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_file);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                delete.conter_text.setText(fileNetBean.getOriginal_name());
                delete.conter_text.setCompoundDrawablePadding(5);
                delete.conter_text.setCompoundDrawables(drawable, null, null, null);
                delete.conter_text.setWidth(DpOrPxUtils.dp2px(context, 250.0F));
                delete.right_text.setText(fileNetBean.getUser_name());
                delete.conter_text.setVisibility(View.VISIBLE);
                delete.right_text.setVisibility(View.VISIBLE);
                delete.right_arr.setVisibility(View.VISIBLE);

                int finalI = i;
                delete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.deleteFile(fileNetBean, finalI);
                    }
                });

                View.OnClickListener listener = v -> {
                    FileInfoBean fileInfoBean = new FileInfoBean();
                    fileInfoBean.setPath(fileNetBean.getFull_path());
                    onAction.fileItemClick(fileInfoBean);
                };
                delete.conter_text.setOnClickListener(listener);
                delete.right_text.setOnClickListener(listener);
                delete.weight.setOnClickListener(listener);
                delete.right_arr.setOnClickListener(listener);

                AppUtils.longClickCopy(delete.conter_text, context);
                detail.addView(delete);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
        } else {
            server_file.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
            size = 0;
        }
        addModelBeans.add(addModelBean);

        server_file.left_text.setText("文档信息");
        server_file.left_text.setVisibility(View.VISIBLE);
        serverInfoView.server_file.right_arr.setVisibility(View.GONE);

        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                serverInfoView.server_file.right_arr.setVisibility(View.VISIBLE);
                serverInfoView.server_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);
                break;
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_REPORT:
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT_ADD:
            case DEAL_TRANSFER_ORDER:
            case POLLING_ADD:
                // no more files can be added once the limit is reached
                if (size < UserUtils.FileMax(context)) {
                    title_add_icon.setVisibility(addEnabled(addModelBean));
                } else {
                    title_add_icon.setVisibility(View.GONE);
                }
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            // REPORT always shows the delete toggle and never the add icon.
            case REPORT:
                title_delete_icon.setVisibility(View.VISIBLE);
                title_add_icon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The spacer follows the delete toggle.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction.addFile();
            }
        });

        // With the add icon hidden the header toggles the list; otherwise it gets an empty
        // listener that replaces the toggle bound in the switch.
        if (title_add_icon.getVisibility() == View.GONE) {
            server_file.right_arr.setVisibility(View.VISIBLE);
            server_file.setOnClickListener(new View.OnClickListener() {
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
            server_file.right_arr.setVisibility(View.GONE);
            server_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        setCheckBoxShowDelete(title_delete_icon, detail, 0);
    }

    /**
     * Lists related orders with their number and a type badge: 1 其他, 2 维, 3 安, 4 巡, other values
     * an empty badge. A tap on number, badge or arrow forwards the OrderBean. Task screens hide
     * the section and return at once, skipping the title and toggle setup below.
     */
    public void checkRelationOrder(ServerInfoView serverInfoView) {
        CheckBox title_delete_icon = serverInfoView.relation_order.title_delete_icon;
        TextView title_delete_temp = serverInfoView.relation_order.title_delete_temp;
        ImageView title_add_icon = serverInfoView.relation_order.title_add_icon;
        RowViewTitle relation_order = serverInfoView.relation_order;
        BaseExpandView detail = serverInfoView.relation_order_detail;

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getRelation_order_list() != null
                && orderDetailBean.getOrder().getRelation_order_list().size() > 0) {
            List<OrderBean> relation_order_list = orderDetailBean.getOrder().getRelation_order_list();
            switch (fragmentType) {
                case DETAIL_TASK:
                case DETAIL_INSPECTION_TASK:
                case DEAL_INSPECTION_TASK:
                case DEAL_TASK:
                    relation_order.setVisibility(View.GONE);
                    detail.setVisibility(View.GONE);
                    return;
                default:
                    relation_order.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.VISIBLE);
                    relation_order.right_arr.setVisibility(View.GONE);
                    relation_order.right_arr.setImageResource(R.drawable.icon_next_down);
                    detail.setImageView(relation_order.right_arr);
                    detail.removeAllViews();

                    for (int i = 0; i < relation_order_list.size(); i++) {
                        OrderBean orderBean = relation_order_list.get(i);
                        RowViewDelete delete = new RowViewDelete(context);
                        delete.conter_text.setText(orderBean.getRelation_order_num());

                        // relation_order_type is parsed with Integer.valueOf, so it must be a
                        // numeric string or the method throws NumberFormatException.
                        int relationType = Integer.valueOf(orderBean.getRelation_order_type());
                        String typeText;
                        if (relationType == 1) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "其他";
                        } else if (relationType == 2) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "维";
                        } else if (relationType == 3) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "安";
                        } else if (relationType == 4) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "巡";
                        } else {
                            delete.right_arr.setVisibility(View.GONE);
                            typeText = "";
                        }
                        delete.right_text.setText(typeText);
                        delete.right_text.setBackground(context.getDrawable(R.drawable.icon_order_type));
                        delete.right_text.setTextColor(context.getColor(R.color.blue_2180));
                        delete.right_text.setTextSize(10.0F);
                        delete.conter_text.setVisibility(View.VISIBLE);
                        delete.right_arr.setVisibility(View.VISIBLE);

                        delete.conter_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onAction.relationOrderClick(orderBean);
                            }
                        });
                        delete.right_arr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onAction.relationOrderClick(orderBean);
                            }
                        });
                        delete.right_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onAction.relationOrderClick(orderBean);
                            }
                        });

                        AppUtils.longClickCopy(delete.conter_text, context);
                        detail.addView(delete);
                    }
                    break;
            }
        } else {
            relation_order.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
        }

        // Runs when there are no related orders too: the header label, hidden add and delete
        // icons, and the toggle listener are set in both cases.
        relation_order.left_text.setText("关联单");
        relation_order.left_text.setVisibility(View.VISIBLE);
        serverInfoView.server_file.right_arr.setVisibility(View.GONE);
        title_delete_icon.setVisibility(View.GONE);
        title_add_icon.setVisibility(View.GONE);
        relation_order.right_arr.setVisibility(View.VISIBLE);
        relation_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.isExpand()) {
                    detail.collapse();
                } else {
                    detail.expand();
                }
            }
        });
        setCheckBoxShowDelete(title_delete_icon, detail, 0);
    }

    /**
     * Appends CUSTOM_1 and CUSTOM_2 and fills the two custom fields from diy_one_content and
     * diy_two_content. Detail screens show them read-only with no star or arrow; handling and
     * report screens also show an empty field when configured, editable as CLEAR_TEXT, with the
     * red star from showMust. An order in enquiry is forced read-only.
     */
    private void checkCustom(ServerInfoView serverInfoView) {


        AddModelBean addModelBean1 = new AddModelBean();
        addModelBean1.setId(Constants.CUSTOM_1);
        addModelBean1.setHaveBottom(false);
        addModelBean1.setModelBean(getBaseModuleBean(getDealType(), addModelBean1));

        AddModelBean addModelBean2 = new AddModelBean();
        addModelBean2.setId(Constants.CUSTOM_2);
        addModelBean2.setHaveBottom(false);
        addModelBean2.setModelBean(getBaseModuleBean(getDealType(), addModelBean2));
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_one_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_one_content())){

            serverInfoView.custom1.setVisibility(View.VISIBLE);

            serverInfoView.custom1.setAllText(orderDetailBean.getOrder().getDiy_one_content());

            addModelBean1.setShow(true);
            addModelBean1.setHasData(true);
        }else {

            serverInfoView.custom1.setVisibility(View.GONE);

            addModelBean1.setShow(false);
            addModelBean1.setHasData(false);
        }

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_two_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_two_content())){


            serverInfoView.custom2.setVisibility(View.VISIBLE);

            serverInfoView.custom2.setAllText(orderDetailBean.getOrder().getDiy_two_content());

            addModelBean2.setShow(true);
            addModelBean2.setHasData(true);
        }else {
            serverInfoView.custom2.setVisibility(View.GONE);

            addModelBean2.setShow(false);
            addModelBean2.setHasData(false);
        }

        switch (fragmentType) {
            case DETAIL_REPORT:
            case DETAIL_ORDER:
            case ORDER_ALL_DETAIL:
            case ORDER_ALL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
            case DEAL_INSPECTION_TASK:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER://分公司订单详情
            case ARRAIGNMENT: //转单页面
            case DETAIL_REPORT_INSPECTION:
            case DEAL_REPORT_INSPECTION:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DEAL_REPORT:
                serverInfoView.custom1.setType(RowEditView.TYPE.TEXT);
                serverInfoView.custom1.red_star.setVisibility(View.INVISIBLE);
                serverInfoView.custom1.right_arr.setVisibility(View.GONE);

                serverInfoView.custom2.setType(RowEditView.TYPE.TEXT);
                serverInfoView.custom2.red_star.setVisibility(View.INVISIBLE);
                serverInfoView.custom2.right_arr.setVisibility(View.GONE);
                break;

            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_TRANSFER_ORDER:
                // A field with stored text stays visible; an empty one shows only when
                // checkVisibility allows editing it.
                serverInfoView.custom1.setVisibility(serverInfoView.custom1.getVisibility() == View.VISIBLE || checkVisibility(addModelBean1) == View.VISIBLE ? View.VISIBLE : View.GONE);
                if (checkVisibility(addModelBean1) == View.VISIBLE) {
                    serverInfoView.custom1.setType(RowEditView.TYPE.CLEAR_TEXT);
                } else {
                    serverInfoView.custom1.setType(RowEditView.TYPE.TEXT);
                }
                serverInfoView.custom1.red_star.setVisibility(showMust(addModelBean1));

                serverInfoView.custom2.setVisibility(serverInfoView.custom2.getVisibility() == View.VISIBLE || checkVisibility(addModelBean2) == View.VISIBLE ? View.VISIBLE : View.GONE);
                if (checkVisibility(addModelBean2) == View.VISIBLE) {
                    serverInfoView.custom2.setType(RowEditView.TYPE.CLEAR_TEXT);
                } else {
                    serverInfoView.custom2.setType(RowEditView.TYPE.TEXT);
                }
                serverInfoView.custom2.red_star.setVisibility(showMust(addModelBean2));

                //询价中，不能编辑
                if(isEnquiryOrder(orderDetailBean)){
                    serverInfoView.custom1.setType(RowEditView.TYPE.TEXT);
                    serverInfoView.custom2.setType(RowEditView.TYPE.TEXT);
                }

                break;
            default:
                break;
        }
        // Both records are appended on every screen type, after the view work.
        addModelBeans.add(addModelBean1);
        addModelBeans.add(addModelBean2);

    }

    /**
     * Adds bigDecimalParts and bigDecimalPrice, which checkParts and checkPrice stored, and rounds
     * half-up to two places. Example: parts 37.5 and costs 12.345 give 49.845, shown as 49.85. The
     * row and the optional bottom bar show when either list is non-empty, whatever the total.
     */
    public void sumPrice(ServerInfoView serverInfoView) {


        List<PartBean> parts_list = null;
        List<CostBean> costBeans = null;

        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {

            parts_list = orderDetailBean.getOrder().getParts_list();
            costBeans = orderDetailBean.getOrder().getOrder_price();

        }

        int visibility = View.GONE;

        if (parts_list != null && parts_list.size() > 0 || costBeans != null && costBeans.size() > 0) {

            visibility = View.VISIBLE;


        }


        // Also stored in totalPrice so getTotalPrice returns the same text the row shows.
        totalPrice = bigDecimalParts.add(bigDecimalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        serverInfoView.server_sum_price.conter_text.setVisibility(View.GONE);
        serverInfoView.server_sum_price.right_text.setText("共计支付：￥" + totalPrice);
        serverInfoView.server_sum_price.right_text.setTextColor(context.getResources().getColor(R.color._262626));
        serverInfoView.server_sum_price.right_text.setVisibility(View.VISIBLE);
        serverInfoView.server_sum_price.right_arr.setVisibility(View.GONE);
        serverInfoView.server_sum_price.setVisibility(visibility);

        // The bottom bar is optional and updated only when both its views were set.
        if (moneyLayout != null && moneyTextView != null) {
            moneyTextView.setText("总费用：" + totalPrice + "元");
            moneyLayout.setVisibility(visibility);
        }

    }

    /**
     * server_inquiry shows when App.getPermission().checkInquiryShowDetail allows; a tap opens the
     * enquiry with true only on DEAL_ORDER. server_inquiry2 depends on the screen ordinal: some
     * ordinals hide it, some show the committed count from the order service, and some show the
     * task's enquiry state. Ordinals not listed leave it as it was.
     */
    public  void checkInquiry(ServerInfoView serverInfoView) {

        if (App.getPermission().checkInquiryShowDetail(orderDetailBean,fragmentType)) {
            serverInfoView.server_inquiry.setVisibility(View.VISIBLE);
            serverInfoView.server_inquiry.conter_text.setVisibility(View.GONE);
        } else {
            serverInfoView.server_inquiry.setVisibility(View.GONE);
        }

        serverInfoView.server_inquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fragmentType == Constants.OrderFragmentType.DEAL_ORDER){

                    onAction.inquiryClick(true);
                }else {
                    onAction.inquiryClick(false);
                }

            }
        });
        serverInfoView.server_inquiry2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //当前为订单中心-订单详情时,点击查看询价详情
                if(fragmentType == Constants.OrderFragmentType.DETAIL_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TASK || fragmentType == Constants.OrderFragmentType.DEAL_TASK){
                    onAction.inquiryClick2(false);
                }else{
                    onAction.inquiryClick2(true);
                }
            }
        });


        // cases are positions in Constants.OrderFragmentType
        int ordinal = fragmentType.ordinal();
        switch (ordinal) {
            case 6:
            case 7:
            case 14:
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            case 5:
            case 12:
                // Shown only when the order service is assigned for enquiry, with the committed
                // count on the right, e.g. 已提交 3.
                if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                        && orderDetailBean.getOrder_service().getIs_assign_enquiry() == 1) {
                    serverInfoView.server_inquiry2.right_text.setText("已提交 " + orderDetailBean.getOrder_service().getEnquiry_committed_count());
                    serverInfoView.server_inquiry2.setVisibility(View.VISIBLE);
                    serverInfoView.server_inquiry2.conter_text.setVisibility(View.GONE);
                    serverInfoView.server_inquiry2.right_text.setVisibility(View.VISIBLE);
                    serverInfoView.server_inquiry2.right_arr.setVisibility(View.VISIBLE);
                } else {
                    serverInfoView.server_inquiry2.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
            case 13:
            case 24:
            case 31:
            case 32:
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            case 8:
            case 20:
                // Reads the task's enquiry flag, so the task part must be present for these
                // ordinals.
                if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                        && orderDetailBean.getOrder_task().getIs_assign_enquiry() == 1) {
                    serverInfoView.server_inquiry2.setVisibility(View.VISIBLE);
                    serverInfoView.server_inquiry2.conter_text.setVisibility(View.GONE);

                    // State 1 reads 未提交, 3 已提交, 5 已通过, 7 已关闭; any other state shows an empty
                    // label.
                    int assign_enquiry_state = orderDetailBean.getOrder_task().getAssign_enquiry_state();
                    String content = "";
                    switch (assign_enquiry_state) {
                        case 1:
                            content = "未提交";
                            break;
                        case 3:
                            content = "已提交";
                            break;
                        case 5:
                            content = "已通过";
                            break;
                        case 7:
                            content = "已关闭";
                            break;
                    }
                    serverInfoView.server_inquiry2.right_text.setText(content);
                    serverInfoView.server_inquiry2.right_text.setVisibility(View.VISIBLE);
                } else {
                    serverInfoView.server_inquiry2.setVisibility(View.GONE);

                }
                break;
            case 9:
            case 10:
            case 11:
            case 21:
            case 22:
                // These ordinals hide both enquiry rows.
                serverInfoView.server_inquiry.setVisibility(View.GONE);
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            case 18:
            case 19:
            case 23:
            case 30:
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 收款码
     *
     * @param view
     */
    public void checkPayCode(ServerInfoView view) {
        boolean hasPayCode = false;
        for (CompanyBean bean : UserUtils.getCompanyList(context)) {
            // Every company's id is compared with equals, so each CompanyBean in the list needs a
            // non-null id.
            if (bean.getId().equals(orderDetailBean.getCompanyId()) && bean.getPay_qr_list() != null
                    && bean.getPay_qr_list().size() > 0) {
                hasPayCode = true;
            }
        }
        if (hasPayCode) {
            view.server_pay_code.setVisibility(View.VISIBLE);
            view.server_pay_code.conter_text.setVisibility(View.VISIBLE);
        } else {
            view.server_pay_code.setVisibility(View.GONE);
        }
        view.server_pay_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.payCodeClick();
            }
        });
    }

    /**
     * 备注信息
     *
     * @param view
     */
    public void checkRemark(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_remark.title_delete_icon;
        TextView title_delete_temp = view.server_remark.title_delete_temp;
        ImageView title_add_icon = view.server_remark.title_add_icon;
        RowViewTitle server_remark = view.server_remark;
        final BaseExpandView detail = view.server_remark_detail;

        int dealType = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_REMARK);
        addModelBean.setHaveBottom(true);
        BaseModuleBean baseModuleBean = getBaseModuleBean(dealType, addModelBean);
        addModelBean.setModelBean(baseModuleBean);
        List<RemarkBean> list;
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && ((orderDetailBean.getOrder().getOrder_remark() != null && orderDetailBean.getOrder().getOrder_remark().size() > 0)
                || (orderDetailBean.getOrder().getOrder_task() != null && orderDetailBean.getOrder().getOrder_task().size() > 0))) {
            server_remark.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            detail.setImageView(server_remark.right_arr);
            detail.removeAllViews();
            // The rows are the order's remarks, copied, followed by the summary rows, so the
            // order's own remark list is left as it came.
            list = new ArrayList<>();
            if (orderDetailBean.getOrder().getOrder_remark() != null && orderDetailBean.getOrder().getOrder_remark().size() > 0) {
                list = new ArrayList<>(orderDetailBean.getOrder().getOrder_remark());
            }
            // 维修小结也作为备注显示，不可删除
            if (orderDetailBean.getOrder().getOrder_task() != null && orderDetailBean.getOrder().getOrder_task().size() > 0) {
                for (FixSummaryBean fixSummaryBean : orderDetailBean.getOrder().getOrder_task()) {
                    RemarkBean summaryRemark = new RemarkBean();
                    // Summary entries are flagged with setIsfixSummary(true) and
                    // setDeleteTag(false), so the delete receiver can tell them from real remarks.
                    summaryRemark.setIsfixSummary(true);
                    summaryRemark.setAddtime(fixSummaryBean.getFinish_time());
                    summaryRemark.setUser_name(fixSummaryBean.getUser_name());
                    summaryRemark.setRemark("维修小结: " + fixSummaryBean.getFix_summary());
                    summaryRemark.setDeleteTag(false);
                    list.add(summaryRemark);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                final RemarkBean remarkBean = list.get(i);
                RowViewDelete2 delete = new RowViewDelete2(context);
                delete.left_text.setText(remarkBean.getRemark());
                delete.left_text.setMaxLines(99);
                delete.right_text.setText(remarkBean.getUser_name());
                delete.right_text2.setText(TimeUtils.getTime(remarkBean.getAddtime(), "MM-dd  HH:mm"));

                final int finalI = i;
                delete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.remarkDelete(remarkBean, finalI);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.remarkClick(remarkBean);
                    }
                });
                AppUtils.longClickCopy(delete.left_text, context);
                detail.addView(delete);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
        } else {
            server_remark.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
            list = null;
        }
        addModelBeans.add(addModelBean);

        server_remark.left_text.setText("备注信息");
        server_remark.left_text.setVisibility(View.VISIBLE);
        view.server_remark.right_arr.setVisibility(View.GONE);

        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DEAL_REPORT:
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);
                break;
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_TRANSFER_ORDER:
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                title_add_icon.setVisibility(addEnabled(addModelBean));
                break;
            case REPORT:
                // On REPORT the icons follow only the module's have flag, not addEnabled.
                if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                    title_delete_icon.setVisibility(View.VISIBLE);
                    title_add_icon.setVisibility(View.VISIBLE);
                } else {
                    title_delete_icon.setVisibility(View.GONE);
                    title_add_icon.setVisibility(View.GONE);
                }
                break;
            // REPORT_ADD always shows the delete toggle and decides the add icon by addEnabled.
            case REPORT_ADD:
                title_delete_icon.setVisibility(View.VISIBLE);
                title_add_icon.setVisibility(addEnabled(addModelBean));
                break;
            default:
                break;
        }

        // The spacer follows the delete toggle.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        // The list is copied into a final local so the click listener can capture it; it is either
        // a copy of the order's remarks with summaries added or null.
        final List finalRemarkBeans = list;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalRemarkBeans == null) {
                    onAction.remarkAdd(null);
                } else {
                    onAction.remarkAdd(finalRemarkBeans);
                }
            }
        });
        // 不能添加时，点击标题展开或收起
        if (title_add_icon.getVisibility() == View.GONE) {
            // With the add icon hidden the header toggles the list; when the add icon is visible
            // no header listener is bound here.
            view.server_remark.right_arr.setVisibility(View.VISIBLE);
            view.server_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        }
        // The delete toggle opens every row's drawer, casting rows to RowViewDelete2.
        setCheckBoxShowDelete2(title_delete_icon, detail, 0);
    }

    /**
     * 哔哔留言
     *
     * @param view
     */
    public void checkBBS(ServerInfoView view) {
        int enabledType = orderDetailBean.getEnabledType();
        if (enabledType == 1) {
            view.server_bbs.setVisibility(View.GONE);
        } else if (enabledType == 2) {
            if (orderDetailBean.getOrder().getOrder_type() == 4) {
                view.server_bbs.setVisibility(View.GONE);
            } else {
                view.server_bbs.setVisibility(View.VISIBLE);
                bbsSetData(orderDetailBean, view);
                view.server_bbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.bbsClick();
                    }
                });
            }
        } else {
            if (orderDetailBean.getOrder().getOrder_type() == 4) {
                view.server_bbs.setVisibility(View.GONE);
            } else if (!App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 433)
                    && !TextUtils.isEmpty(UserUtils.getCompanyId(context))) {
                if (fragmentType == Constants.OrderFragmentType.DEAL_REPORT
                        || fragmentType == Constants.OrderFragmentType.DETAIL_ORDER
                        || fragmentType == Constants.OrderFragmentType.ORDER_ALL
                        || fragmentType == Constants.OrderFragmentType.ORDER_ALL_DETAIL) {
                    view.server_bbs.setVisibility(View.VISIBLE);
                    bbsSetData(orderDetailBean, view);
                    view.server_bbs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAction.bbsClick();
                        }
                    });
                } else {
                    view.server_bbs.setVisibility(View.GONE);
                }
            } else {
                view.server_bbs.setVisibility(View.VISIBLE);
                bbsSetData(orderDetailBean, view);
                view.server_bbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.bbsClick();
                    }
                });
            }
        }
        // Applied last so it overrides every branch above.
        if (fragmentType == Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER) {
            view.server_bbs.setVisibility(View.GONE);
        }
    }

    /**
     * 哔哔留言   右侧类型要显示的
     */
    private void bbsSetData(OrderDetailBean orderDetailBean, ServerInfoView serverInfoView) {
        if (orderDetailBean == null || orderDetailBean.getOrder() == null) {
            return;
        }
        if ((orderDetailBean.getOrder().getIs_new_bbs() != null) && (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_new_bbs()))
                && "1".equals(orderDetailBean.getOrder().getIs_new_bbs())) {
            //哔哔留言有新的
            serverInfoView.server_bbs.right_red_point.setVisibility(View.VISIBLE);
        } else {
            serverInfoView.server_bbs.right_red_point.setVisibility(View.GONE);
        }
        if (orderDetailBean.getOrder().getNew_bbs_content() == null) {
            serverInfoView.server_bbs.conter_text.setText("暂无留言");
            serverInfoView.server_bbs.conter_text.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        } else {
            switch (orderDetailBean.getOrder().getNew_bbs_content().getType()) {
                case 0:
                    serverInfoView.server_bbs.conter_text.setText(orderDetailBean.getOrder().getNew_bbs_content().getBbs_message());
                    break;
                case 1:
                    serverInfoView.server_bbs.conter_text.setText("[图片]");

                    break;
                case 2:
                    serverInfoView.server_bbs.conter_text.setText("[语音]");

                    break;
                case 3:
                    serverInfoView.server_bbs.conter_text.setText("[视频]");

                    break;
            }

            serverInfoView.server_bbs.conter_text.setTextColor(context.getResources().getColor(R.color._333333));
        }
        serverInfoView.server_bbs.conter_text.setVisibility(View.VISIBLE);

    }

    /**
     * 投诉留言
     *
     * @param view
     */
    public void checkComplain(ServerInfoView view) {

        switch (fragmentType) {
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DEAL_REPORT_INSPECTION:   //服务商点检任务提交详情
            case DETAIL_REPORT_INSPECTION:   //点检任务详情
            case DEAL_REPORT:
            case DEAL_COMPLAIN_ORDER:
            case DETAIL_COMPLAIN_ORDER:

                if (orderDetailBean != null && orderDetailBean.getOrder_service() != null) {
                    view.server_complaint.setVisibility(View.VISIBLE);
                } else {
                    //没得投诉
                    view.server_complaint.setVisibility(View.GONE);
                    // This break leaves the whole switch, so the text and listener below are
                    // skipped when there is no order service.
                    break;
                }

                if (orderDetailBean.getOrder_service().getNew_complain_content() == null) {

                    view.server_complaint.conter_text.setText("");
                    view.server_complaint.conter_text.setVisibility(View.VISIBLE);
                    view.server_complaint.right_red_point.setVisibility(View.GONE);
                } else {

                    if ((orderDetailBean.getOrder_service().getIs_new_complain() != null) && (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getIs_new_complain()))
                            && "1".equals(orderDetailBean.getOrder_service().getIs_new_complain())) {
                        //投诉有新的
                        view.server_complaint.right_red_point.setVisibility(View.VISIBLE);
                    } else {
                        view.server_complaint.right_red_point.setVisibility(View.GONE);
                    }
                    switch (orderDetailBean.getOrder_service().getNew_complain_content().getType()) {
                        case 0:
                            view.server_complaint.conter_text.setText(orderDetailBean.getOrder_service().getNew_complain_content().getBbs_message());
                            break;
                        case 1:
                            view.server_complaint.conter_text.setText("投诉留言：[图片]");

                            break;
                        case 2:
                            view.server_complaint.conter_text.setText("投诉留言：[语音]");

                            break;
                        case 3:
                            view.server_complaint.conter_text.setText("投诉留言：[视频]");

                            break;
                        case 8:
                            view.server_complaint.conter_text.setText(orderDetailBean.getOrder_service().getNew_complain_content().getBbs_message());
                            break;
                        default:
                            view.server_complaint.conter_text.setText("");
                            break;
                    }

                    view.server_complaint.conter_text.setVisibility(View.VISIBLE);
                    view.server_complaint.conter_text.setTextColor(context.getResources().getColor(R.color._333333));


                }

                // The listener is bound only on the listed screens with an order service.
                view.server_complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onAction.complaintClick();
                    }
                });


                break;


            default:
                view.server_complaint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 音视频
     *
     * @param view
     */
    public void checkRemoteVideo(ServerInfoView view) {
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getRtc_record_list() != null && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {
            view.server_remote_video.conter_text.setText(orderDetailBean.getOrder_service().getRtc_record_list().get(0).getDetail());
            view.server_remote_video.conter_text.setVisibility(View.VISIBLE);

            //音视频的小红点
            if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getRtc_record_list() != null && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {

                // invite_user_id must be non-null, as equals is called on it.
                if ((orderDetailBean.getOrder_service().getRtc_record_list().get(0).getIs_call_return() == 1) && orderDetailBean.getOrder_service().getRtc_record_list().get(0).getInvite_user_id().equals(UserUtils.getUserId(context))) {
                    //新的音视频
                    view.server_remote_video.right_red_point.setVisibility(View.VISIBLE);
                } else {
                    view.server_remote_video.right_red_point.setVisibility(View.GONE);

                }
            } else {
                view.server_remote_video.right_red_point.setVisibility(View.GONE);

            }

            view.server_remote_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onAction.remoteVideoClick();
                }
            });
        } else {
            view.server_remote_video.setVisibility(View.GONE);
        }
    }

    /**
     * 故障类型  完成情况
     */
    public void checkFaultType(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_fault_type.title_delete_icon;
        ImageView title_add_icon = view.server_fault_type.title_add_icon;
        RowViewTitle server_fault_type = view.server_fault_type;
        BaseExpandView server_fault_type_detail = view.server_fault_type_detail;
        TextView title_delete_temp = view.server_fault_type.title_delete_temp;


        int dealType = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_FAULTTYPE);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));
        List finalFaultTypeBeans = null;
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getFault_list() != null && orderDetailBean.getOrder().getFault_list().size() > 0) {
            finalFaultTypeBeans = orderDetailBean.getOrder().getFault_list();
            server_fault_type.setVisibility(View.VISIBLE);
            server_fault_type_detail.setVisibility(View.VISIBLE);

            server_fault_type_detail.removeAllViews();
            for (int i = 0; i < finalFaultTypeBeans.size(); i++) {
                // The list is read as a raw List, so each element is cast to FaultTypeBean.
                final FaultTypeBean faultTypeBean = (FaultTypeBean) finalFaultTypeBeans.get(i);
                RowViewDelete delete = new RowViewDelete(context);

                String s = OtherUtils.getFaultTypeName(faultTypeBean);
                delete.conter_text.setText(s);

                final int finalI = i;
                delete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.faultTypeDelete(faultTypeBean, finalI);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.faultTypeItemClick(faultTypeBean);
                    }
                });
                delete.conter_text.setVisibility(View.VISIBLE);
                delete.right_text.setVisibility(View.VISIBLE);
                delete.right_arr.setVisibility(View.GONE);
                server_fault_type_detail.addView(delete);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            final List finalFaultTypeBeans1 = finalFaultTypeBeans;
            title_add_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.faultTypeAdd(finalFaultTypeBeans1);
                }
            });
        } else {
            server_fault_type.setVisibility(View.GONE);
            server_fault_type_detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);

        }
        addModelBeans.add(addModelBean);

        server_fault_type.left_text.setText("故障类型");
        server_fault_type.left_text.setVisibility(View.VISIBLE);

        switch (fragmentType) {
            case DETAIL_ORDER:  //订单详情
            case DETAIL_REPORT:
            case ORDER_ALL:   //服务商新建工单
            case ORDER_ALL_DETAIL:   //服务商新建工单  详情
            case DETAIL_TRANSFER_ORDER:  //转单详情
            case DETAIL_TASK:   //任务详情
            case DETAIL_INSPECTION_ORDER:  //点检工单详情
            case DETAIL_INSPECTION_TASK:   //点检任务详情
            case DEAL_REPORT_INSPECTION:   //服务商点检任务提交详情
            case DETAIL_REPORT_INSPECTION:  //点检工单任务报告
            case DETAIL_FOLLOW_ORDER:   // 未预约转电话  详情
            case DETAIL_BRANCH_ORDER:   //子工单   详情
            case ARRAIGNMENT:   //提审工单
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DEAL_REPORT:   //保修报告
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;

            case DEAL_TASK:
            case DEAL_ORDER:
            case DEAL_TRANSFER_ORDER:  //转单审批
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            case REPORT:
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.VISIBLE);
                break;
            case REPORT_ADD:
                //报告新增  都可以删除
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The spacer copies the delete toggle's visibility.
        title_delete_temp.setVisibility(title_delete_icon.getVisibility());


        // 0 means every child is a RowViewDelete row with no summary row after it.
        setCheckBoxShowDelete(title_delete_icon, server_fault_type_detail, 0);
    }


    /**
     * 其他费用
     */
    public void checkPrice(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_price.title_delete_icon;
        ImageView title_add_icon = view.server_price.title_add_icon;
        RowViewTitle server_price = view.server_price;
        BaseExpandView detail = view.server_price_detail;
        List<CostBean> costBeans = null;

        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_COST);
        addModelBean.setHaveBottom(true);
        BaseModuleBean baseModuleBean = getBaseModuleBean(dealType, addModelBean);
        addModelBean.setModelBean(baseModuleBean);
        BigDecimal bigDecimal = new BigDecimal("0");

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getOrder_price() != null && orderDetailBean.getOrder().getOrder_price().size() > 0) {

            costBeans = orderDetailBean.getOrder().getOrder_price();
            server_price.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);

            server_price.right_arr.setVisibility(View.GONE);
            server_price.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_price.right_arr);

            // Old rows are removed before the new ones and the summary row are added.
            detail.removeAllViews();

            for (int i = 0; i < costBeans.size(); i++) {

                CostBean costBean = costBeans.get(i);
                RowViewDelete rowViewDelete = new RowViewDelete(context);

                bigDecimal = bigDecimal.add(new BigDecimal(costBean.getPrice_num()));  //计算总计金额

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (DpOrPxUtils.dp2px(context, 200), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params.leftMargin = DpOrPxUtils.dp2px(context, 5);
                params.topMargin = DpOrPxUtils.dp2px(context, 8);
                rowViewDelete.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                rowViewDelete.conter_text.setMaxLines(20);
                rowViewDelete.conter_text.setLayoutParams(params);
                rowViewDelete.conter_text.setText(costBean.getPrice_name());      // 标题
                rowViewDelete.right_text.setText("￥ " + new BigDecimal(costBean.getPrice_num()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()); //右侧
                rowViewDelete.right_text.setTextColor(context.getResources().getColor(R.color._262626));    // 右侧字体颜色

                int finalI = i;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {             //删除

                        // checkIsCheckOrder shows the locked-order dialog and returns true once
                        // OrderStatsUtils.isPassCheck holds, so the delete is not forwarded.
                        if (checkIsCheckOrder(orderDetailBean)) {

                        } else {
                            onAction.costDelete(costBean, finalI);
                        }
                    }
                });

                rowViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.costItemClick(costBean);
                    }
                });

                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.GONE);

                detail.addView(rowViewDelete);

            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);
            RowViewPrice rowViewPrice = new RowViewPrice(context);
            rowViewPrice.left_text.setText("");
            // Stored before the summary row is added; sumPrice reads this value.
            this.bigDecimalPrice = bigDecimal;
            rowViewPrice.right_text.setText("合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            detail.addView(rowViewPrice);
        } else {
            // with no costs the sum is zero, not the one of an earlier call
            this.bigDecimalPrice = bigDecimal;
            server_price.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }

        addModelBeans.add(addModelBean);

        server_price.left_text.setText("其他费用");        //============标题
        server_price.left_text.setVisibility(View.VISIBLE);            //============标题
        // Also set when there are no costs, reading 合计：￥0.00.
        server_price.right_text.setText("合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());   //============标题

        switch (fragmentType) {
            case DETAIL_ORDER: // 查看详情
            case DETAIL_REPORT: // 查看报单
            case ORDER_ALL: // 所有订单
            case ORDER_ALL_DETAIL: // 所有订单详情
            case DETAIL_TRANSFER_ORDER://查看调度-订单详情
            case DETAIL_TASK://查看任务
            case DETAIL_INSPECTION_ORDER://点检订单详情
            case DETAIL_INSPECTION_TASK://点检任务详情
            case DEAL_REPORT_INSPECTION://点检报单详情  查看报单/审核报单
            case DETAIL_REPORT_INSPECTION://点检报单详情  查看报单/审核报单 查看
            case DEAL_INSPECTION_GRAB_ORDER: //点检抢单
            case DETAIL_FOLLOW_ORDER://查看跟进
            case DETAIL_BRANCH_ORDER://订单分派详情
            case ARRAIGNMENT://提交分派
            case DEAL_CHECK://待审核详情操作
            case DETAIL_CHECK://审核详情
            case DEAL_REPORT: // 处理报单
                title_add_icon.setVisibility(View.GONE);             //============标题-添加是否显示
                title_delete_icon.setVisibility(View.GONE);          //============标题-删除是否显示
                break;
            case DEAL_INSPECTION_TASK://点检任务
            case DEAL_INSPECTION_ORDER://点检订单
            case DEAL_ORDER://处理订单
            case DEAL_TASK://处理任务
            case DEAL_TRANSFER_ORDER://调度
                title_add_icon.setVisibility(addEnabled(addModelBean));             //============标题-添加是否显示
                title_delete_icon.setVisibility(addEnabled(addModelBean));          //============标题-删除是否显示
                break;
            case REPORT: //提交报单
                // On REPORT the icons follow only the module's have flag.
                if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                    title_add_icon.setVisibility(View.VISIBLE);          //============标题-添加是否显示
                    title_delete_icon.setVisibility(View.VISIBLE);       //============标题-删除是否显示
                } else {
                    title_add_icon.setVisibility(View.GONE);             //============标题-添加是否显示
                    title_delete_icon.setVisibility(View.GONE);          //============标题-删除是否显示
                }
                break;
            case REPORT_ADD: //新增报单
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(View.VISIBLE);
                break;
        }
        //  删除隐藏；无权限不能添加显示右侧展开；
        List<CostBean> finalCostBeans = costBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is also refused with the dialog once the order has passed review.
                if (checkIsCheckOrder(orderDetailBean)) {

                } else {

                    onAction.costAdd(finalCostBeans);      //新增其他费用
                }
            }
        });
        // With the add icon hidden the header toggles the list; otherwise it gets an empty
        // listener.
        if (title_add_icon.getVisibility() == View.GONE) {

            server_price.right_arr.setVisibility(View.VISIBLE);              //============标题-右侧图标-添加是否隐藏 展开

            server_price.setOnClickListener(new View.OnClickListener() {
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
            server_price.right_arr.setVisibility(View.GONE);                    //============标题-右侧图标-添加是否隐藏--不展开
            server_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // 1 skips the trailing summary row, which is a RowViewPrice and would fail the cast to
        // RowViewDelete.
        setCheckBoxShowDelete(title_delete_icon, detail, 1);
    }

    /**
     * 备件
     */
    public void checkParts(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_parts.title_delete_icon;
        TextView title_delete_temp = view.server_parts.title_delete_temp;
        ImageView title_add_icon = view.server_parts.title_add_icon;
        RowViewTitle server_parts = view.server_parts;
        BaseExpandView detail = view.server_parts_detail;

        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_PARTS);
        addModelBean.setHaveBottom(true);
        BaseModuleBean baseModuleBean = getBaseModuleBean(dealType, addModelBean);
        addModelBean.setModelBean(baseModuleBean);

        BigDecimal bigDecimal = new BigDecimal("0");
        BigDecimal bigDecimalCount = new BigDecimal("0");

        List<PartBean> partBeans;
        if (orderDetailBean != null && orderDetailBean.getOrder() != null &&
                orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
            partBeans = orderDetailBean.getOrder().getParts_list();
            server_parts.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);

            server_parts.right_arr.setVisibility(View.GONE);
            server_parts.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_parts.right_arr);

            // If the first existing row's drawer was open, new rows open too, so delete mode
            // survives the rebuild.
            boolean mydragviewIsOpen = false;
            if (detail.getMyChildCount() > 0) {
                RowViewDelete2 rowViewDelete2 = (RowViewDelete2) detail.getMyChildAt(0);
                mydragviewIsOpen = rowViewDelete2.v_row_my_drag_view.getMydragviewIsOpen();
            }
            detail.removeAllViews();

            for (int i = 0; i < partBeans.size(); i++) {
                PartBean partBean = partBeans.get(i);
                RowViewDelete2 rowViewDelete = new RowViewDelete2(context);

                if (mydragviewIsOpen) {
                    rowViewDelete.v_row_my_drag_view.openInternel();
                } else {
                    rowViewDelete.v_row_my_drag_view.closeInternel();
                }

                rowViewDelete.left_text.setText(partBean.getParts_name());//标题
                rowViewDelete.left_text2.setText(partBean.getUser_name() + " " + TimeUtils.getTime(partBean.getAddtime(), "MM-dd  HH:mm"));//标题
                rowViewDelete.right_text.setTextColor(context.getResources().getColor(R.color._262626));    // 右侧字体颜色
                rowViewDelete.right_text2.setTextColor(context.getResources().getColor(R.color._cccccc));    // 右侧字体颜色
                // Example: amount "2" with an empty unit price shows ￥ 0.00 x 2, adds 0 to the
                // total and 2 to the count.
                if (TextUtils.isEmpty(partBean.getParts_price()) || TextUtils.isEmpty(partBean.getParts_unit_price())) {
                    rowViewDelete.right_text.setText("￥ " + "0.00" + " x " + partBean.getParts_amount() + "");
                    rowViewDelete.right_text2.setText("预设单价￥ " + "0.00");
                    bigDecimal = bigDecimal.add((new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal("0"))));
                    bigDecimalCount = bigDecimalCount.add(new BigDecimal(partBean.getParts_amount()));
                } else {
                    String unit_price = partBean.getParts_unit_price();
                    // The line total is amount times parts_unit_price; an empty parts_unit_price
                    // takes the branch above, a non-numeric one still throws here. Example: amount
                    // "3", unit price "12.5" adds 37.5 to the total and 3 to the count.
                    bigDecimal = bigDecimal.add((new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal(unit_price))));
                    bigDecimalCount = bigDecimalCount.add(new BigDecimal(partBean.getParts_amount()));

                    String s = new BigDecimal(unit_price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    rowViewDelete.right_text.setText("￥ " + s + " x " + partBean.getParts_amount() + "");
                    rowViewDelete.right_text2.setText("预设单价￥ " + partBean.getParts_preset_unit_price());
                    // The preset price line hides when that price is empty.
                    if (partBean.getParts_preset_unit_price() == null || TextUtils.isEmpty(partBean.getParts_preset_unit_price())) {
                        rowViewDelete.right_text2.setVisibility(View.GONE);
                    } else {
                        rowViewDelete.right_text2.setVisibility(View.VISIBLE);
                    }
                }

                rowViewDelete.left_text.setMaxLines(Integer.MAX_VALUE);
                rowViewDelete.left_text.setEllipsize(null);

                // Each optional field is appended after a slash only when non-empty, e.g. name P,
                // model M and serial S give P/M/S; the attribute needs both its name and id.
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getC_parts_name()) ? "" : "/" + partBean.getC_parts_name());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_model_name()) ? "" : "/" + partBean.getParts_model_name());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_serial_number()) ? "" : "/" + partBean.getParts_serial_number());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_specification()) ? "" : "/" + partBean.getParts_specification());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_attribute_name())
                        || TextUtils.isEmpty(partBean.getParts_attribute_id()) ? "" : "/" + partBean.getParts_attribute_name());

                AppUtils.longClickCopy(rowViewDelete.left_text, context);

                rowViewDelete.right_arr.setVisibility(View.GONE);

                int finalI = i;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // already_charge_off_num is parsed with Integer.valueOf; any written-off
                        // quantity above 0 blocks deletion with a toast.
                        if (Integer.valueOf(partBean.getAlready_charge_off_num()) > 0) {
                            onAction.showToast("此备件已核销不可删除");
                        } else {
                            if (checkIsCheckOrder(orderDetailBean)) {

                            } else {

                                onAction.partsDelete(partBean, finalI);
                            }
                        }
                    }
                });

                rowViewDelete.root.setOnClickListener((View v) -> onAction.partsItemClick(partBean));
                rowViewDelete.left_text.setOnClickListener((View v) -> onAction.partsItemClick(partBean));
                rowViewDelete.left_text.setVisibility(View.VISIBLE);
                rowViewDelete.left_text2.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.VISIBLE);

                detail.addView(rowViewDelete);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            RowViewPrice rowViewPrice = new RowViewPrice(context);
            // Stored before the summary row is added; sumPrice reads it.
            this.bigDecimalParts = bigDecimal;
            rowViewPrice.left_text.setText("数量：" + bigDecimalCount.toString() + ",");
            rowViewPrice.right_text.setText("合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            detail.addView(rowViewPrice);

        } else {
            // with no parts the sum is zero, not the one of an earlier call
            this.bigDecimalParts = bigDecimal;
            server_parts.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
            partBeans = null;
        }

        addModelBeans.add(addModelBean);

        server_parts.left_text.setText("备件信息");
        server_parts.left_text.setVisibility(View.VISIBLE);
        // Header example: count 3 and total 37.5 read 数量：3合计：￥37.50.
        server_parts.right_text.setText("数量：" + bigDecimalCount.toString() + "合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        switch (fragmentType) {
            case DETAIL_ORDER: // 查看详情
            case DETAIL_TRANSFER_ORDER://查看调度-订单详情
            case DETAIL_FOLLOW_ORDER://查看跟进
            case DETAIL_BRANCH_ORDER://订单分派详情
            case ARRAIGNMENT://提交分派
            case DEAL_CHECK://待审核详情操作
            case DETAIL_CHECK://待审核详情
                // These detail screens let the header toggle the list and hide both icons.
                view.server_parts.right_arr.setVisibility(View.VISIBLE);
                view.server_parts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });

                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DETAIL_REPORT: // 查看报单
            case ORDER_ALL: // 所有订单
            case ORDER_ALL_DETAIL: // 所有订单详情
            case DETAIL_TASK://查看任务
            case DETAIL_INSPECTION_ORDER://点检订单详情
            case DETAIL_INSPECTION_TASK://点检任务详情
            case DEAL_REPORT_INSPECTION://点检报单详情
            case DETAIL_REPORT_INSPECTION://点检报单详情  查看
            case DEAL_INSPECTION_GRAB_ORDER: //点检抢单
            case DEAL_REPORT: // 处理报单
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DEAL_INSPECTION_TASK://点检任务
            case DEAL_INSPECTION_ORDER://点检订单
            case DEAL_ORDER://处理订单
            case DEAL_TASK://处理任务
            case REPORT_ADD: //   新增报单
            case DEAL_TRANSFER_ORDER://调度
                // Add and delete show together when addEnabled returns View.VISIBLE (0); the part
                // count makes no difference to them here.
                if (addEnabled(addModelBean) == 0) {       //有添加权限
                    if (partBeans != null && partBeans.size() >= 5) {
                        title_add_icon.setVisibility(View.VISIBLE);
                        title_delete_icon.setVisibility(View.VISIBLE);         //标题-添加-删除是否显示
                    } else {
                        title_add_icon.setVisibility(View.VISIBLE);                //标题-添加-删除是否显示
                        title_delete_icon.setVisibility(View.VISIBLE);             //标题-添加-删除是否显示
                    }

                } else {
                    title_add_icon.setVisibility(View.GONE);                //标题-添加-删除是否显示
                    title_delete_icon.setVisibility(View.GONE);             //标题-添加-删除是否显示
                }
                break;
            case REPORT: //提交报单
                // On REPORT the icons follow the module's have flag instead of addEnabled.
                if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                    if (partBeans != null && partBeans.size() >= 5) {
                        title_add_icon.setVisibility(View.VISIBLE);                //标题-添加-删除是否显示
                        title_delete_icon.setVisibility(View.VISIBLE);             //标题-添加-删除是否显示
                    } else {
                        title_add_icon.setVisibility(View.VISIBLE);                //标题-添加-删除是否显示
                        title_delete_icon.setVisibility(View.VISIBLE);             //标题-添加-删除是否显示
                    }
                } else {
                    title_add_icon.setVisibility(View.GONE);                //标题-添加-删除是否显示
                    title_delete_icon.setVisibility(View.GONE);             //标题-添加-删除是否显示
                }
                break;
        }
        // The spacer follows the delete toggle.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }
        List<PartBean> finalPartBeans = partBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding is refused with the dialog once the order has passed review.
                if (checkIsCheckOrder(orderDetailBean)) {

                } else {
                    onAction.partsAdd(finalPartBeans);      //添加备件
                }
            }
        });


        //  删除隐藏；无权限不能添加显示右侧展开；
        if (title_add_icon.getVisibility() == View.GONE) {

            server_parts.right_arr.setVisibility(View.VISIBLE);              //============标题-右侧图标-添加是否隐藏 展开

            server_parts.setOnClickListener(new View.OnClickListener() {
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
            server_parts.right_arr.setVisibility(View.GONE);                    //============标题-右侧图标-添加是否隐藏--不展开
            server_parts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // 1 skips the RowViewPrice summary row, which is not a RowViewDelete2.
        setCheckBoxShowDelete2(title_delete_icon, detail, 1);
    }


    /**
     * Returns true, after showing the locked-order dialog, when OrderStatsUtils.isPassCheck says
     * the order has passed review; callers then drop the edit.
     */
    private boolean checkIsCheckOrder(OrderDetailBean orderDetailBean) {
        if (OrderStatsUtils.isPassCheck(orderDetailBean)) {

            showCantEditDialog();
            return true;
        }

        return false;
    }

    /**
     * Both buttons only dismiss the dialog; it is shown through the showDialog callback passed to
     * the constructor.
     */
    private void showCantEditDialog() {

        MessageDialog messageDialog = DialogUtils.confirm(context,
                "此订单已通过审核，不能修改", "", "我知道了", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View btn) {
                        super.onLeft(dialog, btn);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View btn) {
                        super.onRight(dialog, btn);
                        dialog.dismiss();
                    }
                });

        showDialog.showDialog(messageDialog);
    }

    /**
     * 当前登录用户有冲销权限，且存在未核销完的备件.
     */
    public boolean getPartsChanrgeOff(String orderServiceTypeId) {
        //检查权限
        if (!App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 630)) {
            return false;
        }

        if (!App.getPermission().checkPermission(orderServiceTypeId, 540)) {
            return false;
        }

        if (orderDetailBean != null
                && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getParts_list() != null
                && orderDetailBean.getOrder().getParts_list().size() > 0) {
            for (PartBean partBean : orderDetailBean.getOrder().getParts_list()) {
                int amount = Integer.valueOf(partBean.getParts_amount());
                int already_charge_off_num = Integer.valueOf(partBean.getAlready_charge_off_num());
                if (amount > already_charge_off_num) {
                    return true;
                }

            }
        }


        return false;
    }

    /**
     * True when the order has at least one part; used independently of the parts rows.
     */
    public boolean checkHaveParts() {

        if (orderDetailBean != null && orderDetailBean.getOrder() != null &&
                orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {

            return true;
        }

        return false;
    }


    /***
     * 展示客户寄出的物流信息
     */
    private void checkLogisticsCus(ServerInfoView server_info_view) {

        int deal_type = getDealType();
        final AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.LOGISTICS_CUS);
        addModelBean.setHaveBottom(true);
        BaseModuleBean base = getBaseModuleBean(deal_type, addModelBean);
        addModelBean.setModelBean(base);


        final RowView server_logistics_cus = server_info_view.server_logistics_cus;
        BaseExpandView server_logistics_cus_detail = server_info_view.server_logistics_cus_detail;

        // Without a task or send data the header and panel hide.
        if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getOrder_send() != null) {
            OrderSendBean order_send = orderDetailBean.getOrder_task().getOrder_send();

            //判断是否有数据
            if (!TextUtils.isEmpty(order_send.getSend_address())
                    || !TextUtils.isEmpty(order_send.getSend_name())
                    || !TextUtils.isEmpty(order_send.getSend_mobile())
                    || !TextUtils.isEmpty(order_send.getSend_phone_num())
                    || !TextUtils.isEmpty(order_send.getSend_express_name())
                    || !TextUtils.isEmpty(order_send.getSend_express_number())) {
                //展示此模块
                server_logistics_cus.setVisibility(View.VISIBLE);
                server_logistics_cus_detail.setVisibility(View.VISIBLE);

                //设置标记
                server_logistics_cus.left_text.setVisibility(View.VISIBLE);
                server_logistics_cus.conter_text_tip.setVisibility(View.VISIBLE);
                server_logistics_cus.conter_text_tip.setText("客户寄出");
                Drawable rightdr = context.getResources().getDrawable(R.drawable.icon_red_customer);
                rightdr.setBounds(0, 0, rightdr.getMinimumWidth(), rightdr.getMinimumHeight());
                server_logistics_cus.conter_text_tip.setCompoundDrawables(rightdr, null, null, null);
                server_logistics_cus.conter_text_tip.setCompoundDrawablePadding(DpOrPxUtils.dip2px(context,5));
                server_logistics_cus.conter_text_tip.setBackgroundResource(R.drawable.bg_c_ff9171);
                //移除所有的ITEMVIEW
                server_logistics_cus_detail.removeAllViews();
                server_logistics_cus.conter_text_tip.setVisibility(View.VISIBLE);
                RowView4Line r = new RowView4Line(context);
                r.left_text1.setText("物流公司");
                r.right_text1.setText(getText(order_send.getSend_express_name()));
                r.left_text2.setText("物流单号");
                r.right_text2.setText(getText(order_send.getSend_express_number()));
                //隐藏第3、4行
                r.line3.setVisibility(View.GONE);
                r.line4.setVisibility(View.GONE);

                server_logistics_cus_detail.addView(r);
            }
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            //隐藏

            server_logistics_cus.setVisibility(View.GONE);
            server_logistics_cus_detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);

        }
        server_logistics_cus.right_arr.setImageResource(R.drawable.icon_edit);

        // Detail screens hide the edit icon; the listed handling and report screens show it when
        // the module's have flag is 1; screens not listed keep it as it was.
        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DEAL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                server_logistics_cus.right_arr.setVisibility(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_REPORT:
                if (base != null && base.getHave() == 1) {
                    //有权限则显示编辑按钮
                    server_logistics_cus.right_arr.setVisibility(View.VISIBLE);
                } else {
                    //无权限则隐藏编辑按钮
                    server_logistics_cus.right_arr.setVisibility(View.GONE);
                }
                break;


        }

        // The edit listener is bound whether or not the icon is visible.
        server_logistics_cus.right_arr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction.logisticsEidt();
            }
        });

        addModelBeans.add(addModelBean);
    }

    /***
     * 展示服务方寄回的物流信息
     */
    private void checkLogistics(ServerInfoView server_info_view) {

        int deal_type = getDealType();
        final AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.LOGISTICS);
        addModelBean.setHaveBottom(true);
        BaseModuleBean base = getBaseModuleBean(deal_type, addModelBean);
        addModelBean.setModelBean(base);


        final RowView server_logistics = server_info_view.server_logistics;
        BaseExpandView server_logistics_detail = server_info_view.server_logistics_detail;

        if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getOrder_send() != null) {
            OrderSendBean order_send = orderDetailBean.getOrder_task().getOrder_send();

            //判断是否有数据
            if (!TextUtils.isEmpty(order_send.getReply_address())
                    || !TextUtils.isEmpty(order_send.getReply_name())
                    || !TextUtils.isEmpty(order_send.getReply_mobile())
                    || !TextUtils.isEmpty(order_send.getReply_phone_num())
                    || !TextUtils.isEmpty(order_send.getReply_express_name())
                    || !TextUtils.isEmpty(order_send.getReply_express_number())) {
                //展示此模块
                server_logistics.setVisibility(View.VISIBLE);

                //设置标记
                server_logistics.left_text.setVisibility(View.VISIBLE);
                server_logistics.conter_text_tip.setText("服务方寄回");
                Drawable rightdr = context.getResources().getDrawable(R.drawable.icon_red_enginner);
                rightdr.setBounds(0, 0, rightdr.getMinimumWidth(), rightdr.getMinimumHeight());
                server_logistics.conter_text_tip.setCompoundDrawables(rightdr, null, null, null);
                server_logistics.conter_text_tip.setCompoundDrawablePadding(DpOrPxUtils.dip2px(context,5));
                server_logistics.conter_text_tip.setBackgroundResource(R.drawable.bg_c_ff9171);
                server_logistics.conter_text_tip.setVisibility(View.VISIBLE);
                //移除所有的ITEMVIEW
                server_logistics_detail.removeAllViews();
                // The panel is shown only when reply data exists, after old rows are removed.
                server_logistics_detail.setVisibility(View.VISIBLE);
                RowView4Line r = new RowView4Line(context);
                r.left_text1.setText("物流公司");
                r.right_text1.setText(getText(order_send.getReply_express_name()));
                r.left_text2.setText("物流单号");
                r.right_text2.setText(getText(order_send.getReply_express_number()));
                //隐藏第3、4行
                r.line3.setVisibility(View.GONE);
                r.line4.setVisibility(View.GONE);

                server_logistics_detail.addView(r);
            }
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            //隐藏

            server_logistics.setVisibility(View.GONE);
            server_logistics_detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);

        }
        server_logistics.right_arr.setImageResource(R.drawable.icon_edit);

        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DEAL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                server_logistics.right_arr.setVisibility(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_REPORT:
                if (base != null && base.getHave() == 1) {

                    server_logistics.right_arr.setVisibility(View.VISIBLE);
                } else {
                    //无权限则隐藏编辑按钮
                    server_logistics.right_arr.setVisibility(View.GONE);
                }
                break;


        }

        server_logistics.right_arr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onAction.logisticsEidt();
            }
        });

        addModelBeans.add(addModelBean);
    }
    /**
     * Appends the ORDER_PRODUCT record and lists the service brands as brand/product/model/amount
     * with 暂无 for empty names; rows forward delete and taps. With order type 3 on handling
     * screens, an existing list shows the add icon while it has fewer than 5 brands, e.g. 4 shows
     * it and 5 hides it. INSTALL_ADD allows up to 5, hiding only from 6.
     */
    public void checkProduct(ServerInfoView server_info_view) {
        final CheckBox title_delete_icon = server_info_view.server_product.title_delete_icon;
        ImageView title_add_icon = server_info_view.server_product.title_add_icon;
        TextView title_delete_temp = server_info_view.server_product.title_delete_temp;
        RowViewTitle server_product = server_info_view.server_product;
        final BaseExpandView detail = server_info_view.server_product_detail;
        int deal_type = getDealType();
        final AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_PRODUCT);
        addModelBean.setHaveBottom(true);

        BaseModuleBean base = getBaseModuleBean(deal_type, addModelBean);
        addModelBean.setModelBean(base);
        List<BrandBean> brand_list = null;

        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getBrand_list() != null && orderDetailBean.getOrder_service().getBrand_list().size() > 0) {

            brand_list = orderDetailBean.getOrder_service().getBrand_list();
            //有数据的情况是 展示上面主筐
            server_product.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_product.right_arr.setVisibility(View.GONE);
            server_product.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_product.right_arr);
            // Old rows are removed so brands are not listed twice.
            detail.removeAllViews();
            for (int i = 0; i < brand_list.size(); i++) {

                final BrandBean brandBean = brand_list.get(i);
                RowViewDelete rowView = new RowViewDelete(context);
                String pro_brand = "/" + brandBean.getAmount();
                if (pro_brand.length() > 1) {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" + getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()) + pro_brand);
                } else {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" + getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()));
                }
                rowView.conter_text.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context,200), ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

                rowView.conter_text.setLayoutParams(layoutParams);
                rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                rowView.right_arr.setVisibility(View.VISIBLE);

                rowView.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.productDelete(brandBean);
                    }

                });
                rowView.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       onAction.productItemClick(brandBean);
                    }
                });

                detail.addView(rowView);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
        } else {
            server_product.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }


        //更改配置品牌别名

        CompanyBean company = UserUtils.getMainCompany(context);
        // A main-company brand alias relabels the header and names the record 添加 plus the alias;
        // applyTemplateSet, run later, can rename the record again.
        if (company != null && company.getAlias_set() != null && company.getAlias_set().getBrand_name_alias() != null && !TextUtils.isEmpty(company.getAlias_set().getBrand_name_alias())) {

            String brand_name_alias = company.getAlias_set().getBrand_name_alias();
            server_product.left_text.setText(brand_name_alias);
            addModelBean.setName("添加" + company.getAlias_set().getBrand_name_alias());
        }


        addModelBeans.add(addModelBean);

        server_product.left_text.setVisibility(View.VISIBLE);

        //根据业务类型决定下拉箭头、添加按钮和删除按钮的显示
        switch (fragmentType) {

            // These detail screens let the header toggle the list and hide both icons.
            case DETAIL_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                //展示下拉按钮
                server_info_view.server_product.right_arr.setVisibility(View.VISIBLE);
                server_info_view.server_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }

                });

                //删除 添加按钮都影藏
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);

                break;
            case DETAIL_REPORT:
                ;
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_REPORT:
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_TRANSFER_ORDER:

                // Only order type 3 changes the add icon here; other types set only the delete
                // toggle from addEnabled.
                if (orderDetailBean.getOrder().getOrder_type() == 3) {
                    // With no brands the add icon follows addEnabled; with a list it follows only
                    // the count.
                    if (brand_list == null) {
                        title_add_icon.setVisibility(addEnabled(addModelBean));
                    } else {
                        if (brand_list.size() < 5) {
                            title_add_icon.setVisibility(View.VISIBLE);
                        } else {
                            title_add_icon.setVisibility(View.GONE);
                        }
                    }
                    title_delete_icon.setVisibility(addEnabled(addModelBean));
                }
                else {
                    title_delete_icon.setVisibility(addEnabled(addModelBean));
                }

                break;
            case INSTALL_ADD:
                //安装模块只设置添加按钮, 超过5条后隐藏
                if (brand_list == null) {
                    title_add_icon.setVisibility(addEnabled(addModelBean));
                } else {
                    if (brand_list.size() <= 5) {
                        title_add_icon.setVisibility(View.VISIBLE);
                    } else {
                        title_add_icon.setVisibility(View.GONE);
                    }
                }
                break;
        }

        //只有当删除按钮可见的时候删除符号才可见
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onAction.productAdd();
            }
        });


        //添加按钮隐藏时, 点击标题展开或收起
        if (title_add_icon.getVisibility() == View.GONE) {
            server_product.right_arr.setVisibility(View.VISIBLE);
            server_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        }
        else {
            server_product.right_arr.setVisibility(View.GONE);
            server_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        setCheckBoxShowDelete(title_delete_icon, detail,0);


    }

    /**
     * Appends the ORDER_DEVICE record and lists the service devices; rows forward delete with the
     * index, taps with the bean, and long presses copy the title. Detail screens let the header
     * toggle the list; handling screens show add and delete by addEnabled; REPORT shows delete
     * only.
     */
    public void checkDevice(final ServerInfoView serverInfoView) {
        final CheckBox title_delete_icon = serverInfoView.server_device.title_delete_icon;  //删除图标
        final TextView title_delete_temp = serverInfoView.server_device.title_delete_temp; //空白控件
        final ImageView title_add_icon = serverInfoView.server_device.title_add_icon;  //添加图标

        final RowViewTitle server_device = serverInfoView.server_device;
        final BaseExpandView detail = serverInfoView.server_device_detail;
        List<DeviceBean> deviceBeans = null; //数据

        int type = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(Constants.ORDER_DEVICE);
        addModelBean.setHaveBottom(true);//是否显示底部行
        addModelBean.setModelBean(getBaseModuleBean(type, addModelBean));

        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getDevice_list() != null && orderDetailBean.getOrder_service().getDevice_list().size() > 0) {
            deviceBeans = orderDetailBean.getOrder_service().getDevice_list();

            server_device.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_device.right_arr.setVisibility(View.GONE);
            server_device.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_device.right_arr);

            // Old rows are removed so devices are not listed twice.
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
        addModelBeans.add(addModelBean);

        server_device.left_text.setText("设备信息");
        server_device.left_text.setVisibility(View.VISIBLE);
        serverInfoView.server_device.right_arr.setVisibility(View.GONE);//箭头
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

        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        final List<DeviceBean> finalDeviceBeans = deviceBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalDeviceBeans == null) {
                    onAction.deviceAdd(null);
                } else {
                    // The add action receives the service's current device list, read when tapped,
                    // or null when there were no devices at build time.
                    onAction.deviceAdd(orderDetailBean.getOrder_service().getDevice_list());
                }

            }
        });

        // With the add icon hidden the header toggles the list; otherwise it gets an empty
        // listener.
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
                // A tap on an item that is not an AddInfoBean cast to null is ignored.
                if (bean == null) {
                    return;
                }

                switch (bean.getId()) {
                    case Constants.ORDER_REMARK: //备注
                        onAction.remarkAdd(null);
                        break;
                    case Constants.ORDER_TAG: //标签
                        // Tags are refused with the dialog once OrderStatsUtils.isTagPassCheck
                        // holds.
                        if (OrderStatsUtils.isTagPassCheck(orderDetailBean)) {
                            showCantEditDialog();
                        } else {
                            onAction.tagAdd(null);
                        }
                        break;
                    case Constants.ORDER_PARTS: //配件
                        if (!checkIsCheckOrder(orderDetailBean)) {
                            onAction.partsAdd(null);
                        }
                        break;
                    case Constants.ORDER_COST: //费用
                        if (!checkIsCheckOrder(orderDetailBean)) {
                            onAction.costAdd(null);
                        }
                        break;
                    case Constants.ORDER_PRODUCT: //产品
                        onAction.productAdd();
                        break;
                    case Constants.ORDER_DEVICE: //设备信息
                        onAction.deviceAdd(null);
                        break;
                    case Constants.ORDER_DEAL_IMAGE: //图片
                        onAction.mediaAdd(MediaDetailView.TYPE.IMAGE, 0);
                        break;
                    case Constants.ORDER_DEAL_VIDEO: //视频
                        onAction.mediaAdd(MediaDetailView.TYPE.VIDEO, 0);
                        break;
                    case Constants.ORDER_FAULTTYPE: //故障类型
                        onAction.faultTypeAdd(null);
                        break;
                    case Constants.ORDER_FAULTPHENOMENON: //故障现象
                        onAction.faultPhenomenonAdd(null);
                        break;
                    case Constants.ORDER_APPOINTMENT_TIME: //修改上门时间
                        onAction.editAppointmentTime();
                        break;
                    case Constants.ORDER_FILE: //添加附件
                        onAction.addFile();
                        break;
                    case Constants.LOGISTICS: //物流
                    case Constants.LOGISTICS_CUS: //快递助理
                        onAction.logisticsAdd();
                        break;
                    case Constants.WORK_TIME: //添加工时
                        onAction.addWorkTime();
                        break;
                    case Constants.ADD_FIX: //添加报修
                        onAction.addFix();
                        break;
                    case Constants.ADD_SUPPLEMENT: //补充进度
                        onAction.addSupplement();
                        break;
                }
            }
        });


        for (int position = 0; position < addModelBeans.size(); position++) {
            // Each record gets the screen type before ModelViewUtils.getListForAddModelBean turns
            // the records into menu items.
            addModelBeans.get(position).setFtype(fragmentType);
        }

        List<AddInfoBean> addInfoBeans = ModelViewUtils.getListForAddModelBean(addModelBeans);

        // The report and supplement entries are appended after the converted records, so they come
        // last in the menu.
        if (haveReport) {
            addInfoBeans.add(new AddInfoBean(Constants.ADD_FIX, "添加报修", R.color.add_info_add_fix));
        }

        if (haveAddSupplement) {
            addInfoBeans.add(new AddInfoBean(Constants.ADD_SUPPLEMENT, "补充进度", R.color.add_info_add_supplement));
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

        // Checked after the switch, so an enquiry order hides the menu on every screen type.
        if (isEnquiryOrder(orderDetailBean)) { //询价中的工单不显示新增
            addInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示或隐藏行
     */
    public void checkServerLine(ServerInfoView serverInfoView) {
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

    /**
     * A separator shows when at least one given view is VISIBLE; INVISIBLE and GONE both count as
     * hidden, and an empty argument list hides it. Example: tag GONE, appointment VISIBLE shows
     * line2.
     */
    public void checkLine(View line, View... views) {
        boolean show = false;
        for (View v : views) {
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
     * 设置上门时间
     */
    public void setAppointmentTime(String appointment_time) {
        serverInfoView.server_appointment_time.conter_text.setText(appointment_time);
        serverInfoView.server_appointment_time.conter_text.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(UserUtils.getUserName(context))) {
            serverInfoView.server_appointment_time.right_text.setVisibility(View.VISIBLE);
            serverInfoView.server_appointment_time.right_text.setText(UserUtils.getUserName(context));
        } else {
            serverInfoView.server_appointment_time.right_text.setVisibility(View.GONE);
        }
    }

    /**
     * Toggling opens or closes the swipe-delete drawers of all rows except the last haveLast
     * children, such as a price summary row. Each row is cast to RowViewDelete, so other row types
     * in the panel would throw ClassCastException. The icon rotates to 90 or 0 degrees, and with
     * no rows it does not rotate.
     */
    private void setCheckBoxShowDelete(CheckBox checkBox, final BaseExpandView expandView, final int haveLast) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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
     * Same as setCheckBoxShowDelete for panels whose rows are RowViewDelete2, as built by the work
     * time, remark and parts checks.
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

        if ((addModelBean.getModelBean().getHave() == 1 && !isConfig0ro9(getConfig(addModelBean.getModelBean())))) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Same as checkVisibility, except that an order in enquiry turns VISIBLE into GONE; callers
     * compare the result with View.VISIBLE, which is 0.
     */
    public int addEnabled(AddModelBean addModelBean) {
        int value = checkVisibility(addModelBean);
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
        return ModelViewUtils.getModel(addModelBean, orderDetailBean.getOrder().getOrder_type(), type, fragmentType, UserUtils.getCompanyId(context));
    }

    /**
     * 获取配置类型（按页面类型的序号）
     */
    private int getConfig(BaseModuleBean baseModuleBean) {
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
        List<CheckEventBean> checkEventBeanList = pollingInfoView.getData();
        if (checkEventBeanList == null) {
            return 0;
        }
        return PollingUtils.checkAllPollingFinish(checkEventBeanList);
    }

    public void setOnAction(ModelOnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Replaces null or empty text with 暂无 in row labels.
     */
    private String getText(String word) {
        return TextUtils.isEmpty(word) ? "暂无" : word;
    }

    /**
     * True only for a non-null, non-empty string.
     */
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

    /**
     * Marks every record with the id as having data when the list is non-empty; null and empty
     * lists both clear the flag.
     */
    private void setData(List list, int id) {
        if (list != null && list.size() > 0) {
            chageAddModelBean(id, true);
        } else {
            chageAddModelBean(id, false);
        }
    }

    /**
     * Any non-null object counts as data, even an empty string; initCheckMustData relies on this
     * to mark REPORT_SN.
     */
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

    /**
     * Sets hasData on every record with the id; an unknown id changes nothing.
     */
    private void chageAddModelBean(int id, boolean hasData) {
        for (int position = 0; position < addModelBeans.size(); position++) {
            if (addModelBeans.get(position).getId() == id) {
                addModelBeans.get(position).setHasData(hasData);
            }
        }
    }

    /**
     * Sets the error message on every record with the id, as applyAddModelError does.
     */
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
        if (addModelBean.getModelBean() != null && getConfig(addModelBean.getModelBean()) == 2) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    /**
     * Shows the project and task names from the given bean, or hides the section for null; a
     * non-null bean must return a non-null getProject().
     */
    public void setProjectInfo(ProjectDetailBean projectDetailBean) {
        this.projectDetailBean = projectDetailBean;
        if (projectDetailBean != null) {
            projectInfoView.setVisibility(View.VISIBLE);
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
        return bean != null && bean.getOrder_task() != null && bean.getOrder_task().getIs_assign_enquiry() == 1
                && bean.getOrder_task().getAssign_enquiry_state() != 5;
    }
}
