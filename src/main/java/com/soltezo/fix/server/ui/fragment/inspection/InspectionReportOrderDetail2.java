/*
 * Read-only detail screen for an inspection report order. It renders the order bean passed in its
 * arguments into the company, description, repair-party, media, remark and inspection-item views,
 * and sends taps to the parent InspectionParentFragment's media helper and shared image pager.
 * newInstance stores the ids and the whole bean as arguments, and initData reads them back and
 * renders straight from the bean. loadData only attaches the presenter, which the remark and image
 * delete callbacks use later. The previewingInspectionItem flag is shared by the click and delete
 * callbacks and decides whether a delete in the shared pager acts on attachment images, and every
 * parent call casts getParentFragment to InspectionParentFragment.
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
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.contract.order.OrderDealContract;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.inspection.InspectionItemAdapterHelper;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.inspection.InspectionViewConfig;
import com.soltezo.fix.server.ui.view.media.MediaView;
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

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The presenter and model type arguments fix which mPresenter and mModel the base fragment
 * supplies, and the view contract callbacks are the hooks that presenter calls back into.
 */
public class InspectionReportOrderDetail2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealContract.OrderDealView {

    /**
     * The bound view fields are assigned by InspectionReportOrderDetail2_ViewBinding from the
     * layout ids below and set back to null when it unbinds.
     */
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
    @BindView(R.id.f_inspection_order_detail_remark)
    RemarkView remarkView;
    @BindView(R.id.f_inspection_detail_add_info)
    AddInfoView addInfoView;

    /**
     * Argument keys: ARG_ID carries the order service id, ARG_CID the servicer company id, and
     * ARG_BEAN the whole serialized OrderDetailBean that initData renders.
     */
    public static final String ARG_ID = "InspectionOrderDetail";
    public static final String ARG_CID = "InspectionOrderDetail_KEY_CID";
    public static final String ARG_BEAN = "InspectionOrderDetail_KEY_BEAN";
    /**
     * Read from the arguments in initData and kept for the life of the fragment.
     */
    private String serviceId;
    private String companyId;

    /**
     * Replaced on every showOrderDetail call with the bean being shown.
     */
    private OrderDetailBean orderDetail;

    /**
     * 附件管理
     */
    private AttachmentManager pictureHelper;
    private ActionPopupWindow detailView;
    private InspectionViewConfig.InspectionDisplayMode viewMode = InspectionViewConfig.InspectionDisplayMode.ONE;
    /**
     * True while the shared pager shows an inspection item's pictures rather than attachment images.
     */
    private boolean previewingInspectionItem;


    /**
     * Needs a bean whose getOrder_service() is non-null, because both ids are read from it before
     * the bundle is built.
     */
    public static InspectionReportOrderDetail2 newInstance(OrderDetailBean orderServiceDetailBean) {
        InspectionReportOrderDetail2 fragment = new InspectionReportOrderDetail2();
        Bundle args = new Bundle();
        args.putString(ARG_ID, orderServiceDetailBean.getOrder_service().getId());
        args.putString(ARG_CID, orderServiceDetailBean.getOrder_service().getServicer_company_id());
        args.putSerializable(ARG_BEAN, orderServiceDetailBean);
        fragment.title = "详情";
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_inspection_report_order_detail;
    }


    /**
     * Binds the presenter to this view and the model, so the delete callbacks wired in
     * showOrderDetail have a presenter to send requests to.
     */
    @Override
    public void loadData() {
        mPresenter.attach(InspectionReportOrderDetail2.this, mModel);
    }

    /**
     * Hides contentView and then renders the bean stored by newInstance, so the screen is filled
     * from the arguments without a load request of its own.
     */
    @Override
    protected void initData() {
        contentView.setVisibility(View.GONE);
        serviceId = getArguments().getString(ARG_ID);
        companyId = getArguments().getString(ARG_CID);
        OrderDetailBean bean = (OrderDetailBean) getArguments().getSerializable(ARG_BEAN);
        showOrderDetail(bean);

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }

    /**
     * Each navigation helper delegates to the hosting InspectionParentFragment, and the cast
     * throws ClassCastException under any other parent.
     */
    private void pushFragment(SupportFragment request) {
        ((InspectionParentFragment) getParentFragment()).startFragment(request);
    }

    private void startFragment(SupportFragment request) {
        ((InspectionParentFragment) getParentFragment()).replaceFragment(request);
    }

    private void pushFragmentForResult(SupportFragment request, int requestCode) {
        ((InspectionParentFragment) getParentFragment()).startFragmentForResult(request, requestCode);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean orderDetailBean) {
        // Copies the servicer company id into the bean, because the image delete callback below
        // reads it back as company_id.
        orderDetailBean.setCompanyId(orderDetailBean.getOrder_service().getServicer_company_id());
        this.orderDetail = orderDetailBean;

        // The attachment manager is built for the REPORT_INSPECTION fragment type with the order
        // type and servicer company id, and it is rebuilt on every call.
        AttachmentManager.Builder pictureBuilder = new AttachmentManager.Builder(mContext, orderDetailBean.getOrder().getOrder_type(), 0, Constants.OrderFragmentType.REPORT_INSPECTION, orderDetailBean.getOrder_service().getServicer_company_id());
        // The image, video and audio lists of the media view plus the remark view are the views
        // the attachment manager fills and listens to.
        List<ChoosableView> infoList = new ArrayList<>();
        infoList.add(mediaView.getImageListView());
        infoList.add(mediaView.getVideoListView());
        infoList.add(mediaView.getAudioListView());
        infoList.add(remarkView);

        pictureBuilder.setViews(infoList).setOrderDetail(orderDetailBean).setAddInfoView(null).setMediaActionListener(new MediaActionListener() {
            @Override
            public void onVideoClick(View imageView, int position, int defaultPos, MediaBean media, List dataList, boolean showDelete) {
                ((InspectionParentFragment) getParentFragment()).mediaHelper.openMedia(imageView, defaultPos, MediaBean.TYPE.VIDEO, mediaView);
            }


            @Override
            public void onImageClick(View imageView, int position, int defaultPos, MediaBean media, List dataList, boolean showDelete) {
                // Clears the flag so a later delete in the shared pager is treated as a delete of
                // an attachment image.
                previewingInspectionItem = false;
                ((InspectionParentFragment) getParentFragment()).mediaHelper.openMedia(imageView, defaultPos, MediaBean.TYPE.IMAGE, mediaView);

            }

            @Override
            public void onAddRemark(List<RemarkBean> dataList) {
                // Opens the add-remark screen through the parent with request code 0.
                pushFragmentForResult(AddRemarkFragment.newInstance(23, orderDetailBean), 0);
            }

            @Override
            public void onRemarkDelete(RemarkBean remarkBean, int position) {
                // The remark id always goes in the request, and the service and task ids are added
                // only when those parts of the bean exist, while the order id is passed separately
                // to the presenter.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(remarkBean.getId()));
                if (orderDetailBean.getOrder_service() != null)
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                if (orderDetailBean.getOrder_task() != null)
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());

                mPresenter.deleteRemark(orderDetailBean.getOrder().getId(), map);

            }
        });

        pictureHelper = pictureBuilder.build();


        companyInfoView.setStar(orderDetailBean.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(orderDetailBean.getTop_title());
        companyInfoView.setExpedited(orderDetailBean.getOrder_service().getExpedited());
        companyInfoView.setUserName(orderDetailBean.getOrder().getName());
        companyInfoView.setMobile(orderDetailBean.getOrder().getMobile());
        companyInfoView.setPhone(orderDetailBean.getOrder().getPhone_num());
        companyInfoView.setRightArrShow(false);
        // Joins the province, city and district names through the utility and then appends the
        // street address, giving one display string.
        String Address = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false) + orderDetailBean.getOrder().getAddress();
        companyInfoView.setAddress(Address);

        companyInfoView.setVisibility(View.VISIBLE);
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onPhoneCall(String phone) {
                callPhone(phone);
            }

            @Override
            public void onMobileCall(String mobile) {
                callPhone(mobile);
            }
        });

        describeView.setTitleVisibility(View.GONE, true);
        describeView.setTitle("任务描述", View.VISIBLE);
        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        describeView.setOrderPic(null);
        describeView.setVisibility(View.VISIBLE);

        repairCompanyInfo.setTitle("维修方");
        repairCompanyInfo.setLine(false);
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
            @Override
            public void onRepairCall(String callPhone) {
                // A null or empty number shows a toast instead of starting a call.
                if (TextUtils.isEmpty(callPhone)) {
                    showToast(R.string.no_phone_number);
                } else {
                    callPhone(callPhone);
                }
            }
        });

        repairCompanyInfo.setCompanyName(orderDetailBean.getOrder_service().getServicer_company_name());
        repairCompanyInfo.setServerTitle("派单客服");
        repairCompanyInfo.setServicer(orderDetailBean.getOrder_service().getServicer_user_name(), orderDetailBean.getOrder_service().getServicer_user_mobile());
        // The work users row is set only when the service and its work user list are present.
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getWork_user_list() != null) {
            repairCompanyInfo.setWorkUsers("巡检工程师", orderDetailBean.getOrder_service().getWork_user_list());
        }
        repairCompanyInfo.setVisibility(View.VISIBLE);
        // Clears earlier inspection items before setting the new ones, so repeated calls do not
        // stack items.
        inspectionView.clear();
        inspectionView.setData(orderDetailBean.getOrder_check_event(), new InspectionItemAdapterHelper.OnInspectionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 预览图片时需要获取当前ListView适配器数据
                List<CustomerIten> iPic = ((CustomerAdapter) parent.getAdapter()).getData();
                // 当前项对应的Info信息对象
                PhotoInfo info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                // Marks the shared pager as showing inspection item pictures, so its delete
                // callback ignores deletes.
                previewingInspectionItem = true;

                ((InspectionParentFragment) getParentFragment()).imageViewPager.showImage(view, position, iPic, info);
                ((InspectionParentFragment) getParentFragment()).imageViewPager.show();
            }
        });
        inspectionView.setVisibility(View.VISIBLE);


        ((InspectionParentFragment) getParentFragment()).imageViewPager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                // Positions in an inspection item preview do not index the attachment image list,
                // so no delete request is sent.
                if (previewingInspectionItem) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("company_id", orderDetailBean.getCompanyId());
                map.put("user_id", UserUtils.getUserId(mContext));

                // The pager position indexes pictureHelper's image list, whose entries are read as
                // OrderImageBean to get the server id; a stale position throws
                // IndexOutOfBoundsException.
                map.put("id", ((OrderImageBean) pictureHelper.getImageData().getList().get(position)).getId());
                if (orderDetailBean.getOrder_service() != null)
                    map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                if (orderDetailBean.getOrder_task() != null)
                    map.put("order_task_id", orderDetailBean.getOrder_task().getId());

                mPresenter.deleteImage(orderDetailBean.getOrder().getId(), map);
            }
        });
    }


    /**
     * The view contract callbacks from here on do nothing, because this screen only renders the
     * bean it was given.
     */
    @Override
    public void onStatusChanged(int position, String status) {

    }


    @Override
    public void onEmptyData() {

    }

    @Override
    public void onNextLoaded(NextBean bean) {

    }

    @Override
    public void onNextSaved(NextBean bean) {

    }

    @Override
    public void onNextUpdated(int position, NextBean bean) {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Only forwards to the base release.
     */
    @Override
    public void onRelease() {

        super.onRelease();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUnfinishCountLoaded(UnfinishTaskNumReturnBean bean) {

    }

    @Override
    public void onRefresh() {

    }
}
