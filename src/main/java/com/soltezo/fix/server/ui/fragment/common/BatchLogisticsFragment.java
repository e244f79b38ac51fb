/*
 * Shows a screen for confirming that several orders are sent out together. The orders passed to
 * newInstance are filtered to those with a send record, merged when they share the same sender
 * contact and address, and listed with the total order count. The user fills in a reply region, a
 * detail address, contact details and courier details. The region can come from a cascade picker,
 * a saved address or the device location, and all three write the same id, name, coordinate and
 * adcode fields that send later reads. send validates the form in order, stops at the first
 * failure with a toast, and posts one request for the whole batch.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ReportOrderSendAdapter;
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
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.MobileUtils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BatchLogisticsFragment extends BaseNormalFragment {
    private static final String KEY = "LogisticsFragment";
    public static final String LOGISTICS_ADDRESS = "LOGISTICS_ADDRESS";

    /**
     * Stores the list in the arguments under KEY, and init reads it back from there. send uses the
     * first element's order id, so the list must not be empty.
     */
    public static BatchLogisticsFragment newInstance(List<OrderDetailBean> listBean) {
        BatchLogisticsFragment mFragment = new BatchLogisticsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(KEY, (Serializable) listBean);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @BindView(R.id.f_logistics_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.f_logistics_mun)
    TextView mun;

    //地址
    @BindView(R.id.f_logistics_province_address)
    MyTextViewForDelAddress tv_province;//三级级别地址
    @BindView(R.id.f_logistics_ct_address)
    ClearEditText address_ce;//具体地址
    @BindView(R.id.f_logistics_img_address_next)
    ImageView address_img;//图片地址
    //联系人
    @BindView(R.id.f_logistics_ct_usename)
    ClearEditText userName;//联系人
    @BindView(R.id.f_logistics_ct_usemobile)
    ClearEditText userMobile;//联系人手机号
    @BindView(R.id.f_logistics_ct_usephone)
    ClearEditText userPhone;//联系人电话
    //物流信息
    @BindView(R.id.f_logistics_send_company)
    ClearEditText send_company;//物流公司
    @BindView(R.id.f_logistics_send_number)
    ClearEditText send_number;//物流单号
    @BindView(R.id.f_logistics_send_number_scan)
    ImageView scan;//扫描
    @BindView(R.id.f_search_btn)
    BottomButton bottomButton;

    private List<OrderDetailBean> listBean;

    //地址数据:用于显示 选择的数据
    private AddressJsonBean.ListEntity province;//省级类
    private AddressJsonBean.ListEntity city;//市级类
    private AddressJsonBean.ListEntity county;//区级类
    /**
     * True only when the province and city names are non-empty and equal. It is handed to the
     * region selector together with the three entities.
     */
    private boolean iscommon;//是否是直辖市等自定义
    //显示数据
    private String pid;//省级地址ID
    private String cid;//市级地址ID
    private String aid;//区级地址ID
    private String pidname;//省级名称
    private String cidname;//市级名称
    private String aidname;//区级名称
    /**
     * Kept as strings. Picking a region by hand clears them.
     */
    private String latitude;//纬度
    private String lontitude;//经度
    private String adcode;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_batch_logistics;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("确认寄出");
        bottomButton.setName("确认寄出");

        listBean = (List<OrderDetailBean>) getArguments().getSerializable(KEY);

        setData(listBean);


        address_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 0. The chosen address comes back in onFragmentResult under
                // result code 20.
                startForResult(AddressSelectFragment.newInstance(3), 0);
            }
        });
        //三级地址联级选择
        tv_province.setTitle("所在地区");
        tv_province.setOnClickAllEven(new MyTextViewForDelAddress.OnClickEven() {
            @Override
            public void onDelClick() {
                // With every field cleared, send will leave out all region, coordinate and adcode
                // keys.
                pidname = "";
                cidname = "";
                aidname = "";
                pid = "";
                cid = "";
                aid = "";
                latitude = "";
                lontitude = "";
                adcode = "";

                // pidname was just cleared, so this always takes the else branch and iscommon
                // becomes false.
                if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                    iscommon = true;
                } else {
                    iscommon = false;
                }
                //三级级联重置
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
            public void onProvinceSelectedClick(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city, AddressJsonBean.ListEntity county, boolean iscommon) {
                BatchLogisticsFragment.this.province = province;
                BatchLogisticsFragment.this.city = city;
                BatchLogisticsFragment.this.county = county;
                BatchLogisticsFragment.this.iscommon = iscommon;
                // A missing level gives an empty name and id. Ids are built by appending an empty
                // string, so an id of 12 becomes "12".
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
                // A region picked by hand has no adcode or coordinates. Values left from a
                // location fix or a saved address are cleared here, so send leaves them out.
                adcode = "";

                String address = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);

                tv_province.setProvinceText(address);
                latitude = "";
                lontitude = "";
            }
        });

        //设置定位回调
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean bean) {
                // Location is stopped on the first callback, whatever its outcome. A null bean or
                // a code other than 0 leaves every field unchanged.
                stopLocation();
                if (bean != null && bean.getCode() == 0) {

                    pidname = bean.getProvince();
                    cidname = bean.getCity();
                    aidname = bean.getDistrict();
                    // The fix gives names and a district code but no ids. The ids are cleared, so
                    // send relies on the names and the adcode.
                    pid = "";
                    cid = "";
                    aid = "";
                    adcode = bean.getDistrictCode();
                    if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                        iscommon = true;
                    } else {
                        iscommon = false;
                    }
                    String address = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
                    //三级级联重置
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

                    tv_province.setProvinceText(address);
                    address_ce.setText(bean.getAddressDetail());

                    // Keeps eight fixed fraction digits, so a latitude of 30.5 is stored as
                    // "30.50000000".
                    DecimalFormat df = new DecimalFormat("#.00000000");
                    latitude = df.format(bean.getLatitude());
                    lontitude = df.format(bean.getLongitude());

                }
            }

            @Override
            public void onPoiSearched(List<PoiBean> list) {

            }
        });

        //扫描设置
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 1. The scanned code returns under result code 10.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.LOGISTICS), 1);
            }
        });

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole original order list, not the merged list that is on display.
                send(listBean);
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean overall) {

    }

    /**
     * @param list 得到有效的寄出项目
     */
    private List<OrderSendBean> getSendBeanList(List<OrderDetailBean> list) {
        // Keeps only orders whose chain down to the send record exists and whose send id is
        // neither empty nor "0". The order number is set on the object returned by
        // getOrder_send(), and that object is what gets listed.
        List<OrderSendBean> listSend = new ArrayList<>();
        for (OrderDetailBean bean : list) {
            if (bean != null
                    && bean.getOrder() != null
                    && bean.getOrder().getTask_send() != null
                    && bean.getOrder().getTask_send().getOrder_send() != null
                    && !TextUtils.isEmpty(bean.getOrder().getTask_send().getOrder_send().getId())
                    && !"0".equals(bean.getOrder().getTask_send().getOrder_send().getId())) {
                OrderSendBean sendBean = bean.getOrder().getTask_send().getOrder_send();
                sendBean.setOrderNumber(bean.getOrder().getOrder_num());
                listSend.add(sendBean);
            }
        }
        return listSend;
    }

    /**
     * @param list 筛选
     */
    private List<OrderSendBean> getShowSendBeanList(List<OrderSendBean> list) {
        // An empty list or a list with one entry is returned unchanged, so a lone order number has
        // no trailing semicolon.
        if (list.size() <= 1) {
            return list;
        }

        // Entries with the same contact and address are merged into the first such entry kept, and
        // their order numbers are joined with semicolons. Orders 1, 2 and 3 from one sender give
        // "1;2;3;", while order 1 alone stays "1". The kept entry's order number is changed in
        // place.
        List<OrderSendBean> listData = new ArrayList<>();
        listData.add(list.get(0));

        for (int i = 1; i < list.size(); i++) {
            boolean isAdd = true;
            for (int j = 0; j < listData.size(); j++) {
                if (isRepeat(listData.get(j), list.get(i))) {
                    // The first merge also adds a semicolon after the original number; later
                    // merges only append.
                    if (listData.get(j).getOrderNumber().endsWith(";")) {
                        listData.get(j).setOrderNumber(listData.get(j).getOrderNumber() + list.get(i).getOrderNumber() + ";");
                    } else {
                        listData.get(j).setOrderNumber(listData.get(j).getOrderNumber()  + ";" + list.get(i).getOrderNumber() + ";");
                    }
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                listData.add(list.get(i));
            }
        }


        return listData;
    }

    /**
     * @return 判断数据是否相同
     */
    private boolean isRepeat(OrderSendBean t, OrderSendBean p) {
        // Calls equals on t's four fields, so all of them must be non-null on t. A null field on p
        // just fails to match.
        return t.getSend_name().equals(p.getSend_name()) &&
                t.getSend_mobile().equals(p.getSend_mobile()) &&
                t.getSend_phone_num().equals(p.getSend_phone_num()) &&
                t.getSend_address().equals(p.getSend_address());
    }


    private void setData(List<OrderDetailBean> list) {
        if (list == null) {
            return;
        }
        // The display list is filtered and merged, so it can be shorter than the order list.
        List<OrderSendBean> listItem = getShowSendBeanList(getSendBeanList(list));
        ReportOrderSendAdapter adapter = new ReportOrderSendAdapter(_mActivity, listItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);

        // The count covers every order passed in, including orders left out of the displayed list.
        mun.setText("共" + list.size() + "单");
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Branches on the result code only; the request code is not checked.
        if (resultCode == 10 && data != null) {
            String code = data.getString("LOGISTICS");
            if (!TextUtils.isEmpty(code)) {
                send_number.setText(code);
            }
        }

        if (resultCode == 20 && data != null) {
            // Overwrites the ids, names, coordinates, address and contact fields with the saved
            // address, replacing anything typed before.
            AddressBean bean = (AddressBean) data.getSerializable(LOGISTICS_ADDRESS);
            pid = bean.getProvince() + "";
            pidname = bean.getProvince_name();
            cid = bean.getCity() + "";
            cidname = bean.getCity_name();
            aid = bean.getDistrict() + "";
            aidname = bean.getDistrict_name();

            // Uses the same rule as the other region sources: equal, non-empty province and city
            // names mark the region as common.
            if (!TextUtils.isEmpty(pidname) && pidname.equals(cidname)) {
                iscommon = true;
            } else {
                iscommon = false;
            }
            String address = GetLoctionAddressJsonUtil.getAddressAll(pidname, cidname, aidname, true);
            //三级级联重置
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

            tv_province.setProvinceText(address);

            // Coordinates are taken from the saved address. adcode is cleared, so a value from an
            // earlier location fix is not sent with this region.
            adcode = "";
            latitude = bean.getLatitude();
            lontitude = bean.getLongitude();

            address_ce.setText(bean.getAddress());
            userName.setText(bean.getName());
            userMobile.setText(bean.getMobile());
            userPhone.setText(bean.getPhone_num());
        }

    }


    /**
     * @mark 寄出
     */
    private void send(List<OrderDetailBean> oblist) {
        // Fields are checked in the order they appear on screen. The first failure shows a toast
        // and returns, so no request is made unless every check passes, even though the user and
        // task ids are put in first.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));

        map.put("user_name", UserUtils.getUserName(_mActivity));

        map.put("order_task_ids", OtherUtils.getJsonString(BeanUtils.OrderDetailBeanToOrderTaskIdsBean(oblist)));

        if (TextUtils.isEmpty(address_ce.getText())) {
            showToast("请选择或输入详细地址");
            return;
        }
        String address = address_ce.getText().toString();
        // The limit counts characters as entered, without trimming, so 51 characters are rejected.
        if (address.length() > 50) {
            showToast("输入1-50位的详细地址");
            return;
        }
        map.put("reply_address", address);

        if (TextUtils.isEmpty(userName.getText().toString())) {
            showToast("请输入联系人姓名");
            return;
        }
        String name = userName.getText().toString();
        // Accepts 2 to 30 characters inclusive, so a one-character name is rejected.
        if (name.length() < 2 || name.length() > 30) {
            showToast("请输入2-30位联系人姓名");
            return;
        }
        map.put("reply_name", name);

        // Either the mobile or the phone is required. A non-empty mobile must also pass isMobileNO
        // before it is added.
        if (TextUtils.isEmpty(userMobile.getText().toString()) && TextUtils.isEmpty(userPhone.getText().toString())) {
            showToast("请输入手机号或3-18位联系电话");
            return;
        }

        if (!TextUtils.isEmpty(userMobile.getText().toString())) {
            if (MyUtils.isMobileNO(userMobile.getText().toString())) {
                map.put("reply_mobile", userMobile.getText().toString());
            } else {
                if (!TextUtils.isEmpty(userMobile.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
            }
        }

        // A true result from checkPhoneNumber stops the send. Otherwise the phone text is added,
        // even when it is empty.
        if (MobileUtils.checkPhoneNumber(userPhone, this)) {
            return;
        }
        map.put("reply_phone_num", userPhone.getText().toString());

        // Region, coordinate and adcode keys are optional and added only when non-empty. Which
        // source filled the region therefore decides which of these keys the server receives.
        if (!TextUtils.isEmpty(pid)) {
            map.put("reply_province", pid);
        }
        if (!TextUtils.isEmpty(cid)) {
            map.put("reply_city", cid);
        }
        if (!TextUtils.isEmpty(aid)) {
            map.put("reply_district", aid);
        }

        if (!TextUtils.isEmpty(pidname)) {
            map.put("reply_province_name", pidname);
        }
        if (!TextUtils.isEmpty(cidname)) {
            map.put("reply_city_name", cidname);
        }
        if (!TextUtils.isEmpty(aidname)) {
            map.put("reply_district_name", aidname);
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("reply_latitude", latitude);
        }
        if (!TextUtils.isEmpty(lontitude)) {
            map.put("reply_longitude", lontitude);
        }
        if (!TextUtils.isEmpty(adcode)) {
            map.put("reply_adcode", adcode);
        }

        // The company and the tracking number are trimmed before both the empty check and the
        // request.
        if (TextUtils.isEmpty(send_company.getText().toString().trim())) {
            showToast("请填写物流公司");
            return;
        }
        map.put("send_express_name", send_company.getText().toString().trim());

        if (TextUtils.isEmpty(send_number.getText().toString().trim())) {
            showToast("请填写物流单号");
            return;
        }
        map.put("send_express_number", send_number.getText().toString().trim());
        Logutils.e(map.toString());
        // One request covers the whole batch and is addressed by the first order's id. The
        // order_task_ids entry carries every order.
        OrderLoader.sendOut(oblist.get(0).getOrder().getId(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                BatchLogisticsFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Only type 0 counts as success: it sets an empty fragment result and returns to
                // the order list. Any other type does nothing here.
                if (bean.getType() == 0) {
                    setFragmentResult(0, null);
                    returnReportOrderList();
                }
            }
        });

    }
}
