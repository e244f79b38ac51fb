/*
 * Shows the read-only detail of a branch repair report order inside a parent
 * BranchReportOrderDetailFragment. A factory packs the order bean into the arguments, and init
 * reads it back and passes it to setData, which fills every section. The media, product, device,
 * parts, fault type, cost and logistics views are handed to a ModelViewManager. The company,
 * contact, description, chat, track, video call, hang, evaluation and fee sections are filled
 * directly. Navigation, the toolbar and the image viewers belong to the parent, so helpers cast
 * getParentFragment() and forward to it, and the fee total is read from the manager only after it
 * is built.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order.report_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderHangBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.BranchReportOrderContract;
import com.soltezo.fix.server.presenter.order.BranchReportOrderPresenter;
import com.soltezo.fix.server.ui.fragment.common.BBSFragment;
import com.soltezo.fix.server.ui.fragment.common.DealOrderOtherFragment;
import com.soltezo.fix.server.ui.fragment.common.MapFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallProgressFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.ModelViewManager;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * View side of BranchReportOrderContract. setData is an inherited or contract method, and init
 * calls it with the bean taken from the arguments.
 */
public class BranchReportOrderDetailFragment2 extends BaseNormalFragment<BranchReportOrderPresenter, BaseModel_2022> implements BranchReportOrderContract.View {

    @BindView(R.id.f_report_order_detail_money_title)
    TextView moneyTitle;

    private long start, end;

    private boolean call_back_main = false;

    /**
     * Argument key for the customer company id, which init reads into company_id.
     */
    private static final String KEY_CID = "ReportOrderDealFragment_KEY_CID";
    private String company_id;
    /**
     * Argument key for the order id, which init reads into order_id.
     */
    private static final String KEY = "ReportOrderDealFragment";
    private String order_id;

    /**
     * Argument key for the serialized OrderDetailBean that init renders.
     */
    private static final String KEY_BEAN = "ReportOrderDealFragment_KEY_BEAN";

    /**
     * Held in a field so that the item listener created together with the menu can dismiss that
     * same popup.
     */
    private MenuVeiw menuVeiw;

    /**
     * Stored by setData. check() and the close-order menu read it, so check() must only run after
     * setData has stored a bean.
     */
    private OrderDetailBean orderDetailBean;

    @BindView(R.id.f_report_order_detail_product)
    ProductView productView;

    @BindView(R.id.f_report_order_detail_device)
    DeviceView deviceView;

    @BindView(R.id.f_report_order_detail_parts)
    PartsView partsView;

    @BindView(R.id.f_report_order_detail_remark)
    RemarkView remarkView;

    @BindView(R.id.f_report_order_detail_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_report_order_detail_cost)
    CostView costView;

    @BindView(R.id.f_report_order_detail_describe_info)
    DescribeView describeView;

    /**
     * Engineer-track entry, shown only when both tracking flags of the service record are enabled.
     */
    @BindView(R.id.f_order_deal_track)
    BBSView trackView;

    @BindView(R.id.f_order_deal_describe_mediaview)
    MediaView mediaView;

    @BindView(R.id.f_order_deal_bbs)
    BBSView bbsView;

    @BindView(R.id.f_order_deal_video_call)
    BBSView videoCallView;

    @BindView(R.id.f_order_deal_check_order_info)
    CheckOrderInfoView checkOrderInfoView;

    @BindView(R.id.f_order_deal_complain)
    BBSView complainView;

    @BindView(R.id.f_report_order_detail_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_report_order_detail_logistics_cus)
    LogisticsInfoCusView logisticsInfoViewCus;

    /**
     * Fee row, which setData hides unless the cost view or the parts view ends up visible.
     */
    @BindView(R.id.f_report_order_detail_money_ly)
    LinearLayout moneyLy;

    @BindView(R.id.f_report_order_detail_money)
    TextView money;

    @BindView(R.id.f_report_order_detail_describe_service_pic)
    MediaDetailView service_pic;

    @BindView(R.id.f_report_order_detail_describe_service_video)
    MediaDetailView service_video;

    @BindView(R.id.f_report_order_detail_hang)
    HangInfoView hangInfoView;

    @BindView(R.id.f_report_order_detail_evaluated)
    EvaluatedView evaluatedView;

    // 维修方信息
    @BindView(R.id.f_report_deal_repaircompany_info)
    RepairCompanyInfo repairCompanyInfo;

    // 报修方信息
    @BindView(R.id.f_report_deal_company_info)
    CompanyInfoView companyInfoView;

    /**
     * Built in setData, after which the fee section queries the cost and parts views it created.
     */
    private ModelViewManager modelViewManager;

    /**
     * Packs the order id, customer company id, bean and call_back flag into the arguments. The
     * bean must have a non-null order, or getOrder().getId() throws a NullPointerException.
     */
    public static BranchReportOrderDetailFragment2 newInstance(OrderDetailBean orderDetailBean, boolean call_back) {

        BranchReportOrderDetailFragment2 fragment = new BranchReportOrderDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putBoolean(KEY_CALL_BACK, call_back);
        fragment.fragmentTitle = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but the call_back flag is not put into the arguments.
     */
    public static BranchReportOrderDetailFragment2 newInstance(OrderDetailBean orderDetailBean) {
        BranchReportOrderDetailFragment2 fragment = new BranchReportOrderDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder().getCustomer_company_id());
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.fragmentTitle = "详情";
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Connects the presenter to this view and to the model created by the base class.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Argument key that only the two-argument factory writes.
     */
    private static final String KEY_CALL_BACK = "ReportOrderDealFragment_KEY_CALL_BACK";

    /**
     * 检查订单状态
     * 是否允许关单
     */
    private void check() {
        // The more-menu action is added to the parent's toolbar only when OrderStatsUtils allows
        // closing for the current state; otherwise the toolbar gets nothing.
        if (OrderStatsUtils.ReoprtOrderCanClose(orderDetailBean.getOrder().getState())) {
            ((BranchReportOrderDetailFragment) getParentFragment()).mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_more) {
                @Override
                public void performAction(View view) {
                    List<MenuBean> list = new ArrayList<>();
                    // The single entry has id 0, and the click handler below matches that id to
                    // open the close-order screen.
                    list.add(new MenuBean("关闭订单", 0));

                    menuVeiw = new MenuVeiw(_mActivity, list, new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object itemData, List allData) {
                            menuVeiw.dismiss();
                            MenuBean itemData1 = (MenuBean) itemData;
                            if (itemData1.getId() == 0) {
                                // Opens the close flow in REPORT_CLOSE mode with the current bean.
                                start(DealOrderOtherFragment.newInstance(DealOrderOtherFragment.TYPE.REPORT_CLOSE, orderDetailBean));
                            }
                        }
                    });

                    menuVeiw.showPopupWindow(view);
                }
            });
        }
    }

    /**
     * Navigation is delegated to the parent. The cast throws ClassCastException if this fragment
     * is hosted by any other parent type.
     */
    private void start(SupportFragment which) {
        ((BranchReportOrderDetailFragment) getParentFragment()).start(which);
    }

    /**
     * Same delegation as start, using the parent's startWithPop.
     */
    private void startWithPop(SupportFragment which) {
        ((BranchReportOrderDetailFragment) getParentFragment()).startWithPop(which);
    }

    /**
     * Same delegation, forwarding the request code to the parent's startForResult.
     */
    private void startForResult(SupportFragment which, int resuestcode) {
        ((BranchReportOrderDetailFragment) getParentFragment()).startForResult(which, resuestcode);
    }

    @Override
    public void setData(OrderDetailBean orderDetailBean) {
        // A null bean leaves every view in its layout state.
        if (orderDetailBean == null)
            return;
        moneyLy.setVisibility(View.VISIBLE);
        moneyTitle.setText("（备件费+其他费用）费用：");
        // Copies the order's customer company id and name onto the bean's own fields before the
        // bean is stored.
        orderDetailBean.setCompanyId(orderDetailBean.getOrder().getCustomer_company_id());
        orderDetailBean.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
        this.orderDetailBean = orderDetailBean;
        // Defaults to 0 when the order has no task.
        int deal_type = 0;
        if (orderDetailBean.getOrder_task() != null) {

            deal_type = orderDetailBean.getOrder_task().getDeal_type();
        }
        // The servicer company id is null when the order has no order service yet.
        ModelViewManager.Builder builder = new ModelViewManager.Builder(_mActivity, orderDetailBean.getOrder().getOrder_type(), deal_type, Constants.OrderFragmentType.DETAIL_REPORT, orderDetailBean.getOrder_service() != null ? orderDetailBean.getOrder_service().getServicer_company_id() : null);
        // Gives the service video view a fixed id before it is handed to the manager.
        service_video.setId(ServiceImageViewId);


        // Views that the manager fills from the bean. The image, video and audio lists of
        // mediaView are added as separate entries.
        List<BaseView> list = new ArrayList<>();
        list.add(mediaView.getImageListView());
        list.add(mediaView.getVideoListView());
        list.add(mediaView.getAudioListView());
        list.add(productView);
        list.add(deviceView);
        list.add(partsView);
        list.add(remarkView);
        list.add(faultTypeView);
        list.add(costView);
        list.add(service_pic);
        list.add(service_video);
        list.add(logisticsInfoViewCus);
        list.add(logisticsInfoView);


        // No add-info view is passed. The callbacks route device clicks to a detail screen and
        // media clicks to the parent's media pager.
        builder.setList(list).setData(orderDetailBean).setAddInfoView(null)
                .setOnAction(new ModelOnAction() {
                    @Override
                    public void deviceItemClick(DeviceBean bean) {
                        // Marks the device as opened from a server device item before its detail
                        // screen is shown.
                        bean.setDevice_in_type(DeviceDetailFragment.TYPE.SERVER_DEVICE_ITEM);
                        start(DeviceDetailFragment.newInstance(bean));
                    }

                    @Override
                    public void onImgClick(View view, int which, int index, MediaBean mediaBean, List images, boolean isShowDelete) {
                        // getPFragment returns null when the parent is not the expected type, and
                        // in that case the click is ignored.
                        BaseFragment pFragment = getPFragment();
                        if (pFragment != null) {
                            // Customer media clicks open the parent's pager over mediaView at the
                            // tapped index.
                            pFragment.mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, mediaView);
                        }
                    }

                    @Override
                    public void onVideoClick(View view, int which, int index, MediaBean videoBeanList, List images, boolean isShowDelete) {
                        BaseFragment pFragment = getPFragment();
                        if (pFragment != null) {
                            pFragment.mediaViewPage.setData(view, index, MediaBean.TYPE.VIDEO, mediaView);
                        }
                    }

                    @Override
                    public void onImgClickForServer(View view, int which, int index, MediaBean mediaBean, List images, boolean isShowDelete) {
                        BaseFragment pFragment = getPFragment();
                        if (pFragment != null) {
                            // Server-side media use the media view of service_pic or
                            // service_video, and they pass an extra false argument that the
                            // customer media calls above do not pass.
                            pFragment.mediaViewPage.setData(view, index, MediaBean.TYPE.IMAGE, service_pic.getMediaView(), false);
                        }
                    }

                    @Override
                    public void onVideoClickForServer(View view, int which, int index, MediaBean videoBeanList, List images, boolean isShowDelete) {
                        BaseFragment pFragment = getPFragment();
                        if (pFragment != null) {
                            pFragment.mediaViewPage.setData(view, index, MediaBean.TYPE.VIDEO, service_video.getMediaView(), false);
                        }
                    }
                });
        // build() must come before the fee section, which reads the views that the manager
        // created.
        modelViewManager = builder.build();

        // 服务方信息
        repairCompanyInfo.setCallPhone(new RepairCompanyInfo.CallPhone() {
            @Override
            public void callPhone(String phone) {
                BranchReportOrderDetailFragment2.this.callPhoneDialog(phone);
            }
        });
        repairCompanyInfo.setTitle("服务方");

        // The name is empty when the order has no service record.
        repairCompanyInfo.setCompanyName(orderDetailBean.getOrder_service() != null ? orderDetailBean.getOrder_service().getServicer_company_name() : "");


        // The service contact is shown only when its show flag is non-empty and not "0" and a
        // service record exists. For example, flag "1" with a service record shows the servicer's
        // name and mobile, while flag "0" blanks the row and hides it.
        if (TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_service_contact()) ||
                orderDetailBean.getOrder().getIs_show_service_contact().equals("0")
                || orderDetailBean.getOrder_service() == null) {
            repairCompanyInfo.setServerTitle("");
            repairCompanyInfo.setServer("", "");
            repairCompanyInfo.repairCompanyInfoItemVVisibility(View.GONE);
        } else {
            repairCompanyInfo.repairCompanyInfoItemVVisibility(View.VISIBLE);
            repairCompanyInfo.setServerTitle("客服");
            repairCompanyInfo.setServer(orderDetailBean.getOrder_service().getServicer_user_name(),
                    orderDetailBean.getOrder_service().getServicer_user_mobile());
        }


        // Engineers are listed under the same rule for the engineer flag, and the work user list
        // must also be non-null. With no else branch, the row otherwise keeps its earlier state.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder().getIs_show_engineer_contact()) &&
                !orderDetailBean.getOrder().getIs_show_engineer_contact().equals("0")
                && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getWork_user_list() != null) {
            repairCompanyInfo.setEngineer("维修人", orderDetailBean.getOrder_service().getWork_user_list());
        }


        // The servicer block is made visible even when there is no service record and the name is
        // empty.
        repairCompanyInfo.setVisibility(View.VISIBLE);

        // The customer side is filled from the order itself and is made visible.
        companyInfoView.setTitle("报修方");
        companyInfoView.setCompanyName(orderDetailBean.getOrder().getCustomer_company_name());
        companyInfoView.setUserName(orderDetailBean.getOrder().getCustomer_user_name());
        companyInfoView.setUserMobileAndPhone(orderDetailBean.getOrder().getMobile(), orderDetailBean.getOrder().getPhone_num());
        companyInfoView.setAddressTitle("地址");
        companyInfoView.setAddress(orderDetailBean.getOrder().getAddress());
        companyInfoView.setVisibility(View.VISIBLE);

        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        describeView.setOrderPic((List<OrderImageBean>) null);
        describeView.setLine(false);
        describeView.setOnClick(new DescribeView.onClick() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l, int since) {
                // Checks for a negative position and a missing adapter before reading the item
                // list.
                if (position >= 0 && adapterView != null && adapterView.getAdapter() != null) {
                    List<CustomerIten> dataList = ((BaseHorizontalListViewAdapter) adapterView.getAdapter()).getDataList();
                    PhotoView imageView = view.findViewById(R.id.im);
                    Info info = imageView.getInfo();
                    ((BranchReportOrderDetailFragment) getParentFragment()).imageViewPager.setOnItemCilck2(view, position, dataList, info);

                }

            }

            @Override
            public void onAddclick(View view, int since) {
            }
        });
        describeView.setAddVisble(View.GONE, true);
        describeView.setVisibility(View.VISIBLE);

        // This handler opens the parent's image pager with the adapter's items and then hides the
        // pager's delete button.
        describeView.setOnClick(new DescribeView.onClick() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l, int since) {
                List<CustomerIten> dataList = ((BaseHorizontalListViewAdapter) adapterView.getAdapter()).getDataList();
                PhotoView imageView = view.findViewById(R.id.im);
                Info info = imageView.getInfo();
                ((BranchReportOrderDetailFragment) getParentFragment()).imageViewPager.setOnItemCilck2(view, position, dataList, info);
                ((BranchReportOrderDetailFragment) getParentFragment()).imageViewPager.setDeleteGone();

            }

            @Override
            public void onAddclick(View view, int since) {

            }
        });

        // 设置公聊
        bbsView.setData(orderDetailBean);
        // Opening the public chat passes on the bean that the BBS view hands back.
        bbsView.setOnBBSClick(new BBSView.OnBBSClick() {
            @Override
            public void onBBSClick(View view, OrderDetailBean orderDetailBean) {
                start(BBSFragment.newInstance(orderDetailBean));

            }
        });

        // 设置工程师轨迹
        if (orderDetailBean.getOrder_service() != null) {
            // The track entry appears only when the visit-task flag and the trajectory flag both
            // equal 1. For example, 1 and 0 hide it.
            if (orderDetailBean.getOrder_service().getIs_task_visit() == 1 &&
                    orderDetailBean.getOrder_service().getIs_open_trajectory() == 1) {
                trackView.setText("工程师轨迹", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(MapFragment.newInstance(orderDetailBean));
                    }
                });
                trackView.setVisibility(View.VISIBLE);
            } else {
                trackView.setVisibility(View.GONE);

            }
        } else {
            trackView.setVisibility(View.GONE);

        }

        // The video call entry needs at least one RTC record and shows the detail of the first
        // one; a null or empty list hides the entry.
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                && orderDetailBean.getOrder_service().getRtc_record_list() != null
                && orderDetailBean.getOrder_service().getRtc_record_list().size() > 0) {
            videoCallView.setText("远程视频:" + orderDetailBean.getOrder_service().getRtc_record_list().get(0).getDetail(), orderDetailBean);
            videoCallView.setOnBBSClick(new BBSView.OnBBSClick() {
                @Override
                public void onBBSClick(View view, OrderDetailBean orderDetailBean) {
                    start(VideoCallProgressFragment.newInstance(orderDetailBean, 5));
                }
            });
        } else {
            videoCallView.setVisibility(View.GONE);

        }

        // The check-order info and the complaint data are rendered from the full bean.
        checkOrderInfoView.setData(orderDetailBean);

        complainView.setComplainData(orderDetailBean);

        complainView.setOnBBSClick(new BBSView.OnBBSClick() {
            @Override
            public void onBBSClick(View view, OrderDetailBean orderDetailBean) {

            }
        });
        // The hang section needs both a service record and a hang record; otherwise it is hidden.
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_hang() != null) {
            OrderHangBean order_hang = orderDetailBean.getOrder_service().getOrder_hang();
            hangInfoView.setTitle("挂单信息");
            hangInfoView.setUserTitle("挂单处理人");
            hangInfoView.setUserName(order_hang.getUser_name());
            hangInfoView.setStartTimeTitle("挂单时间");
            // An empty or "0" start time shows the placeholder 暂无. Any other value is formatted by
            // TimeUtils as yyyy-MM-dd HH:mm, and the end time follows the same rule.
            if (TextUtils.isEmpty(order_hang.getStart_time()) || "0".equals(order_hang.getStart_time())) {
                hangInfoView.setStartTime("暂无");
            } else {
                hangInfoView.setStartTime(TimeUtils.getTime(order_hang.getStart_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setEndTimeTitle("结束时间");
            if (TextUtils.isEmpty(order_hang.getEnd_time()) || "0".equals(order_hang.getEnd_time())) {
                hangInfoView.setEndTime("暂无");
            } else {
                hangInfoView.setEndTime(TimeUtils.getTime(order_hang.getEnd_time(), "yyyy-MM-dd HH:mm"));
            }
            hangInfoView.setDetailShow(true);
            hangInfoView.setDetailTitle("挂单原因");
            // An empty hang remark also falls back to the placeholder.
            if (!TextUtils.isEmpty(order_hang.getRemark())) {
                hangInfoView.setDetail(order_hang.getRemark());
            } else {
                hangInfoView.setDetail("暂无");
            }
            hangInfoView.setVisibility(View.VISIBLE);

        } else {
            hangInfoView.setVisibility(View.GONE);
        }

        // The evaluation is shown only when one exists. With no else branch, the view otherwise
        // keeps its layout visibility.
        if (orderDetailBean.getOrder().getOrder_evaluate() != null) {
            evaluatedView.setTitle("我的评价");
            evaluatedView.setEvaluated(orderDetailBean.getOrder().getOrder_evaluate());
            evaluatedView.setVisibility(View.VISIBLE);
        }

        // 订单详情显示照片、视频等信息附件
        mediaView.setVisibility(View.VISIBLE);

        // 设置费用
        BigDecimal total = new BigDecimal(0);
        // Replaces the title text that was set at the top of setData.
        moneyTitle.setText("（备件费+其他费用）总费用：");
        int costviewVisibility = View.GONE;
        // Each part adds to the total only if the manager created that view. Its visibility is
        // recorded for the row decision below.
        if (modelViewManager.getCostView() != null) {
            total = total.add(modelViewManager.getCostView().getSum_money());
            costviewVisibility = modelViewManager.getCostView().getVisibility();
        }
        int partsviewVisibility = View.GONE;
        if (modelViewManager.getPartsView() != null) {
            total = total.add(modelViewManager.getPartsView().getSumMoney());
            partsviewVisibility = modelViewManager.getPartsView().getVisibility();

        }
        // A positive total is rounded HALF_UP to two decimals. For example, cost 12.345 plus parts
        // 3 gives 15.345, shown as ￥ 15.35. A zero or negative total shows ￥ 0.00.
        if (total.compareTo(new BigDecimal(0)) > 0) {
            money.setText("￥ " + total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            money.setText("￥ 0.00");
        }
        // The row is hidden only when neither the cost view nor the parts view is visible, even if
        // the total is non-zero.
        if (costviewVisibility != View.VISIBLE && partsviewVisibility != View.VISIBLE) {
            moneyLy.setVisibility(View.GONE);
        } else {
            moneyLy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Global messages are not handled by this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }

    /**
     * Returns the parent typed as BaseFragment so its mediaViewPage can be reached, or null when
     * the parent is another type.
     */
    private BaseFragment getPFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BranchReportOrderDetailFragment) {
            return (BranchReportOrderDetailFragment) parentFragment;
        }
        return null;

    }

    private static final int ServiceImageViewId = 1160;

    @Override
    protected void init() {
        // Hides this fragment's own toolbar. Actions go on the parent's toolbar instead, as in
        // check().
        mToolbar.setTitle("报修详情");
        mToolbar.setVisibility(View.GONE);
        // Reads the arguments written by newInstance. getArguments() must be non-null, so the
        // fragment has to be created through one of the factories.
        company_id = getArguments().getString(KEY_CID);
        order_id = getArguments().getString(KEY);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("branch_company_id", company_id);
        map.put("order_id", order_id);

        // Renders straight from the bean in the arguments.
        setData((OrderDetailBean) getArguments().getSerializable(KEY_BEAN));


    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();


        // Stops media playback when the fragment stops being visible to the user.
        mediaView.stopPlay();

    }


    @Override
    protected int getLayoutResource() {
        // Layout that holds every view bound with @BindView above.
        return R.layout.f_report_order_detail;
    }

    /**
     * Contract list callbacks have no effect on this detail screen.
     */
    @Override
    public void showList(OrderListBean modelList) {

    }

    @Override
    public void moreList(OrderListBean model) {

    }
}
