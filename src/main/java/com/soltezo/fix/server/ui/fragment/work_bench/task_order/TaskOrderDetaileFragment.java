/*
 * Shows a read-only detail screen for one order task and lets the user add a photo to it. The
 * factory methods put the task id and company id in the arguments, and initData reads them back
 * and asks the presenter for the task detail. The presenter answers through showOrderDetail, which
 * fills the customer header, the description, the handling info and every add-info section through
 * one AddInfoBinder set to DISABLE. It also keeps the detail in orderDetail, which
 * onPictureSelected reads after an upload succeeds. reloadData and onActivityResult call
 * refreshTaskDetail with the same three values.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.contract.task.TaskOrderContract;
import com.soltezo.fix.server.model.task.TaskOrderModel;
import com.soltezo.fix.server.presenter.task.TaskOrderPresenter;
import com.soltezo.fix.server.utils.DateUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.ImageUploader;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.ui.fragment.common.CustomerDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ConfirmedInfoFragment;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoBinder;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.PhotoInfo;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of the TaskOrderContract; the presenter calls showOrderDetail, the loading
 * hooks and onNextSuccess on it.
 */
public class TaskOrderDetaileFragment extends BaseFragment<TaskOrderPresenter, TaskOrderModel> implements TaskOrderContract.View {


    /**
     * 公司ID KEY
     */
    private static final String KEY_COMPANY_ID = "TaskOrderDetaileFragment_KEY_CID";

    /**
     * 回调 KEY
     */
    private static final String KEY_CALL_BACK = "TaskOrderDetaileFragment_KEY_CALL_BACK";

    /**
     * 任务ID KEY
     */
    private static final String TAG = "TaskOrderDetaileFragment";

    @BindView(R.id.f_order_deal_company_info)
    OrderDealCompanyInfoView companyInfoView;

    @BindView(R.id.f_order_deal_describe_info)
    DescribeView describeView;

    @BindView(R.id.f_order_deal_company_name)
    CompanyNameView companyNameView;

    @BindView(R.id.f_order_deal_switch_ly)
    LinearLayout switchButtonLy;

    @BindView(R.id.f_order_deal_switch_btn)
    SwitchButton switchButton;

    @BindView(R.id.f_order_deal_hang)
    HangInfoView hangInfoView;

    @BindView(R.id.f_order_deal_logistics_cus)
    LogisticsInfoView logisticsInfoViewCus;

    @BindView(R.id.f_order_deal_logistics)
    LogisticsInfoView logisticsInfoView;

    @BindView(R.id.f_order_deal_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_order_deal_product)
    ProductView productView;

    @BindView(R.id.f_order_deal_device)
    DeviceView deviceView;

    @BindView(R.id.f_order_deal_remark)
    RemarkView remarkView;

    @BindView(R.id.f_order_deal_parts)
    PartsView partsView;

    @BindView(R.id.f_order_deal_cost)
    CostView costView;

    @BindView(R.id.f_order_deal_describe_service_pic)
    DescribeView service_pic;

    @BindView(R.id.f_order_deal_add_info)
    AddInfoView addInfoView;

    /**
     * Task id read from the arguments under the key TAG; reused on every refresh.
     */
    private String taskId;

    /**
     * Company id read from the arguments; sent with taskId on the first load and on every refresh.
     */
    private String companyId;

    /**
     * Last detail passed to showOrderDetail; stays null until the presenter answers.
     */
    private OrderDetailBean orderDetail;

    /**
     * Read from the arguments in initData; false when the fragment came from
     * newInstanceNoCallBack.
     */
    private boolean callBack = false;

    /**
     * 打开任务详情
     */
    public static TaskOrderDetaileFragment newInstance(OrderDetailBean orderDetail, boolean callBack) {

        // Needs a non-null order_task, whose id and company id become the only identifying
        // arguments; the rest of the bean is not stored.
        TaskOrderDetaileFragment fragment = new TaskOrderDetaileFragment();

        Bundle bundle = new Bundle();

        // TAG serves as the bundle key for the task id, and initData reads it back under the same
        // key.
        bundle.putString(TAG, orderDetail.getOrder_task().getId());
        bundle.putString(KEY_COMPANY_ID, orderDetail.getOrder_task().getCompany_id());
        bundle.putBoolean(KEY_CALL_BACK, callBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 打开任务详情
     */
    public static TaskOrderDetaileFragment newInstanceNoCallBack(OrderDetailBean orderDetail) {

        // Same arguments as newInstance but with no KEY_CALL_BACK entry, so getBoolean in initData
        // returns its default of false.
        TaskOrderDetaileFragment fragment = new TaskOrderDetaileFragment();

        Bundle bundle = new Bundle();

        bundle.putString(TAG, orderDetail.getOrder_task().getId());
        bundle.putString(KEY_COMPANY_ID, orderDetail.getOrder_task().getCompany_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_task_order_detaile;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter; BaseFragment supplies both fields.
        presenter.attachView(this, model);
    }

    @Override
    protected void initData() {
        // Needs the arguments set by one of the factory methods; getArguments() is used without a
        // null check.
        callBack = getArguments().getBoolean(KEY_CALL_BACK);
        titleBar.setTitle("任务详情");
        taskId = getArguments().getString(TAG);
        companyId = getArguments().getString(KEY_COMPANY_ID);
        // Starts the first load; the result comes back asynchronously through showOrderDetail.
        presenter.getTaskDetail(companyId, taskId, UserUtils.getUserName(activity));
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void showOrderDetail(final OrderDetailBean orderDetail) {

        // Copies the company id from order_task into the bean first, because the AddInfoBinder
        // constructed next reads it through getCompanyId().
        orderDetail.setCompanyId(orderDetail.getOrder_task().getCompany_id());
        this.orderDetail = orderDetail;

        // One binder owns all the add-info sections; each bind call hands it a view, and every set
        // call later in this method fills the view bound to it.
        final AddInfoBinder addInfoBinder = new AddInfoBinder(activity, orderDetail.getCompanyId(), -1);

        //添加商家物品
        addInfoBinder.bindProductView(productView, AddInfoBinder.AddInfoMode.DISABLE);

        //添加商家配件
        addInfoBinder.bindPartsView(partsView, AddInfoBinder.AddInfoMode.DISABLE, true);

        //添加故障现象
        addInfoBinder.bindFaultTypeView(faultTypeView, AddInfoBinder.AddInfoMode.DISABLE);

        //添加设备
        addInfoBinder.bindDeviceView(deviceView, AddInfoBinder.AddInfoMode.DISABLE, true);

        //添加备注
        addInfoBinder.bindRemarkView(remarkView, AddInfoBinder.AddInfoMode.DISABLE);

        //填写其他信息
        addInfoBinder.bindAddInfoView(addInfoView);

        //服务单照片
        addInfoBinder.bindServicePicView(service_pic, AddInfoBinder.AddInfoMode.DISABLE, true);

        //费用信息
        addInfoBinder.bindCostView(costView, AddInfoBinder.AddInfoMode.DISABLE);

        //填写物流信息
        addInfoBinder.bindLogisticsViews(logisticsInfoView, logisticsInfoViewCus);

        // Locks every bound section after binding, so the screen only shows data.
        addInfoBinder.setEditable(false);

        //设置公司信息
        //设置VIP图标
        companyInfoView.setStar(orderDetail.getOrder_service().getIs_vip());


        // Prefers the customer company name and falls back to the customer user name when the
        // company name is null or empty.
        if (!TextUtils.isEmpty(orderDetail.getOrder().getCustomer_company_name())) {

            //设置客户名称
            companyInfoView.setCompanyName(orderDetail.getOrder().getCustomer_company_name());
        } else {

            //设置客户名称
            companyInfoView.setCompanyName(orderDetail.getOrder().getCustomer_user_name());
        }


        //设置加急
        companyInfoView.setExpedited(orderDetail.getOrder_service().getExpedited());

        //设置用户姓名
        companyInfoView.setUserName(orderDetail.getOrder().getName());

        //设置手机号
        companyInfoView.setMobile(orderDetail.getOrder().getMobile());

        //设置电话号
        companyInfoView.setPhone(orderDetail.getOrder().getPhone_num());

        //设置地址
        String address = "";
        // Joins province, city and district only when each is non-empty, then always appends the
        // street address; for example province "A", city "B", empty district and address "C" give
        // "ABC".
        if (!TextUtils.isEmpty(orderDetail.getOrder().getProvince_name())) {

            address = address + orderDetail.getOrder().getProvince_name();
        }

        if (!TextUtils.isEmpty(orderDetail.getOrder().getCity_name())) {

            address = address + orderDetail.getOrder().getCity_name();
        }

        if (!TextUtils.isEmpty(orderDetail.getOrder().getDistrict_name())) {

            address = address + orderDetail.getOrder().getDistrict_name();
        }

        address = address + orderDetail.getOrder().getAddress();
        companyInfoView.setAddress(address);

        companyInfoView.setVisibility(View.VISIBLE);

        // Both the phone and the mobile buttons go to callPhone with the number that was tapped.
        companyInfoView.setOnCall(new OrderDealCompanyInfoView.OnCallListener() {
            @Override
            public void onPhoneCall(String phone) {

                TaskOrderDetaileFragment.this.callPhone(phone);
            }

            @Override
            public void onMobileCall(String mobile) {

                TaskOrderDetaileFragment.this.callPhone(mobile);
            }
        });

        companyInfoView.setOnTioClick(new OrderDealCompanyInfoView.OnTioClickListener() {
            @Override
            public void onClick() {

                // Opens the customer detail screen with the whole detail bean captured by this
                // method.
                TaskOrderDetaileFragment.this.start(CustomerDetailFragment.newInstance(orderDetail));
            }
        });

        //设置基本数据
        //设置工单描述
        describeView.setShowType(8, true);
        // The second argument and the 8 passed to setShowType are handed to DescribeView
        // unchanged.
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(orderDetail.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetail.getOrder().getTrouble_describle());

        describeView.setOrderPic(orderDetail.getOrder().getTrouble_image_list());

        describeView.setVisibility(View.VISIBLE);
        describeView.setOnClick(new DescribeView.DescribeClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Takes the item list from the adapter and the PhotoInfo from the tapped cell's
                // R.id.im view, so the browser can open at the tapped position.
                List<CustomerIten> customerItens = ((CustomerAdapter) parent.getAdapter()).getData();
                PhotoInfo photoInfo = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                photoBrowser.setData(view, position, customerItens, photoInfo);
                photoBrowser.show();
            }

            @Override
            public void onClick(View view) {

            }
        });

        // A deal_type of 0 or less means nothing has been handled yet, and the handling panel is
        // hidden.
        if (orderDetail.getOrder_task().getDeal_type() > 0) {

            //设置处理信息
            hangInfoView.setTitle("处理信息");
            hangInfoView.setUserTitle("处理人");
            hangInfoView.setUserName(orderDetail.getOrder_task().getUser_name());

            hangInfoView.setStartTimeTitle("处理方式");
            String dealWay = "";

            // Maps deal_type 1 to 4 to a label; any other positive value leaves dealWay empty.
            switch (orderDetail.getOrder_task().getDeal_type()) {

                case 1:

                    dealWay = "远程";
                    break;

                case 2:

                    dealWay = "上门";

                    // Appends the visit date only when a visit exists with a non-empty timestamp:
                    // the date in pattern MM月dd日, the weekday in brackets, then the time interval.
                    if (orderDetail.getOrder_task().getOrder_visit() != null && !TextUtils.isEmpty(orderDetail.getOrder_task().getOrder_visit().getVisit_day_timestamp())) {

                        String dateStr = orderDetail.getOrder_task().getOrder_visit().getVisit_day_timestamp();
                        dateStr = TimeUtils.getTime(dateStr, "MM月dd日");
                        dateStr = dateStr + "(" + DateUtils.getWeekDay(orderDetail.getOrder_task().getOrder_visit().getVisit_day_timestamp()) + ")";

                        dateStr = dateStr + orderDetail.getOrder_task().getOrder_visit().getVisit_time_interval();

                        dealWay = dealWay + dateStr;
                    }
                    break;

                case 3:

                    dealWay = "寄修";
                    break;

                case 4:

                    dealWay = "转派";
                    break;
            }
            // The "start time" slot of the panel is reused to show the handling method, and the
            // "end time" slot shows the handling time.
            hangInfoView.setStartTime(dealWay);

            hangInfoView.setEndTimeTitle("处理时间");
            // deal_time is formatted with the pattern MM-dd HH:mm.
            hangInfoView.setEndTime(TimeUtils.getTime(orderDetail.getOrder_task().getDeal_time(), "MM-dd HH:mm"));

            hangInfoView.setDetailShow(false);
            hangInfoView.setVisibility(View.VISIBLE);
        } else {

            // The panel is hidden explicitly, so a refresh that reports no handling hides a panel
            // shown earlier.
            hangInfoView.setVisibility(View.GONE);
        }

        //设置服务商家
        companyNameView.setCompany_name(orderDetail.getOrder_service().getServicer_company_name());
        // Shown on every load, whatever the order data holds.
        companyNameView.setVisibility(View.VISIBLE);

        //--------------设置添加信息----------------
        //填入选择物品
        if (orderDetail.getOrder().getProduct_list() != null && orderDetail.getOrder().getProduct_list().size() > 0) {

            // Only the first product in the list is shown.
            // A null or empty list clears the product with setProduct(null, null).
            addInfoBinder.setProduct(orderDetail.getOrder().getProduct_list().get(0), orderDetail.getOrder().getProduct_list().get(0).getUser_name());
        } else {

            addInfoBinder.setProduct(null, null);
        }

        //填入配件
        if (orderDetail.getOrder().getParts_list() != null && orderDetail.getOrder().getParts_list().size() > 0) {

            addInfoBinder.setParts(orderDetail.getOrder().getParts_list());
        } else {

            // The cast gives null a List type for the call, as the other sections pass plain null.
            addInfoBinder.setParts((List) null);
        }

        //填入故障现象
        if (orderDetail.getOrder().getFault_list() != null && orderDetail.getOrder().getFault_list().size() > 0) {

            addInfoBinder.setFaults(orderDetail.getOrder().getFault_list());
        } else {

            addInfoBinder.setFaults(null);
        }

        //填入备注
        if (orderDetail.getOrder().getOrder_remark() != null && orderDetail.getOrder().getOrder_remark().size() > 0) {

            addInfoBinder.setRemarks(orderDetail.getOrder().getOrder_remark());
        } else {

            addInfoBinder.setRemarks(null);
        }


        //填入费用
        if (orderDetail.getOrder().getOrder_price() != null && orderDetail.getOrder().getOrder_price().size() > 0) {

            addInfoBinder.setCosts(orderDetail.getOrder().getOrder_price());
        } else {

            addInfoBinder.setCosts(null);
        }

        //填入设备
        if (orderDetail.getOrder().getOrder_device() != null && orderDetail.getOrder().getOrder_device().size() > 0) {

            // Both branches pass 1 as the second argument; only the list changes.
            addInfoBinder.setDevices(orderDetail.getOrder().getOrder_device(), 1);
        } else {

            addInfoBinder.setDevices(null, 1);
        }

        //添加图片
        if (orderDetail.getOrder().getOrder_image() != null && orderDetail.getOrder().getOrder_image().size() > 0) {

            addInfoBinder.setImages(orderDetail.getOrder().getOrder_image());
        } else {

            addInfoBinder.setImages(null);
        }

        //填入物流信息info
        if (orderDetail.getOrder_task().getOrder_send() == null || TextUtils.isEmpty(orderDetail.getOrder_task().getOrder_send().getReply_address())) {

            // A missing send record or an empty reply address clears the logistics views with type
            // 0; otherwise the task's deal_type goes with the record.
            addInfoBinder.setLogistics(null, 0, false);
        } else {

            addInfoBinder.setLogistics(orderDetail.getOrder_task().getOrder_send(), orderDetail.getOrder_task().getDeal_type(), false);
        }
        //-----------------------------------------

        //-------------添加事件监听---------------------
        addInfoBinder.setListener(new AddInfoBinder.AddInfoListener() {

            // The screen is read-only, so only onDeviceClick and onImageItemClick act; every other
            // callback here is empty.
            @Override
            public void onAddProduct() {

            }

            @Override
            public void onProductSelected(BrandBean brandBean) {

            }

            @Override
            public void onDevicesChanged(List<DeviceBean> deviceBeanList) {

            }

            @Override
            public void onDeviceDelete(DeviceBean dataBean, int position) {

            }

            @Override
            public void onDeviceClick(DeviceBean dataBean) {

                // Sets basetype to 1 on the tapped device before handing it to
                // ConfirmedInfoFragment.
                dataBean.setBasetype(1);
                TaskOrderDetaileFragment.this.start(ConfirmedInfoFragment.newInstance(dataBean));
            }

            @Override
            public void onPartDelete(PartBean dataBean, int position) {

            }

            @Override
            public void onPartClick(PartBean dataBean) {

            }

            @Override
            public void onAddPart() {

            }

            @Override
            public void onPartsChanged(List<PartBean> datas) {

            }

            @Override
            public void onAddRemark() {

            }

            @Override
            public void onRemarksChanged(List<RemarkBean> datas) {

            }

            @Override
            public void onAddFaultType() {

            }

            @Override
            public void onRemarkClick(RemarkBean dataBean) {

            }

            @Override
            public void onRemarkDelete(RemarkBean dataBean, int position) {

            }

            @Override
            public void onFaultTypeDelete(FaultTypeBean dataBean, int position) {

            }

            @Override
            public void onFaultTypeClick(FaultTypeBean dataBean) {

            }

            @Override
            public void onFaultTypesChanged(List<FaultTypeBean> datas) {

            }

            @Override
            public void onCostsChanged(List<CostBean> datas) {

            }

            @Override
            public void onCostClick(CostBean dataBean) {

            }

            @Override
            public void onCostDelete(CostBean dataBean, int position) {

            }

            @Override
            public void onImageItemClick(AdapterView<?> parent, View v, int position, long id) {
                // This guard covers a negative position or a missing adapter. Like
                // describeView's handler, this one calls setData and then photoBrowser.show().
                if (position < 0 || parent == null || parent.getAdapter() == null) {
                    return;
                }
                List<CustomerIten> customerItens = ((CustomerAdapter) parent.getAdapter()).getData();
                PhotoInfo photoInfo = ((PhotoView) v.findViewById(R.id.im)).getInfo();
                photoBrowser.setData(v, position, customerItens, photoInfo);
                photoBrowser.show();
            }

        });
    }


    @Override
    protected void onPictureSelected(int requestCode, File imageFile, Uri imageUri, Bitmap bitmap, String stringPath, String status) {
        // Lets the base class handle the picture first, then uploads the file and links the stored
        // path to the order.
        super.onPictureSelected(requestCode, imageFile, imageUri, bitmap, stringPath, status);
        ImageUploader.upload(imageFile, stringPath, status, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String savePath) {
                // Builds the form for addOrderImage from the signed-in user and the orderDetail
                // stored by showOrderDetail.
                Map<String, String> map = new HashMap<>();
                map.put("company_id", UserUtils.getCompanyId(activity));
                map.put("user_id", UserUtils.getUserId(activity));
                map.put("user_name", UserUtils.getUserName(activity));
                // The service id and task id are added only when those parts of the detail exist;
                // the keys are left out otherwise.
                if(orderDetail.getOrder_service() != null) {
                    map.put("order_service_id", orderDetail.getOrder_service().getId());
                }
                if(orderDetail.getOrder_task() != null) {
                    map.put("order_task_id", orderDetail.getOrder_task().getId());
                }
                map.put("save_path", savePath);
                // The image type is sent as the string "23".
                map.put("image_type", String.valueOf(23));
                // The order id is passed apart from the form; getOrder() is used without a null
                // check.
                presenter.addOrderImage(orderDetail.getOrder().getId(), map);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void reloadData() {
        // Calls refreshTaskDetail instead of getTaskDetail, with the same company id, task id and
        // user name as the first load.
        presenter.refreshTaskDetail(companyId, taskId, UserUtils.getUserName(activity));
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when resultCode equals 0; any other result leaves the screen as it is.
        if (resultCode == 0) {
            presenter.refreshTaskDetail(companyId, taskId, UserUtils.getUserName(activity));
        }
    }

    @Override
    public void onNextSuccess(NextBean nextBean) {
        // Leaves the screen once the presenter reports success.
        activity.onBackPressed();
    }
}
