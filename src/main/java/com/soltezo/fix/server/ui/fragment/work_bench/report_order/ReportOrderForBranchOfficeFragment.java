/*
 * Collects and submits an order in which a picked company (branch_office_company) is sent as the
 * customer and a picked provider (companyBeanService) as the servicer. Choosing the branch clears
 * the provider and calls the presenter's reportInit. Provider lists arrive through
 * setCompanyListData, which auto-picks a scanned or sole provider and then rebuilds the
 * provider-specific UI through initModelViewManager, checkAddress, checkAppointmentTime,
 * showServiceDepartment and setDeatilTitle. Child pickers report back through onFragmentResult,
 * and address-level or fault-type picks ask the presenter for a matching service department, whose
 * answer in getGroupPush may fill and lock that field. orderCreate validates the form in a fixed
 * order, builds a string map and hands it to the presenter, and the submit button stays disabled
 * until orderCreateSucces or onError re-enables it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.Manifest;
import android.content.pm.PackageManager;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.DBUtil.DescribleDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.MediaListBean;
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
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.TemplateSetBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;
import com.soltezo.fix.server.model.work_bench.ReportOrderFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ReportOrderFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListSeachResultFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.DataSet;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.citypickerview.AppointmentTimePicker;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.flow_manager.FlowLayoutManager;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagClickListener;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.media.AudioListView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.MobileUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.ModelViewManager;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.VoiceUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import com.suke.widget.SwitchButton;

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
 * Acts as the View of the report-order contract: the presenter calls back into setCompanyListData,
 * showDefaultAddress, getGroupPush, getDeptList, setUpTokenData and orderCreateSucces, while the
 * fragment drives the presenter through reportInit, getGroupPush and orderCreate.
 */
public class ReportOrderForBranchOfficeFragment extends BaseNormalFragment<ReportOrderFragmentPresenter, ReportOrderFragmentModel> implements ReportOrderFragmentContract.View {

    /**
     * Bundle key under which an address picker returns its AddressBean; onFragmentResult reads it
     * for result code 1.
     */
    public static String ADDRESSCALLBACK = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.address.callback";
    /**
     * Argument key for the ConfirmCompanyBean passed to the second newInstance; setCompanyListData
     * re-reads it on every call to decide whether scan data drives the provider choice.
     */
    public static String WORKBEACHSCAN = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.workbeachscan";
    /**
     * Chosen service department id and name. They are filled by the department picker, by
     * showServiceDepartment when only one department exists, or by getGroupPush when the server
     * matches one; orderCreate sends them only when the id is non-empty.
     */
    private String servicer_dept_id;
    private String servicer_dept_name;
    //地址下拉框
    private AddressJsonBean.ListEntity province;
    /**
     * province, city and county mirror pidname, cidname and aidname as entities so tv_province can
     * reopen its selector at the current choice; only their names are always refreshed, and ids
     * are set only in showDefaultAddessCheck and from the selector callback.
     */
    private AddressJsonBean.ListEntity city;
    private AddressJsonBean.ListEntity county;
    /**
     * leave_1 to leave_3 play the same role for cus_tv_province, the provider's own three-level
     * address list, whose ids and names live in the leave_*_id and leave_*_name strings.
     */
    private AddressJsonBean.ListEntity leave_1;
    private AddressJsonBean.ListEntity leave_2;
    private AddressJsonBean.ListEntity leave_3;

    /**
     * Built only in initModelViewManager, so it stays null until a provider has been chosen;
     * orderCreate checks for null, but the media and result callbacks assume it has been built.
     */
    ModelViewManager modelViewManager;

    @BindView(R.id.f_report_order_branch_office)
    TextView branch_office;

    @BindView(R.id.f_report_order_branch_office_lrm)
    LeftRedMark branch_office_lrm;

    @BindView(R.id.f_report_order_tv_service)
    TextView tv_service;
    /**
     * Id of the current provider, sent as servicer_company_id and used as the key for every
     * department-matching request. It is empty while no provider is chosen, and orderCreate
     * refuses to submit in that state.
     */
    private String service_company_id;
    private String service_company_name;

    /**
     * Description tags last returned by the tag picker (result code 110); when non-null,
     * orderCreate serialises it through BeanUtils.tagBean2ListTagJsonBean into the tags field.
     */
    private TagBean tagBean;
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @BindView(R.id.f_report_order_tv_service_lrm)
    LeftRedMark tv_service_lrm;

    @BindView(R.id.f_report_order_tv_department_lrm)
    LeftRedMark tv_department_lrm;

    @BindView(R.id.f_report_order_tv_sn_lrm)
    LeftRedMark sn_lrm;

    @BindView(R.id.f_report_order_tv_report_user_lrm)
    LeftRedMark report_user_lrm;

    @BindView(R.id.f_report_order_tv_report_user_department_lrm)
    LeftRedMark user_department_lrm;

    @BindView(R.id.f_report_order_ct_address)
    ClearEditText ct_address;
    @BindView(R.id.f_report_order_ct_address_lrm)
    LeftRedMark ct_address_lrm;
    @BindView(R.id.f_report_order_ct_address_ly)
    LinearLayout ct_address_ly;
    @BindView(R.id.f_report_order_ct_usename)
    ClearEditText ct_usename;

    @BindView(R.id.f_report_order_ct_usename_lrm)
    LeftRedMark ct_usename_lrm;
    @BindView(R.id.f_report_order_ct_usemobile)
    ClearEditText ct_usemobile;

    @BindView(R.id.f_report_order_ct_usemobile_lrm)
    LeftRedMark ct_usemobile_lrm;
    @BindView(R.id.f_report_order_ct_usephone)
    ClearEditText ct_usephone;

    @BindView(R.id.f_report_order_ct_usephone_lrm)
    LeftRedMark ct_usephone_lrm;

    @Override
    public void initData(ReportOrderInitBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_report_order_for_branch_office;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the injected model to the presenter; presenter calls made before
        // this point would have nowhere to deliver results.
        mPresenter.setVM(this, mModel);
    }

    @BindView(R.id.f_report_order_tv_report_user)
    TextView tv_report_user;

    @BindView(R.id.f_report_order_cbox)
    CheckBox cbox;

    @BindView(R.id.f_report_order_ll_save_address)
    LinearLayout ll_save_address;

    @BindView(R.id.f_report_order_tv_report_user_company)
    TextView tv_report_user_company;

    @BindView(R.id.f_report_order_tv_report_user_department)
    TextView tv_report_user_department;

    @BindView(R.id.f_report_order_tv_report_user_department_ly)
    LinearLayout tv_report_user_department_ly;


    @BindView(R.id.f_report_order_tv_department)
    TextView tv_department; //服务部门

    @BindView(R.id.f_report_order_tv_department_ly)
    LinearLayout tv_department_ly;

    @BindView(R.id.f_report_order_flow_tag)
    FlowTagLayout flowTagLayout;

    @BindView(R.id.f_report_order_eta)
    EditTextAreaView editTextAreaView;

    @BindView(R.id.f_report_order_mediaview)
    MediaView mediaView;


    @BindView(R.id.f_report_order_submit)
    TextView submit;

    @BindView(R.id.f_report_order_order_tag)
    OrderTagView orderTagView;

    //配件
    @BindView(R.id.f_report_order_for_other_product)
    ProductView productView;

    @BindView(R.id.f_report_order_for_other_fault_type)
    FaultTypeView faultTypeView;

    @BindView(R.id.f_report_order_for_other_addinfo)
    AddInfoView addInfoView;

    @BindView(R.id.f_report_order_for_other_tv_report_time)
    ClearEditText tv_appointment_time;

    @BindView(R.id.f_report_order_for_other_ll_report_time)
    LinearLayout ll__appointment_time;
    @BindView(R.id.f_report_order_assign_self)
    AddOrderAssignSelfView addOrderAssignSelfView;

    @BindView(R.id.report_order_textview_left)
    LeftRedMark leftRedMarkAppointmentTime;

    @BindView(R.id.f_report_order_device)
    DeviceView deviceView;

    @BindView(R.id.f_report_order_tv_sn)
    ClearEditText sn_tv;

    @BindView(R.id.f_report_order_tv_sn_ly)
    LinearLayout sn_ly;

    @BindView(R.id.f_report_order_tv_sn_scan)
    ImageView sn_scan;

    @BindView(R.id.f_report_order_address)
    MyTextViewForDelAddress tv_province;
    @BindView(R.id.f_report_order_cus_address)
    MyTextViewForDelAddress cus_tv_province;
    /**
     * Adapter behind flowTagLayout; initModelViewManager fills it from the provider's
     * trouble_describle_tags_list, and tapping a tag appends its name to the description.
     */
    private DescribleTagsAdapter tagItemAdapter;
    /**
     * Set to true only when the province and city names match, and passed to
     * tv_province.setDisplaySelectorArea so the selector can open in that mode; for example, a
     * province and city both named X make it true.
     */
    private boolean iscommon;
    /**
     * Coordinates are kept as strings. They come from a saved address, a scanned customer or a
     * location fix formatted to eight decimals, and are cleared whenever the region is picked by
     * hand so stale coordinates are not sent with a new region.
     */
    private String latitude;
    private String lontitude;

    /**
     * Fragment-side video list handed to modelViewManager.setVideo; initModelViewManager seeds it
     * with one showTake placeholder bean, uploads append after it, and preview deletes remove
     * entries by id.
     */
    private List<MediaBean> listVideo; //视频类别收集

    /**
     * Image list with the same layout: a showTake placeholder first, then uploaded images appended
     * by photoUploadFinish.
     */
    private List<MediaBean> listPic; //图片类别收集

    private DataSet mDataSet = null;

    /**
     * True while the page is visible and no media preview is open; the description focus listener
     * only resets the text while it is true.
     */
    private boolean is_ct_trouble_pop_show = false;//描述选择提示语是否显示

    private Handler handler;

    /**
     * Region ids are strings built with + "" from the bean values, and orderCreate only sends the
     * ones that are non-empty.
     */
    private String pid;
    private String pidname;
    private String cid;
    private String cidname;
    private String aid;
    private String aidname;
    /**
     * District code supplied only by a location fix; a manual pick or a delete clears it. A
     * non-empty adcode alone satisfies the required-region check in orderCreate.
     */
    private String adcode;

    /**
     * Whether a region is required for tv_province (ismustAddress) or for cus_tv_province
     * (ismustAddressCus); checkAddress sets both from the provider's permissions.
     */
    private boolean ismustAddress = false;
    private boolean ismustAddressCus = false;

    /**
     * The provider currently in use. Permission checks for the form (the codes 1070, 1120, 1130,
     * 1150, 1170) are evaluated against it, so it must be set before setDeatilTitle or
     * checkAddress runs.
     */
    private CompanyBean companyBeanService;

    /**
     * Provider list from the last non-null setCompanyListData; a null call clears the label but
     * keeps this list.
     */
    private List<CompanyBean> companyBeans; //服务方集合

    private String appointment_time;

    /**
     * False when App.getPermission().getFixModel returns null for the current provider, and
     * orderCreate then stops before any other check.
     */
    private boolean is_hava_fixmodel = true;

    /**
     * 1 when the assign-to-self switch is on, 0 otherwise. With 1, orderCreate needs allot_dept_id
     * whenever local departments exist and shows a confirm dialog before submitting.
     */
    private int allot_dept_state = 0;                      //指派部门
    private String allot_dept_id = "";
    private String allot_dept_name = "";

    /**
     * Upload token from setUpTokenData; the image and video pickers receive it so selected media
     * can be uploaded.
     */
    private Uptoken uptoken;

    /**
     * Company picked as the order's customer; orderCreate sends its id and name as
     * customer_company_id and customer_company_name, and the provider picker refuses to open while
     * it is null.
     */
    private CompanyBean branch_office_company;
    private List<OrderTypeBean> reportDepartmentlist;
    private String report_company_id;
    private String report_department_id;

    /**
     * Last default address delivered by showDefaultAddress, replayed without a department request
     * through showDefaultAddessCheck when a new provider is picked.
     */
    private AddressBean addressBeanDef;

    private String leave_1_name;
    private String leave_1_id;
    private String leave_2_name;
    private String leave_2_id;
    private String leave_3_name;
    private String leave_3_id;
    /**
     * Saved-address id sent as address_id; it is cleared whenever the region comes from a location
     * fix, a delete or a scanned customer, so only an untouched saved address keeps it.
     */
    private String address_id;

    private OrderTypeBean reportDeparmentBean;
    private ProductPickerWheelView reprotDepartmentPop;
    private String report_company_name;
    private String report_department_name;


    private List<OrderTypeBean> departmentlist; //服务部门
    private OrderTypeBean deparmentBean; //服务部门

    private List<OrderTypeBean> locDepartmentlist; //当地部门
    private OrderTypeBean locdeparmentBean; //当地部门

    /**
     * Set once scan data for a customer has filled the contact and region fields; from then on
     * showDefaultAddessCheck stops overwriting them with a default address.
     */
    private boolean isScanReturn = false;



    /**
     * Accumulated fault types; each result code 24 appends one, and initModelViewManager resets
     * the list when the provider changes.
     */
    private List<FaultTypeBean> faultTypeBeans;

    private boolean isMustDepartment;
    private boolean isMustAppointmentTime;

    /**
     * Two independent locks, one set by address matching (tags 1 and 3) and one by fault-type
     * matching (tag 4); the service department stays unclickable while either is true.
     */
    private boolean addressLock = false;
    private boolean faultTypeLock = false;
    /**
     * Set only when the reporting company id is empty or "0"; the signed-in user then stands in as
     * the customer user shown in tv_report_user_company.
     */
    private String customer_user_id, customer_user_name;

    private VoiceUtils voiceUtils;

    private ConfirmCompanyBean confirmCompanyBean;

    private DescribleDataHelp describleDataHelp;

    /**
     * Creates the fragment with an empty argument bundle, so getArguments() is non-null in
     * onSupportVisible and setCompanyListData even without scan data.
     */
    public static ReportOrderForBranchOfficeFragment newInstance() {
        ReportOrderForBranchOfficeFragment fragment = new ReportOrderForBranchOfficeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant that carries scan data; setCompanyListData then prefers the scanned servicer and
     * shows the scanned device, and a successful order pops back to MainFragment instead of going
     * back one step.
     */
    public static ReportOrderForBranchOfficeFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        ReportOrderForBranchOfficeFragment fragment = new ReportOrderForBranchOfficeFragment();
        Bundle args = new Bundle();
        args.putSerializable(WORKBEACHSCAN, confirmCompanyBean);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.f_report_order_img_address_next, R.id.f_report_order_submit, R.id.f_report_order_tv_report_user_department, R.id.f_report_order_tv_sn_scan, R.id.f_report_order_ll_save_address, R.id.f_report_order_tv_service, R.id.f_report_order_tv_department, R.id.f_report_order_for_other_tv_report_time_ly, R.id.f_report_order_branch_office})
    public void onClickEven(View view) {
        switch (view.getId()) {
            case R.id.f_report_order_tv_sn_scan:
                //去扫码界面
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.SCAN), 1);
                break;
            case R.id.f_report_order_branch_office:
                //选择分公司
                startForResult(MyCustomerListFragment.newInstance(9), 10);
                break;
            case R.id.f_report_order_img_address_next:
                //选择地址
                startForResult(AddressSelectFragment.newInstance(4,companyBeanService), 1);
                break;

            case R.id.f_report_order_tv_service://服务方选择
                // The branch must be chosen first because providers are loaded per branch through
                // reportInit; an empty list means no provider can be offered yet.
                if (branch_office_company == null) {
                    showToast("请先选择分公司");
                    return;
                }
                if (companyBeans == null || companyBeans.size() <= 0) {
                    showToast("暂无服务方");

                } else {
                    showServiceCompany();
                }
                break;

            case R.id.f_report_order_ll_save_address:
                // The whole row toggles the save-address checkbox, whose state becomes
                // save_address 1 or 0 on submit.
                cbox.setChecked(!cbox.isChecked());
                break;
            case R.id.f_report_order_tv_report_user_department:
                //汇报人部门选择
                showReportDeptSelect();

                break;

            case R.id.f_report_order_tv_department:
                //服务部门选择

                if (TextUtils.isEmpty(service_company_id)) {
                    showToast("请先选择服务方");
                    return;
                }

                if (departmentlist == null || departmentlist.size() <= 0) {
                    showToast("暂无服务部门");

                } else {
                    // A fresh picker is built on each open over departmentlist and pre-set to the
                    // current deparmentBean, so reopening shows the last choice.
                    serviceDepartmentPop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, departmentlist, 0);
                    serviceDepartmentPop.setTitle("请选择服务部门");
                    if (deparmentBean != null) {
                        serviceDepartmentPop.setSelectOrdeType(deparmentBean);
                    }
                    serviceDepartmentPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
                        @Override
                        public void OnOrderTypeSelect(OrderTypeBean bean) {
                            deparmentBean = bean;
                            // The department id is carried in OrderTypeBean's ordertype field
                            // (showServiceDepartment copies getDept_id into it), hence the string
                            // conversion.
                            servicer_dept_id = deparmentBean.getOrdertype() + "";
                            servicer_dept_name = deparmentBean.getName();
                            tv_department.setText(servicer_dept_name);
                        }
                    });
                    serviceDepartmentPop.show();
                }
                break;
            case R.id.f_report_order_for_other_tv_report_time_ly:
                //选择预约时间
                AppointmentTimePicker.Builder builder = new AppointmentTimePicker.Builder(_mActivity).textSize(20)
                        .backgroundPop(0xa0000000).itemPadding(10);
                // A provider whose vip_level starts with "3" gets a picker that starts at
                // TimeUtils.getNextHourTimeMillisLong(); otherwise the picker's own default time
                // is used.
                final String vip_level = companyBeanService != null ? companyBeanService.getVip_level() : "";
                if (vip_level != null && !TextUtils.isEmpty(vip_level) && vip_level.startsWith("3")) {
                    builder.setTime(new Date(TimeUtils.getNextHourTimeMillisLong()));
                }
                final AppointmentTimePicker pop = builder.build();
                pop.show();

                pop.setOnPickItemClickListener(new AppointmentTimePicker.OnCityItemClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSelected(String... citySelected) {
                        // The picker returns the chosen time as its first string; orderCreate
                        // later appends ":00" to it and parses it as yyyy-MM-dd HH:mm:ss, so a
                        // minute-precision value is expected here.
                        appointment_time = citySelected[0];
                        tv_appointment_time.setText(appointment_time);
                        tv_appointment_time.setClearIconVisible(true);
                    }
                });
                break;

            case R.id.f_report_order_submit:

                orderCreate();

                break;

        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        switch (resultCode) {
            case 1:
                AddressBean addressBean = (AddressBean) data.getSerializable(ADDRESSCALLBACK);
                // Without a provider the picked address is dropped entirely, because both region
                // pickers and department matching depend on the provider's permissions and id.
                if (null != companyBeanService) {
                    address_id = addressBean.getAddress_id();
                    ct_address.setText(addressBean.getAddress());
                    ct_usename.setText(addressBean.getName());
                    ct_usemobile.setText(addressBean.getMobile());
                    ct_usephone.setText(addressBean.getPhone_num());
                    // When the provider enables the code-1150 check (the one that shows
                    // cus_tv_province), the address's own three-level region is copied and matched
                    // against a department with type 3.
                    if (App.getPermission().checkReportOrder(1150, companyBeanService, 2)) {
                        leave_1_id = addressBean.getOne_address_id() + "";
                        leave_1_name = addressBean.getOne_address_name();
                        leave_2_id = addressBean.getTwo_address_id() + "";
                        leave_2_name = addressBean.getTwo_address_name();
                        leave_3_id = addressBean.getThree_address_id() + "";
                        leave_3_name = addressBean.getThree_address_name();
                        //级联处理
                        iscommon = false;
                        String address_1 = GetLoctionAddressJsonUtil.getAddressAll(leave_1_name, leave_2_name, leave_3_name, true);
                        cus_tv_province.setProvinceText(address_1);
                        if (leave_1 == null) {
                            leave_1 = new AddressJsonBean.ListEntity();
                        }
                        leave_1.setName(leave_1_name);
                        if (leave_2 == null) {
                            leave_2 = new AddressJsonBean.ListEntity();
                        }
                        leave_2.setName(leave_2_name);
                        if (leave_3 == null) {
                            leave_3 = new AddressJsonBean.ListEntity();
                        }
                        leave_3.setName(leave_3_name);
                        // Coordinates are cleared for this region type, although the code-1120
                        // branch below refills them from the same address when it also applies.
                        latitude = "";
                        lontitude = "";
                        Map<String, String> maps = new HashMap<>();
                        maps.put("user_id", UserUtils.getUserId(_mActivity));
                        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
                        maps.put("servicer_company_id", service_company_id);
                        maps.put("type", "3");
                        maps.put("one_level_id", leave_1_id);
                        maps.put("two_level_id", leave_2_id);
                        maps.put("three_level_id", leave_3_id);
                        // Tag 3 marks the answer as address-driven, so a match locks the
                        // department field through addressLock.
                        mPresenter.getGroupPush(maps, 3);
                    }
                    // Independently, when the code-1120 check (the one that shows tv_province)
                    // passes, the province, city and district are copied and matched with type 1;
                    // both branches may run for the same address.
                    if (App.getPermission().checkReportOrder(1120, companyBeanService, 2)) {
                        //地址匹配
                        pid = addressBean.getProvince() + "";
                        pidname = addressBean.getProvince_name();
                        cid = addressBean.getCity() + "";
                        cidname = addressBean.getCity_name();
                        aid = addressBean.getDistrict() + "";
                        aidname = addressBean.getDistrict_name();
                        //级联处理
                        if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                            iscommon = true;
                        } else {
                            iscommon = false;
                        }
                        String address_1 = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                        tv_province.setProvinceText(address_1);
                        if (province == null) {
                            province = new AddressJsonBean.ListEntity();
                        }
                        province.setName(pidname);
                        if (city == null) {
                            city = new AddressJsonBean.ListEntity();
                        }
                        city.setName(cidname);
                        if (county == null) {
                            county = new AddressJsonBean.ListEntity();
                        }
                        county.setName(aidname);
                        latitude = addressBean.getLatitude();
                        lontitude = addressBean.getLongitude();
                        Map<String, String> maps = new HashMap<>();
                        maps.put("user_id", UserUtils.getUserId(_mActivity));
                        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
                        maps.put("servicer_company_id", service_company_id);
                        maps.put("type", "1");
                        maps.put("one_level_id", pid);
                        maps.put("two_level_id", cid);
                        maps.put("three_level_id", aid);
                        mPresenter.getGroupPush(maps, 1);
                    }
                }
                break;
            case 24://故障类型
                // Fault types accumulate rather than replace: each pick is appended and the whole
                // list is pushed back into modelViewManager before a department match is requested
                // with type 4.
                FaultTypeBean faultTypeBean = (FaultTypeBean) data.getSerializable("SelectFaultTypeFragment_KEY_RESULT");
                if (faultTypeBeans == null) {
                    faultTypeBeans = new ArrayList<>();
                }
                faultTypeBeans.add(faultTypeBean);
                modelViewManager.setFaultType(true, faultTypeBeans);
                modelViewManager.refresh();
                Map<String, String> faultType = new HashMap<>();
                faultType.put("user_id", UserUtils.getUserId(_mActivity));
                faultType.put("company_id", UserUtils.getCompanyId(_mActivity));
                faultType.put("servicer_company_id", service_company_id);
                faultType.put("type", "4");
                faultType.put("one_level_id", faultTypeBean.getP_fault_type_id());
                faultType.put("two_level_id", faultTypeBean.getFault_type_id());
                // Tag 4 routes a department match to faultTypeLock; deleting a fault type later
                // releases that lock through checkDeptClick(false, 4).
                mPresenter.getGroupPush(faultType, 4);
                break;
            case 20:
                //配件选择结果
                BrandBean brandBean = (BrandBean) data.getSerializable("create_order_call_back");
                // A product pick replaces any earlier one, since a single-item list is handed to
                // setProduct.
                List<BrandBean> list = new ArrayList<>();
                list.add(brandBean);
                modelViewManager.setProduct(true, list);
                modelViewManager.refresh();
                break;
            case 21:
                //设备选择结果
                List listDev = (List) data.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                // The device picker returns the full list, which replaces the devices shown by
                // modelViewManager.
                modelViewManager.setDevice(true, listDev, 1);
                modelViewManager.refresh();
                break;
            case 110: //描述标签选择结果
                // Builds the description hint from each tag's prompt: prompts "A", empty and "B"
                // give "A;B;", and the trailing separator is cut to leave "A;B". A null bean
                // restores the default hint.
                TagBean tagBean = (TagBean) data.getSerializable("tagBean");
                this.tagBean = tagBean;
                if (tagBean != null) {
                    modelViewManager.setTagLoc(true, tagBean.getList());
                    String describleHint = "";
                    for (int i = 0; i < tagBean.getList().size(); i++) {
                        if (TextUtils.isEmpty(this.tagBean.getList().get(i).getTrouble_describle_prompt())) {
                            continue;
                        } else {
                            describleHint += this.tagBean.getList().get(i).getTrouble_describle_prompt() + ";";
                        }
                    }
                    if (describleHint.endsWith(";")) {
                        describleHint = describleHint.substring(0, describleHint.length() - 1);
                    }

                    editTextAreaView.setHint(describleHint);
                } else {
                    modelViewManager.setTagLoc(true, null);
                    editTextAreaView.setHint("请输入任务描述");
                }
                break;
            case 130:
                //视频选择结果
                MediaBean videoBean = (MediaBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.video.callback.bean");
                // Appended after the placeholder that initModelViewManager puts first, then
                // re-applied so the video row redraws.
                listVideo.add(videoBean);
                modelViewManager.setVideo(listVideo);
                break;
            case 150:
                //扫码结果
                String scan = data.getString("SCAN");
                // An empty scan leaves any typed SN untouched.
                if (!TextUtils.isEmpty(scan)) {
                    sn_tv.setText(scan);
                }
                break;
            case 10://选择分公司的结果
                // Changing the branch invalidates everything provider-related: the provider label
                // and list selection, the chosen service department and service_company_id are
                // cleared before reportInit is asked for the new branch's data.
                branch_office_company = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
                branch_office.setText(branch_office_company.getName());
                //联动服务方 联动申请人
                //清理服务方数据
                setCompanyListData(null);
                deparmentBean = null;
                servicer_dept_id = "";
                servicer_dept_name = "";
                tv_department.setText("");
                companyBeanService = null;
                service_company_id = "";
                service_company_name = "";
                tv_service.setText("");
                mPresenter.reportInit(UserUtils.getCompanyId(_mActivity), branch_office_company.getId());
                break;
        }
    }

    @Override
    protected void init() {
        // Runs setup with the signed-in user's company as the reporting company; the appointment
        // field is not typeable, and its clear icon is switched on so a chosen time can be
        // cleared.
        mToolbar.setTitle("分公司报修");
        tv_appointment_time.setEnabled(false);
        tv_appointment_time.setmCleatEnabled(true);
        initData(UserUtils.getCompanyId(_mActivity),UserUtils.getCompanyName(_mActivity));
    }

    /**
     * Sets up the report section for a given company: labels, description box, tag flow, listeners
     * and reporter fields. onSupportVisible calls it again with a scanned customer's company,
     * which re-evaluates the assign-self visibility.
     */
    private void initData(String company_id1, String company_name1){
        initLeftRedMark();
        tv_report_user_department_ly.setVisibility(View.GONE);
        editTextAreaView.setBaseFragment(this, EditTextAreaView.TYPE.AUTO_COMPLETE);
        editTextAreaView.setHint("请输入任务描述");

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        tagItemAdapter = new DescribleTagsAdapter(_mActivity, null);
        // Tags show at most two lines at first; tapping an entry flagged isP lifts the limit (-1)
        // and reloads, while any other tag appends its name plus ";" to the description.
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        flowTagLayout.setmMaxLine(2);
        flowTagLayout.setAdapter(tagItemAdapter);
        flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                List<DescribleTagBean> list = tagItemAdapter.getListData();
                if (list.get(position).isP()) {
                    flowTagLayout.setmMaxLine(-1);
                    flowTagLayout.reloadData();
                } else {
                    editTextAreaView.append(list.get(position).getName() + ";");
                }
            }
        });
        // Description history helper; orderCreate saves every submitted description through it
        // with the current time in milliseconds.
        describleDataHelp = new DescribleDataHelp(_mActivity);

        mDataSet = new DataSet();

        //汇报人所在公司
        this.report_company_id = company_id1;
        // An empty or "0" company id means the user reports without a company, so the user's own
        // name is shown in the company row and their id becomes customer_user_id.
        if(TextUtils.isEmpty(report_company_id)||"0".equals(report_company_id)){
            customer_user_id = UserUtils.getUserId(_mActivity);
            customer_user_name = UserUtils.getUserName(_mActivity);
            tv_report_user_company.setText(customer_user_name);
        }else{
            this.report_company_id = company_id1;
            this.report_company_name = company_name1;
            tv_report_user_company.setText(report_company_name);
        }
        tv_report_user.setText(UserUtils.getUserName(_mActivity));
        if (TextUtils.isEmpty(UserUtils.getDepartmentName(_mActivity))) {
            tv_report_user_department.setText("暂无");
        } else {
            tv_report_user_department.setText(UserUtils.getDepartmentName(_mActivity));
        }
        // Reporter department defaults to the user's own department; showReportDepartment may
        // later replace or clear it.
        this.report_department_id = UserUtils.getDepartmentId(_mActivity);
        this.report_department_name = UserUtils.getDepartmentName(_mActivity);

        editTextAreaView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Resets an empty description only while the page is visible and no media preview
                // is open.
                if (hasFocus && is_ct_trouble_pop_show && TextUtils.isEmpty(editTextAreaView.getText())) {
                    editTextAreaView.setText("");
                }
            }
        });
        //描述点击的监听
        editTextAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editTextAreaView.getText())) {
                    editTextAreaView.setText("");
                }
            }
        });

        // Only the recording-too-short and playback errors are shown to the user; other media
        // errors are silent here.
        mediaView.setUpLoadCallback(new MediaView.upLoadCallback() {
            @Override
            public void recordTooShort() {
                showErrorTip("录制时间太短");
            }

            @Override
            public void play_Error() {
                showErrorTip("播放错误");
            }

            @Override
            public void onError() {

            }
        });

        // Tapping the assign-self row opens the local department picker when departments exist;
        // the switch only flips allot_dept_state between 1 and 0.
        addOrderAssignSelfView.setOnClick(new AddOrderAssignSelfView.OnClick() {
            @Override
            public void onClick(View view, String addOrderAssignSelf_et) {
                if (locDepartmentlist != null && locDepartmentlist.size() > 0) {
                    showDeptSelect();
                } else {
                    showErrorTip("暂无部门");
                }
            }

            @Override
            public void onCheckedChanged(SwitchButton view, boolean b) {

                if (b) {
                    allot_dept_state = 1;
                } else {
                    allot_dept_state = 0;
                }
            }
        });
        addOrderAssignSelfView.setPermission(App.getPermission(), _mActivity);

        //提交人如果不是汇报人所在公司则不显示 指派功能
        if(!report_company_id.equals(UserUtils.getCompanyId(_mActivity))){
            addOrderAssignSelfView.setVisibility(View.GONE);
        }
    }

    /**
     * Validates in this order and stops at the first failure: repair model, branch, provider,
     * description, provider-required fields, device or SN, detail address, contact name, mobile or
     * phone, regions, self-assignment, appointment time and service department. The map is filled
     * as it goes, and submit is disabled just before the presenter call.
     */
    private void orderCreate() {
        if (!is_hava_fixmodel) {
            showErrorTip("此公司暂不提供维修业务");
            return;
        }
        if(branch_office_company==null){
            showErrorTip("请选择分公司");
            return;
        }

        if (TextUtils.isEmpty(service_company_id)) {
            showToast("请选择服务方");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("servicer_company_id", service_company_id);
        maps.put("servicer_company_name", service_company_name);
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        // order_type "2" and, further down, order_create_type "11" are fixed values for every
        // order sent from this screen.
        maps.put("order_type", "2");
        //描述
        if (TextUtils.isEmpty(editTextAreaView.getText())) {
            showToast("请输入任务描述");
            return;
        }

        String describle = editTextAreaView.getText().toString().trim();
        // Only the upper bound is checked here, because the empty case was rejected above; the
        // length is measured after trimming.
        if (describle.length() > editTextAreaView.getMaxString()) {
            showToast("请输入" + 1 + "-" + editTextAreaView.getMaxString() + "位的任务描述");
            return;
        }

        // The description is saved to history at this point, before later checks, so it is kept
        // even when a later rule stops the submit.
        describleDataHelp.SaveDescrible(describle, System.currentTimeMillis() + "");
        maps.put("trouble_describle", describle);

        if (modelViewManager != null) {
            // checkMust returns -1 when every field the provider requires is filled; any other
            // value is a code whose message comes from checkMustErrorString.
            int mustCode = modelViewManager.checkMust();
            if (mustCode != -1) {
                showErrorTip(modelViewManager.checkMustErrorString(mustCode));
                return;
            }
        }
        //所在公司
        maps.put("company_id", UserUtils.getCompanyId(_mActivity));
        // The picked branch becomes the order's customer, while company_id is always the signed-in
        // user's company.
        maps.put("customer_company_id", branch_office_company.getId());
        maps.put("customer_company_name", branch_office_company.getName());


        String image = "";
        // Joins the ids of uploaded images, skipping beans without an id such as the placeholder:
        // ids 12 and 34 give "12,34," and the trailing comma is cut to "12,34".
        if (mediaView.getImageListLoc() != null) {
            for (MediaBean mediaBean : mediaView.getImageListLoc()) {
                if (!TextUtils.isEmpty(mediaBean.getId()))
                    image += mediaBean.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(image)) {
            if (image.endsWith(",")) {
                maps.put("trouble_image", image.substring(0, image.length() - 1));
            }
        }

        maps.put("order_create_type", "11");
        //设备
        if (App.getPermission().checkReportOrderMust(1070, companyBeanService, 2)) {
            //必填
            if ((deviceView.getDeviceBeans() == null || deviceView.getDeviceBeans().size() == 0) && TextUtils.isEmpty(sn_tv.getText().toString().trim())) {
                showErrorTip("请输入SN号或添加设备");
                return;
            }
        }
        if (deviceView.getDeviceBeans() != null) {
            maps.put("device", OtherUtils.getJsonString(deviceView.getDeviceBeans()));
        }

        if (!TextUtils.isEmpty(sn_tv.getText().toString().trim())) {
            maps.put("device_sn", sn_tv.getText().toString().trim());
        }

        if (cbox.isChecked()) {
            maps.put("save_address", "1");
        } else {
            maps.put("save_address", "0");
        }

        String detailAddress = ct_address.getText().toString();
        // The detail address is required only under code 1170; when present it may hold 1 to 50
        // characters, so 51 characters are rejected.
        if (App.getPermission().checkReportOrderMust(1170, companyBeanService, 2) && TextUtils.isEmpty(detailAddress)) {
            showToast("请选择或输入详细地址");
            return;
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            if (detailAddress.length() > 50) {
                showToast("输入" + 1 + "-" + 50 + "位的详细地址");
                return;
            }
        }
        // address is sent even when empty, unlike most optional fields, which are left out when
        // blank.
        maps.put("address", detailAddress);

        if (TextUtils.isEmpty(ct_usename.getText().toString())) {
            showToast("请输入联系人姓名");
            return;
        }

        String contactName = ct_usename.getText().toString();

        // Names of 2 to 30 characters pass: "A" is rejected, "AB" is accepted.
        if (contactName.length() < 2 || contactName.length() > 30) {
            showToast("请输入2-30位联系人姓名");
            return;
        } else {
            maps.put("name", contactName);
        }


        // At least one of mobile or phone is needed; a mobile, if given, must pass
        // MyUtils.isMobileNO before it is added.
        if (TextUtils.isEmpty(ct_usemobile.getText().toString()) && TextUtils.isEmpty(ct_usephone.getText().toString())) {
            showToast("请输入手机号或3-18位联系电话");
            return;
        }

        if (!TextUtils.isEmpty(ct_usemobile.getText().toString())) {
            if (!MyUtils.isMobileNO(ct_usemobile.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            } else {
                maps.put("mobile", ct_usemobile.getText().toString());
            }

        }

        // A true return from checkPhoneNumber stops submission; otherwise phone_num is sent even
        // when empty.
        if (MobileUtils.checkPhoneNumber(ct_usephone, this)) {
            return;
        }
        maps.put("phone_num", ct_usephone.getText().toString());


        // Province-level region data is sent only while tv_province is visible; a required region
        // is satisfied by either a province name or a location adcode.
        if (tv_province.getVisibility() == View.VISIBLE) {
            if (ismustAddress && TextUtils.isEmpty(pidname) && TextUtils.isEmpty(adcode)) {
                showErrorTip("请选择省市区");
                return;
            }
            if (!TextUtils.isEmpty(pid)) {
                maps.put("province", pid);
            }
            if (!TextUtils.isEmpty(cid)) {
                maps.put("city", cid);
            }
            if (!TextUtils.isEmpty(aid)) {
                maps.put("district", aid);
            }
            if (!TextUtils.isEmpty(pidname)) {
                maps.put("province_name", pidname);
            }
            if (!TextUtils.isEmpty(cidname)) {
                maps.put("city_name", cidname);
            }
            if (!TextUtils.isEmpty(aidname)) {
                maps.put("district_name", aidname);
            }
            if (!TextUtils.isEmpty(adcode)) {
                maps.put("adcode", adcode);
            }
            if (!TextUtils.isEmpty(latitude)) {
                maps.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(lontitude)) {
                maps.put("longitude", lontitude);
            }
            maps.put("address_type", "1");
        }


        // When both region selectors are visible, this block runs second, so address_type ends as
        // "3".
        if (cus_tv_province.getVisibility() == View.VISIBLE) {
            if (ismustAddressCus && TextUtils.isEmpty(leave_1_name)) {
                showErrorTip(cus_tv_province.getHint());
                return;
            }
            if (!TextUtils.isEmpty(leave_1_id)) {
                maps.put("one_address_id", leave_1_id);
            }
            if (!TextUtils.isEmpty(leave_2_id)) {
                maps.put("two_address_id", leave_2_id);
            }
            if (!TextUtils.isEmpty(leave_3_id)) {
                maps.put("three_address_id", leave_3_id);
            }

            if (!TextUtils.isEmpty(leave_1_name)) {
                maps.put("one_address_name", leave_1_name);
            }
            if (!TextUtils.isEmpty(leave_2_name)) {
                maps.put("two_address_name", leave_2_name);
            }
            if (!TextUtils.isEmpty(leave_3_name)) {
                maps.put("three_address_name", leave_3_name);
            }

            maps.put("address_type", "3");
        }

        if (!TextUtils.isEmpty(address_id)) {
            maps.put("address_id", address_id);
        }


        // Self-assignment needs a chosen local department only when local departments exist; with
        // an empty list the order can still be self-assigned without a department id.
        if (allot_dept_state == 1) {
            if (locDepartmentlist != null && locDepartmentlist.size() > 0) {
                if (TextUtils.isEmpty(allot_dept_id)) {
                    showErrorTip("请选择自己的部门");
                    return;
                }
            }
        }
        // The switch state is stored for the user here, before the appointment and department
        // checks, so it is saved even if those checks stop the submit.
        UserUtils.setAddOrderAssignSelf(_mActivity, allot_dept_state);
        if (TextUtils.isEmpty(appointment_time) && isMustAppointmentTime) {
            showErrorTip("请选择预约时间");
            return;
        }
        if (!TextUtils.isEmpty(appointment_time)) {
            // The picked value gains ":00" seconds, is parsed and turned from milliseconds into
            // seconds (1,700,000,000,000 ms becomes 1,700,000,000), and its HH:mm part is sent
            // too; a parse failure only logs and sends no appointment.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sf.parse(appointment_time+":00");
                long timestamp = date.getTime() / 1000;
                maps.put("appointment_day_timestamp", "" + timestamp);
                maps.put("appointment_time_interval", TimeUtils.getTime(timestamp + "", "HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Assignment fields are sent always, as "0" and empty strings when self-assignment is off.
        maps.put("allot_dept_state", allot_dept_state + "");
        maps.put("allot_dept_id", allot_dept_id + "");
        maps.put("allot_dept_name", allot_dept_name + "");
        if (isMustDepartment && TextUtils.isEmpty(servicer_dept_id)) {
            // The department field's hint doubles as the error text for a missing required
            // department.
            showErrorTip(tv_department.getHint().toString().trim());
            return;
        }
        if (!TextUtils.isEmpty(servicer_dept_id)) {
            maps.put("servicer_dept_id", servicer_dept_id);
            maps.put("servicer_dept_name", servicer_dept_name);
        }

        if (tagBean != null) {
            maps.put("tags", OtherUtils.getJsonString(BeanUtils.tagBean2ListTagJsonBean(tagBean)));
        }

        if (mediaView.getUpAudioData() != null && mediaView.getUpAudioData().size() > 0) {
            maps.put("voice", OtherUtils.getJsonString(mediaView.getUpAudioData()));
        }

        if (mediaView.getVideoListLoc() != null && mediaView.getVideoListLoc().size() > 0) {
            maps.put("video", OtherUtils.getJsonString(mediaView.getVideoListLoc()));
        }

        if (faultTypeView.getList() != null && faultTypeView.getList().size() > 0) {
            maps.put("fault_type", OtherUtils.getJsonString(faultTypeView.getList()));
        }

        if (productView.getBrandBeanList() != null && productView.getBrandBeanList().size() > 0) {
            //选择的配件
            maps.put("product", OtherUtils.getJsonString(BeanUtils.BrandBeanToBrandJsonBean(productView.getBrandBeanList())));

        }

        // Self-assigned orders ask for confirmation first; the map is captured by the dialog
        // callback and submitted only on the right button, and cancelling leaves submit clickable.
        if (allot_dept_state == 1) {
            baseDialog = DialogUtils.confirm(_mActivity, "此订单将指派您处理任务", "取消", "确定", new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);
                    dialog.dismiss();
                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                    submit.setClickable(false);
                    mPresenter.orderCreate(maps);
                }
            });
            baseDialog.show();
            return;
        } else {
            // Disabled to prevent double submission; orderCreateSucces and both onError overrides
            // re-enable it.
            submit.setClickable(false);
            mPresenter.orderCreate(maps);
        }
    }

    @Override
    public void onError(Throwable e) {
        submit.setClickable(true);
        super.onError(e);
    }

    @Override
    public void onError(int errCode, String message) {
        submit.setClickable(true);
        super.onError(errCode, message);
    }

    /**
     * Rebuilds every provider-specific part of the form for the given provider: description tags,
     * media lists, fault types, the repair-model flag and a fresh ModelViewManager with its action
     * callbacks, then shows which fields are required.
     */
    private void initModelViewManager(CompanyBean bean) {
        // Tags are shown only when the provider has some; setFirst and the two-line limit reset
        // any expansion left from the previous provider.
        if (bean.getTrouble_describle_tags_list() != null && bean.getTrouble_describle_tags_list().size() > 0) {
            flowTagLayout.setVisibility(View.VISIBLE);
            flowTagLayout.setmMaxLine(2);
            flowTagLayout.setFirst();
            tagItemAdapter.setList(bean.getTrouble_describle_tags_list());
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }


        // Both media lists are reset to a single showTake bean, the add-tile entry, so earlier
        // uploads do not carry over to a new provider; the video list reuses the same placeholder
        // instance.
        if (listPic == null) {
            listPic = new ArrayList<>();
        }
        listPic.clear();
        MediaBean mediaBean = new MediaBean();
        mediaBean.setShowTake(true);
        listPic.add(mediaBean);

        if (listVideo == null) {
            listVideo = new ArrayList<>();
        }
        listVideo.clear();
        listVideo = new ArrayList<>();
        listVideo.add(mediaBean);
        // Fault types chosen for the previous provider do not carry over.
        faultTypeBeans = null;
        // A provider without a repair model blocks submission in orderCreate but still gets the
        // rest of the form built.
        if (App.getPermission().getFixModel(bean) == null) {
            is_hava_fixmodel = false;
        } else {
            is_hava_fixmodel = true;
        }

        // The manager receives the views it controls (tags, image, video and audio lists,
        // products, fault types) plus addInfoView, and shows or hides them per the provider.
        ModelViewManager.Builder builder = new ModelViewManager.Builder(_mActivity, 2, 0, Constants.OrderFragmentType.REPORT, bean);
        List<BaseView> views = new ArrayList<>();
        views.add(orderTagView);
        views.add(mediaView.getImageListView());
        views.add(mediaView.getVideoListView());
        views.add(mediaView.getAudioListView());
        views.add(productView);
        views.add(faultTypeView);
        builder.setList(views);
        builder.setAddInfoView(addInfoView);
        // Pickers launched from these callbacks use request code 0, because onFragmentResult
        // dispatches on the result code each picker returns.
        builder.setOnAction(new ModelOnAction() {
            @Override
            public void deviceAdd(List<DeviceBean> list) {
                super.deviceAdd(list);
                // The provider bean and the current device list are passed, so the device picker
                // can start from what is already chosen.
                startForResult(SelectDeviceFragment.newInstance(bean, list), 0);
            }

            @Override
            public void deviceDelete(DeviceBean deviceBean, int position) {
                super.deviceDelete(deviceBean, position);
                modelViewManager.refresh();
            }

            @Override
            public void deviceItemClick(DeviceBean deviceBean) {
                super.deviceItemClick(deviceBean);
            }

            @Override
            public void productAdd() {
                super.productAdd();
                startForResult(AddBrandFragment.newInstance(bean, 1, false), 0);
            }

            @Override
            public void productDelete(BrandBean brandBean) {
                super.productDelete(brandBean);
                modelViewManager.setProduct(true, null);
                modelViewManager.refresh();
            }

            @Override
            public void productItemClick(BrandBean brandBean) {
                start(ProductDetailFragment.newInstance(brandBean));
            }

            @Override
            public void faultTypeAdd(List<FaultTypeBean> list) {
                super.faultTypeAdd(list);
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.setCompanyId(bean.getServicer_company_id());
                // The fault-type picker is scoped to the provider through an OrderDetailBean
                // carrying only its servicer_company_id.
                startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, orderDetailBean), 0);
            }

            @Override
            public void faultTypeItemClick(FaultTypeBean faultTypeBean) {
                super.faultTypeItemClick(faultTypeBean);

            }

            @Override
            public void faultTypeDelete(FaultTypeBean faultTypeBean, int position) {
                super.faultTypeDelete(faultTypeBean, position);
                modelViewManager.refresh();
                // Deleting a fault type releases the fault-type lock, so the department becomes
                // selectable again unless an address match still locks it.
                checkDeptClick(false, 4);
            }

            @Override
            public void onImgClick(final View view, int index, final int position, final MediaBean bean, final List imgs, boolean isImg) {
                super.onImgClick(view, index, position, bean, imgs, isImg);
                // isImg true means the add tile was tapped; the picker is offered only while the
                // add area is visible and is capped by the remaining room: with imageMax() at 9
                // and imgs holding the placeholder plus 3, up to 9 - 3 = 6 more can be picked.
                if (isImg) {
                    if (mediaView.getImgAdd_ll() != null && mediaView.getImgAdd_ll().getVisibility() == View.VISIBLE) {
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, UserUtils.imageMax() - (imgs.size() - 1));
                    }
                } else {
                    mediaViewPage.setVisibility(View.VISIBLE);
                    mediaViewPage.setDeleteShow(true);
                    // The flag is cleared while the preview covers the page and set again when the
                    // preview is dismissed.
                    is_ct_trouble_pop_show = false;
                    mediaViewPage.setOnDismiss(new MediaViewPage.OnDismiss() {
                        @Override
                        public void onDismiss() {
                            is_ct_trouble_pop_show = true;
                        }
                    });

                    // The preview works on copies of the image and video lists with their first
                    // entry dropped, matching the placeholder at the head of listPic and
                    // listVideo, and reversed before display.
                    List<MediaBean> listImg = new ArrayList<MediaBean>();
                    listImg.addAll(mediaView.getImageList());
                    if (listImg.size() > 0) {
                        listImg.remove(0);
                    }
                    List<MediaBean> listVideo = new ArrayList<MediaBean>();
                    listVideo.addAll(mediaView.getVideoList());
                    if (listVideo.size() > 0) {
                        listVideo.remove(0);
                    }
                    Collections.reverse(listImg);
                    Collections.reverse(listVideo);

                    mediaViewPage.setData(view, position, MediaBean.TYPE.IMAGE, listImg, listVideo, mediaView.getAudioList(), true);
                    mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
                        @Override
                        public void onDelete(View viewSubPage, MediaBean mediaBean) {

                            if (mediaBean != null) {
                                switch (mediaBean.getType()) {
                                    case IMAGE:
                                        //图片
                                        for (int i = 0; i < listPic.size(); i++) {
                                            if (mediaBean.getId().equals(listPic.get(i).getId())) {
                                                listPic.remove(i);
                                            }
                                        }


                                        modelViewManager.setImage(listPic);
                                        break;
                                    case VIDEO:
                                        // The local listVideo above shadows the field, so the
                                        // outer instance is named explicitly to delete from the
                                        // list the form really submits.
                                        for (int i = 0; i < ReportOrderForBranchOfficeFragment.this.listVideo.size(); i++) {
                                            if (mediaBean.getId().equals(ReportOrderForBranchOfficeFragment.this.listVideo.get(i).getId())) {
                                                ReportOrderForBranchOfficeFragment.this.listVideo.remove(i);
                                            }
                                        }
                                        modelViewManager.setVideo(ReportOrderForBranchOfficeFragment.this.listVideo);
                                        break;
                                    case AUDIO:
                                        List<MediaBean> listAudio = mediaView.getAudioList();
                                        if (listAudio == null) {
                                            return;
                                        }
                                        for (int i = 0; i < listAudio.size(); i++) {
                                            if (mediaBean.getId().equals(listAudio.get(i).getId())) {
                                                listAudio.remove(i);
                                            }
                                        }
                                        modelViewManager.setAudio(listAudio);
                                        break;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onVideoClick(final View view, int index, final int position, final MediaBean bean, final List imgs, boolean isImg) {
                super.onVideoClick(view, index, position, bean, imgs, isImg);
                if (isImg) {
                    if (mediaView.getVideoAdd_ll() != null && mediaView.getVideoAdd_ll().getVisibility() == View.VISIBLE) {
                        // A video pick is limited to one file per selection.
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, 1);
                    }
                } else {
                    mediaViewPage.setVisibility(View.VISIBLE);
                    mediaViewPage.setDeleteShow(true);
                    is_ct_trouble_pop_show = false;
                    mediaViewPage.setOnDismiss(new MediaViewPage.OnDismiss() {
                        @Override
                        public void onDismiss() {
                            is_ct_trouble_pop_show = true;
                        }
                    });
                    List<MediaBean> listImg = new ArrayList<MediaBean>();
                    listImg.addAll(mediaView.getImageList());
                    if (listImg.size() > 0) {
                        listImg.remove(0);
                    }
                    List<MediaBean> listVideo = new ArrayList<MediaBean>();
                    listVideo.addAll(mediaView.getVideoList());
                    if (listVideo.size() > 0) {
                        listVideo.remove(0);
                    }
                    Collections.reverse(listImg);
                    Collections.reverse(listVideo);
                    mediaViewPage.setData(view, position, MediaBean.TYPE.VIDEO, listImg, listVideo, mediaView.getAudioList());
                    mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
                        @Override
                        public void onDelete(View viewSubPage, MediaBean mediaBean) {

                            if (mediaBean != null) {
                                switch (mediaBean.getType()) {
                                    case IMAGE:
                                        //图片
                                        for (int i = 0; i < listPic.size(); i++) {
                                            if (mediaBean.getId().equals(listPic.get(i).getId())) {
                                                listPic.remove(i);
                                            }
                                        }
                                        modelViewManager.setImage(listPic);
                                        break;
                                    case VIDEO:
                                        for (int i = 0; i < ReportOrderForBranchOfficeFragment.this.listVideo.size(); i++) {
                                            if (mediaBean.getId().equals(ReportOrderForBranchOfficeFragment.this.listVideo.get(i).getId())) {
                                                ReportOrderForBranchOfficeFragment.this.listVideo.remove(i);
                                            }
                                        }
                                        modelViewManager.setVideo(ReportOrderForBranchOfficeFragment.this.listVideo);
                                        break;
                                    case AUDIO:
                                        List<MediaBean> listAudio = mediaView.getAudioList();
                                        if (listAudio == null) {
                                            return;
                                        }
                                        for (int i = 0; i < listAudio.size(); i++) {
                                            if (mediaBean.getId().equals(listAudio.get(i).getId())) {
                                                listAudio.remove(i);
                                            }
                                        }
                                        modelViewManager.setAudio(listAudio);
                                        break;
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void tagAdd(TagBean tagBean) {
                super.tagAdd(tagBean);
                // The tag picker is scoped to the current provider and starts from the tags
                // already chosen.
                startForResult(TagFragment.newInstance(TagFragment.TYPE.CREATE_ORDER, service_company_id, tagBean), 0);
            }


        });
        modelViewManager = builder.build();
        // Audio recording is wired only when the provider enables the audio row; the handler and
        // VoiceUtils supplied by the view are kept in fields.
        if (mediaView.getAudioListView().getVisibility() == View.VISIBLE) {
            mediaView.setOnAudioTouchListener(new AudioListView.OnAudioTouchListener() {
                @Override
                public void onAudioTouch(TextView audioAdd_tv, MotionEvent motionEvent, Handler handlerOut, VoiceUtils voiceUtilsOut) {
                    handler = handlerOut;
                    voiceUtils = voiceUtilsOut;
                    switch (motionEvent.getAction()) {
                        // Press starts recording only when record, read and write permissions are
                        // all granted; otherwise permissions are requested and this press records
                        // nothing.
                        case MotionEvent.ACTION_DOWN:
                            AudioListView.setIsSuccess(false);
                            if ((ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                                    && (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                                    && (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                                //开始录音
                                audioAdd_tv.setText("松开结束");
                                audioAdd_tv.setBackgroundResource(R.drawable.btn_bg_sound_blue2);
                                voiceUtilsOut.startRecord(handler);
                            } else {
                                permissionXUtils.checkPermissionX(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                                        if (!allGranted) {
                                            permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                                        }
                                    }
                                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }

                            break;
                        // Release or cancel stops the recorder unless AudioListView already
                        // reports success, restoring the button to its idle look.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (!AudioListView.isSuccess()) {
                                audioAdd_tv.setBackgroundResource(R.drawable.btn_bg_sound_blue);
                                audioAdd_tv.setText("按住说话");
                                voiceUtilsOut.stopRecord(handlerOut);
                            }
                            break;
                    }
                }
            });
        }

        // The reset media lists are pushed and audio and product rows cleaned before refresh, so
        // nothing from the previous provider stays visible.
        modelViewManager.setImage(listPic);
        modelViewManager.setVideo(listVideo);
        modelViewManager.getAudioListView().clean();
        modelViewManager.getProductView().clean();
        modelViewManager.refresh();
        // Only the first required code reported is marked red: 1040 marks the order tag view and
        // 1130 the reporter department label.
        int mustCode = modelViewManager.checkMust();
        switch (mustCode) {
            case 1040:
                orderTagView.setRed(View.VISIBLE);
                break;
            case 1130:
                user_department_lrm.setRed(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        for (MediaBean mediaBean : mediaListBean.getList()) {
            listPic.add(mediaBean);
        }
        modelViewManager.setImage(listPic);
    }

    @Override
    protected void videoUploadFinish(MediaListBean mediaListBean) {
        super.videoUploadFinish(mediaListBean);
        //视频上传
        for (MediaBean mediaBean : mediaListBean.getList()) {
            listVideo.add(mediaBean);
        }

        modelViewManager.setVideo(listVideo);
    }

    @Override
    public void showDefaultAddress(AddressBean addressBean) {
        showDefaultAddessCheck(addressBean, true);
    }

    @Override
    public void setAddressListData(List<AddressBean> list) {

    }

    /**
     * Applies a saved address. If it belongs to the current provider and has a first-level id, the
     * provider's three-level region is filled; otherwise the province, city and district are used.
     * isScanReturn keeps scanned contact data, and isRefresh decides whether a department match is
     * requested.
     */
    private void showDefaultAddessCheck(AddressBean addressBean, boolean isRefresh) {
        if (addressBean == null) {
            return;
        }
        this.addressBeanDef = addressBean;
        String outservicer_company_id = addressBean.getServicer_company_id() + "";
        // The string built with + "" is non-empty whenever the bean has a provider id; the branch
        // is taken only when it matches the current provider.
        if (null != outservicer_company_id && !TextUtils.isEmpty(outservicer_company_id) && outservicer_company_id.equals(service_company_id)) {
            //外部联动级联验证
            String address_id_1 = addressBean.getOne_address_id() + "";
            if (null != address_id_1 && !TextUtils.isEmpty(address_id_1)) {
                leave_1_id = addressBean.getOne_address_id() + "";
                leave_1_name = addressBean.getOne_address_name();
                leave_2_id = addressBean.getTwo_address_id() + "";
                leave_2_name = addressBean.getTwo_address_name();
                leave_3_id = addressBean.getThree_address_id() + "";
                leave_3_name = addressBean.getThree_address_name();
                //级联处理
                iscommon = false;
                String address_1 = GetLoctionAddressJsonUtil.getAddressAll(leave_1_name, leave_2_name, leave_3_name, true);
                cus_tv_province.setProvinceText(address_1);
                if (leave_1 == null) {
                    leave_1 = new AddressJsonBean.ListEntity();
                }
                leave_1.setName(leave_1_name);
                if (leave_2 == null) {
                    leave_2 = new AddressJsonBean.ListEntity();
                }
                leave_2.setName(leave_2_name);
                if (leave_3 == null) {
                    leave_3 = new AddressJsonBean.ListEntity();
                }
                leave_3.setName(leave_3_name);
                // Contact fields and address_id are taken from the default address only while no
                // scan has filled them.
                if (!isScanReturn) {
                    address_id = addressBean.getAddress_id();
                    latitude = "";
                    lontitude = "";
                    ct_address.setText(addressBean.getAddress());
                    ct_usename.setText(addressBean.getName());
                    ct_usemobile.setText(addressBean.getMobile());
                    ct_usephone.setText(addressBean.getPhone_num());
                }
                // Matching needs a provider id; without one no request is sent and the department
                // stays unlocked.
                if (isRefresh) {
                    if (service_company_id != null && !TextUtils.isEmpty(service_company_id)) {
                        Map<String, String> maps2 = new HashMap<>();
                        maps2.put("user_id", UserUtils.getUserId(_mActivity));
                        maps2.put("company_id", UserUtils.getCompanyId(_mActivity));
                        maps2.put("servicer_company_id", service_company_id);
                        maps2.put("type", "3");
                        maps2.put("one_level_id", leave_1_id);
                        maps2.put("two_level_id", leave_2_id);
                        maps2.put("three_level_id", leave_3_id);
                        mPresenter.getGroupPush(maps2, 3);
                    }
                }

            }
        } else {
            // With scan data present, the region set by the scan is kept, and only the labels and
            // entities below are recomputed from it.
            if(!isScanReturn){
                pid = addressBean.getProvince() + "";
                pidname = addressBean.getProvince_name();
                cid = addressBean.getCity() + "";
                cidname = addressBean.getCity_name();
                aid = addressBean.getDistrict() + "";
                aidname = addressBean.getDistrict_name();
                address_id = addressBean.getAddress_id();
                latitude = addressBean.getLatitude();
                lontitude = addressBean.getLongitude();
                ct_address.setText(addressBean.getAddress());
                ct_usename.setText(addressBean.getName());
                ct_usemobile.setText(addressBean.getMobile());
                ct_usephone.setText(addressBean.getPhone_num());
            }

            //级联处理
            if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                iscommon = true;
            } else {
                iscommon = false;
            }
            String address_1 = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
            tv_province.setProvinceText(address_1);

            if (province == null) {
                province = new AddressJsonBean.ListEntity();
            }
            province.setName(pidname);
            // Ids are parsed back to integers for the selector entities only when present; empty
            // ids leave the entity's previous id in place.
            if (!TextUtils.isEmpty(pid)) {
                province.setId(Integer.valueOf(pid));
            }

            if (city == null) {
                city = new AddressJsonBean.ListEntity();
            }
            city.setName(cidname);
            if (!TextUtils.isEmpty(cid)) {
                city.setId(Integer.valueOf(cid));
            }

            if (county == null) {
                county = new AddressJsonBean.ListEntity();
            }
            county.setName(aidname);
            if (!TextUtils.isEmpty(aid)) {
                county.setId(Integer.valueOf(aid));
            }
            if (isRefresh) {
                if (service_company_id != null && !TextUtils.isEmpty(service_company_id)) {
                    Map<String, String> maps2 = new HashMap<>();
                    maps2.put("user_id", UserUtils.getUserId(_mActivity));
                    maps2.put("company_id", UserUtils.getCompanyId(_mActivity));
                    maps2.put("servicer_company_id", service_company_id);
                    maps2.put("type", "1");
                    maps2.put("one_level_id", pid);
                    maps2.put("two_level_id", cid);
                    maps2.put("three_level_id", aid);
                    mPresenter.getGroupPush(maps2, 1);
                }

            }
        }
    }

    @Override
    public void setVersionData(int version) {

    }



    private ProductPickerWheelView serviceDepartmentPop;

    private ProductPickerWheelView serviceCompanyPop;

    @Override
    public void setCompanyListData(List<CompanyBean> companyListDatas) {

        // The scan argument is re-read on every call, so a fragment created with scan data keeps
        // preferring the scanned servicer each time a list arrives.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(WORKBEACHSCAN);

        // A null list clears the label and drops the picker but keeps companyBeans, so the old
        // providers stay in companyBeans.
        if (companyListDatas == null) {
            tv_service.setText("");
            serviceCompanyPop = null;
        } else {
            companyBeans = companyListDatas;
        }
        CompanyBean companyBean = null;
        //有扫码结果依托扫码结果进行数据填充
        if(confirmCompanyBean!=null){
            if(confirmCompanyBean.getServicer()!=null){
                companyBean = confirmCompanyBean.getServicer();
                companyBeanService = companyBean;
                // A scanned provider uses getId(), while a provider from the list uses
                // getServicer_company_id(). In this case companyBeanService is the scanned provider.
                service_company_id = companyBean.getId();
            }else{
                // A scan without a servicer falls back to auto-picking a sole provider, keyed by
                // getServicer_company_id as usual.
                if (companyBeans != null && companyBeans.size() == 1) {
                    if (companyBeans.get(0) != null) {
                        companyBean = companyBeans.get(0);
                        companyBeanService = companyBean;
                        service_company_id = companyBean.getServicer_company_id();
                    }
                }
            }
            // A scanned device is shown even when no provider could be picked; showDevice handles
            // the null provider.
            if(confirmCompanyBean.getDevice()!=null){
                showDevice(companyBean, confirmCompanyBean.getDevice());
            }
        }
        //没有扫码结果依托默认的服务方进行数据填充
        else{
            if (companyBeans != null && companyBeans.size() == 1) {
                if (companyBeans.get(0) != null) {
                    companyBean = companyBeans.get(0);
                    companyBeanService = companyBean;
                    service_company_id = companyBean.getServicer_company_id();
                }
            }
        }

        // The alias is preferred over the name for display, while service_company_name always
        // takes the real name for submission.
        if (companyBean != null) {
            service_company_name = companyBean.getName();
            if (!TextUtils.isEmpty(companyBean.getAlias())) {
                tv_service.setText(companyBean.getAlias());
            } else {
                tv_service.setText(companyBean.getName());
            }
            showServiceDepartment(companyBean.getDept_list());
            initModelViewManager(companyBean);
            checkAddress(companyBean);
            checkAppointmentTime(companyBean);
            setDeatilTitle(companyBean);
            modelViewManager.setTagLoc(true, null);
        }
    }

    /**
     * Shows the appointment row only under code 1140 for the provider, and marks it red and
     * required when the must-check for the same code passes.
     */
    private void checkAppointmentTime(CompanyBean companyBean) {
        if (App.getPermission().checkReportOrder(1140, companyBean, 2)) {
            ll__appointment_time.setVisibility(View.VISIBLE);
            leftRedMarkAppointmentTime.setLeftText("预约时间");
            isMustAppointmentTime = App.getPermission().checkReportOrderMust(1140, companyBean, 2);
            if (isMustAppointmentTime) {
                leftRedMarkAppointmentTime.setRed(View.VISIBLE);
            } else {
                leftRedMarkAppointmentTime.setRed(View.GONE);
            }
        } else {
            ll__appointment_time.setVisibility(View.GONE);
        }
    }

    /**
     * Configures both region selectors for a provider: cus_tv_province under code 1150 and
     * tv_province under code 1120. Each gets visibility, required mark and click handlers, and
     * re-requests a department match for any region already chosen.
     */
    private void checkAddress(CompanyBean companyBean) {
        if (App.getPermission().checkReportOrder(1150, companyBean, 2)) {
            ismustAddressCus = App.getPermission().checkReportOrderMust(1150, companyBean, 2);

            cus_tv_province.setVisibility(View.VISIBLE);
            if (ismustAddressCus) {
                cus_tv_province.setRed(View.VISIBLE);
            } else {
                cus_tv_province.setRed(View.GONE);
            }
            cus_tv_province.setLocation(false);
            cus_tv_province.setCompanyBean(companyBean);
            cus_tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
                @Override
                public void onDelClick() {

                }

                @Override
                public void onDisplaySelectorArea() {
                    cus_tv_province.setDisplaySelectorArea(leave_1, leave_2, leave_3, false);
                }

                @Override
                public void onLocation() {

                }

                @Override
                public void onProvinceSelectedClick(AddressJsonBean.ListEntity province_1, AddressJsonBean.ListEntity city_1, AddressJsonBean.ListEntity area_1, boolean isCommon) {


                    // The selector may return null levels; each missing level clears both its id
                    // and name so no stale part is submitted.
                    leave_1 = province_1;
                    leave_2 = city_1;
                    leave_3 = area_1;
                    if (leave_1 != null) {
                        leave_1_name = province_1.getName();
                        leave_1_id = province_1.getId()+"";
                    }else{
                        leave_1_name = "";
                        leave_1_id = "";
                    }
                    if (leave_2 != null) {
                        leave_2_name = city_1.getName();
                        leave_2_id = city_1.getId()+"";
                    }else{
                        leave_2_name = "";
                        leave_2_id = "";
                    }
                    if (leave_3 != null) {
                        leave_3_name = area_1.getName();
                        leave_3_id = area_1.getId()+"";
                    }else{
                        leave_3_name = "";
                        leave_3_id = "";
                    }
                    String address_1 = GetLoctionAddressJsonUtil.getAddressAll(leave_1_name, leave_2_name, leave_3_name, true);
                    cus_tv_province.setProvinceText(address_1);
                    Map<String, String> maps2 = new HashMap<>();
                    maps2.put("user_id", UserUtils.getUserId(_mActivity));
                    maps2.put("company_id", UserUtils.getCompanyId(_mActivity));
                    maps2.put("servicer_company_id", service_company_id);
                    maps2.put("type", "3");
                    maps2.put("one_level_id",  leave_1_id);
                    maps2.put("two_level_id", leave_2_id);
                    maps2.put("three_level_id", leave_3_id);
                    mPresenter.getGroupPush(maps2, 3);

                }
            });

            //默认展示地址的匹配
            if (!TextUtils.isEmpty(leave_1_id)) {
                Map<String, String> maps2 = new HashMap<>();
                maps2.put("user_id", UserUtils.getUserId(_mActivity));
                maps2.put("company_id", UserUtils.getCompanyId(_mActivity));
                maps2.put("servicer_company_id", service_company_id);
                maps2.put("type", "3");
                maps2.put("one_level_id",  leave_1_id);
                maps2.put("two_level_id", leave_2_id);
                maps2.put("three_level_id", leave_3_id);
                mPresenter.getGroupPush(maps2, 3);
            }

        } else {
            cus_tv_province.setVisibility(View.GONE);
        }
        // The province/city/district selector is independent of the block above; a provider can
        // enable either, both or neither.
        if (App.getPermission().checkReportOrder(1120, companyBean, 2)) {

            ismustAddress = App.getPermission().checkReportOrderMust(1120, companyBean, 2);
            if (ismustAddress) {
                tv_province.setRed(View.VISIBLE);
            } else {
                tv_province.setRed(View.GONE);
            }
            tv_province.setVisibility(View.VISIBLE);


            tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
                @Override
                public void onDelClick() {
                    // Deleting clears every field that describes the region, including
                    // coordinates, address_id and adcode, so orderCreate sends no stale location;
                    // the lock from a previous match is left as it is.
                    pidname = "";
                    cidname = "";
                    aidname = "";
                    pid = "";
                    cid = "";
                    aid = "";
                    latitude = "";
                    lontitude = "";
                    address_id = "";
                    adcode = "";
                    //级联处理
                    if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                        iscommon = true;
                    } else {
                        iscommon = false;
                    }
                    if (province == null) {
                        province = new AddressJsonBean.ListEntity();
                    }
                    province.setName(pidname);
                    if (city == null) {
                        city = new AddressJsonBean.ListEntity();
                    }
                    city.setName(cidname);
                    if (county == null) {
                        county = new AddressJsonBean.ListEntity();
                    }
                    county.setName(aidname);
                }

                @Override
                public void onLocation() {
                    startLocation();
                }

                @Override
                public void onDisplaySelectorArea() {
                    tv_province.setDisplaySelectorArea(province, city, county, iscommon);
                }

                @Override
                public void onProvinceSelectedClick(AddressJsonBean.ListEntity province_1, AddressJsonBean.ListEntity city_1, AddressJsonBean.ListEntity area_1, boolean isCommon) {
                    province = province_1;
                    city = city_1;
                    county = area_1;
                    iscommon = isCommon;
                    if (province != null) {
                        pidname = province_1.getName();
                        pid = province_1.getId()+"";
                    }else {
                        pidname = "";
                        pid = "";
                    }
                    if (city != null) {
                        cidname = city_1.getName();
                        cid = city_1.getId()+"";
                    }else{
                        cidname = "";
                        cid = "";
                    }
                    if (county != null) {
                        aidname = area_1.getName();
                        aid = area_1.getId()+"";
                    }else{
                        aidname = "";
                        aid = "";
                    }
                    // A manual pick discards the adcode and coordinates that a location fix may
                    // have set, then asks for a department match with type 1.
                    adcode = "";
                    String address_1 = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                    tv_province.setProvinceText(address_1);
                    latitude = "";
                    lontitude = "";
                    Map<String, String> maps2 = new HashMap<>();
                    maps2.put("user_id", UserUtils.getUserId(_mActivity));
                    maps2.put("company_id", UserUtils.getCompanyId(_mActivity));
                    maps2.put("servicer_company_id", service_company_id);
                    maps2.put("type", "1");
                    maps2.put("one_level_id", pid);
                    maps2.put("two_level_id", cid);
                    maps2.put("three_level_id", aid);
                    mPresenter.getGroupPush(maps2, 1);
                }
            });
            //默认展示地址的匹配
            if (!TextUtils.isEmpty(pid)) {
                Map<String, String> maps2 = new HashMap<>();
                maps2.put("user_id", UserUtils.getUserId(_mActivity));
                maps2.put("company_id", UserUtils.getCompanyId(_mActivity));
                maps2.put("servicer_company_id", service_company_id);
                maps2.put("type", "1");
                maps2.put("one_level_id", pid);
                maps2.put("two_level_id", cid);
                maps2.put("three_level_id", aid);
                mPresenter.getGroupPush(maps2, 1);
            }

        } else {
            tv_province.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a scanned device as a fixed, non-addable entry and copies its address into the detail
     * field when it has one. With no provider it is always shown; with a provider it is shown only
     * when code 1070 reports have equal to 1.
     */
    private void showDevice(CompanyBean companyBean, DeviceBean deviceBean) {
        if(deviceBean.getDevice_address()!=null && !TextUtils.isEmpty(deviceBean.getDevice_address())){
            ct_address.setText(deviceBean.getDevice_address());
        }


        if (companyBean == null) {
            deviceView.clean();
            deviceView.setDelVisble(View.VISIBLE, false);
            deviceView.setAddVisble(View.GONE, false);
            deviceView.setData(deviceBean, true);
            deviceView.setOnClickEven(new DeviceView.onClickEven() {
                @Override
                public void onItemClickEven(DeviceBean dataBean) {
                    dataBean.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
                    start(DeviceDetailFragment.newInstance(dataBean));
                }

                @Override
                public void onAddClickEven(List<DeviceBean> listData) {

                }

                @Override
                public void onDelClickEven(DeviceBean deviceBean, int position) {

                }
            });
        } else {
            // getHave() == 1 is the condition under which the device row accepts the scanned
            // device for this provider.
            BaseModuleBean baseModuleBean = App.getPermission().getBaseModelFormCompany(1070, companyBean, 2);
            if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                deviceView.clean();
                deviceView.setDelVisble(View.VISIBLE, false);
                deviceView.setAddVisble(View.GONE, false);
                deviceView.setData(deviceBean, true);
                deviceView.setOnClickEven(new DeviceView.onClickEven() {
                    @Override
                    public void onItemClickEven(DeviceBean dataBean) {
                        dataBean.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
                        start(DeviceDetailFragment.newInstance(dataBean));
                    }

                    @Override
                    public void onAddClickEven(List<DeviceBean> listData) {

                    }

                    @Override
                    public void onDelClickEven(DeviceBean deviceBean, int position) {

                    }
                });
            }
        }
    }

    @Override
    public void onSupportVisible() {
        // The visible hooks run here and the invisible ones in onSupportInvisible.
        super.onSupportVisible();
        editTextAreaView.onSupportVisible();
        is_ct_trouble_pop_show = true;
        // A location fix stops locating and replaces the province-level region with the located
        // names and adcode, clearing ids and address_id, so orderCreate sends names plus adcode
        // instead of ids.
        if (null != locationUtils)
            locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
                @Override
                public void onLocationReceived(MyLocationBean myLocationBean) {
                    stopLocation();
                    if (myLocationBean != null) {
                        pidname = myLocationBean.getProvince();
                        cidname = myLocationBean.getCity();
                        aidname = myLocationBean.getDistrict();
                        pid = "";
                        cid = "";
                        aid = "";
                        adcode = myLocationBean.getDistrictCode();
                        address_id = "";
                        //级联处理
                        if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                            iscommon = true;
                        } else {
                            iscommon = false;
                        }
                        String address_1 = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                        if (province == null) {
                            province = new AddressJsonBean.ListEntity();
                        }
                        province.setName(pidname);
                        if (city == null) {
                            city = new AddressJsonBean.ListEntity();
                        }
                        city.setName(cidname);
                        if (county == null) {
                            county = new AddressJsonBean.ListEntity();
                        }
                        county.setName(aidname);
                        tv_province.setProvinceText(address_1);

                        ct_address.setText(myLocationBean.getAddressDetail());


                        // Coordinates are formatted with exactly eight decimals, for example 31.2
                        // becomes "31.20000000".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
                        latitude = decimalFormat.format(myLocationBean.getLatitude());
                        lontitude = decimalFormat.format(myLocationBean.getLongitude());
                    }
                }

                @Override
                public void onPoiSearched(List<PoiBean> poiBeans) {

                }
            });

        if (getArguments() != null) {

            // The searched branch is removed from the arguments right after reading so it is
            // applied once, with the same reset and reportInit as a branch picked in
            // onFragmentResult.
            CompanyBean tempBean = (CompanyBean) getArguments().getSerializable(MyCustomerListSeachResultFragment.CALLBACKBEAN);
            getArguments().putSerializable(MyCustomerListSeachResultFragment.CALLBACKBEAN, null);
            if (tempBean != null) {
                branch_office_company = tempBean;
                branch_office.setText(tempBean.getName());
                setCompanyListData(null);
                deparmentBean = null;
                servicer_dept_id = "";
                servicer_dept_name = "";
                tv_department.setText("");
                companyBeanService = null;
                service_company_id = "";
                service_company_name = "";
                tv_service.setText("");
                mPresenter.reportInit(UserUtils.getCompanyId(_mActivity), branch_office_company.getId());
            }
            //扫码的结果用来做数据填充 设备、地址
            ConfirmCompanyBean confirmBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment");
            // Scan data is also cleared from the arguments after reading, so returning to this
            // page does not apply it twice.
            getArguments().putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", null);
            if (confirmBean != null) {
                if(confirmBean.getDevice()!=null){
                    showDevice(confirmBean.getServicer(), confirmBean.getDevice());
                }
                if(confirmBean.getServicer()!=null){

                    // Both department locks are released first, since they came from matches
                    // against the previous provider.
                    checkDeptClick(false, 1);
                    checkDeptClick(false, 4);
                    // The form is rebuilt only when the scanned servicer differs from the current
                    // one, compared against the scanned getId().
                    if(TextUtils.isEmpty(service_company_id)||!service_company_id.equals(confirmBean.getServicer().getId())){
                        companyBeanService = confirmBean.getServicer();
                        service_company_id = confirmBean.getServicer().getId();
                        service_company_name = confirmBean.getServicer().getName();
                        if (!TextUtils.isEmpty(confirmBean.getServicer().getAlias())) {
                            tv_service.setText(confirmBean.getServicer().getAlias());
                        } else {
                            tv_service.setText(confirmBean.getServicer().getName());
                        }
                        initModelViewManager(confirmBean.getServicer());
                        checkAddress(confirmBean.getServicer());
                        checkAppointmentTime(confirmBean.getServicer());
                        showServiceDepartment(confirmBean.getServicer().getDept_list());
                        setDeatilTitle(confirmBean.getServicer());
                        modelViewManager.setTagLoc(true, null);
                    }

                }
                if(confirmBean.getCustomer()!=null){
                    // If the scanned customer is already the reporting company, the method returns
                    // here and skips the customer fill.
                    if(!TextUtils.isEmpty(report_company_id) && report_company_id.equals(confirmBean.getCustomer().getId())){
                        return;
                    }
                    report_company_id = confirmBean.getCustomer().getId();
                    report_company_name = confirmBean.getCustomer().getName();
                    tv_report_user_company.setText(confirmBean.getCustomer().getName());
                    // Marks that scan data owns the contact and region fields, so later default
                    // addresses do not overwrite them; the contact name is the signed-in user, not
                    // the customer.
                    isScanReturn = true;
                    pid = confirmBean.getCustomer().getProvince()+"";
                    pidname = confirmBean.getCustomer().getProvince_name();
                    cid = confirmBean.getCustomer().getCity()+"";
                    cidname = confirmBean.getCustomer().getCity_name();
                    aid = confirmBean.getCustomer().getDistrict()+"";
                    aidname = confirmBean.getCustomer().getDistrict_name();
                    address_id = "";
                    latitude = confirmBean.getCustomer().getLatitude();
                    lontitude = confirmBean.getCustomer().getLongitude();
                    ct_address.setText(confirmBean.getCustomer().getAddress());
                    ct_usename.setText(UserUtils.getUserName(_mActivity));
                    ct_usemobile.setText(confirmBean.getCustomer().getMobile());
                    ct_usephone.setText(confirmBean.getCustomer().getPhone_num());
                    // Re-runs the report setup with the scanned company as reporter, which also
                    // re-evaluates the assign-self visibility.
                    initData(report_company_id, report_company_name);

                }
            }

        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        editTextAreaView.onSupportInvisible();
        is_ct_trouble_pop_show = false;
        if (serviceDepartmentPop != null) {
            serviceDepartmentPop.dismiss();
        }
        if (serviceCompanyPop != null) {
            serviceCompanyPop.dismiss();
        }
        mediaView.stopPlay();
    }

    @Override
    public void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean) {
        submit.setClickable(true);
        AnalyticsUtils.onEvent(_mActivity, "app_1001");
        // Opening the task replaces this page through startWithPop, while cancelling goes back.
        if (addOrderSuccessBean.getOrder_task_id() != null && !TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id())) {
            View customView = LayoutInflater.from(_mActivity).inflate(R.layout.dv_addorder_success, null);
            TextView tv = customView.findViewById(R.id.msg);
            tv.setText("并成功给你分派任务，是否立即处理？");
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            builder.titleShow(false).customView(customView);
            builder.leftText("取消").leftTextColorRes(R.color._9e9e9e);
            builder.rightText("立即处理").rightTextColorRes(R.color.blue_not);
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    dialog.dismiss();
                    startWithPop(TaskOrderDealFragment.newInstance(addOrderSuccessBean.getOrder_task_id(), UserUtils.getCompanyId(_mActivity), Constants.OrderFragmentType.DEAL_TASK));
                }

                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                    _mActivity.onBackPressed();
                }
            });
            baseDialog = builder.build();
            baseDialog.show();
        } else {
            if (confirmCompanyBean != null) {
                popTo(MainFragment.class, false);
            } else {
                _mActivity.onBackPressed();
            }
        }
        // This dialog is built after the success handling above and replaces baseDialog.
        if (addOrderSuccessBean.getLimit_type() != 0) {
            showServierMeg(addOrderSuccessBean.getLimit_msg());
        }
    }

    private void showServierMeg(String limit_msg) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        builder.title("报修成功");
        builder.text(limit_msg);
        builder.leftShow(false);
        builder.rightText("我知道了");
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();

            }
        });
        baseDialog = builder.build();
        baseDialog.show();
    }

    @Override
    public void setUpTokenData(Uptoken upToken) {
        this.uptoken = upToken;
        mediaView.initAudioUpload(upToken.getPrekey(), this.uptoken.getUptoken());
        mediaView.setCanDelLongClick(true);
    }

    @Override
    public void getGroupPush(DepartmentBean departmentBean, int tag) {
        //匹配到的服务部门
        if (departmentBean.getServicer_dept_id() != null && !TextUtils.isEmpty(departmentBean.getServicer_dept_id())) {
            if (!departmentBean.getServicer_dept_id().equals("0")) {
                servicer_dept_id = departmentBean.getServicer_dept_id();
                servicer_dept_name = departmentBean.getServicer_dept_name();
                tv_department.setText(servicer_dept_name);
                checkDeptClick(true, tag);
            }
        }
    }


    /**
     * Tags 1 and 3 (address matching) drive addressLock and tag 4 (fault type) faultTypeLock; the
     * department field is clickable only when both are false, so releasing one lock leaves the
     * other in force.
     */
    private void checkDeptClick(boolean isLock, int tag) {
        switch (tag) {
            case 1:
            case 3:
                addressLock = isLock;
                break;
            case 4:
                faultTypeLock = isLock;
                break;
        }
        if (addressLock || faultTypeLock) tv_department.setClickable(false);
        else tv_department.setClickable(true);
    }

    @Override
    public void getDeptList(DepartmentListBean departmentListBean) {
        showReportDepartment(departmentListBean.getList());
    }

    /**
     * Lists the providers in a wheel with the current one preselected; picking the same provider
     * id does nothing.
     */
    private void showServiceCompany() {
        if (companyBeans != null) {
            serviceCompanyPop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.REPORTCOMPANY, companyBeans, 1);
            serviceCompanyPop.setTitle("请选择维修公司");
            if (companyBeanService != null) {
                serviceCompanyPop.setSelectCompany(companyBeanService, 1);
            }
            serviceCompanyPop.setOnCompanySelectListener(new ProductPickerWheelView.OnCompanySelectListener() {
                @Override
                public void OnCompanySelect(CompanyBean bean) {
                    // A provider picked from the list is compared and stored by
                    // getServicer_company_id.
                    if (!TextUtils.isEmpty(service_company_id) && service_company_id.equals(bean.getServicer_company_id())) {
                        return;
                    }
                    checkDeptClick(false, 1);
                    checkDeptClick(false, 4);
                    companyBeanService = bean;
                    service_company_id = bean.getServicer_company_id();
                    service_company_name = bean.getName();
                    if (!TextUtils.isEmpty(bean.getAlias())) {
                        tv_service.setText(bean.getAlias());
                    } else {
                        tv_service.setText(bean.getName());
                    }
                    // Replays the default address without a department request before checkAddress
                    // runs, so the region fields match the new provider when checkAddress
                    // re-requests matching itself.
                    showDefaultAddessCheck(addressBeanDef, false);
                    initModelViewManager(bean);
                    checkAddress(bean);
                    checkAppointmentTime(bean);
                    showServiceDepartment(bean.getDept_list());
                    setDeatilTitle(bean);
                    modelViewManager.setTagLoc(true, null);
                }
            });
            serviceCompanyPop.show();
        }
    }


    /**
     * Sets default row labels; only the branch and contact-name rows are always marked required,
     * and the fault-type label is applied only once a manager exists.
     */
    private void initLeftRedMark() {
        branch_office_lrm.setLeftText("分公司");
        branch_office_lrm.setRed(View.VISIBLE);
        tv_service_lrm.setLeftText("服务方");
        tv_department_lrm.setLeftText("服务部门");
        sn_lrm.setLeftText("设备编号");
        report_user_lrm.setLeftText("申请人");
        user_department_lrm.setLeftText("部门");
        ct_address_lrm.setLeftText("地址");

        ct_usename_lrm.setLeftText("联系人");
        ct_usemobile_lrm.setLeftText("手机");
        ct_usephone_lrm.setLeftText("电话");
        ct_usename_lrm.setRed(View.VISIBLE);

        orderTagView.setLeftText("订单标签");
        if (modelViewManager != null) {
            modelViewManager.setFaultTypeText("故障类型");
        }
    }

    /**
     * Applies the provider's label template, falling back to default labels for blank entries,
     * then sets department, SN and detail-address visibility and required marks from the
     * provider's permissions for codes 1130, 1070 and 1170.
     */
    private void setDeatilTitle(CompanyBean companyBean) {
        TemplateSetBean bean = companyBean.getTemplate_set();
        if (bean != null) {
            tv_service_lrm.setLeftText("服务方");
            if (!TextUtils.isEmpty(bean.getOrder_servicer_dept_name())) {
                tv_department_lrm.setLeftText(bean.getOrder_servicer_dept_name());
            } else {
                tv_department_lrm.setLeftText("服务部门");
            }

            if (!TextUtils.isEmpty(bean.getOrder_name())) {
                ct_usename_lrm.setLeftText(bean.getOrder_name());
            } else {
                ct_usename_lrm.setLeftText("联系人");
            }
            ct_usemobile_lrm.setLeftText("手机");
            ct_usephone_lrm.setLeftText("电话");

            if (!TextUtils.isEmpty(bean.getOrder_tags_name())) {
                orderTagView.setLeftText(bean.getOrder_tags_name());
            }

            if (!TextUtils.isEmpty(bean.getOrder_fault_type_name())) {
                modelViewManager.setFaultTypeText(bean.getOrder_fault_type_name());
            }

            if (!TextUtils.isEmpty(bean.getOrder_mainaddress_name())) {
                cus_tv_province.setTitle(bean.getOrder_mainaddress_name());
                cus_tv_province.setHint("请选择" + bean.getOrder_mainaddress_name());


                tv_province.setTitle(bean.getOrder_mainaddress_name());
                tv_province.setHint("请选择省、市、区");
            } else {
                cus_tv_province.setTitle("所在地区");
                cus_tv_province.setHint("请选择所在地区");
                tv_province.setTitle("所在地区");
                tv_province.setHint("请选择省、市、区");
            }
            if (!TextUtils.isEmpty(bean.getOrder_subaddress_name())) {
                ct_address_lrm.setLeftText(bean.getOrder_subaddress_name());
                ct_address.setHint("请输入" + bean.getOrder_subaddress_name());
            } else {
                ct_address_lrm.setLeftText("地址");
                ct_address.setHint("请填写/选择地址");
            }

            if (!TextUtils.isEmpty(bean.getOrder_customer_user_name())) {
                report_user_lrm.setLeftText(bean.getOrder_customer_user_name());
            } else {
                report_user_lrm.setLeftText("申请人");
            }

            if (!TextUtils.isEmpty(bean.getOrder_customer_dept_name())) {
                user_department_lrm.setLeftText(bean.getOrder_customer_dept_name());
            } else {
                user_department_lrm.setLeftText("部门");
            }


        }

        // These checks run against companyBeanService, not the parameter, so callers set the
        // provider field before calling this method.
        if (App.getPermission().checkReportOrder(1130, companyBeanService, 2)) {
            tv_department_ly.setVisibility(View.VISIBLE);
        } else {
            tv_department_ly.setVisibility(View.GONE);
        }
        isMustDepartment = App.getPermission().checkReportOrderMust(1130, companyBeanService, 2);
        if (isMustDepartment) {
            tv_department_lrm.setRed(View.VISIBLE);
        } else {
            tv_department_lrm.setRed(View.GONE);
        }
        if (App.getPermission().checkReportOrder(1070, companyBeanService, 2)) {
            sn_ly.setVisibility(View.VISIBLE);
        } else {
            sn_ly.setVisibility(View.GONE);
        }
        if (App.getPermission().checkReportOrderMust(1070, companyBeanService, 2)) {
            sn_lrm.setRed(View.VISIBLE);
        } else {
            sn_lrm.setRed(View.GONE);
        }

        if (App.getPermission().checkReportOrder(1170, companyBeanService, 2)) {
            ct_address_ly.setVisibility(View.VISIBLE);
        } else {
            ct_address_ly.setVisibility(View.GONE);
        }
        if (App.getPermission().checkReportOrderMust(1170, companyBeanService, 2)) {
            ct_address_lrm.setRed(View.VISIBLE);
        } else {
            ct_address_lrm.setRed(View.GONE);
        }
    }

    /**
     * Returns the department list of the cached company whose id matches; with several matches the
     * last one wins, and no match returns null.
     */
    private List<DepartmentBean> getReportDeptList(String company_id) {
        List<DepartmentBean> departmentBeanList = null;
        List<CompanyBean> list = UserUtils.getCompanyList(_mActivity);
        for (CompanyBean companyBean : list) {
            if (company_id.equals(companyBean.getId())) {
                departmentBeanList = companyBean.getDept_list();
            }
        }
        return departmentBeanList;
    }

    /**
     * Opens a fresh reporter-department picker over reportDepartmentlist, preselecting the last
     * choice; the picked ordertype is the department id.
     */
    private void showReportDeptSelect() {
        reprotDepartmentPop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, reportDepartmentlist, 0);
        reprotDepartmentPop.setTitle("选择部门");
        if (reportDeparmentBean != null) {
            reprotDepartmentPop.setSelectOrdeType(reportDeparmentBean);
        }
        reprotDepartmentPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                reportDeparmentBean = bean;
                report_department_id = reportDeparmentBean.getOrdertype() + "";
                report_department_name = reportDeparmentBean.getName();
                tv_report_user_department.setText(report_department_name);
            }
        });
        reprotDepartmentPop.show();

    }


    /**
     * Converts departments into picker entries and auto-selects a sole department; with several it
     * clears the choice and asks the user to pick, and an empty list drops the picker.
     */
    private void showReportDepartment(List<DepartmentBean> departmentBeanList) {
        reportDepartmentlist = new ArrayList<>();
        if (departmentBeanList == null || departmentBeanList.size() <= 0) {
            reprotDepartmentPop = null;
        } else {
            for (DepartmentBean departmentBean : departmentBeanList) {
                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(departmentBean.getName());
                orderTypeBean.setOrdertype(departmentBean.getDept_id());
                reportDepartmentlist.add(orderTypeBean);
            }
            if (reportDepartmentlist.size() == 1 && reportDepartmentlist.get(0) != null) {
                reportDeparmentBean = reportDepartmentlist.get(0);
                report_department_id = reportDepartmentlist.get(0).getOrdertype() + "";
                report_department_name = reportDepartmentlist.get(0).getName();
                tv_report_user_department.setText(report_department_name);
            } else {
                reportDeparmentBean = null;
                report_department_id = "";
                report_department_name = "";
                tv_report_user_department.setHint("请选择");
            }
        }

    }

    /**
     * Same conversion for service departments; a single department is selected at once, while zero
     * or several clear the selection and label.
     */
    private void showServiceDepartment(List<DepartmentBean> departmentBeanList) {
        departmentlist = new ArrayList<>();
        if (departmentBeanList == null || departmentBeanList.size() <= 0) {
            tv_department.setText("");
            serviceDepartmentPop = null;
        } else {
            for (DepartmentBean departmentBean : departmentBeanList) {
                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setName(departmentBean.getName());
                orderTypeBean.setOrdertype(departmentBean.getDept_id());
                departmentlist.add(orderTypeBean);
            }
            if (departmentlist.size() == 1 && departmentlist.get(0) != null) {
                deparmentBean = departmentlist.get(0);
                servicer_dept_id = departmentlist.get(0).getOrdertype() + "";
                servicer_dept_name = departmentlist.get(0).getName();
                tv_department.setText(servicer_dept_name);
            } else {
                deparmentBean = null;
                servicer_dept_id = "";
                servicer_dept_name = "";
                tv_department.setText("");
            }
        }
    }

    /**
     * Builds the self-assignment list from departments with dept_type 2 only; with exactly one
     * such department it is preselected as allot_dept_id.
     */
    private void showLocDepartment(List<DepartmentBean> departmentBeanList) {
        locDepartmentlist = new ArrayList<>();
        if (departmentBeanList == null || departmentBeanList.size() <= 0) {
            serviceDepartmentPop = null;
            locdeparmentBean = null;
            allot_dept_id = "";
            allot_dept_name = "";
        } else {
            for (DepartmentBean departmentBean : departmentBeanList) {
                // Departments of other types are skipped, so a non-empty input can still give an
                // empty list, and orderCreate then allows self-assignment without a department.
                if (departmentBean.getDept_type() == 2) {
                    OrderTypeBean orderTypeBean = new OrderTypeBean();
                    orderTypeBean.setName(departmentBean.getName());
                    orderTypeBean.setOrdertype(departmentBean.getDept_id());
                    locDepartmentlist.add(orderTypeBean);
                }
            }

            if (locDepartmentlist.size() == 1 && locDepartmentlist.get(0) != null) {
                locdeparmentBean = locDepartmentlist.get(0);
                allot_dept_id = locDepartmentlist.get(0).getOrdertype() + "";
                allot_dept_name = locDepartmentlist.get(0).getName();
                addOrderAssignSelfView.setText(allot_dept_name);
            } else {
                locdeparmentBean = null;
                allot_dept_id = "";
                allot_dept_name = "";
                addOrderAssignSelfView.setText("");
            }
        }
    }

    /**
     * Reuses the serviceDepartmentPop field for the local department picker, so onSupportInvisible
     * dismisses it as well; the pick fills allot_dept_id and the assign-self label.
     */
    private void showDeptSelect() {
        serviceDepartmentPop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, locDepartmentlist, 0);
        serviceDepartmentPop.setTitle("请选择自己的部门");
        if (locdeparmentBean != null) {
            serviceDepartmentPop.setSelectOrdeType(locdeparmentBean);
        }
        serviceDepartmentPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                allot_dept_id = bean.getOrdertype() + "";
                allot_dept_name = bean.getName();
                addOrderAssignSelfView.setText(allot_dept_name);
            }
        });
        serviceDepartmentPop.show();
    }


}
