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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ModelManager {
    public LinearLayout moneyLayout;
    public TextView moneyTextView;
    private Constants.OrderFragmentType fragmentType;
    private OrderDetailBean orderDetailBean;
    private ShowDialog showDialog;
    private TransferInfoView transferInfoView;
    private ProjectInfoView projectInfoView;
    private ReportInfoView reportInfoView;
    private ServerInfoView serverInfoView;
    private PollingCheckView pollingInfoView;
    private ServerInfoView moreInfoView;
    private FinishInfoView finishInfoView;
    private AddInfoView addInfoView;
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
    private List<AddModelBean> addModelBeans = new ArrayList<>();
    public BigDecimal bigDecimalParts = new BigDecimal("0");
    public BigDecimal bigDecimalPrice = new BigDecimal("0");
    public String totalPrice = "";


    /**
     * 获取从接口拿的所有数据
     */
    public OrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    private ProjectDetailBean projectDetailBean = null;

    private Context context;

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

    public void setHaveReport(boolean haveReport) {
        this.haveReport = haveReport;
    }

    public boolean isHaveAddSupplement() {
        return haveAddSupplement;
    }

    public void setHaveAddSupplement(boolean haveAddSupplement) {
        this.haveAddSupplement = haveAddSupplement;
    }

    /**
     * dialog弹框回调
     */
    public interface ShowDialog {
        void showDialog(BaseDialog dialog);
    }

    public void init() {
        // The list is cleared first so that calling init() again rebuilds the add-model entries
        // instead of appending duplicates.
        addModelBeans.clear();
        // Order matters. The check* steps run before applyTemplateSet so the template titles
        // overwrite the default titles those steps set. applyTemplateSet also renames entries in
        // addModelBeans, so it has to come after that list is filled.
        checkReport();
        checkServer();
        checkpolling();
        checkMore();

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
                finishInfoView.setVisibility(View.VISIBLE);
                checkFinish();
                break;
            //默认完善信息，拍照打卡，不显示已完成信息
            case DEAL_INSPECTION_TASK:
                // The deal-inspection-task screen is treated as already having steps, and it never
                // shows the finished-info block.
                setHaveReport(true);
                finishInfoView.setVisibility(View.GONE);
                break;
            default:
                finishInfoView.setVisibility(View.GONE);
                break;
        }
        // Template names are only applied after every view has been populated. Running this
        // earlier would let the check* steps reset the titles.
        applyTemplateSet();
        //补充
        initAddView();
    }

    /**
     * Replaces default field titles and add-model names/error texts with the company's template
     * wording. An empty or null template name leaves the default in place. With a null bean, a
     * null order_service or a null template set, nothing changes.
     */
    private void applyTemplateSet() {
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
            applyAddModelName(1051, order_fault_phenomenon_name);
            // The error text is built from the custom name, for example a name "型号" gives "请添加型号".
            // The same name is also pushed to every addModelBeans entry with id 1051.
            applyAddModelError(1051, "请添加" + order_fault_phenomenon_name);
        }
        String order_fault_type_name = template_set.getOrder_fault_type_name();
        if (!TextUtils.isEmpty(order_fault_type_name)) {
            serverInfoView.server_fault_type.setTitle(order_fault_type_name);
            moreInfoView.server_fault_type.setTitle(order_fault_type_name);
            applyAddModelName(1050, order_fault_type_name);
            applyAddModelError(1050, "请添加" + order_fault_type_name);
        }
        String order_brand_name = template_set.getOrder_brand_name();
        if (!TextUtils.isEmpty(order_brand_name)) {
            reportInfoView.report_product.setTitle(order_brand_name);
            serverInfoView.server_product.setTitle(order_brand_name);
            moreInfoView.server_product.setTitle(order_brand_name);
            applyAddModelName(1060, order_brand_name);
            applyAddModelError(1060, "请添加" + order_brand_name);
        }
        String order_tags_name = template_set.getOrder_tags_name();
        if (!TextUtils.isEmpty(order_tags_name)) {
            serverInfoView.server_tag.setTitle(order_tags_name);
            moreInfoView.server_tag.setTitle(order_tags_name);
            applyAddModelName(1040, order_tags_name);
            applyAddModelError(1040, "请添加" + order_tags_name);
        }
        String order_device_sn = template_set.getOrder_device_sn();
        if (!TextUtils.isEmpty(order_device_sn)) {
            reportInfoView.report_sn.setLeftText(order_device_sn);
            // The device SN field only gets its label and error text. It has no add-model entry to
            // rename, so the pattern here is "请填写" rather than "请添加".
            applyAddModelError(1220, "请填写" + order_device_sn);
        }
        String order_customer_user_name = template_set.getOrder_customer_user_name();
        if (!TextUtils.isEmpty(order_customer_user_name)) {
            reportInfoView.report_user_name.setTitle(order_customer_user_name);
            // The phone title is derived from the user-name title, e.g. "客户" becomes "客户电话".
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
            serverInfoView.custom1.setLeftText(order_diy_one_content);
            moreInfoView.custom1.setLeftText(order_diy_one_content);
            applyAddModelError(1230, "请填写" + order_diy_one_content);
        }
        //自定义D
        String order_diy_two_content = template_set.getOrder_diy_two_content();
        if (!TextUtils.isEmpty(order_diy_two_content)) {
            serverInfoView.custom2.setLeftText(order_diy_two_content);
            moreInfoView.custom2.setLeftText(order_diy_two_content);
            applyAddModelError(1240, "请填写" + order_diy_two_content);
        }

    }


    /**
     * Every entry with a matching id is updated, not just the first. If no entry matches, nothing
     * happens.
     */
    private void applyAddModelName(int id, String name) {
        for (int i = 0; i < addModelBeans.size(); i++) {
            if (addModelBeans.get(i).getId() == id) {
                addModelBeans.get(i).setName(name);
            }
        }
    }

    /**
     * Same matching rule as applyAddModelName: all entries with this id get the message, and a
     * missing id is a no-op.
     */
    private void applyAddModelError(int id, String errorMsg) {
        for (int i = 0; i < addModelBeans.size(); i++) {
            if (addModelBeans.get(i).getId() == id) {
                addModelBeans.get(i).setErrorMsg(errorMsg);
            }
        }
    }

    /**
     * Fills the report section. The line separators are checked last because their visibility
     * depends on the rows that the earlier steps show or hide.
     */
    private void checkReport() {
        //步骤信息
        reportInfoView.setData(orderDetailBean, fragmentType);
        checkTransfer();
        checkProject();    //项目

        checkMedia();

        checkReportFile();
        checkPhenomenon();
        checkReportDevice();
        checkReportProduct();
        checkReportHistory();
        checkCallPhoneAndAddress();
        checkReportSN();

        checkRefuseAccept();


        checkLine(reportInfoView.line3, reportInfoView.report_product, reportInfoView.report_device);
        checkLine(reportInfoView.line4, reportInfoView.report_check);


        checkLine(reportInfoView.line6, reportInfoView.report_sn);

        // onAction is never set in the shown code. It has to be assigned before the user taps, or
        // the click will fail.
        reportInfoView.report_check.conter_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction.reportCheckStep();
            }
        });
    }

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
                // In inspection fragments, most service rows are hidden and their content moves to
                // moreInfoView, which checkMore builds for the same set of fragment types.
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
                // The separators are recomputed after the visibility changes above, so that no
                // line is left dangling between hidden rows.
                checkServerLine(serverInfoView);
                break;
            default:
                // This assumes getOrder() is non-null. Order type 3 is titled "服务信息" and every
                // other type is titled "维修信息".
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

                // This must stay after all the row checks, since separators follow whichever rows
                // ended up visible.
                checkServerLine(serverInfoView);
                break;
        }

    }

    /**
     * Only inspection fragments show the "more info" block. This list of cases must match the one
     * in checkServer, or rows hidden there would appear nowhere.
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
                // Separators are recalculated last, from the final row visibility.
                checkServerLine(moreInfoView);
                break;
            default:
                moreInfoView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the refused-acceptance rows. A null bean, a null order, or a null or empty list hides
     * the header, the expandable area and line5 together.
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
                    // This toggles the expandable area. It was linked to the arrow icon below, so
                    // the arrow can follow the expanded state.
                    if (reportInfoView.report_refuse_accept_expand.isExpand()) {
                        reportInfoView.report_refuse_accept_expand.collapse();
                    } else {
                        reportInfoView.report_refuse_accept_expand.expand();
                    }
                }
            });
            // 展开的布局
            reportInfoView.report_refuse_accept_expand.setVisibility(View.VISIBLE);
            // Old rows are removed before rebuilding, so repeated calls do not stack duplicate
            // entries.
            reportInfoView.report_refuse_accept_expand.removeAllViews();
            reportInfoView.report_refuse_accept_expand.setImageView(reportInfoView.report_refuse_accept.right_arr);
            //添加展开布局内条目...
            for (RefuseAcceptDetailBean bean : orderDetailBean.getOrder().getRefuse_accept_complete_list()) {
                RowView4Line line = new RowView4Line(context);
                line.left_text1.setText("拒收人");
                line.right_text1.setText(bean.getUser_name());
                line.left_text2.setText("拒收时间");
                // Start time is shown as month-day and hour:minute, with two spaces between date
                // and time.
                line.right_text2.setText(TimeUtils.getTime(bean.getStart_time(), "MM-dd  HH:mm"));
                line.left_text3.setText("备注信息");
                // The remark label is allowed up to 99 lines so long remarks are not cut off.
                line.left_text3.setMaxLines(99);
                line.right_text3.setText(bean.getRemark());
                line.line4.setVisibility(View.GONE);
                line.imageList.left_text.setVisibility(View.GONE);
                line.imageList.left_text2.setVisibility(View.VISIBLE);
                List<MediaBean> list = new ArrayList<>();
                List<RefuseAcceptDetailBean.ImagesBean> images = bean.getImages();
                // A null image list hides the image strip. An empty, non-null list still shows the
                // strip with no items.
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
     * The polling view defaults to type 2. It uses type 1 only for an order of type 4 whose task
     * exists, is not finished, and has a positive getDealType().
     */
    public void checkpolling() {
        //唯独兼容外勤任务
        int pollingType = 2;
        // This assumes getOrder() is non-null. Unlike checkRefuseAccept, there is no null guard
        // here.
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
                onAction.onEditPollingCheckEventClick(v, itemBean);
            }
        });
    }


}
