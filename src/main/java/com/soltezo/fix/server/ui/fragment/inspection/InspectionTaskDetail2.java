/*
 * Shows the details of one inspection task, using an order detail that is passed in through the
 * fragment's arguments. newInstance stores the task id, company id and the whole bean in a Bundle,
 * and initData reads them back and hands the bean to bindOrderDetail. bindOrderDetail fills the
 * company header, task description, repair-company block and inspection item list, and builds an
 * attachment manager over the media, device, parts, cost and remark views. Navigation, media
 * preview and the photo pager all go through the parent fragment, cast to
 * InspectionContainerFragment, so this fragment only works when hosted by one. Tapping an
 * inspection photo opens it in the parent's pager, and deleting it there sends the photo's id to
 * the presenter.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.PollingCheckReturnBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.model.inspection.InspectionTaskModel;
import com.soltezo.fix.server.presenter.inspection.InspectionTaskPresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportOrderForOtherFragment;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.inspection.InspectionItemAdapterHelper;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.inspection.InspectionViewConfig;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionTaskDetail2 extends BaseMvpFragment<InspectionTaskPresenter,
    InspectionTaskModel> implements OrderDealContract.InspectionTaskView {

    /**
     * Bundle keys that newInstance writes and initData reads, so both sides must keep using these
     * same constants.
     */
    private static final String KEY_TASK_ID = "InspectionTaskDetail";
    private static final String KEY_COMPANY_ID = "InspectionTaskDetail_KEY_CID";
    private static final String KEY_ORDER_DETAIL = "InspectionTaskDetail_KEY_BEAN";

    @BindView(R.id.f_inspection_order_detail_repair_company_info)
    RepairCompanyInfo repairCompanyInfo;

    @BindView(R.id.f_inspection_order_detail_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_inspection_order_detail_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_inspection_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_inspection_order_detail_inspection)
    InspectionView inspectionView;

    @BindView(R.id.f_inspection_order_detail_device)
    DeviceView deviceView;

    @BindView(R.id.f_inspection_order_detail_parts)
    PartsView partsView;

    @BindView(R.id.f_inspection_order_detail_cost)
    CostView costView;

    @BindView(R.id.f_inspection_order_detail_remark)
    RemarkView remarkView;

    @BindView(R.id.f_inspection_detail_add_info)
    AddInfoView addInfoView;

    private String taskId;
    private String companyId;
    private OrderDetailBean orderDetail;
    private InspectionViewConfig.InspectionDisplayMode viewMode = InspectionViewConfig.InspectionDisplayMode.ONE;
    /**
     * Built anew on each bindOrderDetail call from the views and the order detail given at that
     * time.
     */
    private AttachmentManager attachmentManager;
    /**
     * The inspection-item photos the image pager was last filled with; its delete indexes them.
     */
    private List<CustomerIten> pagerImages;

    /**
     * The bean must have a non-null order_task and order_service, because their getters are called
     * directly here. The bean itself also goes into the Bundle, so bindOrderDetail gets the same
     * object that supplied the two ids.
     */
    public static InspectionTaskDetail2 newInstance(OrderDetailBean bean) {
        InspectionTaskDetail2 detail2 = new InspectionTaskDetail2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TASK_ID, bean.getOrder_task().getId());
        bundle.putString(KEY_COMPANY_ID, bean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(KEY_ORDER_DETAIL, bean);
        detail2.title = "详情";
        detail2.setArguments(bundle);
        return detail2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_inspection_task_detail;
    }

    /**
     * Gives the presenter this fragment as its view and the injected model, so presenter calls
     * such as deleteImage can run.
     */
    @Override
    public void bindPresenter() {
        presenter.attach(this, model);
    }

    /**
     * getArguments is only set when the fragment comes from newInstance; a fragment built any
     * other way fails here on a null Bundle.
     */
    @Override
    protected void initData() {
        titleBar.setVisibility(View.GONE);
        taskId = getArguments().getString(KEY_TASK_ID);
        companyId = getArguments().getString(KEY_COMPANY_ID);
        bindOrderDetail((OrderDetailBean) getArguments().getSerializable(KEY_ORDER_DETAIL));
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


    /**
     * Pushes the request onto the container's stack. The cast fails with ClassCastException if the
     * parent is some other fragment.
     */
    private void startFragment(me.yokeyword.fragmentation.SupportFragment fragmentRequest) {
        ((InspectionContainerFragment) getParentFragment()).start(fragmentRequest);
    }

    private void replaceFragment(me.yokeyword.fragmentation.SupportFragment fragmentRequest) {
        ((InspectionContainerFragment) getParentFragment()).replace(fragmentRequest);
    }

    private void startFragmentForResult(me.yokeyword.fragmentation.SupportFragment request, int requestCode) {
        ((InspectionContainerFragment) getParentFragment()).startForResult(request, requestCode);
    }

    /**
     * The contract callbacks from here through onNextError all have empty bodies, so those results
     * change nothing on this screen.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onOrderPaused(OrderPauseBean bean) {

    }

    @Override
    public void onPollingChecked(PollingCheckReturnBean bean) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onNextSuccess(NextBean bean) {

    }

    @Override
    public void onNextError(NextBean bean) {

    }

    /**
     * Copies the servicer company id onto the bean first, because the image delete callback below
     * reads it back with detail.getCompanyId().
     */
    @Override
    public void bindOrderDetail(final OrderDetailBean detail) {
        // 绑定公司id
        detail.setCompanyId(detail.getOrder_service().getServicer_company_id());
        this.orderDetail = detail;
        // 创建附件管理器
        AttachmentManager.Builder attachmentManagerBuilder = new AttachmentManager.Builder(context,
                detail.getOrder().getOrder_type(), 0, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK,
                detail.getOrder_service().getServicer_company_id());

        // These choosable views are handed to the attachment manager together with the order
        // detail and the click listener set below.
        List<ChoosableView> temp = new ArrayList<>();
        temp.add(mediaView.getImageListView());
        temp.add(mediaView.getVideoListView());
        temp.add(mediaView.getAudioListView());
        temp.add(deviceView);
        temp.add(partsView);
        temp.add(costView);
        temp.add(remarkView);


        attachmentManagerBuilder.setViews(temp)
                .setOrderDetail(detail)
                .setAddInfoView((AddInfoView) null)
                .setListener(new MediaActionListener() {
                    @Override
                    public void onDeviceClick(DeviceBean bean) {
                        // Wraps the tapped device in a ConfirmCompanyBean and opens
                        // ConfirmedInfoFragment on top of the container's stack.
                        ConfirmCompanyBean bean1 = new ConfirmCompanyBean();
                        bean1.setBasetype(1);
                        bean1.setDevice(bean);
                        startFragment(ConfirmedInfoFragment.newInstance(bean1));
                    }

                    // The parent's shared mediaViewer starts at firstPhotoIndex rather than index,
                    // with mediaView as its source.
                    @Override
                    public void onImageClick(View view, int index, int firstPhotoIndex, MediaBean item, List files, boolean videUrl) {
                        // 预览图片
                        ((InspectionContainerFragment) getParentFragment()).mediaViewer
                                .show(view, firstPhotoIndex, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int index, int firstPhotoIndex, MediaBean item, List items, boolean videUrl) {
                        // 预览视频
                        ((InspectionContainerFragment) getParentFragment()).mediaViewer
                                .show(view, firstPhotoIndex, MediaBean.TYPE.VIDEO, mediaView);
                    }

                    @Override
                    public void onReportOrder() {
                        startFragment(ReportOrderForOtherFragment.newInstance(detail));
                    }
                });
        attachmentManager = attachmentManagerBuilder.build();
        /// 公司信息的基础设置
        companyInfoView.setStar(detail.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(detail.getTop_title());
        companyInfoView.setExpedited(detail.getOrder_service().getExpedited());
        companyInfoView.setUserName(detail.getOrder().getName());
        companyInfoView.setMobile(detail.getOrder().getMobile());
        companyInfoView.setPhone(detail.getOrder().getPhone_num());
        companyInfoView.setRightArrShow(false);
        // The region part comes from the utility for province, city and district, and the street
        // address is appended with no separator.
        String address = GetLoctionAddressJsonUtil.getAddressAll(
                detail.getOrder().getProvince_name(),
                detail.getOrder().getCity_name(),
                detail.getOrder().getDistrict_name(), false) +
                detail.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onCallMobile(String mobile) {
                callPhone(mobile);
            }

            @Override
            public void onCallPhone(String phone) {
                callPhone(phone);
            }
        });
        // 任务描述
        describeView.setHeaderVisibility(8, true);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(detail.getOrder().getOrder_num());
        describeView.setOrderDescribe(detail.getOrder().getTrouble_describle());
        // The description block shows no pictures; task media is shown by mediaView instead.
        describeView.setOrderPic((List) null);
        describeView.setVisibility(View.VISIBLE);
        // 维修方
        repairCompanyInfo.setTitle("维修方");
        repairCompanyInfo.setLine(false);
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
            @Override
            public void onCall(String phone) {
                // TextUtils.isEmpty is true for both null and "", so a missing servicer phone
                // shows a toast rather than starting a call.
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.no_phone_number);
                } else {
                    callPhone(phone);
                }
            }
        });
        repairCompanyInfo.setCompanyName(detail.getOrder_service().getServicer_company_name());
        repairCompanyInfo.setServerTitle("客服");
        repairCompanyInfo.setServerUser(detail.getOrder_service().getServicer_user_name(),
                detail.getOrder_service().getServicer_user_mobile());
        // Work users are only set when the list is present; a null list skips the call.
        if (detail.getOrder_service() != null && detail.getOrder_service().getWork_user_list() != null) {
            repairCompanyInfo.setWorkUsers("维修人", detail.getOrder_service().getWork_user_list());
        }
        // 巡检项
        inspectionView.reset();


        inspectionView.setData(detail.getOrder_check_event(),
                new InspectionItemAdapterHelper.OnInspectionItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
                        // The adapter's list is the same list that the pager is filled with, so a
                        // pager position is an index into it.
                        CustomerAdapter customerAdapter = (CustomerAdapter) parent.getAdapter();
                        List<CustomerIten> list = customerAdapter.getList();
                        PhotoView v = (PhotoView) view.findViewById(R.id.im);
                        PhotoInfo info = v.getInfo();
                        // Stored so the delete callback can map the pager position back to a
                        // photo. For example, tapping the third photo opens the pager at position
                        // 2, and deleting it there reads pagerImages.get(2).getId().
                        pagerImages = list;
                        // 调用 ImageViewPager 组件
                        ((InspectionContainerFragment) getParentFragment())
                                .imageViewPager.setData(view, position, list, info);
                        ((InspectionContainerFragment) getParentFragment())
                                .imageViewPager.show();
                    }
                });
        inspectionView.setVisibility(View.VISIBLE);
        // 删除图片的回调
        ((InspectionContainerFragment) getParentFragment())
                .imageViewPager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onDelete(int imagePosition) {
                // company_id, user_id and the photo id are always sent; order_service_id and
                // order_task_id are added only when the detail has them.
                Map<String, String> map = new HashMap<>();
                map.put("company_id", detail.getCompanyId());
                map.put("user_id", UserUtils.getUserId(context));
                map.put("id", pagerImages.get(imagePosition).getId());

                if (detail.getOrder_service() != null) {
                    map.put("order_service_id", detail.getOrder_service().getId());
                }
                if (detail.getOrder_task() != null) {
                    map.put("order_task_id", detail.getOrder_task().getId());
                }
                // The request is keyed by the order id, with the map as its parameters.
                presenter.deleteImage
                        (detail.getOrder().getId(), map);
            }
        });
    }

}
