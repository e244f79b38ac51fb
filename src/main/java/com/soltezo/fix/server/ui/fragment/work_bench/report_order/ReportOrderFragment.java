/*
 * Runs a repair-report form: the user picks a servicer company, fills in the description,
 * attachments, address, contact and appointment, and the form sends a parameter map to the
 * presenter's addOrder. initView calls setupCompany, which asks the presenter for servicers;
 * showServicers or the servicer picker then runs setupServicer, setupAddressFields,
 * setupAppointmentTime and applyTemplate. Those four methods show or hide fields and mark them
 * required from the servicer's permission modules, so setupServicer must build attachmentManager
 * before applyTemplate uses it. Child screens return through onResultReceived. Address or
 * fault-type choices ask the presenter for a servicer department, and showServicerDepartment fills
 * it in and locks the department picker. submitOrder reads the shared fields and checks them in a
 * fixed order.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.base.BaseMvpFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.TemplateSetBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.order.ReportOrderContract;
import com.soltezo.fix.server.DBUtil.DescribleDataHelp;
import com.soltezo.fix.server.model.order.ReportOrderModel;
import com.soltezo.fix.server.presenter.order.ReportOrderPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.FaultTypeFragment;
import com.soltezo.fix.server.ui.fragment.common.OrderDealFragmentFactory;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.deal.TaskOrderDealFactory;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView;
import com.soltezo.fix.server.ui.view.ChoosableView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.citypickerview.CityPicker;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.ConfirmDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.flow_manager.FlowLayoutManager;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.media.AudioListView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.productpickerview.OrderTypePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.PickerCallbacks;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.AttachmentManager;
import com.soltezo.fix.server.utils.AudioRecorder;
import com.soltezo.fix.server.utils.BeanConverter;
import com.soltezo.fix.server.utils.DateUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.EditTextValidator;
import com.soltezo.fix.server.utils.FileUploader;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.LocationHelper;
import com.soltezo.fix.server.utils.MediaActionListener;
import com.soltezo.fix.server.utils.MobileValidator;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要报修
 */
public class ReportOrderFragment extends BaseMvpFragment<ReportOrderPresenter, ReportOrderModel> implements ReportOrderContract.ReportOrderView {
    /**
     * Bundle key that onResultReceived reads an AddressBean from under result code 1. The address
     * screen opened from the address arrow delivers its choice under this key.
     */
    public static String ADDRESS_CALLBACK = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.address.callback";
    /**
     * Argument key for the ConfirmCompanyBean that newInstance(ConfirmCompanyBean) stores.
     * showServicers reads it back to preselect a servicer or show a device.
     */
    public static String CONFIRM_COMPANY_KEY = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.workbeachscan";

    /**
     * Label row for the appointment time. setupAppointmentTime sets its text and shows its red
     * required mark only when module 1140 is required for the servicer.
     */
    @BindView(R.id.report_order_textview_left)//预约时间
    LeftRedMark leftRedMarkAppointmentTime;

    /**
     * Extra-info view handed to the AttachmentManager builder in setupServicer. The manager drives
     * it from then on.
     */
    @BindView(R.id.f_report_order_for_other_addinfo)
            AddInfoView addInfoView;

    /**
     * Submit button. submitOrder makes it unclickable just before mPresenter.addOrder, and
     * onFailure, onError and onOrderAdded make it clickable again, so only one add request is in
     * flight at a time.
     */
    @BindView(R.id.f_report_order_submit)//提交按钮
            TextView submit;

    /**
     * Servicer name. The chosen company's alias is shown when it is non-empty, otherwise its name.
     * Tapping it opens the servicer picker only when the servicers list is non-empty.
     */
    @BindView(R.id.f_report_order_tv_service)//维修方
            TextView tv_service;

    /**
     * Assign-to-self switch with its own department chooser. Its switch sets assignSelfState, and
     * setupCompany hides it when the reporting company is not the logged-in user's company.
     */
    @BindView(R.id.f_report_order_assign_self)
    AddOrderAssignSelfView addOrderAssignSelfView;//分配给自己

    /**
     * Label for the servicer row. resetLabels and applyTemplate both set its text to the same
     * fixed value.
     */
    @BindView(R.id.f_report_order_tv_service_lrm)//维修方lrm
            LeftRedMark tv_service_lrm;

    /**
     * Servicer department text. setDepartmentLocked turns its clickability off while an address or
     * fault-type lookup has supplied a department, so the user cannot override the looked-up
     * value.
     */
    @BindView(R.id.f_report_order_tv_department)//维修方部门
            TextView tv_department;

    @BindView(R.id.f_report_order_tv_department_lrm)//维修方部门  最左边
            LeftRedMark tv_department_lrm;

    /**
     * Row holding the servicer department. applyTemplate shows it only when the current servicer
     * has module 1130.
     */
    @BindView(R.id.f_report_order_tv_department_ly)//维修方部门布局
            LinearLayout tv_department_ly;

    /**
     * Quick-description tags taken from the servicer's trouble-describe tag list. setupServicer
     * hides the row when that list is null or empty.
     */
    @BindView(R.id.f_report_order_flow_tag)//事件标签
            FlowTagLayout flowTagLayout;

    /**
     * Task description box. submitOrder requires it to be non-empty and, after trimming, no longer
     * than its getMaxString. The text is then saved to history and sent as trouble_describle.
     */
    @BindView(R.id.f_report_order_eta)//任务描述
            EditTextAreaView editTextAreaView;

    /**
     * Image, video and audio area. At submit it supplies the uploaded image ids, the local video
     * list and the uploaded audio data.
     */
    @BindView(R.id.f_report_order_mediaview)//图片、视频、音频
            MediaView mediaView;

    /**
     * SN entry. A scan result under result code 150 fills it, and submitOrder sends its trimmed
     * text as device_sn when that text is not blank.
     */
    @BindView(R.id.f_report_order_tv_sn)//Sn
            ClearEditText sn_tv;

    @BindView(R.id.f_report_order_tv_sn_lrm)//Sn号  最左边
            LeftRedMark sn_lrm;

    /**
     * SN row. applyTemplate shows it only when the servicer has module 1070, and marks it required
     * when isRequired(1070) holds.
     */
    @BindView(R.id.f_report_order_tv_sn_ly)//Sn号 布局
            LinearLayout sn_ly;

    @BindView(R.id.f_report_order_tv_sn_scan)//Sn 扫描
            ImageView sn_scan;

    /**
     * Reporter name. setupCompany always sets it to the logged-in user's name, whichever company
     * is reporting.
     */
    @BindView(R.id.f_report_order_tv_report_user)//报修人
            TextView tv_report_user;

    /**
     * Reporting company text. It shows the user's own name instead when the company id is empty or
     * "0", which setupCompany treats as a personal report.
     */
    @BindView(R.id.f_report_order_tv_report_user_company)//报修人公司
            TextView tv_report_user_company;

    /**
     * Reporter department row. It is visible only when the reporting company is the logged-in
     * user's own company, because only then are that user's departments loaded.
     */
    @BindView(R.id.f_report_order_tv_report_user_department_ly)//人所在公司的部门  布局
            LinearLayout tv_report_user_department_ly;

    @BindView(R.id.f_report_order_tv_report_user_department_lrm)//人所在公司的部门  最左边
            LeftRedMark user_department_lrm;

    @BindView(R.id.f_report_order_tv_report_user_department)//人所在公司的部门
            TextView tv_report_user_department;


    /**
     * Order tag view. setupServicer shows its red mark when findMissingRequired returns 1040 right
     * after the manager is built.
     */
    @BindView(R.id.f_report_order_order_tag)//订单标签模块
    OrderTagView orderTagView;//订单标签View

    @BindView(R.id.f_report_order_tv_report_user_lrm)//报修人 最左边
            LeftRedMark report_user_lrm;

    /**
     * Product list. Brands are added through the AttachmentManager listener, and submitOrder sends
     * them as "product" after BeanConverter.convertProducts.
     */
    @BindView(R.id.f_report_order_for_other_product)
    ProductView productView;//产品

    /**
     * Device list. It is filled by showDevice or by the AttachmentManager, and its beans are sent
     * as JSON under "device" whenever the list is non-null.
     */
    @BindView(R.id.f_report_order_device)
    DeviceView deviceView;

    /**
     * Chosen fault types. Its list is sent as JSON under "fault_type" when non-empty.
     */
    @BindView(R.id.f_report_order_for_other_fault_type)
    FaultTypeView faultTypeView;

    /**
     * Province/city/district selector. setupAddressFields shows it for module 1120; when it is
     * visible, submitOrder sends the province fields with address_type "1".
     */
    @BindView(R.id.f_report_order_address)//省市区
            MyTextViewForDelAddress tv_province;

    /**
     * Three-level custom address selector. It is shown for module 1150; when visible, submitOrder
     * sends the one/two/three level fields with address_type "3".
     */
    @BindView(R.id.f_report_order_cus_address)//自定义地址
            MyTextViewForDelAddress cus_tv_province;

    /**
     * Detail address. It is required when isRequired(1170) holds and is limited to 50 characters.
     * The text is sent as "address" even when empty and optional.
     */
    @BindView(R.id.f_report_order_ct_address)//维修地址 编辑框
            ClearEditText ct_address;

    /**
     * Detail address row. applyTemplate shows it only for module 1170.
     */
    @BindView(R.id.f_report_order_ct_address_ly)//维修地址 布局
            LinearLayout ct_address_ly;

    @BindView(R.id.f_report_order_ct_address_lrm)//维修地址  最左边
            LeftRedMark ct_address_lrm;

    /**
     * Contact name. submitOrder accepts 2 to 30 characters inclusive, so a one-letter name is
     * rejected.
     */
    @BindView(R.id.f_report_order_ct_usename)//联系人
            ClearEditText ct_usename;

    @BindView(R.id.f_report_order_ct_usename_lrm)//联系人 最左边
            LeftRedMark ct_usename_lrm;

    /**
     * Contact mobile. It is optional, but when filled it must pass MobileValidator.isMobile before
     * it is sent as "mobile".
     */
    @BindView(R.id.f_report_order_ct_usemobile)//联系人手机
            ClearEditText ct_usemobile;

    @BindView(R.id.f_report_order_ct_usemobile_lrm)//联系人手机 最左边
            LeftRedMark ct_usemobile_lrm;

    /**
     * Contact landline. At least one of mobile or landline must be filled.
     * EditTextValidator.isPhoneInvalid decides validity, and the value is sent as phone_num even
     * when empty.
     */
    @BindView(R.id.f_report_order_ct_usephone)//联系人电话
            ClearEditText ct_usephone;

    @BindView(R.id.f_report_order_ct_usephone_lrm)//联系人电话  最左边
            LeftRedMark ct_usephone_lrm;

    /**
     * Tapping this row flips cbox, so the whole row acts as the checkbox's touch target.
     */
    @BindView(R.id.f_report_order_ll_save_address)
            LinearLayout ll_save_address;

    /**
     * Save-to-address-book choice, sent as save_address "1" when checked and "0" otherwise.
     */
    @BindView(R.id.f_report_order_cbox)//保存到维修库
            CheckBox cbox;

    /**
     * Appointment time display. initView disables typing, so only the time picker or the clear
     * icon changes it.
     */
    @BindView(R.id.f_report_order_for_other_tv_report_time)//预约时间
            ClearEditText tv_appointment_time;

    @BindView(R.id.f_report_order_for_other_ll_report_time)//预约时间
            LinearLayout ll__appointment_time;


    private AutoCompleteTextView.AutoCompleteAdapter autoCompleteAdapter = null;

    /**
     * Description history store. submitOrder saves the trimmed description here with the current
     * time in milliseconds once the length check passes.
     */
    private DescribleDataHelp describeHistory;

    private DescribleTagsAdapter describleTagsAdapter;


    /**
     * Fault types accumulated from result code 24. setupServicer sets it back to null, and the
     * next pick then starts a new list.
     */
    private List<FaultTypeBean> faultTypes;//故障类型
    /**
     * Appointment text from the time picker. submitOrder appends ":00" and parses it as yyyy-MM-dd
     * HH:mm:ss, so it must arrive as yyyy-MM-dd HH:mm.
     */
    private String appointmentTime;//预约时间

    /**
     * Whether an appointment time must be chosen. It is assigned from isRequired(1140) inside
     * setupAppointmentTime.
     */
    private boolean appointmentRequired;//是否必填预约时间

    /**
     * Backing list of images. setupServicer puts a placeholder bean with showTake set at index 0,
     * and uploaded images are appended after it. The viewer code drops index 0 before showing
     * images.
     */
    private List<MediaBean> imageList;//图片集合

    /**
     * Backing list of videos. Like imageList, it starts with the placeholder bean at index 0, and
     * recorded or returned videos are appended.
     */
    private List<MediaBean> videoList;//视频集合

    /**
     * True while the page is visible and no media viewer is open. onPageVisible sets it, and
     * onPageInvisible and opening the viewer clear it. The description focus listener checks it.
     */
    private boolean resumed = false;//是不是界面恢复

    //======================更新维修方部门=========================/
    private String servicerCompanyId;//公司ID
    /**
     * Servicer company id. It comes from getServicer_company_id for list picks but from getId when
     * the servicer arrives through a ConfirmCompanyBean. It is sent as servicer_company_id and
     * used in every department lookup.
     */
    private String servicerCompanyName;//公司名

    /**
     * Servicer department id, stored as "" plus the ordertype. It is filled by the picker, by a
     * single-department default or by showServicerDepartment, and sent only when non-empty.
     */
    private String servicerDeptId;//维修方部门ID
    private String servicerDeptName;//维修方部门名
    /**
     * Current servicer department choice, used to preselect the department picker.
     */
    private OrderTypeBean selectedDepartment;//选中的维修方部门

    /**
     * Province, city and district ids as strings. They come from a saved address, a customer
     * prefill or the picker. A location fix or a clear blanks them, and each is sent only when
     * non-empty.
     */
    private String provinceId;//省ID
    private String cityId;//市ID
    private String districtId;//区ID

    private String provinceName;//省，市，区
    private String cityName;
    private String districtName;

    /**
     * Coordinates as strings. A saved address or customer supplies them, a location fix writes
     * them with eight decimals, and a manual pick or a custom-address result blanks them.
     */
    private String latitude;//纬度
    private String longitude;//经度

    /**
     * Id of the saved address in use. It is sent as address_id when non-empty, and a location fix,
     * a clear or a customer prefill blanks it.
     */
    private String addressId;//地址ID

    /**
     * Area code from a location fix. It can satisfy the required-province check on its own, and a
     * manual pick or a clear resets it to "".
     */
    private String adcode;

    /**
     * Upload token and key prefix from showUptoken. They are passed to pickImages and pickVideo
     * and given to mediaView.
     */
    private String uptoken;//token
    private String prekey;//key


    /**
     * Order tags returned under result code 110. A null bean clears the tags and restores the
     * default description hint.
     */
    private TagBean tagBean;//订单标签
    /**
     * Custom address level names and ids. They are filled from an address result, applyAddress or
     * the custom picker; the picker sets missing levels to "".
     */
    private String oneAddressName;//一级地址name
    private String twoAddressName;//二级地址name
    private String threeAddressName;//三级地址name
    private String oneAddressId;//一级地址id
    private String twoAddressId;//二级地址id
    private String threeAddressId;//三级地址id

    /**
     * Whether a province, city or district must be picked. It is set from isRequired(1120) in
     * setupAddressFields.
     */
    private boolean provinceRequired = false;//是否必填省市区

    /**
     * Servicer currently in use. applyTemplate, submitOrder and the address result read
     * permissions from this field rather than from a parameter, so it must be assigned before
     * those run.
     */
    private CompanyBean servicer;//当前维修方

    /**
     * Last address given to applyAddress. showServicerPicker re-applies it with autoLoading false
     * when the servicer changes.
     */
    private AddressBean addressBean;

    /**
     * Bean read from the arguments in showServicers. After a successful add without a task, its
     * presence chooses popBackTo MainFragment over a plain back press.
     */
    private ConfirmCompanyBean confirmCompanyBean;

    /**
     * Handler and recorder captured from the latest audio touch event, so they always refer to the
     * recorder currently in use.
     */
    private Handler handler;//音频录制的Handle
    private AudioRecorder audioRecorder;//音频录制

    /**
     * Both factories attach a Bundle. showServicers relies on this because it calls getArguments()
     * without a null check.
     */
    public static ReportOrderFragment newInstance() {

        Bundle args = new Bundle();
        ReportOrderFragment fragment = new ReportOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the form from a ConfirmCompanyBean whose servicer and device showServicers applies
     * once the servicer list arrives.
     */
    public static ReportOrderFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {

        Bundle args = new Bundle();
        args.putSerializable(CONFIRM_COMPANY_KEY, confirmCompanyBean);
        ReportOrderFragment fragment = new ReportOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_report_order;
    }

    /**
     * Connects this view and the model to the presenter. Every mPresenter call in this class goes
     * through this link.
     */
    @Override
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    /**
     * Attachment controller. setupServicer builds a new one for each servicer; submitOrder and
     * resetLabels check it for null because it is absent until a servicer is applied.
     */
    AttachmentManager attachmentManager;//媒体控制器

    /**
     * Single click handler for the form rows. It dispatches on the clicked view id; ids not listed
     * in the annotation never reach it.
     */
    @OnClick({R.id.f_report_order_tv_department,
            R.id.f_report_order_tv_report_user_department,
            R.id.f_report_order_submit, R.id.f_report_order_img_address_next,
            R.id.f_report_order_ll_save_address,
            R.id.f_report_order_tv_service,
            R.id.f_report_order_tv_sn_scan,
            R.id.f_report_order_for_other_tv_report_time_ly})
    public void onClickEven(View v) {
        switch (v.getId()) {
            case R.id.f_report_order_tv_sn_scan:
                // Scans the SN code. The scanned text comes back in onResultReceived under result
                // code 150 with the "SCAN" key.
                openForResult(ScanFragment.newInstance(ScanFragment.ScanType.SCAN), 1);//开始扫描二维码
                break;
            case R.id.f_report_order_for_other_tv_report_time_ly:
                // CityPicker is used here as a date-time picker with a semi-transparent black
                // background.
                CityPicker.Builder builder = new CityPicker.Builder(activity).setTextSize(20).setBackgroundColor(0xa0000000).setPadding(10);

                String vip_level = "";
                if (servicer != null) {
                    vip_level = servicer.getVip_level();
                }
                // A minimum appointment date is applied only when the servicer's vip_level starts
                // with "3". For example, "3" and "31" both match, while an empty or null level
                // leaves dates unrestricted.
                if (vip_level != null && !TextUtils.isEmpty(vip_level) && vip_level.startsWith("3")) {
                    builder.setMinDate(new Date(DateUtils.getMinAppointmentTime()));
                }
                CityPicker cityPicker = builder.build();
                cityPicker.show();
                cityPicker.setOnCityPickListener(new CityPicker.OnCityPickListener() {


                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSelected(String... time) {
                        // Only the first value passed to onSelected is used; it becomes both the
                        // stored time and the shown text.
                        appointmentTime = time[0];
                        tv_appointment_time.setText(time[0]);
                        tv_appointment_time.setClearIconVisible(true);
                    }
                });
                break;
            case R.id.f_report_order_ll_save_address:
                cbox.setChecked(!cbox.isChecked());
                break;
            case R.id.f_report_order_submit://提交订单
                submitOrder();
                break;
            // Without any servicers the picker would be empty, so a toast replaces it.
            case R.id.f_report_order_tv_service:
                if (servicers != null && servicers.size() > 0) {
                    showServicerPicker();
                } else {
                    showToast("暂无维修方");
                }
                break;

            case R.id.f_report_order_img_address_next:
                // Address book screen opened with type 4 and the current servicer. Its choice is
                // handled under result code 1 in onResultReceived.
                openForResult(AddressFragmentFactory.newInstance(4, servicer), 1);

                break;
            case R.id.f_report_order_tv_department:
                // A department list exists only after a servicer is chosen, so the picker is
                // refused without servicerCompanyId.
                if (TextUtils.isEmpty(servicerCompanyId)) {
                    showToast("请先选择维修方");
                } else {
                    if (servicerDepartments != null && servicerDepartments.size() > 0) {
                        // A new picker is built on every tap from servicerDepartments,
                        // preselecting the previous choice. The pick writes id, name and label
                        // together.
                        departmentPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, servicerDepartments, 0);
                        departmentPicker.setTitle("请选择维修部门");
                        if (selectedDepartment != null)
                            departmentPicker.setSelected(selectedDepartment);
                        departmentPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
                            @Override
                            public void onPick(OrderTypeBean supplyBean) {
                                selectedDepartment = supplyBean;
                                servicerDeptId = "" + supplyBean.getOrdertype();
                                servicerDeptName = supplyBean.getName();
                                tv_department.setText(servicerDeptName);
                            }
                        });
                        departmentPicker.show();
                    } else {
                        showToast("暂无维修部门");
                    }
                }
                break;
            case R.id.f_report_order_tv_report_user_department:
                showReportUserDepartmentPicker();
                break;
        }
    }

    @Override
    protected void onInputStateChanged(boolean b) {
        // Passes the keyboard state to the description area so it can adjust its own input UI.
        editTextAreaView.setInputState(b);
    }

    @Override
    protected void onInputVisibilityChanged(boolean b) {
        editTextAreaView.setInputVisibility(b);
    }


    /**
     * Dispatches on resultCode, not requestCode, and ignores calls with a null bundle. Each case
     * reads its own bundle key and updates the matching field or manager list.
     */
    @Override
    public void onResultReceived(int requestCode, int resultCode, Bundle bundle) {
        super.onResultReceived(requestCode, resultCode, bundle);
        if (bundle != null) {
            switch (resultCode) {

                case 150:
                    String entity = bundle.getString("SCAN");
                    if (!TextUtils.isEmpty(entity))
                        sn_tv.setText(entity);
                    break;
                case 20:
                    BrandBean brandBean = (BrandBean) bundle.getSerializable("create_order_call_back");
                    // The single returned brand is wrapped in a one-item list for setProducts, and
                    // refresh redraws the modules.
                    List<BrandBean> list = new ArrayList<>();
                    list.add(brandBean);
                    attachmentManager.setProducts(true, list);
                    attachmentManager.refresh();
                    break;
                case 21:
                    // Device list returned by the device picker, passed on without an element type
                    // check.
                    List deviceBeanList = (List) bundle.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                    attachmentManager.setDevices(true, deviceBeanList, 1);
                    attachmentManager.refresh();
                    break;
                case 24:
                    FaultTypeBean faultTypeBean = (FaultTypeBean) bundle.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                    // The list is recreated here after setupServicer has nulled it for a new
                    // servicer, so picks from an earlier servicer are not kept.
                    if (faultTypes == null) {
                        faultTypes = new ArrayList<>();

                    }
                    faultTypes.add(faultTypeBean);
                    attachmentManager.setFaultTypes(true, faultTypes);
                    attachmentManager.refresh();
                    // Asks for the servicer department linked to this fault type, with type "4"
                    // and source 4. A non-zero answer in showServicerDepartment fills and locks
                    // the department.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserUtils.getUserId(activity));
                    map.put("company_id", UserUtils.getCompanyId(activity));
                    map.put("servicer_company_id", servicerCompanyId);
                    map.put("type", "4");
                    map.put("one_level_id", faultTypeBean.getP_fault_type_id());
                    map.put("two_level_id", faultTypeBean.getFault_type_id());
                    mPresenter.loadServicerDepartment(map, 4);
                    break;
                case 1:
                    final AddressBean addressBean = (AddressBean) bundle.getSerializable(ADDRESS_CALLBACK);
                    // The whole address result is ignored when no servicer is set, because the
                    // permission checks below need one.
                    if (servicer != null) {
                        addressId = addressBean.getAddress_id();
                        ct_address.setText(addressBean.getAddress());
                        ct_usename.setText(addressBean.getName());
                        ct_usemobile.setText(addressBean.getMobile());
                        ct_usephone.setText(addressBean.getPhone_num());

                        // With module 1150 the address's custom levels fill the custom selector.
                        // The coordinates are blanked, and a department lookup of type "3" is
                        // sent.
                        if (App.getPermission().hasModule(1150, servicer, 2)) {
                            oneAddressName = addressBean.getOne_address_name();
                            oneAddressId = "" + addressBean.getOne_address_id();
                            twoAddressName = addressBean.getTwo_address_name();
                            twoAddressId = "" + addressBean.getTwo_address_id();
                            threeAddressName = addressBean.getThree_address_name();
                            threeAddressId = "" + addressBean.getThree_address_id();

                            provinceEqualsCity = false;

                            String addressStr = GetLoctionAddressJsonUtil.getAddressAll(oneAddressName, twoAddressName, threeAddressName, true);
                            cus_tv_province.setProvinceText(addressStr);
                            if (cusProvinceEntity == null) {
                                cusProvinceEntity = new AddressJsonBean.ListEntity();
                            }
                            cusProvinceEntity.setName(oneAddressName);
                            if (cusCityEntity == null) {
                                cusCityEntity = new AddressJsonBean.ListEntity();
                            }
                            cusCityEntity.setName(twoAddressName);
                            if (cusDistrictEntity == null) {
                                cusDistrictEntity = new AddressJsonBean.ListEntity();
                            }
                            cusDistrictEntity.setName(threeAddressName);
                            // If module 1120 also holds, the branch below runs next and replaces
                            // these blank coordinates with the address's own.
                            latitude = "";
                            longitude = "";
                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", UserUtils.getUserId(activity));
                            params.put("company_id", UserUtils.getCompanyId(activity));
                            params.put("servicer_company_id", servicerCompanyId);
                            params.put("type", "3");
                            params.put("one_level_id", oneAddressId);
                            params.put("two_level_id", twoAddressId);
                            params.put("three_level_id", threeAddressId);
                            mPresenter.loadServicerDepartment(params, 3);
                        }
                        // With module 1120 the address's province, city and district fill the main
                        // selector, its coordinates are kept, and a type "1" department lookup is
                        // sent.
                        if (App.getPermission().hasModule(1120, servicer, 2)) {
                            provinceId = "" + addressBean.getProvince();
                            provinceName = addressBean.getProvince_name();
                            cityId = "" + addressBean.getCity();
                            cityName = addressBean.getCity_name();
                            districtId = "" + addressBean.getDistrict();
                            districtName = addressBean.getDistrict_name();


                            // The picker is told the province and city are the same when the two
                            // names are identical and non-empty.
                            if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                                provinceEqualsCity = true;
                            }
                            else {
                                provinceEqualsCity = false;
                            }
                            String addressStr = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                            tv_province.setProvinceText(addressStr);
                            if (provinceEntity == null) {
                                provinceEntity = new AddressJsonBean.ListEntity();
                            }
                            provinceEntity.setName(provinceName);
                            if (cityEntity == null) {
                                cityEntity = new AddressJsonBean.ListEntity();
                            }
                            cityEntity.setName(cityName);
                            if (districtEntity == null) {
                                districtEntity = new AddressJsonBean.ListEntity();
                            }
                            districtEntity.setName(districtName);

                            latitude = addressBean.getLatitude();
                            longitude = addressBean.getLongitude();

                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", UserUtils.getUserId(activity));
                            params.put("company_id", UserUtils.getCompanyId(activity));
                            params.put("servicer_company_id", servicerCompanyId);
                            params.put("type", "1");
                            params.put("one_level_id", provinceId);
                            params.put("two_level_id", cityId);
                            params.put("three_level_id", districtId);
                            // When both modules hold, two lookups are in flight; whichever reply
                            // showServicerDepartment handles last sets the department.
                            mPresenter.loadServicerDepartment(params, 1);
                        }


                    }
                    break;
                case 110:
                    // Tag result from the order-tag screen. A null bean clears the tags.
                    tagBean = (TagBean) bundle.getSerializable("tagBean");
                    if (tagBean != null) {
                        attachmentManager.setTags(true, tagBean.getList());

                        String hint = "";
                        // Builds the description hint from each tag's non-empty prompt, joined by
                        // ";". For example, prompts "A", "" and "B" give "A;B;", and the trailing
                        // ";" is then removed to give "A;B".
                        for (int i = 0; i < tagBean.getList().size(); i++) {
                            String describle = tagBean.getList().get(i).getTrouble_describle_prompt();
                            if (!TextUtils.isEmpty(describle)) {
                                hint = hint + describle + ";";
                            }
                        }
                        if (hint.endsWith(";")) {
                            hint = hint.substring(0, hint.length() - 1);
                        }
                        editTextAreaView.setHint(hint);
                    } else {
                        attachmentManager.setTags(true, null);
                        editTextAreaView.setHint("请输入任务描述");
                    }
                    break;

                case 130:
                    // A returned video is appended after the placeholder, and the whole list is
                    // pushed back to the manager.
                    MediaBean data = (MediaBean) bundle.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
                    videoList.add(data);
                    attachmentManager.setVideos(videoList);
                    break;
            }
        }
    }

    /**
     * 设置初始事件
     */

    @Override
    protected void initView() {

        // Sets up the toolbar, locks the appointment field to picker input, and loads the form for
        // the user's own company.
        titleToolbar.setTitle("我要报修");

        // Typing is disabled but the clear icon stays usable, so the user can still empty a chosen
        // time.
        tv_appointment_time.setEnabled(false);
        tv_appointment_time.setmCleatEnabled(true);

        // The form starts with the logged-in user's company as the reporting company; a customer
        // prefill in onPageVisible can later replace it.
        setupCompany(UserUtils.getCompanyId(activity), UserUtils.getCompanyName(activity));

        // Toolbar scan opens the scanner in report-order mode with the user and company ids.
        // Unlike the SN scan it uses open, so no result comes back to onResultReceived.
        titleToolbar.addMenuItem(new TitleToolbar.ToolbarMenuItem(R.drawable.icon_scan) {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ScanFragment", ScanFragment.ScanType.SCANREPORTORDER);
                bundle.putString("user_id", UserUtils.getUserId(activity));
                bundle.putString("company_id", UserUtils.getCompanyId(activity));
                ReportOrderFragment.this.open(ScanFragment.newInstance(bundle));//开始扫描二维码
            }
        });
    }

    /**
     * Resets the form for a reporting company: labels, department lists, default address request,
     * description tools and reporter fields, then asks for that company's servicers. Both initView
     * and the customer prefill in onPageVisible call it.
     */
    private void setupCompany(String companyId, String companyName) {
        resetLabels();
        // Department lists come from the logged-in user's stored data, so they only apply when the
        // reporting company is the user's own; otherwise the department row is hidden.
        if (companyId.equals(UserUtils.getCompanyId(activity))) {
            List<DepartmentBean> reportUserDepartmentList = UserUtils.getDepartments(activity);
            loadReportUserDepartments(reportUserDepartmentList);
            // The same stored list feeds the assign-to-self chooser. loadAllotDepartments keeps
            // only entries with dept_type 2.
            List<DepartmentBean> allotDepartmentList = UserUtils.getDepartments(activity);
            loadAllotDepartments(allotDepartmentList);
            tv_report_user_department_ly.setVisibility(View.VISIBLE);
        } else {
            tv_report_user_department_ly.setVisibility(View.GONE);
        }

        // The default address is requested only with permission 392 for this company. The reply
        // arrives in showDefaultAddress.
        if (App.getPermission().hasPermission(companyId, 392)) {
            //设置默认信息
            Map<String, String> params = new HashMap<>();
            params.put("user_id", UserUtils.getUserId(activity));
            params.put("company_id", companyId);
            params.put("type", "9");
            params.put("source_type", "1");
            mPresenter.loadDefaultAddress(params);

        }
        editTextAreaView.init(this, EditTextAreaView.InputType.AUTO_COMPLETE);
        editTextAreaView.setHint("请输入任务描述");
        //事件标签
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        describleTagsAdapter = new DescribleTagsAdapter(activity, null);

        // Tags are not checkable and start limited to two lines.
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        flowTagLayout.setmMaxLine(2);
        flowTagLayout.setAdapter(describleTagsAdapter);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                List<DescribleTagBean> list = describleTagsAdapter.getDataList();

                // A tag flagged by isP removes the line limit to show all tags; any other tag
                // appends its name plus ";" to the description.
                if (list.get(position).isP()) {
                    flowTagLayout.setmMaxLine(-1);
                    flowTagLayout.refresh();
                } else {
                    editTextAreaView.append(list.get(position).getName() + ";");
                }
            }
        });

        describeHistory = new DescribleDataHelp(activity);
        autoCompleteAdapter = new AutoCompleteTextView.AutoCompleteAdapter();

        this.customerCompanyId = companyId;
        // An empty or "0" company id means a personal report. The user's id and name are used and
        // submitOrder sends customer_user_id instead of company fields.
        if (TextUtils.isEmpty(this.customerCompanyId) || "0".equals(this.customerCompanyId)) {
            this.customerUserId = UserUtils.getUserId(activity);
            this.customerUserName = UserUtils.getUserName(activity);
            tv_report_user_company.setText(this.customerUserName);
        } else {
            this.customerCompanyId = companyId;
            this.customerCompanyName = companyName;
            tv_report_user_company.setText(this.customerCompanyName);
        }
        tv_report_user.setText(UserUtils.getUserName(activity));

        if (TextUtils.isEmpty(UserUtils.getDeptName(activity))) {
            tv_report_user_department.setText("暂无");
        } else {
            tv_report_user_department.setText(UserUtils.getDeptName(activity));
        }
        // This runs after loadReportUserDepartments, so the user's stored department replaces any
        // single-department default chosen there.
        this.customerDeptId = UserUtils.getDeptId(activity);
        this.customerDeptName = UserUtils.getDeptName(activity);


        // The reply lands in showServicers, which chooses the initial servicer.
        mPresenter.loadServicers(companyId);


        editTextAreaView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This only acts while the page is resumed, so focus changes while the media
                // viewer is open are left alone.
                if (hasFocus && resumed && TextUtils.isEmpty(editTextAreaView.getText()))
                    editTextAreaView.setText("");
            }
        });
        editTextAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editTextAreaView.getText()))
                    editTextAreaView.setText("");

            }
        });

        // Only failures are reported; a successful upload needs no message.
        mediaView.setUpLoadCallback(new MediaView.OnUploadCallback() {
                                          @Override
                                          public void onSuccess() {

                                          }

                                          @Override
                                          public void onRecordTooShort() {
                                              showMessage("录制时间太短");
                                          }

                                          @Override
                                          public void onPlayError() {
                                              showMessage("播放错误");
                                          }
                                      }
        );
        addOrderAssignSelfView.setOnClick(new AddOrderAssignSelfView.OnAssignClickListener() {
            @Override
            public void onDepartmentClick(View v, String orderName) {
                // The assign-to-self department picker opens only when at least one department
                // with dept_type 2 was found.
                if (allotDepartments != null && allotDepartments.size() > 0) {
                    showAllotDepartmentPicker();
                } else {
                    showMessage("暂无部门");
                }
            }

            @Override
            public void onSwitchChanged(SwitchButton view, boolean isChecked) {
                // Stored as 1 when the switch is on and 0 when off. submitOrder sends it as
                // allot_dept_state and saves it with UserUtils.
                if (isChecked) {
                    assignSelfState = 1;
                } else {
                    assignSelfState = 0;
                }
            }
        });

        addOrderAssignSelfView.setPermission(App.getPermission(), activity);//设置分配给自己的权限
        // Assigning to self only makes sense inside the user's own company, so the control is
        // hidden for other reporting companies.
        if (!companyId.equals(UserUtils.getCompanyId(activity))) {
            addOrderAssignSelfView.setVisibility(View.GONE);//隐藏分配给自己
        }
    }

    /**
     * Set by setupServicer from getRepairService. When false, submitOrder stops at its first check
     * with a message.
     */
    private boolean servicesAvailable = true;

    /**
     * 提交订单
     */
    private void submitOrder() {
        // These two entries go into every request regardless of the form's content.
        Map<String, String> params = new HashMap<>();
        params.put("user_name", UserUtils.getUserName(activity));
        params.put("order_type", "2");

        if (!servicesAvailable) {
            showMessage("此公司暂不提供维修业务");
        } else {

            if (TextUtils.isEmpty(editTextAreaView.getText())) {
                showToast("请输入任务描述");
            } else {
                String des = editTextAreaView.getText().toString().trim();
                // The limit is checked on the trimmed text, so surrounding spaces do not count
                // toward getMaxString.
                if (des.length() > editTextAreaView.getMaxString()) {
                    showToast("请输入1-" + editTextAreaView.getMaxString() + "位的故障描述");
                } else {
                    //=============添加任务描述历史============//
                    describeHistory.SaveDescrible(des, "" + System.currentTimeMillis());
                    params.put("trouble_describle", des);
                    if (attachmentManager != null) {
                        // findMissingRequired returns -1 when every required attachment module is
                        // filled; otherwise the returned code selects the message to show.
                        int tip = attachmentManager.findMissingRequired();
                        if (tip != -1) {
                            showMessage(attachmentManager.getRequiredMessage(tip));
                            return;
                        }
                    }

                    // Personal reports send the user fields; company reports send the company id
                    // as both company_id and customer_company_id.
                    if (TextUtils.isEmpty(customerCompanyId) || "0".equals(customerCompanyId)) {
                        params.put("customer_user_id", customerUserId);
                        params.put("customer_user_name", customerUserName);
                    } else {
                        params.put("company_id", customerCompanyId);
                        params.put("customer_company_id", customerCompanyId);
                        params.put("customer_company_name", customerCompanyName);
                    }

                    // A department id of empty or "0" is left out of the request.
                    if (!TextUtils.isEmpty(customerDeptId) && !"0".equals(customerDeptId)) {
                        params.put("customer_dept_id", customerDeptId);
                        params.put("customer_dept_name", customerDeptName);
                    }

                    String ids = "";

                    // Joins non-empty image ids with commas and removes the trailing one. For
                    // example, ids "", "a" and "b" give "a,b,", which is sent as "a,b"; a list
                    // with no ids sends no trouble_image.
                    if (mediaView.getImageListLoc() != null) {
                        for (MediaBean mediaBean : mediaView.getImageListLoc()) {
                            ids += (!TextUtils.isEmpty(mediaBean.getId())) ? (mediaBean.getId() + ",") : "";
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        if (ids.endsWith(",")) {
                            params.put("trouble_image", ids.substring(0, ids.length() - 1));
                        }
                    }

                    params.put("order_create_type", "1");

                    //=====================先验证数据是否正确====================//

                    if (App.getPermission().isRequired(1070, servicer, 2) && (deviceView.getDeviceBeans()==null || deviceView.getDeviceBeans().size()==0) && TextUtils.isEmpty(sn_tv.getText().toString().trim())) {
                        showMessage("请输入SN号或添加设备");
                    }else {
                        if (deviceView.getDeviceBeans() != null) {
                            params.put("device", JsonUtil.toJson(deviceView.getDeviceBeans()));
                        }
                        if (!TextUtils.isEmpty(sn_tv.getText().toString().trim())) {
                            params.put("device_sn", sn_tv.getText().toString().trim());
                        }

                        //是否保存至维修库
                        if (cbox.isChecked()) {
                            params.put("save_address", "1");
                        } else {
                            params.put("save_address", "0");
                        }

                        //维修地址
                        String addressString = ct_address.getText().toString();
                        // Detail address must be non-empty when 1170 is required, and any filled
                        // value must be at most 50 characters. For example, a 51-character address
                        // is rejected.
                        if (App.getPermission().isRequired(1170, servicer, 2) && TextUtils.isEmpty(addressString)) {
                            showToast("请选择或输入详细地址");
                        }else if (!TextUtils.isEmpty(addressString) && addressString.length() > 50) {
                            showToast("输入1-50位的详细地址");
                        }else {
                            params.put("address", addressString);

                            if (TextUtils.isEmpty(ct_usename.getText().toString())) {
                                showToast("请输入联系人姓名");
                            }else {
                                String usenameStr = ct_usename.getText().toString();
                                if (usenameStr.length() < 2 || usenameStr.length() > 30) {
                                    showToast("请输入2-30位联系人姓名");
                                }else {
                                    params.put("name", usenameStr);
                                    // Contact needs a mobile or a landline; both empty stops the
                                    // submit.
                                    if (TextUtils.isEmpty(ct_usemobile.getText().toString()) && TextUtils.isEmpty(ct_usephone.getText().toString())) {
                                        showToast("请输入手机号或3-18位联系电话");
                                    }else {
                                        //填写了手机号就要验证
                                        if (!TextUtils.isEmpty(ct_usemobile.getText().toString())) {

                                            if (!MobileValidator.isMobile(ct_usemobile.getText().toString())) {
                                                showToast("请输入正确的手机号");
                                                return;
                                            }
                                            params.put("mobile", ct_usemobile.getText().toString());
                                        }

                                        // The validator decides validity itself; on a reported
                                        // invalid number the submit stops without further messages
                                        // here.
                                        if (EditTextValidator.isPhoneInvalid(ct_usephone, this)) {
                                          return;
                                        } else {
                                            params.put("phone_num", ct_usephone.getText().toString());

                                                // Province fields are checked and sent only while
                                                // the main selector is visible. A location area code
                                                // alone satisfies the required check, even without a
                                                // province name.
                                                if (tv_province.getVisibility()==View.VISIBLE) {
                                                    if (provinceRequired && TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(adcode)) {
                                                        showMessage("请选择省市区");
                                                        return;
                                                    }
                                                    if (!TextUtils.isEmpty(provinceId)) {
                                                        params.put("province", provinceId);
                                                    }
                                                    if (!TextUtils.isEmpty(cityId)) {
                                                        params.put("city", cityId);
                                                    }
                                                    if (!TextUtils.isEmpty(districtId)) {
                                                        params.put("district", districtId);
                                                    }
                                                    if (!TextUtils.isEmpty(provinceName)) {
                                                        params.put("province_name", provinceName);
                                                    }
                                                    if (!TextUtils.isEmpty(cityName)) {
                                                        params.put("city_name", cityName);
                                                    }
                                                    if (!TextUtils.isEmpty(districtName)) {
                                                        params.put("district_name", districtName);
                                                    }
                                                    if (!TextUtils.isEmpty(adcode)) {
                                                        params.put("adcode", adcode);
                                                    }
                                                    if (!TextUtils.isEmpty(latitude)) {
                                                        params.put("latitude", latitude);
                                                    }
                                                    if (!TextUtils.isEmpty(longitude)) {
                                                        params.put("longitude", longitude);
                                                    }
                                                    // If the custom selector is also visible, its block
                                                    // below runs next and changes address_type to "3".
                                                    params.put("address_type", "1");
                                                }

                                                if (cus_tv_province.getVisibility()==View.VISIBLE) {

                                                    // The missing-address message is the selector's own
                                                    // hint, which applyTemplate sets from the template
                                                    // label.
                                                    if (cusAddressRequired && TextUtils.isEmpty(oneAddressName)) {
                                                        showMessage(cus_tv_province.getHint());
                                                        return;
                                                    }
                                                    if (!TextUtils.isEmpty(oneAddressId)) {
                                                        params.put("one_address_id", oneAddressId);
                                                    }
                                                    if (!TextUtils.isEmpty(twoAddressId)) {
                                                        params.put("two_address_id", twoAddressId);
                                                    }
                                                    if (!TextUtils.isEmpty(threeAddressId)) {
                                                        params.put("three_address_id", threeAddressId);
                                                    }
                                                    if (!TextUtils.isEmpty(oneAddressName)) {
                                                        params.put("one_address_name", oneAddressName);
                                                    }
                                                    if (!TextUtils.isEmpty(twoAddressName)) {
                                                        params.put("two_address_name", twoAddressName);
                                                    }
                                                    if (!TextUtils.isEmpty(threeAddressName)) {
                                                        params.put("three_address_name", threeAddressName);
                                                    }
                                                    params.put("address_type", "3");
                                                }

                                            if (!TextUtils.isEmpty(addressId)) {
                                                params.put("address_id", addressId);
                                            }

                                            // A department must be chosen only when the switch is
                                            // on and there is at least one department. The state
                                            // is saved here, before the remaining checks.
                                            if (assignSelfState == 1 && (allotDepartments != null && allotDepartments.size() > 0) && TextUtils.isEmpty(allotDeptId)) {
                                                showMessage("请选择自己的部门");
                                                return;
                                            } else {
                                                UserUtils.setAssignSelfState(activity, assignSelfState);
                                            }

                                            if (TextUtils.isEmpty(appointmentTime) && appointmentRequired) {
                                                showMessage("请选择预约时间");
                                            } else {

                                                if (!TextUtils.isEmpty(appointmentTime)) {
                                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    try {
                                                        // Appending ":00" fits the picker value to the
                                                        // seconds pattern. getTime() divided by 1000 gives
                                                        // Unix seconds; a parse failure is printed and the
                                                        // timestamp is left out.
                                                        long timeStamp = simpleDateFormat.parse(appointmentTime + ":00").getTime() / 1000;
                                                        params.put("appointment_day_timestamp", "" + timeStamp);
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                }


                                                //1分配给自己 0不分配给自己
                                                params.put("allot_dept_state", "" + assignSelfState);
                                                // Assign-to-self fields are always sent; with no
                                                // department they carry "" for id and name.
                                                params.put("allot_dept_id", "" + allotDeptId);
                                                params.put("allot_dept_name", "" + allotDeptName);


                                                if (TextUtils.isEmpty(servicerCompanyId)) {
                                                    showToast("请选择维修方");
                                                } else {
                                                    params.put("servicer_company_id", servicerCompanyId);
                                                    params.put("servicer_company_name", servicerCompanyName);
                                                    // The missing-department message is the department
                                                    // view's hint text, trimmed.
                                                    if (departmentRequired && TextUtils.isEmpty(servicerDeptId)) {
                                                        showMessage(tv_department.getHint().toString().trim());
                                                    } else {
                                                        if (!TextUtils.isEmpty(servicerDeptId)) {
                                                            params.put("servicer_dept_id", servicerDeptId);
                                                            params.put("servicer_dept_name", servicerDeptName);
                                                        }
                                                        //==============检查任务标签================//
                                                        if (tagBean != null) {
                                                            params.put("tags", JsonUtil.toJson(BeanConverter.convertTags(tagBean)));
                                                        }
                                                        if(mediaView.getUpAudioData() != null && mediaView.getUpAudioData().size() > 0){
                                                            params.put("voice",JsonUtil.toJson(mediaView.getUpAudioData()));
                                                        }

                                                        if (mediaView.getVideoListLoc() != null && mediaView.getVideoListLoc().size() > 0) {
                                                            params.put("video", JsonUtil.toJson(mediaView.getVideoListLoc()));
                                                        }


                                                        if (faultTypeView.getList() != null && faultTypeView.getList().size() > 0) {
                                                            params.put("fault_type", JsonUtil.toJson(faultTypeView.getList()));
                                                        }

                                                        if (productView.getBrandBeanList() != null && productView.getBrandBeanList().size() > 0) {
                                                            params.put("product", JsonUtil.toJson(BeanConverter.convertProducts(productView.getBrandBeanList())));
                                                        }

                                                        // The button stays disabled until one of the
                                                        // presenter callbacks re-enables it.
                                                        submit.setClickable(false);
                                                        mPresenter.addOrder(params);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Re-enables submit so the user can retry after a failed request.
        submit.setClickable(true);
        super.onFailure(e);
    }

    @Override
    public void onError(int id, String msg) {
        submit.setClickable(true);
        super.onError(id, msg);
    }

    /**
     * 初始化维修方相关的附件与标签
     */

    private void setupServicer(final CompanyBean companyBean) {
        if (companyBean.getTrouble_describle_tags_list() != null
                && companyBean.getTrouble_describle_tags_list().size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            // The line limit and tag state are reset so a new servicer's tags start collapsed.
            flowTagLayout.setmMaxLine(2);
            flowTagLayout.reset();
            describleTagsAdapter.setDataList(companyBean.getTrouble_describle_tags_list());
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }


        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.clear();
        // A placeholder bean with showTake set sits at index 0 of each media list; the viewer code
        // removes index 0 for this reason.
        MediaBean imageBean = new MediaBean();
        imageBean.setShowTake(true);
        imageList.add(imageBean);

        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        videoList.clear();
        videoList = new ArrayList<>();
        videoList.add(imageBean);

        // Fault types chosen for the previous servicer do not carry over.
        faultTypes = null;

        // Without a repair service for this servicer, submitOrder refuses to send.
        if (App.getPermission().getRepairService(companyBean) == null) {
            servicesAvailable = false;
        } else {
            servicesAvailable = true;
        }


        AttachmentManager.Builder builder = new AttachmentManager.Builder(activity, 2, 0, Constants.OrderFragmentType.REPORT, companyBean);

        // Views the manager controls for this servicer: order tags, the three media lists,
        // products and fault types.
        List<ChoosableView> listaa = new ArrayList<>();
        listaa.add(orderTagView);
        listaa.add(mediaView.getImageListView());
        listaa.add(mediaView.getVideoListView());
        listaa.add(mediaView.getAudioListView());
        listaa.add(productView);
        listaa.add(faultTypeView);
        builder.setViews(listaa);
        builder.setAddInfoView(addInfoView);

        builder.setListener(new MediaActionListener() {
            @Override
            public void onAddDevice(List<DeviceBean> listDevice) {
                super.onAddDevice(listDevice);
                // Child screens are opened with request code 0; their results come back through
                // onResultReceived.
                ReportOrderFragment.this.openForResult(AddDeviceFragment.newInstance(companyBean, listDevice), 0);
            }

            @Override
            public void onDeviceDeleted(DeviceBean bd, int ata) {
                super.onDeviceDeleted(bd, ata);
                attachmentManager.refresh();

            }

            @Override
            public void onDeviceClick(DeviceBean dBean) {
                super.onDeviceClick(dBean);
            }

            @Override
            public void onAddBrand() {
                super.onAddBrand();
                ReportOrderFragment.this.openForResult(AddBrandFragment.newInstance(companyBean, 1), 0);
            }

            @Override
            public void onBrandDeleted(BrandBean cbb) {
                super.onBrandDeleted(cbb);
                // Deleting a brand clears the whole product selection.
                attachmentManager.setProducts(true, null);
                attachmentManager.refresh();
            }


            @Override
            public void onAddFaultType(List<FaultTypeBean> fbL) {
                super.onAddFaultType(fbL);
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(companyBean.getServicer_company_id());
                ReportOrderFragment.this.openForResult(FaultTypeFragment.newInstance(orderDetailBean, 1), 0);
            }

            @Override
            public void onFaultTypeClick(FaultTypeBean ft) {
                super.onFaultTypeClick(ft);
            }

            @Override
            public void onFaultTypeDeleted(FaultTypeBean fBean, int at) {
                super.onFaultTypeDeleted(fBean, at);
                attachmentManager.refresh();
                // Removing a fault type releases only the fault-type lock; the department stays
                // locked if an address lookup also set it.
                setDepartmentLocked(false, 4);
            }


            @Override
            public void onImageClick(View v, int from, int position, MediaBean mBean, List listImage, boolean hidden) {
                super.onImageClick(v, from, position, mBean, listImage, hidden);
                if (hidden) {
                    if (mediaView.getImgAdd_ll() != null && mediaView.getImgAdd_ll().getVisibility() == View.VISIBLE) {
                        // The allowed count excludes the placeholder. For example, a maximum of 9
                        // with a list size of 4 (placeholder plus 3 images) lets 6 more be picked.
                        pickImages(uptoken, prekey, UserUtils.getMaxImageCount() - (listImage.size() - 1));
                    }
                } else {

                    mediaViewPage.setVisibility(View.VISIBLE);
                    mediaViewPage.setDeleteShow(true);
                    // resumed stays false while the viewer is open and returns to true when it is
                    // dismissed.
                    resumed = false;
                    mediaViewPage.setOnDismiss(new MediaViewPage.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            resumed = true;
                        }
                    });

                    // The viewer gets copies without the placeholder at index 0, reversed so they
                    // appear in the viewer's order.
                    List<MediaBean> imageBeen = new ArrayList<MediaBean>();
                    imageBeen.addAll(mediaView.getImageList());
                    if (imageBeen != null && imageBeen.size() > 0) {
                        imageBeen.remove(0);//删除第一张  添加图
                    }
                    List<MediaBean> videoBeen = new ArrayList<MediaBean>();
                    videoBeen.addAll(mediaView.getVideoList());
                    if (videoBeen.size() > 0) {
                        videoBeen.remove(0);//删除第一张  添加图
                    }

                    //将图片的集合逆置
                    Collections.reverse(imageBeen);
                    Collections.reverse(videoBeen);

                    mediaViewPage.show(v, position, MediaBean.TYPE.IMAGE, imageBeen, videoBeen, mediaView.getAudioList(), true);
                    mediaViewPage.setOnDelete(new MediaViewPage.OnDeleteListener() {
                        @Override
                        public void onDelete(View view, MediaBean bean) {
                            // A delete from the viewer removes the bean with the same id from the
                            // matching backing list and pushes that list back to the manager.
                            if (bean != null) {
                                switch (bean.getType()) {
                                    case IMAGE:
                                        for (int i = 0; i < imageList.size(); i++) {
                                            if (bean.getId().equals(imageList.get(i).getId())) {
                                                imageList.remove(i);
                                            }
                                        }
                                        attachmentManager.setImages(imageList);
                                        break;
                                    case VIDEO:
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (bean.getId().equals(videoList.get(i).getId())) {
                                                videoList.remove(i);
                                            }
                                        }
                                        attachmentManager.setVideos(videoList);
                                        break;
                                    case AUDIO:
                                        List<MediaBean> audioList = mediaView.getAudioList();
                                        if(audioList != null){
                                            for (int i = 0; i < audioList.size(); i++) {
                                                if (bean.getId().equals(audioList.get(i).getId())) {
                                                    audioList.remove(i);
                                                }
                                            }
                                            attachmentManager.setAudios(audioList);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });

                }
            }

            @Override
            public void onVideoClick(View v, int from, int position, MediaBean mBean, List listImage, boolean hidden) {
                super.onVideoClick(v, from, position, mBean, listImage, hidden);
                if (hidden) {
                    if (mediaView.getVideoAdd_ll() != null && mediaView.getVideoAdd_ll().getVisibility() == View.VISIBLE) {
                        // The add-video tile only picks a video while its add area is visible.
                        pickVideo(uptoken, prekey);
                    }
                } else {


                    mediaViewPage.setVisibility(View.VISIBLE);
                    mediaViewPage.setDeleteShow(true);
                    resumed = false;
                    mediaViewPage.setOnDismiss(new MediaViewPage.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            resumed = true;
                        }
                    });

                    List<MediaBean> imageBeen = new ArrayList<MediaBean>();
                    imageBeen.addAll(mediaView.getImageList());
                    if (imageBeen != null && imageBeen.size() > 0) {
                        imageBeen.remove(0);//删除第一张  添加图
                    }
                    List<MediaBean> videoBeen = new ArrayList<MediaBean>();
                    videoBeen.addAll(mediaView.getVideoList());
                    if (videoBeen.size() > 0) {
                        videoBeen.remove(0);//删除第一张  添加图
                    }
                    //将图片的集合逆置
                    Collections.reverse(imageBeen);
                    Collections.reverse(videoBeen);
                    mediaViewPage.show(v, position, MediaBean.TYPE.VIDEO, imageBeen, videoBeen, mediaView.getAudioList());
                    mediaViewPage.setOnDelete(new MediaViewPage.OnDeleteListener() {
                        @Override
                        public void onDelete(View view, MediaBean bean) {
                            if (bean != null) {
                                switch (bean.getType()) {
                                    case IMAGE:
                                        for (int i = 0; i < imageList.size(); i++) {
                                            if (bean.getId().equals(imageList.get(i).getId())) {
                                                imageList.remove(i);
                                            }
                                        }
                                        attachmentManager.setImages(imageList);
                                        break;
                                    case VIDEO:
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (bean.getId().equals(videoList.get(i).getId())) {
                                                videoList.remove(i);
                                            }
                                        }
                                        attachmentManager.setVideos(videoList);
                                        break;
                                    case AUDIO:
                                        List<MediaBean> audioList = mediaView.getAudioList();
                                        if(audioList != null){
                                            for (int i = 0; i < audioList.size(); i++) {
                                                if (bean.getId().equals(audioList.get(i).getId())) {
                                                    audioList.remove(i);
                                                }
                                            }
                                            attachmentManager.setAudios(audioList);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });

                }

            }


            @Override
            public void onTagClick(TagBean tagBean) {
                super.onTagClick(tagBean);
                // Tag editing happens on the order-deal screen for the current servicer; its
                // result comes back under result code 110.
                ReportOrderFragment.this.openForResult(OrderDealFragmentFactory.newInstance(OrderDealFragmentFactory.OrderDealFragmentType.CREATE_ORDER, servicerCompanyId, tagBean), 0);
            }

        });

        // Replaces any manager built for an earlier servicer.
        attachmentManager = builder.build();

        // The recording listener is attached only if the audio list is visible once the manager is
        // built.
        if(mediaView.getAudioListView().getVisibility() == View.VISIBLE){
            mediaView.setOnAudioTouchListener(new AudioListView.OnAudioTouchListener() {
                @Override
                public void onAudioTouch(TextView talkBtn, MotionEvent event, Handler handler, AudioRecorder audioRecorder) {
                    ReportOrderFragment.this.audioRecorder = audioRecorder;
                    ReportOrderFragment.this.handler = handler;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:		/* 手指按下 */
                            // Pressing resets the success flag and starts recording only when
                            // record permission is granted.
                            AudioListView.setIsSuccess(false);
                            if (checkRecordPermission()) {
                                talkBtn.setText("松开结束");
                                talkBtn.setBackgroundResource(R.drawable.btn_bg_sound_blue2);
                                audioRecorder.start(handler);
                            }
                            break;
                        case MotionEvent.ACTION_UP: /* 手指离开 */
                        case MotionEvent.ACTION_CANCEL: /* 异常终止 */
                            // Release or cancel stops the recorder unless the audio view reports
                            // the recording already finished.
                            if(!AudioListView.isRecordFinished()){
                                talkBtn.setBackgroundResource(R.drawable.btn_bg_sound_blue);
                                talkBtn.setText("按住说话");
                                audioRecorder.stop(handler);
                            }
                            break;
                    }
                }
            });
        }

        // Hands the placeholder-only lists to the manager so the add tiles appear.
        attachmentManager.setImages(imageList);
        attachmentManager.setVideos(videoList);

        attachmentManager.getOrderTagModule().load();
        attachmentManager.getTaskTagModule().load();

        attachmentManager.refresh();
        // Shows a red mark for the first missing required module found: 1040 marks the order tag,
        // 1130 the reporter department label.
        switch (attachmentManager.findMissingRequired()) {
            case 1040:
                orderTagView.setRed(View.VISIBLE);
                break;
            case 1130:
                user_department_lrm.setRed(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void onImagesSelected(int requestCode, List<File> list, Uri uri, final List<Bitmap> bitmaps, String key, String token) {
        super.onImagesSelected(requestCode, list, uri, bitmaps, key, token);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final int index = i;
                FileUploader.uploadImage(list.get(i), key, token, new FileUploader.OnUploadResultListener() {
                    @Override
                    public void onSuccess(String id) {
                        if (id != null) {
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setId(id);
                            mediaBean.setmIconPath(bitmaps.get(index));
                            // Images are appended in the order the uploads report success, not
                            // necessarily the order they were picked.
                            imageList.add(mediaBean);
                            attachmentManager.setImages(imageList);
                        }
                    }

                    @Override
                    public void onFailure() {
                        ReportOrderFragment.this.showToast("上传失败");
                    }
                });
            }
        }
    }


    @Override
    protected void onVideoRecorded(int requestCode, final File file, int recordTime, final Bitmap bitmap, String key, String token) {
        super.onVideoRecorded(requestCode, file, recordTime, bitmap, key, token);
        long size = 0;
        if (file.exists()) {
            try {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                // The byte count comes from available(); if the file does not exist the size stays
                // 0 and the upload still proceeds.
                size = fis.available(); // 返回总字节数
                file.createNewFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Integer division rounds down. For example, 30.9 MB becomes 30 and is accepted, while 31
        // MB is rejected.
        long sizeMB = size / (1024 * 1024);
        if (sizeMB > 30) {
            showToast("文件过大不能上传");
        } else {

            showLoading("");
            FileUploader.uploadVideo(file, key, token, new FileUploader.OnUploadResultListener() {
                @Override
                public void onFailure() {
                    ReportOrderFragment.this.hideLoading();
                    ReportOrderFragment.this.showToast("上传失败");
                }

                @Override
                public void onSuccess(String id) {
                    // The video duration comes from MediaPlayer in milliseconds and is stored as
                    // text. A prepare failure hides the loading indicator and shows an error.
                    MediaPlayer player = new MediaPlayer();
                    try {
                        player.setDataSource(file.getAbsolutePath());
                        player.prepare();
                        int time = player.getDuration();
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.setId(id);
                        mediaBean.setFileVideo(file);
                        mediaBean.setSeconds("" + time);
                        mediaBean.setFull_path(file.getPath());
                        mediaBean.setLocUrl(file.getPath());
                        mediaBean.setmIconPath(bitmap);
                        videoList.add(mediaBean);
                        attachmentManager.setVideos(videoList);
                        hideLoading();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ReportOrderFragment.this.hideLoading();
                        ReportOrderFragment.this.showToast("上传失败");
                    }
                }
            });

        }
    }

    /**
     * Whether a custom address must be chosen, set from isRequired(1150) in setupAddressFields.
     */
    private boolean cusAddressRequired = false;

    @Override
    public void showDefaultAddress(AddressBean address) {
        applyAddress(address, true);
    }

    /**
     * Reporting company, user and department. submitOrder sends whichever set fits the report
     * type.
     */
    private String customerCompanyId;//报修人公司
    private String customerCompanyName;

    private String customerUserId;//报修人
    private String customerUserName;

    private String customerDeptId; //报修人部门
    private String customerDeptName;


    /**
     * Reporter departments in picker form, with the dept id stored in ordertype.
     */
    private List<OrderTypeBean> reportUserDepartments;//报修人部门
    private OrderTypeBean selectedReportUserDepartment;//选中的报修人部门
    private OrderTypePickerView reportUserDepartmentPicker;//报修人部门 选择器


    /**
     * Servicers from the last non-null list given to showServicers.
     */
    private List<CompanyBean> servicers;//维修方list
    private OrderTypePickerView companyPicker;//维修方选择器

    private OrderTypeBean selectedAllotDepartment;//选中的分配给自己的部门

    private List<OrderTypeBean> servicerDepartments;//维修方部门list


    /**
     * Last picked level entities, kept so each picker reopens at the current selection.
     */
    private AddressJsonBean.ListEntity provinceEntity;//省
    private AddressJsonBean.ListEntity cityEntity;//市
    private AddressJsonBean.ListEntity districtEntity;//区
    private AddressJsonBean.ListEntity cusProvinceEntity;//一级地址
    private AddressJsonBean.ListEntity cusCityEntity;//二级地址
    private AddressJsonBean.ListEntity cusDistrictEntity;//三级地址
    /**
     * Tells the main picker that province and city are the same.
     */
    private boolean provinceEqualsCity;

    /**
     * Applies a saved address. If the address belongs to the current servicer, its custom levels
     * fill the custom selector; otherwise its province fields fill the main selector. After a
     * customer prefill, the detail and contact fields and the main-selector ids are left as they
     * are. With autoLoading true and a servicer set, a department lookup follows.
     */
    private void applyAddress(AddressBean address, boolean autoLoading) {
        if (address != null) {
            addressBean = address;
            String servicerId = "" + address.getServicer_company_id();
            // A match on the servicer's id sends the address through the custom-level path; any
            // other address, including one with no servicer, uses the province path.
            if (servicerId != null && !TextUtils.isEmpty(servicerId) && servicerId.equals(servicerCompanyId)) {
                oneAddressId = "" + address.getOne_address_id();
                if (oneAddressId != null && !TextUtils.isEmpty(oneAddressId)) {
                    oneAddressName = address.getOne_address_name();
                    twoAddressName = address.getTwo_address_name();
                    twoAddressId = "" + address.getTwo_address_id();
                    threeAddressName = address.getThree_address_name();
                    threeAddressId = "" + address.getThree_address_id();

                    provinceEqualsCity = false;

                    String addressStr = GetLoctionAddressJsonUtil.getAddressAll(oneAddressName, twoAddressName, threeAddressName, true);
                    cus_tv_province.setProvinceText(addressStr);
                    if (cusProvinceEntity == null) {
                        cusProvinceEntity = new AddressJsonBean.ListEntity();
                    }
                    cusProvinceEntity.setName(oneAddressName);
                    if (cusCityEntity == null) {
                        cusCityEntity = new AddressJsonBean.ListEntity();
                    }
                    cusCityEntity.setName(twoAddressName);
                    if (cusDistrictEntity == null) {
                        cusDistrictEntity = new AddressJsonBean.ListEntity();
                    }
                    cusDistrictEntity.setName(threeAddressName);

                    // The prefilled customer's contact and detail fields win over the saved
                    // address.
                    if (!customerPrefilled) {
                        addressId = address.getAddress_id();
                        latitude = "";
                        longitude = "";
                        ct_address.setText(address.getAddress());//初始化详细地址
                        ct_usename.setText(address.getName());
                        ct_usemobile.setText(address.getMobile());
                        ct_usephone.setText(address.getPhone_num());
                    }

                    if (autoLoading && servicerCompanyId != null && !TextUtils.isEmpty(servicerCompanyId)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", UserUtils.getUserId(activity));
                        params.put("company_id", UserUtils.getCompanyId(activity));
                        params.put("servicer_company_id", servicerCompanyId);
                        params.put("type", "3");
                        params.put("one_level_id", oneAddressId);//地址级别的id
                        params.put("two_level_id", twoAddressId);
                        params.put("three_level_id", threeAddressId);

                        mPresenter.loadServicerDepartment(params, 3);
                    }
                }

            } else {
                if (!customerPrefilled) {
                    provinceId = "" + address.getProvince();
                    provinceName = address.getProvince_name();
                    cityId = "" + address.getCity();
                    cityName = address.getCity_name();
                    districtId = "" + address.getDistrict();
                    districtName = address.getDistrict_name();
                    addressId = address.getAddress_id();
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();

                    ct_address.setText(address.getAddress());//初始化详细地址
                    ct_usename.setText(address.getName());
                    ct_usemobile.setText(address.getMobile());
                    ct_usephone.setText(address.getPhone_num());
                }

                // The selector text and picker entities are refreshed even when prefilled, using
                // whatever province values the fields hold.
                if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                    provinceEqualsCity = true;
                }
                else {
                    provinceEqualsCity = false;
                }
                String addressStr = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                tv_province.setProvinceText(addressStr);
                if (provinceEntity == null) {
                    provinceEntity = new AddressJsonBean.ListEntity();
                }
                provinceEntity.setName(provinceName);
                if (!TextUtils.isEmpty(provinceId)) {
                    // Integer.valueOf needs a numeric string; a non-numeric id throws
                    // NumberFormatException.
                    provinceEntity.setId(Integer.valueOf(provinceId));
                }

                if (cityEntity == null) {
                    cityEntity = new AddressJsonBean.ListEntity();
                }
                cityEntity.setName(cityName);
                if (!TextUtils.isEmpty(cityId)) {
                    cityEntity.setId(Integer.valueOf(cityId));
                }

                if (districtEntity == null) {
                    districtEntity = new AddressJsonBean.ListEntity();
                }
                districtEntity.setName(districtName);
                if (!TextUtils.isEmpty(districtId)) {
                    districtEntity.setId(Integer.valueOf(districtId));
                }

                if (autoLoading && servicerCompanyId != null && !TextUtils.isEmpty(servicerCompanyId)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtils.getUserId(activity));
                    params.put("company_id", UserUtils.getCompanyId(activity));
                    params.put("servicer_company_id", servicerCompanyId);
                    params.put("type", "1");
                    params.put("one_level_id", provinceId);//地址级别的id
                    params.put("two_level_id", cityId);
                    params.put("three_level_id", districtId);

                    mPresenter.loadServicerDepartment(params, 1);
                }

            }
        }
    }

    /**
     * Chooses the initial servicer. The arguments' confirm bean servicer comes first, then a list
     * with exactly one servicer; otherwise none is chosen. A null list clears the servicer text
     * but keeps the earlier servicers.
     */
    @Override
    public void showServicers(List<CompanyBean> list) {
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(CONFIRM_COMPANY_KEY);
        if (list == null) {
            tv_service.setText("");
            companyPicker = null;
        } else {
            this.servicers = list;
        }
        CompanyBean selected;
        if (confirmCompanyBean != null) {
            if (confirmCompanyBean.getServicer() != null) {
                selected = confirmCompanyBean.getServicer();
                servicer = selected;
                // A servicer from the confirm bean supplies its id through getId rather than
                // getServicer_company_id.
                servicerCompanyId = selected.getId();
            } else if (this.servicers != null && this.servicers.size() == 1 && this.servicers.get(0) != null) {
                selected = this.servicers.get(0);
                servicer = selected;
                servicerCompanyId = selected.getServicer_company_id();
            } else {
                selected = null;
            }
            if (confirmCompanyBean.getDevice() != null) {
                // The device is shown even when no servicer was chosen; showDevice treats a null
                // company separately.
                showDevice(selected, confirmCompanyBean.getDevice());
            }
        } else if (this.servicers != null && this.servicers.size() == 1 && this.servicers.get(0) != null) {
            selected = this.servicers.get(0);
            servicer = selected;
            servicerCompanyId = selected.getServicer_company_id();
        } else {
            selected = null;
        }
        if (selected != null) {
            servicerCompanyName = selected.getName();
            if (!TextUtils.isEmpty(selected.getAlias())) {
                tv_service.setText(selected.getAlias());
            } else {
                tv_service.setText(selected.getName());
            }
            // setupServicer must run before applyTemplate, which calls
            // attachmentManager.setFaultTypeTitle.
            loadServicerDepartments(selected.getDept_list());
            setupServicer(selected);
            setupAddressFields(selected);
            setupAppointmentTime(selected);
            applyTemplate(selected);
            attachmentManager.setTags(true, null);
        }
    }

    /**
     * Shows the appointment row only with module 1140 and sets appointmentRequired and the red
     * mark from isRequired(1140).
     */
    private void setupAppointmentTime(CompanyBean companyBean) {
        if (App.getPermission().hasModule(1140, companyBean, 2)) {
            ll__appointment_time.setVisibility(View.VISIBLE);
            leftRedMarkAppointmentTime.setLeftText("预约时间");
            appointmentRequired = App.getPermission().isRequired(1140, companyBean, 2);
            if (appointmentRequired) {
                leftRedMarkAppointmentTime.setRed(View.VISIBLE);
            } else {
                leftRedMarkAppointmentTime.setRed(View.GONE);
            }
        } else {
            ll__appointment_time.setVisibility(View.GONE);
        }
    }

    /**
     * Configures both address selectors from modules 1150 and 1120. Each selection triggers a
     * department lookup, and a lookup is sent right away when a level id is already set, for
     * example from a default address.
     */
    private void setupAddressFields(CompanyBean companyBean) {
        if (App.getPermission().hasModule(1150, companyBean, 2)) {
            cusAddressRequired = App.getPermission().isRequired(1150, companyBean, 2);
            cus_tv_province.setVisibility(View.VISIBLE);
            if (cusAddressRequired) {
                cus_tv_province.setRed(View.VISIBLE);
            } else {
                cus_tv_province.setRed(View.GONE);
            }
            cus_tv_province.setLocation(false);
            cus_tv_province.setCompanyBean(companyBean);
            cus_tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnAddressClickListener() {
                @Override
                public void onClear() {

                }

                @Override
                public void onLocate() {

                }

                @Override
                public void onOpenPicker() {
                    // The custom picker always opens with the same-city flag off.
                    cus_tv_province.showPicker(cusProvinceEntity, cusCityEntity, cusDistrictEntity, false);
                }

                @Override
                public void onSelected(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city,
                                       AddressJsonBean.ListEntity district, boolean sameCity) {
                    cusProvinceEntity = province;
                    cusCityEntity = city;
                    cusDistrictEntity = district;
                    // Missing levels become "" so submitOrder leaves them out.
                    if (province != null) {
                        oneAddressName = province.getName();
                        oneAddressId = "" + province.getId();
                    } else {
                        oneAddressName = "";
                        oneAddressId = "";
                    }
                    if (city != null) {
                        twoAddressName = city.getName();
                        twoAddressId = "" + city.getId();
                    } else {
                        twoAddressName = "";
                        twoAddressId = "";
                    }
                    if (district != null) {
                        threeAddressName = district.getName();
                        threeAddressId = "" + district.getId();
                    } else {
                        threeAddressName = "";
                        threeAddressId = "";
                    }
                    String addressStr = GetLoctionAddressJsonUtil.getAddressAll(oneAddressName, twoAddressName, threeAddressName, true);
                    cus_tv_province.setProvinceText(addressStr);
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtils.getUserId(activity));
                    params.put("company_id", UserUtils.getCompanyId(activity));
                    params.put("servicer_company_id", servicerCompanyId);
                    params.put("type", "3");
                    params.put("one_level_id", oneAddressId);
                    params.put("two_level_id", twoAddressId);
                    params.put("three_level_id", threeAddressId);
                    mPresenter.loadServicerDepartment(params, 3);
                }
            });
            // If a custom level id is already known, ask for its department without waiting for a
            // new pick.
            if (!TextUtils.isEmpty(oneAddressId)) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserUtils.getUserId(activity));
                params.put("company_id", UserUtils.getCompanyId(activity));
                params.put("servicer_company_id", servicerCompanyId);
                params.put("type", "3");
                params.put("one_level_id", oneAddressId);
                params.put("two_level_id", twoAddressId);
                params.put("three_level_id", threeAddressId);
                mPresenter.loadServicerDepartment(params, 3);
            }
        } else {
            cus_tv_province.setVisibility(View.GONE);
        }

        if (App.getPermission().hasModule(1120, companyBean, 2)) {
            provinceRequired = App.getPermission().isRequired(1120, companyBean, 2);
            if (provinceRequired) {
                tv_province.setRed(View.VISIBLE);
            } else {
                tv_province.setRed(View.GONE);
            }
            tv_province.setVisibility(View.VISIBLE);
            tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnAddressClickListener() {
                @Override
                public void onClear() {
                    // Clearing blanks every main-address field, including coordinates, address id
                    // and area code. With the name now empty, provinceEqualsCity always ends
                    // false.
                    provinceName = "";
                    cityName = "";
                    districtName = "";
                    provinceId = "";
                    cityId = "";
                    districtId = "";
                    latitude = "";
                    longitude = "";
                    addressId = "";
                    adcode = "";
                    if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                        provinceEqualsCity = true;
                    } else {
                        provinceEqualsCity = false;
                    }
                    if (provinceEntity == null) {
                        provinceEntity = new AddressJsonBean.ListEntity();
                    }
                    provinceEntity.setName(provinceName);
                    if (cityEntity == null) {
                        cityEntity = new AddressJsonBean.ListEntity();
                    }
                    cityEntity.setName(cityName);
                    if (districtEntity == null) {
                        districtEntity = new AddressJsonBean.ListEntity();
                    }
                    districtEntity.setName(districtName);
                }

                @Override
                public void onLocate() {
                    // The fix arrives in the location listener that onPageVisible installs.
                    startLocation();
                }

                @Override
                public void onOpenPicker() {
                    tv_province.showPicker(provinceEntity, cityEntity, districtEntity, provinceEqualsCity);
                }

                @Override
                public void onSelected(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city,
                                       AddressJsonBean.ListEntity district, boolean sameCity) {
                    provinceEntity = province;
                    cityEntity = city;
                    districtEntity = district;
                    provinceEqualsCity = sameCity;
                    if (province != null) {
                        provinceName = province.getName();
                        provinceId = "" + province.getId();
                    } else {
                        provinceName = "";
                        provinceId = "";
                    }
                    if (city != null) {
                        cityName = city.getName();
                        cityId = "" + city.getId();
                    } else {
                        cityName = "";
                        cityId = "";
                    }
                    if (district != null) {
                        districtName = district.getName();
                        districtId = "" + district.getId();
                    } else {
                        districtName = "";
                        districtId = "";
                    }
                    // A manual pick drops any location area code and coordinates, so only the
                    // picked ids describe the address.
                    adcode = "";
                    String addressStr = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                    tv_province.setProvinceText(addressStr);
                    latitude = "";
                    longitude = "";
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", UserUtils.getUserId(activity));
                    params.put("company_id", UserUtils.getCompanyId(activity));
                    params.put("servicer_company_id", servicerCompanyId);
                    params.put("type", "1");
                    params.put("one_level_id", provinceId);
                    params.put("two_level_id", cityId);
                    params.put("three_level_id", districtId);
                    mPresenter.loadServicerDepartment(params, 1);
                }
            });
            if (!TextUtils.isEmpty(provinceId)) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserUtils.getUserId(activity));
                params.put("company_id", UserUtils.getCompanyId(activity));
                params.put("servicer_company_id", servicerCompanyId);
                params.put("type", "1");
                params.put("one_level_id", provinceId);
                params.put("two_level_id", cityId);
                params.put("three_level_id", districtId);
                mPresenter.loadServicerDepartment(params, 1);
            }
        } else {
            tv_province.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the device's address into the detail field when present, then shows the device
     * read-only. With a servicer this happens only when module 1070 has have equal to 1; without a
     * servicer it always happens.
     */
    private void showDevice(CompanyBean companyBean, DeviceBean deviceBean) {
        if (deviceBean.getDevice_address() != null && !TextUtils.isEmpty(deviceBean.getDevice_address())) {
            ct_address.setText(deviceBean.getDevice_address());
        }
        if (companyBean == null) {
            deviceView.clear();
            deviceView.setAddVisibility(0, false);
            deviceView.setEditVisibility(8, false);
            deviceView.addDevice(deviceBean, true);
            deviceView.setOnClickEven(new DeviceView.OnDeviceClickListener() {
                @Override
                public void onDeviceClick(DeviceBean bean) {
                    // Tapping the shown device opens the confirmed-info screen for it with
                    // basetype 1.
                    ConfirmCompanyBean confirmBean = new ConfirmCompanyBean();
                    confirmBean.setBasetype(1);
                    confirmBean.setDevice(bean);
                    ReportOrderFragment.this.open(ConfirmedInfoFragment.newInstance(confirmBean));
                }

                @Override
                public void onDeviceDelete(DeviceBean bean, int position) {

                }

                @Override
                public void onAddDevice(List<DeviceBean> list) {

                }
            });
        } else {
            BaseModuleBean module = App.getPermission().getModule(1070, companyBean, 2);
            if (module != null && module.getHave() == 1) {
                deviceView.clear();
                deviceView.setAddVisibility(0, false);
                deviceView.setEditVisibility(8, false);
                deviceView.addDevice(deviceBean, true);
                deviceView.setOnClickEven(new DeviceView.OnDeviceClickListener() {
                    @Override
                    public void onDeviceClick(DeviceBean bean) {
                        ConfirmCompanyBean confirmBean = new ConfirmCompanyBean();
                        confirmBean.setBasetype(1);
                        confirmBean.setDevice(bean);
                        ReportOrderFragment.this.open(ConfirmedInfoFragment.newInstance(confirmBean));
                    }

                    @Override
                    public void onDeviceDelete(DeviceBean bean, int position) {

                    }

                    @Override
                    public void onAddDevice(List<DeviceBean> list) {

                    }
                });
            }
        }
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        editTextAreaView.onResume();
        resumed = true;
        if (locationHelper != null) {
            locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Location stops at the first callback, so each locate request yields one fix.
                    stopLocation();
                    if (location != null) {
                        provinceName = location.getProvince();
                        cityName = location.getCity();
                        districtName = location.getDistrict();
                        provinceId = "";
                        cityId = "";
                        districtId = "";
                        adcode = location.getAdCode();
                        addressId = "";
                        // A located province equal to its city sets the same-city flag for the
                        // picker.
                        if (!TextUtils.isEmpty(provinceName) && provinceName.equals(cityName)) {
                            provinceEqualsCity = true;
                        } else {
                            provinceEqualsCity = false;
                        }
                        String addressStr = GetLoctionAddressJsonUtil.getAddressAll(provinceName, cityName, districtName, true);
                        if (provinceEntity == null) {
                            provinceEntity = new AddressJsonBean.ListEntity();
                        }
                        provinceEntity.setName(provinceName);
                        if (cityEntity == null) {
                            cityEntity = new AddressJsonBean.ListEntity();
                        }
                        cityEntity.setName(cityName);
                        if (districtEntity == null) {
                            districtEntity = new AddressJsonBean.ListEntity();
                        }
                        districtEntity.setName(districtName);
                        tv_province.setProvinceText(addressStr);
                        // The detail address is built from street, street number and POI name
                        // joined without separators.
                        ct_address.setText(location.getStreet() + location.getStreetNum() + location.getPoiName());
                        // Coordinates are kept to eight decimals. For example, 121.4737 becomes
                        // "121.47370000".
                        DecimalFormat format = new DecimalFormat("#.00000000");
                        latitude = format.format(location.getLatitude());
                        longitude = format.format(location.getLongitude());
                    }
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int code) {

                }

                @Override
                public void onPoiItemSearched(PoiItem item, int code) {

                }
            });
        }
        if (getArguments() != null) {
            ConfirmCompanyBean confirmBean = (ConfirmCompanyBean) getArguments()
                    .getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment");
            // The key is cleared at once so the same bean is applied only one time, even if the
            // page becomes visible again.
            getArguments().putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", null);
            if (confirmBean != null) {
                if (confirmBean.getDevice() != null) {
                    showDevice(confirmBean.getServicer(), confirmBean.getDevice());
                }
                if (confirmBean.getServicer() != null) {
                    // A servicer from this flow releases both department locks before the servicer
                    // is compared.
                    setDepartmentLocked(false, 1);
                    setDepartmentLocked(false, 4);
                    if (TextUtils.isEmpty(servicerCompanyId) || !servicerCompanyId.equals(confirmBean.getServicer().getId())) {
                        servicer = confirmBean.getServicer();
                        servicerCompanyId = confirmBean.getServicer().getId();
                        servicerCompanyName = confirmBean.getServicer().getName();
                        if (!TextUtils.isEmpty(confirmBean.getServicer().getAlias())) {
                            tv_service.setText(confirmBean.getServicer().getAlias());
                        } else {
                            tv_service.setText(confirmBean.getServicer().getName());
                        }
                        setupServicer(confirmBean.getServicer());
                        setupAddressFields(confirmBean.getServicer());
                        setupAppointmentTime(confirmBean.getServicer());
                        loadServicerDepartments(confirmBean.getServicer().getDept_list());
                        applyTemplate(confirmBean.getServicer());
                        attachmentManager.setTags(true, null);
                    }
                }
                // The customer fills the reporting company, the address and the contact details;
                // the contact name is the current user's. customerPrefilled then stops
                // applyAddress from overwriting these values, and setupCompany reloads departments
                // and servicers for that company.
                if (confirmBean.getCustomer() != null
                        && (TextUtils.isEmpty(customerCompanyId) || !customerCompanyId.equals(confirmBean.getCustomer().getId()))) {
                    customerCompanyId = confirmBean.getCustomer().getId();
                    customerCompanyName = confirmBean.getCustomer().getName();
                    tv_report_user_company.setText(confirmBean.getCustomer().getName());
                    customerPrefilled = true;
                    provinceId = "" + confirmBean.getCustomer().getProvince();
                    provinceName = confirmBean.getCustomer().getProvince_name();
                    cityId = "" + confirmBean.getCustomer().getCity();
                    cityName = confirmBean.getCustomer().getCity_name();
                    districtId = "" + confirmBean.getCustomer().getDistrict();
                    districtName = confirmBean.getCustomer().getDistrict_name();
                    addressId = "";
                    latitude = confirmBean.getCustomer().getLatitude();
                    longitude = confirmBean.getCustomer().getLongitude();
                    ct_address.setText(confirmBean.getCustomer().getAddress());
                    ct_usename.setText(UserUtils.getUserName(activity));
                    ct_usemobile.setText(confirmBean.getCustomer().getMobile());
                    ct_usephone.setText(confirmBean.getCustomer().getPhone_num());
                    setupCompany(customerCompanyId, customerCompanyName);
                }
            }
        }
    }

    @Override
    public void onPageInvisible() {
        super.onPageInvisible();
        // Pauses the description area, closes any open pickers and releases media playback
        // resources.
        editTextAreaView.onPause();
        resumed = false;
        if (departmentPicker != null) {
            departmentPicker.dismiss();
        }
        if (companyPicker != null) {
            companyPicker.dismiss();
        }
        mediaView.release();
    }

    @Override
    public void showAddressList(List<AddressBean> bean) {

    }

    @Override
    public void onOrderAdded(final AddOrderSuccessBean addOrderSuccessBean) {
        submit.setClickable(true);
        AnalyticsUtils.onEvent(activity, "app_1001");

        // An empty task id means no task was assigned to the user.
        boolean isfdp = TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id());

        if (!isfdp) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View contentView = inflater.inflate(R.layout.dv_addorder_success,
                    null);
            TextView msgTV = (TextView) contentView.findViewById(R.id.msg);
            msgTV.setText("并成功给你分派任务，是否立即处理？");
            ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(
                    activity);
            builder.setCancelable(false);
            builder.setContentView(contentView);

            builder.setLeftText("取消").setLeftTextColor(R.color._9e9e9e);
            builder.setRightText("立即处理").setRightTextColor(R.color.blue_not);
            builder.setMode(ConfirmDialog.DialogMode.FORCE);
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onRightClick(ConfirmDialog dialog, View v) {
                    super.onRightClick(dialog, v);
                    dialog.dismiss();

                    // Opens the task handling screen for the user's company, replacing this
                    // screen.
                    ReportOrderFragment.this.openWithPop(TaskOrderDealFactory.newInstance(addOrderSuccessBean.getOrder_task_id(), UserUtils.getCompanyId(activity)));
                }

                @Override
                public void onLeftClick(ConfirmDialog dialog, View v) {
                    super.onLeftClick(dialog, v);
                    dialog.dismiss();
                    activity.onBackPressed();
                }
            });
            dialog = builder.build();
            dialog.show();
        } else {
            // A form started with a confirm bean returns to MainFragment; otherwise it goes back
            // one step.
            if(confirmCompanyBean!= null){
                popBackTo(MainFragment.class ,false);
            }else{
                activity.onBackPressed();
            }
        }
        if (addOrderSuccessBean.getLimit_type() != 0)
            showLimitDialog(addOrderSuccessBean.getLimit_msg());
    }


    /**
     * Shows a one-button dialog that cannot be dismissed by touching outside.
     */
    private void showLimitDialog(String msg) {
        String cancel = "我知道了";
        ConfirmDialog.CommonDialogBuilder builder = new ConfirmDialog.CommonDialogBuilder(activity);
        builder.setTitle("报修成功");
        builder.setMessage(msg);
        builder.setCanceledOnTouchOutside(false);
        builder.setRightText(cancel);
        builder.setMode(ConfirmDialog.DialogMode.FORCE);
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onRightClick(ConfirmDialog dialog, View v) {
                super.onRightClick(dialog, v);
                dialog.dismiss();
            }
        });
        dialog = builder.build();
        dialog.show();

    }

    @Override
    public void showUptoken(ReportOrderInitBean.UptokenEntity uptokenEntity) {
        uptoken = uptokenEntity.getUptoken();
        prekey = uptokenEntity.getPrekey();
        mediaView.setUploadInfo(prekey, uptoken);
        mediaView.setCanDelLongClick(true);//设置可以长按删除
    }

    @Override
    public void showState(int state) {

    }

    /**
     * Whether a servicer department must be chosen, set from isRequired(1130) in applyTemplate.
     */
    private boolean departmentRequired = false;

    /**
     * Departments of dept_type 2 offered for assign-to-self.
     */
    private List<OrderTypeBean> allotDepartments;//分配给自己的部门list
    /**
     * Picker field shared by the servicer department picker and the assign-to-self picker, so
     * onPageInvisible dismisses whichever was created last.
     */
    private OrderTypePickerView departmentPicker;//部门选择器
    private String allotDeptId = "";
    private String allotDeptName = "";
    private int assignSelfState = 0;//是否打开开关 0关闭 1打开  分配给自己

    /**
     * Set once a customer is prefilled in onPageVisible; nothing in this class sets it back to
     * false.
     */
    private boolean customerPrefilled = false;//报修表单 已填充

    @Override
    public void showServicerDepartment(final DepartmentBean department, int from) {
        if (department.getServicer_dept_id() != null && !TextUtils.isEmpty(department.getServicer_dept_id()) && !department.getServicer_dept_id().equals("0")) {
            servicerDeptId = department.getServicer_dept_id();
            servicerDeptName = department.getServicer_dept_name();
            tv_department.setText(servicerDeptName);
            setDepartmentLocked(true, from);
        }
    }

    /**
     * Lock flags from address lookups (sources 1 and 3) and fault-type lookups (source 4).
     */
    private boolean loadingAddress = false;
    private boolean loadingFaultType = false;

    // 地址或故障类型已确定维修部门时，维修部门不可再点选
    private void setDepartmentLocked(boolean loaded, int from) {
        switch (from) {
            case 1:
            case 3:
                loadingAddress = loaded;
                break;
            case 4:
                loadingFaultType = loaded;
                break;
        }
        if (loadingAddress == true || loadingFaultType == true) {
            tv_department.setClickable(false);
        } else {
            tv_department.setClickable(true);
        }
    }

    @Override
    public void showDepartmentList(DepartmentListBean departmentListBean) {
        List<DepartmentBean> departmentList = departmentListBean.getList();
        loadReportUserDepartments(departmentList);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Opens the servicer picker preselected to the current servicer. Picking the same servicer
     * again does nothing. A different pick releases both locks, re-applies the last default
     * address without lookups and rebuilds the servicer-dependent form.
     */
    private void showServicerPicker() {
        if (servicers != null) {
            companyPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.REPORTCOMPANY, servicers, 1);
            companyPicker.setTitle("请选择维修公司");
            if (servicer != null) {
                companyPicker.setSelected(servicer, 1);
            }
            companyPicker.setOnCompanySelectedListener(new OrderTypePickerView.OnCompanySelectedListener() {
                                @Override
                                public void onCompanySelected(CompanyBean companyBean) {
                                    if (TextUtils.isEmpty(servicerCompanyId) || !servicerCompanyId.equals(companyBean.getServicer_company_id())) {
                                        setDepartmentLocked(false, 1);
                                        setDepartmentLocked(false, 4);
                                        servicer = companyBean;
                                        servicerCompanyId = companyBean.getServicer_company_id();
                                        servicerCompanyName = companyBean.getName();

                                        if(!TextUtils.isEmpty(companyBean.getAlias())){
                                            tv_service.setText(companyBean.getAlias());
                                        }else{
                                            tv_service.setText(companyBean.getName());
                                        }


                                        // autoLoading is false here; setupAddressFields right
                                        // after sends the lookups for any address ids already set.
                                        applyAddress(addressBean, false);

                                        setupServicer(companyBean);
                                        setupAddressFields(companyBean);
                                        setupAppointmentTime(companyBean);
                                        loadServicerDepartments(companyBean.getDept_list());
                                        applyTemplate(companyBean);
                                        attachmentManager.setTags(true, null);
                                    }
                                }
                            }
            );
            companyPicker.show();
        }
    }

    /**
     * Restores default labels before a company is set up. The fault-type title is reset only if a
     * manager already exists.
     */
    private void resetLabels(){
        tv_service_lrm.setLeftText("维修方");
        tv_department_lrm.setLeftText("维修部门");
        sn_lrm.setLeftText("SN号");
        report_user_lrm.setLeftText("报修人");
        user_department_lrm.setLeftText("部门");
        ct_address_lrm.setLeftText("维修地址");
        ct_usename_lrm.setLeftText("联系人");
        ct_usemobile_lrm.setLeftText("手机");
        ct_usephone_lrm.setLeftText("电话");
        ct_usename_lrm.setRed(View.VISIBLE);
        orderTagView.setLeftText("订单标签");
        if(attachmentManager != null){
            attachmentManager.setFaultTypeTitle("故障类型");
        }
    }


    /**
     * 初始化模板
     */
    private void applyTemplate(CompanyBean companyBean) {
        TemplateSetBean templateSetBean = companyBean.getTemplate_set();
        if (templateSetBean != null) {
            tv_service_lrm.setLeftText("维修方");

            if (!TextUtils.isEmpty(templateSetBean.getOrder_servicer_dept_name())) {
                tv_department_lrm.setLeftText(templateSetBean.getOrder_servicer_dept_name());
            } else {
                tv_department_lrm.setLeftText("维修部门");
            }

            if (!TextUtils.isEmpty(templateSetBean.getOrder_name())) {
                ct_usename_lrm.setLeftText(templateSetBean.getOrder_name());
            } else {
                ct_usename_lrm.setLeftText("联系人");
            }

            ct_usemobile_lrm.setLeftText("手机");
            ct_usephone_lrm.setLeftText("电话");

            if (!TextUtils.isEmpty(templateSetBean.getOrder_tags_name())) {
                // Without a template name the order tag keeps the label resetLabels gave it.
                orderTagView.setLeftText(templateSetBean.getOrder_tags_name());
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_fault_type_name())) {
                attachmentManager.setFaultTypeTitle(templateSetBean.getOrder_fault_type_name());
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_mainaddress_name())) {
                cus_tv_province.setTitle(templateSetBean.getOrder_mainaddress_name());
                cus_tv_province.setHint("请选择" + templateSetBean.getOrder_mainaddress_name());
                // The main selector takes the template's title, but its hint stays the fixed
                // province prompt.
                tv_province.setTitle(templateSetBean.getOrder_mainaddress_name());
                tv_province.setHint("请选择省、市、区");
            } else {
                cus_tv_province.setTitle("所在地区");
                cus_tv_province.setHint("请选择所在地区");
                tv_province.setTitle("所在地区");
                tv_province.setHint("请选择省、市、区");
            }

            if (!TextUtils.isEmpty(templateSetBean.getOrder_subaddress_name())) {
                ct_address_lrm.setLeftText(templateSetBean.getOrder_subaddress_name());
                ct_address.setHint("请输入" + templateSetBean.getOrder_subaddress_name());
            } else {
                ct_address_lrm.setLeftText("维修地址");
                ct_address.setHint("请输入维修地址");
            }

            if (!TextUtils.isEmpty(templateSetBean.getOrder_customer_user_name())) {
                report_user_lrm.setLeftText(templateSetBean.getOrder_customer_user_name());
            } else {
                report_user_lrm.setLeftText("报修人");
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_customer_dept_name())) {
                user_department_lrm.setLeftText(templateSetBean.getOrder_customer_dept_name());
            } else {
                user_department_lrm.setLeftText("部门");
            }


        }

        if (App.getPermission().hasModule(1130, servicer, 2)) {
            tv_department_ly.setVisibility(View.VISIBLE);
        } else {
            tv_department_ly.setVisibility(View.GONE);
        }
        departmentRequired = App.getPermission().isRequired(1130, servicer, 2);
        if (departmentRequired) {
            tv_department_lrm.setRed(View.VISIBLE);
        }else {
            tv_department_lrm.setRed(View.GONE);
        }

        if (App.getPermission().hasModule(1070, servicer, 2)) {
            sn_ly.setVisibility(View.VISIBLE);
        } else {
            sn_ly.setVisibility(View.GONE);
        }
        if (App.getPermission().isRequired(1070, servicer, 2))
            sn_lrm.setRed(View.VISIBLE);
        else
            sn_lrm.setRed(View.GONE);

        if (App.getPermission().hasModule(1170, servicer, 2)) {
            ct_address_ly.setVisibility(View.VISIBLE);
        } else {
            ct_address_ly.setVisibility(View.GONE);
        }
        if (App.getPermission().isRequired(1170, servicer, 2)) {
            ct_address_lrm.setRed(View.VISIBLE);
        }else {
            ct_address_lrm.setRed(View.GONE);
        }


    }

    /**
     * Searches the user's stored companies for the id and returns the last match's department
     * list, or null when none matches.
     */
    private List<DepartmentBean> getDeptListFor(String companyId) {
        List<DepartmentBean> deptListBeanList = null;

        for (CompanyBean companyBean : UserUtils.getCompanies(activity)) {
            if (companyId.equals(companyBean.getId())) deptListBeanList = companyBean.getDept_list();
        }
        return deptListBeanList;
    }


    /**
     * 选择部门
     */
    private void showReportUserDepartmentPicker() {

        reportUserDepartmentPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, reportUserDepartments, 0);
        reportUserDepartmentPicker.setTitle("选择部门");
        if (selectedReportUserDepartment != null)
            reportUserDepartmentPicker.setSelected(selectedReportUserDepartment);
        reportUserDepartmentPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean supplyBean) {
                selectedReportUserDepartment = supplyBean;
                customerDeptId = "" + supplyBean.getOrdertype();
                customerDeptName = supplyBean.getName();
                tv_report_user_department.setText(customerDeptName);
            }
        });
        reportUserDepartmentPicker.show();
    }

    /**
     * Converts departments into picker entries with the dept id in ordertype. A single entry is
     * chosen automatically; several entries clear the choice and show a "please choose" hint. Null
     * or empty input only drops the picker and leaves the previous choice.
     */
    private void loadReportUserDepartments(List<DepartmentBean> departmentListBeanList) {
        reportUserDepartments = new ArrayList<>();
        if (departmentListBeanList != null && departmentListBeanList.size() > 0) {
            for (DepartmentBean item : departmentListBeanList) {

                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(item.getName());

                orderTypeBean.setOrdertype(item.getDept_id());

                reportUserDepartments.add(orderTypeBean);
            }
            if (reportUserDepartments.size() == 1 && reportUserDepartments.get(0) != null) {
                selectedReportUserDepartment = reportUserDepartments.get(0);
                customerDeptId = "" + reportUserDepartments.get(0).getOrdertype();
                customerDeptName = reportUserDepartments.get(0).getName();
                tv_report_user_department.setText(customerDeptName);
            } else {
                selectedReportUserDepartment = null;
                customerDeptId = "";
                customerDeptName = "";
                tv_report_user_department.setHint("请选择");
            }
        } else {
            reportUserDepartmentPicker = null;
        }
    }

    //维修方部门
    private void loadServicerDepartments(List<DepartmentBean> departmentListBeanList) {
        servicerDepartments = new ArrayList<>();
        if (departmentListBeanList != null && departmentListBeanList.size() > 0) {
            for (DepartmentBean item : departmentListBeanList) {

                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(item.getName());

                orderTypeBean.setOrdertype(item.getDept_id());

                servicerDepartments.add(orderTypeBean);
            }
            if (servicerDepartments.size() == 1 && servicerDepartments.get(0) != null) {
                selectedDepartment = servicerDepartments.get(0);
                servicerDeptId = "" + servicerDepartments.get(0).getOrdertype();
                servicerDeptName = servicerDepartments.get(0).getName();
                tv_department.setText(servicerDeptName);
            } else {
                selectedDepartment = null;
                servicerDeptId = "";
                servicerDeptName = "";
                tv_department.setText(servicerDeptName);
            }
        } else {
            tv_department.setText("");
            departmentPicker = null;
        }
    }

    /**
     * Keeps only departments with dept_type 2. Exactly one is chosen automatically; otherwise the
     * choice and label are blanked.
     */
    private void loadAllotDepartments(List<DepartmentBean> departmentListBeanList) {
        allotDepartments = new ArrayList<>();
        if (departmentListBeanList != null && departmentListBeanList.size() > 0) {
            for (DepartmentBean item : departmentListBeanList) {
                if (item.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(item.getName());
                    orderTypeBean.setOrdertype(item.getDept_id());
                    allotDepartments.add(orderTypeBean);
                }
            }
            if (allotDepartments.size() == 1 && allotDepartments.get(0) != null) {
                selectedAllotDepartment = allotDepartments.get(0);
                allotDeptId = "" + allotDepartments.get(0).getOrdertype();
                allotDeptName = allotDepartments.get(0).getName();
                addOrderAssignSelfView.setText(allotDeptName);
            } else {
                selectedAllotDepartment = null;
                allotDeptId = "";
                allotDeptName = "";
                addOrderAssignSelfView.setText(allotDeptName);
            }
        } else {
            departmentPicker = null;
            selectedAllotDepartment = null;
            allotDeptId = "";
            allotDeptName = "";
        }
    }

    /**
     * Builds a new assign-to-self picker on each call; a pick updates the id, name and switch view
     * text.
     */
    private void showAllotDepartmentPicker() {

        departmentPicker = new OrderTypePickerView(activity, PickerCallbacks.PickerType.ORDERTYPE, allotDepartments, 0);
        departmentPicker.setTitle("请选择自己的部门");
        if (selectedAllotDepartment != null)
            departmentPicker.setSelected(selectedAllotDepartment);
        departmentPicker.setOnPickListener(new OrderTypePickerView.OnPickListener() {
            @Override
            public void onPick(OrderTypeBean supplyBean) {
                allotDeptId = "" + supplyBean.getOrdertype();
                allotDeptName = supplyBean.getName();
                addOrderAssignSelfView.setText(allotDeptName);
            }
        });
        departmentPicker.show();
    }
}
