/*
 * Shows one inspection order's details in read-only panels, filled from the OrderDetailBean
 * carried in the fragment arguments rather than from a network load. initData takes the ids and
 * the bean out of the arguments and passes the bean to showOrderDetail. showOrderDetail stores the
 * bean, sets up the toolbar menu, builds an AttachmentManager over the media, device, parts, cost
 * and remark views, and fills the company, description, repair-side and inspection-event panels.
 * The fragment must be hosted by an InspectionOrderFragment, because menus, image pagers and
 * follow-up screens are all reached by casting the parent fragment. Deleting an inspection photo
 * relies on pagerImages, which an item tap fills before the pager's delete callback reads it.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.UnfinishTaskNumReturnBean;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseListAdapter;
import com.soltezo.fix.server.contract.order.OrderDealContract.OrderDealView;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.model.order.OrderDealModel2;
import com.soltezo.fix.server.presenter.order.InspectionOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.ActionPopupWindow;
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
import com.soltezo.fix.server.utils.OrderStateUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 巡检订单详情
 */
public class InspectionOrderDetail2 extends BaseMvpFragment<InspectionOrderPresenter, OrderDealModel2> implements OrderDealView {
    /**
     * Argument keys that newInstance writes and initData reads back, so both sides must use these
     * same constants.
     */
    private static final String ARG_ID = "InspectionOrderDetail";
    private static final String ARG_CID = "InspectionOrderDetail_KEY_CID";
    private static final String ARG_BEAN = "InspectionOrderDetail_KEY_BEAN";

    @BindView(R.id.f_inspection_order_detail_repair_company_info)
    RepairCompanyInfo repairCompanyInfo;//巡检人员
    @BindView(R.id.f_inspection_order_detail_company_info)
    OrderDealCompanyInfoView companyInfoView;//委托方公司信息
    @BindView(R.id.f_inspection_order_detail_describe_info)
    DescribeView describeView;//任务描述
    @BindView(R.id.f_inspection_order_deal_describe_mediaview)
    MediaView mediaView;//多媒体（任务描述图片）
    @BindView(R.id.f_inspection_order_detail_inspection)
    InspectionView inspectionView;//巡检事件
    @BindView(R.id.f_inspection_order_detail_device)
    DeviceView deviceView;//设备
    @BindView(R.id.f_inspection_order_detail_parts)
    PartsView partsView;//配件
    @BindView(R.id.f_inspection_order_detail_cost)
    CostView costView;//费用
    @BindView(R.id.f_inspection_order_detail_remark)
    RemarkView remarkView;//备注
    @BindView(R.id.f_inspection_detail_add_info)
    AddInfoView addInfoView;//补充信息

    /**
     * Set by showOrderDetail and read later by the menu, device and photo-delete callbacks, so
     * those callbacks act on the order shown most recently.
     */
    private OrderDetailBean orderDetail;
    /**
     * Both ids are copied from the arguments in initData: the order-service id and the servicer
     * company id.
     */
    private String orderServiceId, companyId;
    private ActionPopupWindow actionPopup;
    /**
     * Rebuilt on every showOrderDetail call, so it always wraps the views for the order shown
     * last.
     */
    private AttachmentManager mediaOperator;
    /**
     * The inspection-event photos the image pager was last filled with; its delete indexes them.
     */
    private List<CustomerIten> pagerImages;

    private InspectionViewConfig.InspectionDisplayMode displayMode = InspectionViewConfig.InspectionDisplayMode.ONE;

    public InspectionOrderDetail2() {

    }

    /**
     * bean.getOrder_service() must be non-null, or this throws NullPointerException before the
     * fragment is created; the bean itself goes into the Bundle through putSerializable.
     */
    public static InspectionOrderDetail2 newInstance(OrderDetailBean bean) {
        InspectionOrderDetail2 fragment = new InspectionOrderDetail2();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, bean.getOrder_service().getId());
        bundle.putString(ARG_CID, bean.getOrder_service().getServicer_company_id());
        bundle.putSerializable(ARG_BEAN, bean);
        fragment.title = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_inspection_order_detail;
    }

    @Override
    public void attachPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // Nothing is fetched here, so the loading view is hidden at once and the data comes
        // straight from the arguments.
        loadingView.setVisibility(View.GONE);

        orderServiceId = getArguments().getString(ARG_ID);
        companyId = getArguments().getString(ARG_CID);
        OrderDetailBean orderDetailBean = (OrderDetailBean) getArguments().getSerializable(ARG_BEAN);

        // showOrderDetail is also the OrderDealView callback; here it is called directly with the
        // bean from the arguments, so the page can be filled without any presenter request.
        showOrderDetail(orderDetailBean);
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    @Override
    public void onReload() {

    }

    /**
     * 初始化Toolbar右侧的menu
     */
    private void initToolbarMenu() {
        // With basetype 2 the parent's toolbar menu is removed. Otherwise the more-menu is added
        // only when the user holds permission 340 for this order type and company and the
        // order-service state maps to code 6. In every other case the toolbar is left unchanged.
        if (orderDetail.getBasetype() == 2) {
            ((InspectionOrderFragment) getParentFragment()).toolbar.removeMenu();
        } else if (App.getPermission().hasPermission(orderDetail.getOrder().getOrder_type(), orderDetail.getCompanyId(), 340)
                && OrderStateUtils.toStateCode(orderDetail.getOrder_service().getState()) == 6) {
            ((InspectionOrderFragment) getParentFragment()).toolbar.addMenu(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_more) {
                @Override
                public void onClick(View view) {
                    // The list holds a single entry, 删除订单 with id 2, and the switch below maps
                    // that id to a DELETE DealOrderOtherFragment.
                    List<MenuBean> menuBeanList = new ArrayList<>();
                    menuBeanList.add(new MenuBean("删除订单", 2));

                    // actionPopup is kept in a field so the item listener can dismiss the same
                    // popup that it belongs to.
                    actionPopup = new ActionPopupWindow(context, menuBeanList, new BaseListAdapter.MenuItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position, Object o, List menuList) {
                            // The popup is closed before navigating, so it does not stay over the
                            // screen that opens next.
                            actionPopup.dismiss();

                            // The MenuBean id, not the list position, chooses the action, so
                            // reordering menuBeanList does not change what an entry does.
                            switch (((MenuBean) o).getId()) {
                                case 0: //挂单
                                    startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.HANGUP, orderDetail));
                                    break;
                                case 1: //关闭
                                    startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.CLOSE, orderDetail));
                                    break;
                                case 2: //删除
                                    startFragment(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.DealOrderType.DELETE, orderDetail));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    actionPopup.show(view);
                }
            });
        }
    }

    /**
     * Every navigation helper casts the parent fragment to InspectionOrderFragment; hosting this
     * fragment under any other parent throws ClassCastException on the first call.
     */
    private void startFragment(SupportFragment fragment) {
        ((InspectionOrderFragment) getParentFragment()).openFragment(fragment);
    }

    private void replaceFragment(SupportFragment fragment) {
        ((InspectionOrderFragment) getParentFragment()).switchFragment(fragment);
    }

    private void startFragmentForResult(SupportFragment fragment, int requestCode) {
        ((InspectionOrderFragment) getParentFragment()).openFragmentForResult(fragment, requestCode);
    }

    @Override
    public void showOrderDetail(final OrderDetailBean orderDetail){

        // companyId is copied from the order-service's servicer company id onto the bean before
        // the bean is stored, because the permission check and the photo delete read
        // getCompanyId().
        orderDetail.setCompanyId(orderDetail.getOrder_service().getServicer_company_id());
        this.orderDetail = orderDetail;

        //初始化右侧的menu按钮
        initToolbarMenu();

        //多媒体
        AttachmentManager.Builder builder = new AttachmentManager.Builder(context, orderDetail.getOrder().getOrder_type(), 0,
                Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER, orderDetail.getOrder_service().getServicer_company_id());

        // Views the AttachmentManager operates on: the image, video and audio lists from
        // mediaView, followed by the device, parts, cost and remark views.
        List<ChoosableView> partsBeanList = new ArrayList<>();
        partsBeanList.add(mediaView.getImageListView());
        partsBeanList.add(mediaView.getVideoListView());
        partsBeanList.add(mediaView.getAudioListView());
        partsBeanList.add(deviceView);
        partsBeanList.add(partsView);
        partsBeanList.add(costView);
        partsBeanList.add(remarkView);

        // The cast on null selects which setAddInfoView overload is called, so the manager gets no
        // AddInfoView.
        builder.setViews(partsBeanList)
                .setOrderDetail(orderDetail)
                .setAddInfoView((AddInfoView) null)
                .setMediaActionListener(new MediaActionListener() {
                    @Override
                    public void onDeviceClick(DeviceBean deviceBean) {
                        // Tapping a device opens ConfirmedInfoFragment for it with basetype 1,
                        // without changing this fragment's state.
                        ConfirmCompanyBean confirmCompanyBean = new ConfirmCompanyBean();
                        confirmCompanyBean.setBasetype(1);
                        confirmCompanyBean.setDevice(deviceBean);
                        startFragment(ConfirmedInfoFragment.newInstance(confirmCompanyBean));
                    }

                    // Image and video taps both open the parent's media pager at the tapped
                    // position over mediaView; only the MediaBean.TYPE argument differs between
                    // the two callbacks.
                    @Override
                    public void onImageClick(View ivDelete, int operateType, int position, MediaBean mediaBean, List views, boolean isDeletePic) {
                        ((InspectionOrderFragment) getParentFragment()).mediaViewPager.show(ivDelete, position, MediaBean.TYPE.IMAGE, mediaView);
                    }

                    @Override
                    public void onVideoClick(View ivDelete, int operateType, int position, MediaBean mediaBean, List views, boolean isDeletePic) {
                        ((InspectionOrderFragment) getParentFragment()).mediaViewPager.show(ivDelete, position, MediaBean.TYPE.VIDEO, mediaView);
                    }
                });

        // The builder is configured fully before build(); mediaOperator then holds the result for
        // this order.
        mediaOperator = builder.build();

        companyInfoView.setStar(orderDetail.getOrder_service().getIs_vip());
        companyInfoView.setCompanyName(orderDetail.getTop_title());
        companyInfoView.setExpedited(orderDetail.getOrder_service().getExpedited());
        companyInfoView.setUserName(orderDetail.getOrder().getName());
        companyInfoView.setMobile(orderDetail.getOrder().getMobile());
        companyInfoView.setPhone(orderDetail.getOrder().getPhone_num());
        companyInfoView.setRightArrShow(false);
        // Whatever getAddressAll returns for province, city and district is followed directly by
        // the street address, with no separator added here.
        String address = GetLoctionAddressJsonUtil.getAddressAll(orderDetail.getOrder().getProvince_name(), orderDetail.getOrder().getCity_name(),
                orderDetail.getOrder().getDistrict_name(), false);
        address += orderDetail.getOrder().getAddress();
        companyInfoView.setAddress(address);
        companyInfoView.setVisibility(View.VISIBLE);
        // The mobile and landline numbers both go to callPhone unchanged.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCompanyCallListener() {
            @Override
            public void onMobileCall(String mobile) {
                callPhone(mobile);
            }

            @Override
            public void onPhoneCall(String phone) {
                callPhone(phone);
            }
        });

        describeView.setContactVisibility(View.GONE, true);
        describeView.setTitle("任务描述", View.VISIBLE);
        describeView.setOrderNum(orderDetail.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetail.getOrder().getTrouble_describle());
        describeView.setVisibility(View.VISIBLE);
        // The cast on null selects which setOrderPic overload is called; the task images are shown
        // through mediaView instead.
        describeView.setOrderPic((List) null);

        //维修方信息
        repairCompanyInfo.setTitle("维修方");
        repairCompanyInfo.setLine(false);
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.OnRepairCallListener() {
            @Override
            public void onCall(String mobile) {
                // TextUtils.isEmpty covers both null and "", so a missing number shows a toast
                // instead of dialling.
                if (TextUtils.isEmpty(mobile)) {
                    showToast(R.string.no_phone_number);
                } else {
                    callPhone(mobile);
                }
            }
        });
        repairCompanyInfo.setCompanyName(orderDetail.getOrder_service().getServicer_company_name());
        repairCompanyInfo.setServerTitle("派单客服");
        repairCompanyInfo.setServerUser(orderDetail.getOrder_service().getServicer_user_name(), orderDetail.getOrder_service().getServicer_user_mobile());
        // Engineers are set only when the work-user list exists; when it is null, setWorkUsers is
        // not called at all.
        if (orderDetail.getOrder_service() != null && orderDetail.getOrder_service().getWork_user_list() != null) {
            repairCompanyInfo.setWorkUsers("巡检工程师", orderDetail.getOrder_service().getWork_user_list());
        }

        repairCompanyInfo.setVisibility(View.VISIBLE);

        //巡检事件
        inspectionView.clear();
        inspectionView.setData(orderDetail.getOrder_check_event(),
                new InspectionItemAdapterHelper.OnInspectionItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The tapped row's adapter is a CustomerAdapter, and its list holds that
                        // inspection item's photos. Keeping the list in pagerImages lets the
                        // delete listener below turn a pager position back into a photo id.
                        List<CustomerIten> customerIten = ((CustomerAdapter) adapterView.getAdapter()).getList();
                        // The tapped row must contain a PhotoView with id im, or findViewById
                        // returns null and getInfo throws NullPointerException.
                        PhotoInfo photoInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                        pagerImages = customerIten;
                        ((InspectionOrderFragment) getParentFragment()).imageViewPager.setData(view, position, customerIten, photoInfo);
                        ((InspectionOrderFragment) getParentFragment()).imageViewPager.show();
                    }
                });
        inspectionView.setVisibility(View.VISIBLE);

        //选中图片删除
        ((InspectionOrderFragment) getParentFragment()).imageViewPager.setOnDeleteClick(new ImageViewPager.OnImageDeleteListener() {
            @Override
            public void onDelete(int position) {
                //删除图片
                Map<String, String> param = new HashMap<String, String>();
                // The delete request is built from the stored order: company id, current user id
                // and photo id, plus the service and task ids when those parts exist. pagerImages
                // is read when the delete fires, so it reflects the last item tapped.
                param.put("company_id", orderDetail.getCompanyId());
                param.put("user_id", UserUtils.getUserId(context));
                // The position from the pager indexes the photos the pager shows.
                param.put("id", pagerImages.get(position).getId()); //图片ID
                // order_service_id and order_task_id are added only when present, so the map lacks
                // those keys instead of holding null values.
                if (orderDetail.getOrder_service() != null) {
                    param.put("order_service_id", orderDetail.getOrder_service().getId());
                }
                if (orderDetail.getOrder_task() != null) {
                    param.put("order_task_id", orderDetail.getOrder_task().getId());
                }

                // The order id goes to deleteImage as a separate argument, outside the parameter
                // map.
                presenter.deleteImage(orderDetail.getOrder().getId(), param);
            }
        });
    }

    /**
     * The OrderDealView callbacks from here to the end have empty bodies: this fragment shows the
     * bean it was given and does nothing with next-step, loading, list or count results.
     */
    @Override
    public void showNext(NextBean nextBean)
    {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showUnfinishTaskNum(UnfinishTaskNumReturnBean unfinishTaskNum) {

    }

    @Override
    public void showNextOrder(NextBean next) {

    }

    /**
     * showError is empty, so any error reported through it, including one from deleteImage, is not
     * shown by this fragment.
     */
    @Override
    public void showError(int type, String error) {

    }

    @Override
    public void showNextWithCode(int requestCode, NextBean nextBean) {

    }
}
