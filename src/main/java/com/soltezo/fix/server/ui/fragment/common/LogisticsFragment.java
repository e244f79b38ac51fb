/*
 * Lets the user confirm shipping a repaired item: it shows the sender from an order, collects a
 * reply address, contact and courier details, and submits them to the server. newInstance packs an
 * order bean and a TYPE into the arguments. init reads them back, picks which task inside the bean
 * supplies the ids and prefill, and wires the region picker, location callback, scan button and
 * submit button. The region fields (names, ids, coordinates, adcode) are shared state. Prefill, a
 * location fix, the region picker, a picked-address result and delete all write them, and the two
 * submit methods read them, sending only the non-empty ones.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.OrderSendBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.MobileUtils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Behaviour in init and on submit is chosen by the TYPE passed to newInstance; mToolbar,
 * locationUtils, _mActivity and the toast and loading helpers used here are not declared in this
 * class.
 */
public class LogisticsFragment extends BaseNormalFragment {
    @BindView(R.id.f_logistics_name)
    TextView name;
    @BindView(R.id.f_logistics_mobile)
    TextView mobile;
    @BindView(R.id.f_logistics_phone)
    TextView phone;
    @BindView(R.id.f_logistics_address)
    TextView address;

    /**
     * Courier name and tracking number; both submit methods require them and trim them before
     * sending.
     */
    @BindView(R.id.f_logistics_send_company)
    ClearEditText send_company;
    @BindView(R.id.f_logistics_send_number)
    ClearEditText send_number;

    @BindView(R.id.f_logistics_send_number_scan)
    ImageView scan;

    @BindView(R.id.f_search_btn)
    BottomButton bottomButton;


    /**
     * Region picker row showing the joined province, city and district text; its callbacks in init
     * keep the region fields below in step with it.
     */
    @BindView(R.id.f_logistics_province_address)
    MyTextViewForDelAddress tv_province;
    @BindView(R.id.f_logistics_ct_address)
    ClearEditText address_ce;
    @BindView(R.id.f_logistics_img_address_next)
    ImageView address_img;


    /**
     * True when the province name is non-empty and equals the city name, e.g. both "X"; recomputed
     * on every region change and handed back to the picker in onDisplaySelectorArea.
     */
    private boolean iscommon;
    /**
     * Current region entries; prefill, location and picked-address paths create them on demand and
     * set only their names, while the picker replaces them outright.
     */
    private AddressJsonBean.ListEntity province, city, county;
    /**
     * Region names sent as reply_*_name; null until some path sets them, and null or empty values
     * are left out of the request.
     */
    private String pidname, cidname, aidname;
    /**
     * Region ids as strings, sent as reply_province, reply_city and reply_district; prefill and
     * location fixes leave them null or empty, so only picker or picked-address ids reach the
     * server.
     */
    private String pid, cid, aid;

    /**
     * Reply coordinates as text; set by a location fix or a picked address, and cleared by the
     * picker and by delete.
     */
    private String latitude;
    private String lontitude;
    /**
     * District code from a location fix only; every other region change clears it, so reply_adcode
     * is sent only when the last change was a fix.
     */
    private String adcode;

    @BindView(R.id.f_logistics_ct_usename)
    ClearEditText userName;         //收货人
    @BindView(R.id.f_logistics_ct_usemobile)
    ClearEditText userMobile;       //收货手机
    @BindView(R.id.f_logistics_ct_usephone)
    ClearEditText userPhone;        //收货电话


    /**
     * Bundle key under which a result with code 20 carries an AddressBean; read in
     * onFragmentResult.
     */
    public static final String LOGISTICS_ADDRESS = "LOGISTICS_ADDRESS";


    @Override
    protected int getLayoutResource() {
        return R.layout.f_logistics;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Serves both as the bundle key for the order bean and as the prefix of KEY_TYPE, so the two
     * entries never share a key.
     */
    private static final String KEY = LogisticsFragment.class.getSimpleName();
    private static final String KEY_TYPE = KEY + "_" + "KEY_TYPE";

    /**
     * Read once in init; decides the titles, which parts of the bean are read and which submit
     * method runs.
     */
    private TYPE type;
    /**
     * Filled in init from the argument bean; order_id is passed to the loader, while company_id
     * and task_id go into every request map.
     */
    private String company_id;
    private String task_id;
    private String order_id;
    /**
     * Holds the argument bean for REPORT_LIST; orderDetailBean holds it for the other two types.
     */
    private OrderDetailBean listBean;
    private OrderDetailBean orderDetailBean;

    /**
     * Stores the bean under KEY and the type under KEY_TYPE; init reads both back, so the fragment
     * must be built here to have its arguments.
     */
    public static LogisticsFragment newInstance(TYPE type, OrderDetailBean bean, boolean b) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, bean);
        bundle.putSerializable(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void init() {
        // Arguments from newInstance are a precondition: without KEY_TYPE the type is null and the
        // switch below throws a NullPointerException.
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);
        // Each case sets toolbar and button text, pulls company, task and order ids from a
        // different part of the bean, and prefills the form from that task's send record.
        switch (type) {
            case REPORT_DEAL:       //任务完成后的报告
                mToolbar.setTitle("确认寄出");
                bottomButton.setName("确认寄出");

                orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
                company_id = orderDetailBean.getCompanyId();
                // REPORT_DEAL takes the task id from the order's task_send, the same object whose
                // order_send is used for prefill.
                task_id = orderDetailBean.getOrder().getTask_send().getId();
                order_id = orderDetailBean.getOrder().getId();
                setData(orderDetailBean.getOrder().getTask_send().getOrder_send());
                break;
            case SERIVCE_DEAL:      //服务商的二次维修
                mToolbar.setTitle("完善信息");
                bottomButton.setName("完善信息");

                orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
                company_id = orderDetailBean.getCompanyId();
                // SERIVCE_DEAL reads both the task id and the prefill from order_task.
                task_id = orderDetailBean.getOrder_task().getId();
                order_id = orderDetailBean.getOrder().getId();
                setData(orderDetailBean.getOrder_task().getOrder_send());
                break;
            case REPORT_LIST:       //完后后的报告列表
                mToolbar.setTitle("确认寄出");
                bottomButton.setName("确认寄出");

                listBean = (OrderDetailBean) getArguments().getSerializable(KEY);
                // REPORT_LIST takes the company id from the order's customer company, the task id
                // from order_task and the prefill from the order's task_send.
                company_id = listBean.getOrder().getCustomer_company_id();
                task_id = listBean.getOrder_task().getId();
                order_id = listBean.getOrder().getId();
                setData(listBean.getOrder().getTask_send().getOrder_send());
                break;
        }

        address_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0; onFragmentResult branches on the result code instead, and a code
                // of 20 fills the whole reply section.
                startForResult(AddressSelectFragment.newInstance(3), 0);
            }
        });
        tv_province.setTitle("所在地区");
        tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
            @Override
            public void onDelClick() {
                // Clears every region field, so the next submit sends no reply region ids, names,
                // coordinates or adcode.
                pidname = "";
                cidname = "";
                aidname = "";
                pid = "";
                cid = "";
                aid = "";
                latitude = "";
                lontitude = "";
                adcode = "";

                // With pidname just set to "", this test always yields false here.
                if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                    iscommon = true;
                } else {
                    iscommon = false;
                }

                // The entities are kept and only their names blanked, so later readers still get
                // non-null objects.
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
                // Reopens the picker seeded with the current entities and the iscommon flag.
                tv_province.setDisplaySelectorArea(province, city, county, iscommon);
            }

            @Override
            public void onProvinceSelectedClick(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city, AddressJsonBean.ListEntity county, boolean isCommon) {
                // The picker's own objects replace the fields; a null level clears its name and id
                // below.
                LogisticsFragment.this.province = province;
                LogisticsFragment.this.city = city;
                LogisticsFragment.this.county = county;
                iscommon = isCommon;
                //选择地址
                if (province != null) {
                    pidname = province.getName();
                    pid = province.getId() + "";
                } else {
                    pidname = "";
                    pid = "";
                }
                if (city != null) {
                    cidname = city.getName();
                    cid = city.getId() + "";
                } else {
                    cidname = "";
                    cid = "";
                }
                if (county != null) {
                    aidname = county.getName();
                    aid = county.getId() + "";
                } else {
                    aidname = "";
                    aid = "";
                }
                // A manual pick invalidates any adcode and coordinates from an earlier fix;
                // latitude and longitude are cleared just after the text is set.
                adcode = "";


                // Joins the three names for display; every region path uses this call with the
                // same flag.
                String result = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                tv_province.setProvinceText(result);

                latitude = "";
                lontitude = "";
            }
        });

        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {
                //地址显示
                stopLocation();
                // Location is stopped as soon as the callback fires, even when it delivers null,
                // in which case nothing else changes.
                if (myLocationBean == null) {
                    return;
                }
                pidname = myLocationBean.getProvince();
                cidname = myLocationBean.getCity();
                aidname = myLocationBean.getDistrict();
                // A fix supplies names and a district code but no picker ids, so earlier ids are
                // cleared to keep names and ids from disagreeing.
                pid = "";
                cid = "";
                aid = "";
                adcode = myLocationBean.getDistrictCode();

                if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                    iscommon = true;
                } else {
                    iscommon = false;
                }
                String result = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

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

                tv_province.setProvinceText(result);

                //详细地址显示
                address_ce.setText(myLocationBean.getAddressDetail());

                //经纬度
                DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
                // The pattern gives exactly eight fractional digits and no forced integer digit:
                // 31.2304 becomes "31.23040000" and 0.5 becomes ".50000000"; the separator follows
                // the default locale.
                latitude = decimalFormat.format(myLocationBean.getLatitude());
                lontitude = decimalFormat.format(myLocationBean.getLongitude());
            }

            @Override
            public void onPoiSearched(List<PoiBean> poiBeans) {

            }
        });

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; a result code of 10 with a "LOGISTICS" string fills the tracking
                // number.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.LOGISTICS), 1);
            }
        });

        // Switches on the same type as init: both report types submit through send, the service
        // type through saveAddReplyInfo.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case REPORT_DEAL:       //任务完成后的报告
                    case REPORT_LIST:       //完后后的报告列表
                        send();
                        break;
                    case SERIVCE_DEAL:      //服务商的二次维修
                        saveAddReplyInfo();
                        break;
                }
            }
        });
    }

    /**
     * Sender fields are display-only, while the reply and courier fields are editable and later
     * read back by the submit methods; a null record leaves the whole form blank.
     */
    private void setData(OrderSendBean sendBean) {

        if (sendBean == null) {
            return;
        }

        name.setText(sendBean.getSend_name());
        mobile.setText(sendBean.getSend_mobile());
        phone.setText(sendBean.getSend_phone_num());

        String sendPidname = "";
        String sendCidname = "";
        String sendAidname = "";
        // Each missing part becomes "", so the sender address is a plain concatenation, e.g. names
        // "A", "B", "C" with street "D" show as "ABCD".
        if (sendBean.getSend_province_name() != null && !TextUtils.isEmpty(sendBean.getSend_province_name())) {
            sendPidname = sendBean.getSend_province_name();
        }
        if (sendBean.getSend_city_name() != null && !TextUtils.isEmpty(sendBean.getSend_city_name())) {
            sendCidname = sendBean.getSend_city_name();
        }
        if (sendBean.getSend_district_name() != null && !TextUtils.isEmpty(sendBean.getSend_district_name())) {
            sendAidname = sendBean.getSend_district_name();
        }

        address.setText(sendPidname + sendCidname + sendAidname + sendBean.getSend_address());

        // The region is restored only if at least one reply name is non-empty; ids, coordinates
        // and adcode are not restored, so a prefilled region is sent by name only.
        if (!TextUtils.isEmpty(sendBean.getReply_province_name()) || !TextUtils.isEmpty(sendBean.getReply_city_name()) || !TextUtils.isEmpty(sendBean.getReply_district_name())) {
            pidname = sendBean.getReply_province_name();
            cidname = sendBean.getReply_city_name();
            aidname = sendBean.getReply_district_name();

            if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                iscommon = true;
            } else {
                iscommon = false;
            }
            String result = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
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

            tv_province.setProvinceText(result);
        }
        // Reply address, contact and courier fields are set even when the region block was
        // skipped.
        address_ce.setText(sendBean.getReply_address());
        userName.setText(sendBean.getReply_name());
        userMobile.setText(sendBean.getReply_mobile());
        userPhone.setText(sendBean.getReply_phone_num());

        send_company.setText(sendBean.getSend_express_name());
        send_number.setText(sendBean.getSend_express_number());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 10 && data != null) {
            String number = data.getString("LOGISTICS");
            // An empty scan result leaves any typed number in place.
            if (!TextUtils.isEmpty(number)) {
                send_number.setText(number);
            }
        }
        if (resultCode == 20 && data != null) {
            // The bean is used without a null check, so a code-20 result must include it.
            AddressBean sendEntity = (AddressBean) data.getSerializable(LOGISTICS_ADDRESS);

            // Ids are turned into strings with + "", so a numeric id such as 310000 becomes
            // "310000". A picked address fills in ids and coordinates and clears adcode, which
            // belongs to an earlier location fix.
            pid = sendEntity.getProvince() + "";
            pidname = sendEntity.getProvince_name();
            cid = sendEntity.getCity() + "";
            cidname = sendEntity.getCity_name();
            aid = sendEntity.getDistrict() + "";
            aidname = sendEntity.getDistrict_name();
            adcode = "";
            if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                iscommon = true;
            } else {
                iscommon = false;
            }
            String result = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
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
            tv_province.setProvinceText(result);

            // Coordinates are copied as strings from the address record, replacing any values from
            // a fix.
            latitude = sendEntity.getLatitude();
            lontitude = sendEntity.getLongitude();

            address_ce.setText(sendEntity.getAddress());
            userName.setText(sendEntity.getName());
            userMobile.setText(sendEntity.getMobile());
            userPhone.setText(sendEntity.getPhone_num());
        }
    }

    /**
     * 任务完成后的报告发送
     */
    private void send() {
        // Checks run in a fixed order and stop at the first failure with a toast, so the request
        // goes out only once every check passes.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", company_id);
        params.put("order_task_id", task_id);

        // Detail address is required and at most 50 characters by length(); 51 characters shows
        // the range toast.
        if (TextUtils.isEmpty(address_ce.getText())) {
            showToast("请选择或输入详细地址");
            return;
        } else if (address_ce.getText().length() > 50) {
            showToast("输入1-50位的详细地址");
            return;
        } else {
            params.put("reply_address", address_ce.getText().toString());
        }
        // Name must be 2 to 30 characters; "A" (length 1) or a 31-character name is rejected, and
        // spaces count because the text is not trimmed.
        if (TextUtils.isEmpty(userName.getText().toString())) {
            showToast("请输入联系人姓名");
            return;
        } else if (userName.getText().length() < 2 || userName.getText().length() > 30) {
            showToast("请输入2-30位联系人姓名");
            return;
        } else {
            params.put("reply_name", userName.getText().toString());
        }
        // At least one of mobile or phone is needed; each non-empty one is then checked on its
        // own.
        if (TextUtils.isEmpty(userMobile.getText().toString()) && TextUtils.isEmpty(userPhone.getText().toString())) {
            showToast("请输入手机号或3-18位联系电话");
            return;
        }
        // A non-empty mobile must pass isMobileNO before reply_mobile is added; an empty mobile is
        // simply omitted.
        if (!TextUtils.isEmpty(userMobile.getText().toString())) {
            if (!MyUtils.isMobileNO(userMobile.getText().toString())) {
                if (!TextUtils.isEmpty(userMobile.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
            } else {
                params.put("reply_mobile", userMobile.getText().toString());
            }
        }
        // A true result from checkPhoneNumber ends the submit.
        if (MobileUtils.checkPhoneNumber(userPhone, this)) {
            return;
        }
        // reply_phone_num is always added, as "" when only a mobile was given.
        params.put("reply_phone_num", userPhone.getText().toString());


        // Region values join the map only when non-empty, so fields a path left null or cleared
        // are not sent at all.
        if (!TextUtils.isEmpty(pid)) {
            params.put("reply_province", pid);
        }
        if (!TextUtils.isEmpty(cid)) {
            params.put("reply_city", cid);
        }
        if (!TextUtils.isEmpty(aid)) {
            params.put("reply_district", aid);
        }
        if (!TextUtils.isEmpty(pidname)) {
            params.put("reply_province_name", pidname);
        }
        if (!TextUtils.isEmpty(cidname)) {
            params.put("reply_city_name", cidname);
        }
        if (!TextUtils.isEmpty(aidname)) {
            params.put("reply_district_name", aidname);
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("reply_latitude", latitude);
        }
        if (!TextUtils.isEmpty(lontitude)) {
            params.put("reply_longitude", lontitude);
        }
        if (!TextUtils.isEmpty(adcode)) {
            params.put("reply_adcode", adcode);
        }


        // Courier fields are trimmed before the check and before sending, so whitespace alone
        // counts as empty.
        if (TextUtils.isEmpty(send_company.getText().toString().trim())) {
            showToast("请填写物流公司");
            return;
        } else {
            params.put("send_express_name", send_company.getText().toString().trim());
        }
        if (TextUtils.isEmpty(send_number.getText().toString().trim())) {
            showToast("请填写物流单号");
            return;
        } else {
            params.put("send_express_number", send_number.getText().toString().trim());
        }

        // order_id goes to the loader separately from the parameter map.
        OrderLoader.sendOut(order_id, params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogisticsFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean voidNetReturnBean) {
                        // Only type 0 leaves through returnReportOrderList; any other type keeps
                        // the form open, and errors go to the fragment's onError.
                        if (voidNetReturnBean.getType() == 0) {
                            //pop
                            returnReportOrderList();
                        }
                    }
                });
    }


    /**
     * Same checks and map as send, but posted through OrderTaskLoader with a loading indicator; on
     * success it returns result 0 to the caller before going back.
     */
    private void saveAddReplyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", company_id);
        params.put("order_task_id", task_id);

        if (TextUtils.isEmpty(address_ce.getText())) {
            showToast("请选择或输入详细地址");
            return;
        } else if (address_ce.getText().length() > 50) {
            showToast("输入1-50位的详细地址");
            return;
        } else {
            params.put("reply_address", address_ce.getText().toString());
        }
        if (TextUtils.isEmpty(userName.getText().toString())) {
            showToast("请输入联系人姓名");
            return;
        } else if (userName.getText().length() < 2 || userName.getText().length() > 30) {
            showToast("请输入2-30位联系人姓名");
            return;
        } else {
            params.put("reply_name", userName.getText().toString());
        }
        if (TextUtils.isEmpty(userMobile.getText().toString()) && TextUtils.isEmpty(userPhone.getText().toString())) {
            showToast("请输入手机号或3-18位联系电话");
            return;
        }
        if (!TextUtils.isEmpty(userMobile.getText().toString())) {
            if (!MyUtils.isMobileNO(userMobile.getText().toString())) {
                if (!TextUtils.isEmpty(userMobile.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
            } else {
                params.put("reply_mobile", userMobile.getText().toString());
            }
        }
        if (MobileUtils.checkPhoneNumber(userPhone, this)) {
            return;
        }
        params.put("reply_phone_num", userPhone.getText().toString());


        if (!TextUtils.isEmpty(pid)) {
            params.put("reply_province", pid);
        }
        if (!TextUtils.isEmpty(cid)) {
            params.put("reply_city", cid);
        }
        if (!TextUtils.isEmpty(aid)) {
            params.put("reply_district", aid);
        }
        if (!TextUtils.isEmpty(pidname)) {
            params.put("reply_province_name", pidname);
        }
        if (!TextUtils.isEmpty(cidname)) {
            params.put("reply_city_name", cidname);
        }
        if (!TextUtils.isEmpty(aidname)) {
            params.put("reply_district_name", aidname);
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("reply_latitude", latitude);
        }
        if (!TextUtils.isEmpty(lontitude)) {
            params.put("reply_longitude", lontitude);
        }
        if (!TextUtils.isEmpty(adcode)) {
            params.put("reply_adcode", adcode);
        }


        if (TextUtils.isEmpty(send_company.getText().toString().trim())) {
            showToast("请填写物流公司");
            return;
        } else {
            params.put("send_express_name", send_company.getText().toString().trim());
        }
        if (TextUtils.isEmpty(send_number.getText().toString().trim())) {
            showToast("请填写物流单号");
            return;
        } else {
            params.put("send_express_number", send_number.getText().toString().trim());
        }


        OrderTaskLoader.orderTaskDealSendUpdata(order_id, params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // showLoading runs in onStart and stopLoading in onNext, onCompleted and
                        // onError, so the indicator is cleared on every outcome.
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogisticsFragment.this.onError(e);
                        stopLoading();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        if (netReturnBean.getType() == 0) {
                            // The result is set before onBackPressed, so it is in place when this
                            // fragment is popped.
                            setFragmentResult(0, null);
                            _mActivity.onBackPressed();
                        }
                    }
                });
    }

    /**
     * Serializable so it can travel in the arguments bundle under KEY_TYPE; the constant chooses
     * the titles, the data source and the submit endpoint.
     */
    public enum TYPE implements Serializable {
        REPORT_LIST,            //完后后的报告列表
        REPORT_DEAL,            //任务完成后的报告
        SERIVCE_DEAL            //服务商的二次维修
    }

}
