/*
 * Shows the user's devices as a paged, refreshable list in which up to five devices can be picked
 * and sent on to open a repair order. Every query goes through getData using the shared request
 * map; onRefresh, the filter header and the search result each rebuild or extend that map, then
 * reset paging. Selection is kept in two places: the selected flag on each DeviceBean (-1 greyed,
 * 0 selectable, 1 selected) and selectedDeviceBeanList. Picking a device greys every row whose
 * service company or manufacturer warranty state differs from it, and rows on later pages are
 * greyed by the same rule as they arrive. The bottom button collects the flagged rows and opens
 * either the warranty screen or the new-order screen, chosen by the first row's warranty state.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.adapter.MyDeviceListAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.DeviceListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Uses page, header, bottomButton and mRefreshLayout inherited from BaseRefreshListFragment.
 */
public class MyDeviceFragment extends BaseRefreshListFragment {

    private MyDeviceListAdapter myDeviceListAdapter;

    /**
     * Created in setHead and null until then, which is why onRefresh checks it before clearing the
     * filters.
     */
    private HeadFilteView headFilteView;

    /**
     * 请求参数
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * 已选择的设备
     */
    private List<DeviceBean> selectedDeviceBeanList = new ArrayList<>();
    /*
    服务单位
     */
    private List<OrderTypeBean> companyBeans = null;

    /**
     * The bundle stays empty; this fragment reads no arguments.
     */
    public static MyDeviceFragment newInstance() {

        Bundle arg = new Bundle();

        MyDeviceFragment fragment = new MyDeviceFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refresh) {
        // A refresh drops the selection and the header filters, then rebuilds the map with only
        // the four base keys, so any earlier search or filter keys no longer apply.
        selectedDeviceBeanList.clear();
        if (null != headFilteView) {
            headFilteView.clearFilter();
        }
        map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("auth_my", "1");
        map.put("auth_servicer_detail", "1");
        getData(map);
    }

    @Override
    protected void onLoadMore(RefreshLayout refresh) {
        // Load-more reuses the current map, so search and filter keys stay in force for the
        // following pages.
        getData(map);
    }

    @Override
    protected void initData() {

        mToolbar.setTitle("我的设备");
        setHead();

        // Same base keys as in onRefresh; autoRefresh below starts the first load with them.
        map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("auth_my", "1");
        map.put("auth_servicer_detail", "1");

        // The adapter starts with no list; rows arrive through getData.
        myDeviceListAdapter = new MyDeviceListAdapter(_mActivity, null);
        setAdapter(myDeviceListAdapter);
        mRefreshLayout.autoRefresh();

        /*
        底部按钮
         */
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setImageShow(false);
        bottomButton.setName("立即报修");
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are gathered by their flag rather than from selectedDeviceBeanList, so
                // exactly the rows marked 1 in the list are sent on.
                List<DeviceBean> list = myDeviceListAdapter.getList();
                List<DeviceBean> deviceBeanList = new ArrayList<>();
                if (list != null) {
                    for (DeviceBean deviceBean : list) {
                        if (deviceBean != null && deviceBean.getSelected() == 1) {
                            deviceBeanList.add(deviceBean);
                        }
                    }
                }
                if (deviceBeanList.size() == 0) {
                    showErrorTip("请选择设备");
                    return;
                }
                // Only the first device's state picks the route. "1" opens the manufacturer
                // warranty screen, while an empty, null or any other value opens a new repair
                // order. Because selection greys rows with a different state, all chosen devices
                // share that state.
                if (!TextUtils.isEmpty(deviceBeanList.get(0).getManufacturer_warranty_state()) && deviceBeanList.get(0).getManufacturer_warranty_state().equals("1")) {
                    start(MyDeviceManufactuWarrantyFragment.newInstance(deviceBeanList));
                } else {
                    start(NewReportOrderFragment.newInstance(deviceBeanList));
                }
            }
        });


        myDeviceListAdapter.setOnClick(new MyDeviceListAdapter.OnClick() {
            @Override
            public void onLeftClick(View view, DeviceBean deviceBean, int postion) {
                List<DeviceBean> list = myDeviceListAdapter.getList();

                // A -1 row only shows a toast, a 0 row is selected and a 1 row is deselected. The
                // list is handed back to the adapter afterwards so the changed flags are redrawn.
                switch (deviceBean.getSelected()) {
                    //置灰不可选择
                    case -1:
                        showToast("请选择同一服务方的设备");
                        break;
                    //可以选择
                    case 0:
                        // The cap counts selectedDeviceBeanList, so with five devices chosen a
                        // sixth tap returns before any flag changes.
                        if (selectedDeviceBeanList.size() >= 5) {
                            showToast("您最多选择5个设备");
                            return;
                        }
                        selectedDeviceBeanList.add(deviceBean);
                        String manufacturer_warranty_state = deviceBean.getManufacturer_warranty_state();
                        // When the tapped device has no service company, only rows with no company
                        // and the same warranty state keep their flag; every other row becomes -1.
                        // For example, tapping a company-less device with state "1" greys a
                        // company-less row with state "0" and every row that has a company.
                        if (deviceBean.getServicer_company() == null) {
                            for (DeviceBean db : list) {
                                // The warranty states are compared null-safely, so a missing
                                // state only matches another missing state.
                                if (db.getServicer_company() == null && TextUtils.equals(manufacturer_warranty_state, db.getManufacturer_warranty_state())) {
                                    continue;
                                } else {
                                    db.setSelected(-1);
                                }
                            }
                        } else {
                            // When the tapped device has a service company, a row keeps its flag
                            // only if its company id and warranty state both match. Rows with no
                            // company are greyed in this branch.
                            for (DeviceBean db : list) {
                                if (db.getServicer_company() != null) {
                                    if (db.getServicer_company().getId().equals(deviceBean.getServicer_company().getId()) && TextUtils.equals(manufacturer_warranty_state, db.getManufacturer_warranty_state())) {
                                        continue;
                                    } else {
                                        db.setSelected(-1);
                                    }
                                } else {
                                    db.setSelected(-1);
                                }
                            }
                        }
                        // The tapped row and any rows already selected match themselves in the
                        // loops above and keep their flags; only now is the tapped row set to 1.
                        list.get(postion).setSelected(1);
                        break;
                    //选中状态
                    case 1:
                        // The id comparison checks that the tapped device is in the selection
                        // before it is removed.
                        for (int i = 0; i < selectedDeviceBeanList.size(); i++) {
                            if (selectedDeviceBeanList.get(i).getId().equals(deviceBean.getId())) {
                                selectedDeviceBeanList.remove(deviceBean);
                                break;
                            }
                        }
                        // Deselecting the last device sets every row back to 0, lifting all
                        // greying. Otherwise only the tapped row returns to 0 and the greying from
                        // the earlier picks stays.
                        if (selectedDeviceBeanList.size() <= 0) {
                            for (DeviceBean db : list) {
                                db.setSelected(0);
                            }
                        } else {
                            list.get(postion).setSelected(0);
                        }
                        break;
                }
                myDeviceListAdapter.setList(list);
            }

            @Override
            public void onRightClick(View view, DeviceBean deviceBean, int postion) {
                // Tags the device so the detail screen opens in its my-device mode.
                deviceBean.setDevice_in_type(DeviceDetailFragment.TYPE.MY_DEVICE);
                start(DeviceDetailFragment.newInstance(deviceBean));
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result code 20 with data carries the search criteria from SearchSelectDeviceFragment
        // under its key. Only non-empty fields are written into the current map; keys that are not
        // filled keep their earlier values.
        if (resultCode == 20 && data != null) {
            SearchPushBean deviceBean = (SearchPushBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SearchSelectDeviceFragment.KEY_BEAN");
            if (!TextUtils.isEmpty(deviceBean.getDevice_name())) {
                map.put("device_name", deviceBean.getDevice_name());
            }
            if (!TextUtils.isEmpty(deviceBean.getDevice_sn())) {
                map.put("sn", deviceBean.getDevice_sn());
            }
            if (!TextUtils.isEmpty(deviceBean.getDevice_number())) {
                map.put("number", deviceBean.getDevice_number());
            }
            if (!TextUtils.isEmpty(deviceBean.getDevice_address())) {
                map.put("device_address", deviceBean.getDevice_address());
            }
            if (!TextUtils.isEmpty(deviceBean.getDevice_area())) {
                map.put("device_area", deviceBean.getDevice_area());
            }
            if (!TextUtils.isEmpty(deviceBean.getDescribe())) {
                map.put("describe", deviceBean.getDescribe());
            }
            if (!TextUtils.isEmpty(deviceBean.getBrand_id())) {
                map.put("brand_id", deviceBean.getBrand_id());
            }
            if (!TextUtils.isEmpty(deviceBean.getProduct_id())) {
                map.put("product_id", deviceBean.getProduct_id());
            }
            if (!TextUtils.isEmpty(deviceBean.getModel_id())) {
                map.put("model_id", deviceBean.getModel_id());
            }
            // Clearing the selection and going back to page 1 makes the search result replace the
            // list rather than append to it.
            selectedDeviceBeanList.clear();
            page = 1;
            getData(map);
        }
    }

    /**
     * Issues the "DEVICE_DEVICE_V2" GET with the given map and the current page. Page 1 replaces
     * the adapter's list and later pages append to it. close runs after both success and error so
     * the refresh or load state always ends.
     */
    private void getData(Map<String, String> map) {
        showLoading("");
        Loader.GET("DEVICE_DEVICE_V2", map, page)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyDeviceFragment.this.onError(e);
                        stopLoading();
                        close();
                    }

                    @Override
                    public void onNext(NetReturnBean bean) {
                        stopLoading();

                        switch (bean.getType()) {
                            case 0:
                                // The response's JSON text is parsed with fastjson into a
                                // DeviceListBean holding the rows and the page count.
                                DeviceListBean data = JSONObject.parseObject(bean.getJson(), DeviceListBean.class);

                                if (data != null && data.getList() != null) {
                                    setPageCount(data.getPage_count());
                                    showNullView(false);
                                    if (page == 1) {
                                        myDeviceListAdapter.setList(data.getList());
                                    } else {
                                        // With a selection in place, new rows are flagged before
                                        // they are appended so they follow the first selected
                                        // device's rule. Without this, they would keep whatever
                                        // flag they were parsed with.
                                        if (selectedDeviceBeanList != null && selectedDeviceBeanList.size() > 0) {
                                            //根据selectedDeviceBeanList第一项来判定这页要不要置灰
                                            List<DeviceBean> bList = data.getList();

                                            DeviceBean deviceBean = selectedDeviceBeanList.get(0);
                                            // First pass, by service company: a row gets 0 when it
                                            // and the first selection both have no company or have
                                            // the same company id, and -1 otherwise.
                                            for (DeviceBean db : bList) {
                                                if (deviceBean.getServicer_company() == null) {
                                                    if (db.getServicer_company() == null) {
                                                        db.setSelected(0);
                                                    } else {
                                                        db.setSelected(-1);
                                                    }
                                                } else {
                                                    if (db.getServicer_company() == null) {
                                                        db.setSelected(-1);
                                                    } else {
                                                        if (db.getServicer_company().getId().equals(deviceBean.getServicer_company().getId())) {
                                                            db.setSelected(0);
                                                        } else {
                                                            db.setSelected(-1);
                                                        }
                                                    }
                                                }
                                            }

                                            // Second pass, by warranty state: any row whose state
                                            // differs becomes -1, and rows without a company stay
                                            // -1 when the first selection has one. For example,
                                            // with a first selection of company A and state "1",
                                            // an incoming row of company A with state "0" gets 0
                                            // in the first pass and -1 here.
                                            if (selectedDeviceBeanList.get(0).getServicer_company() == null) {
                                                for (DeviceBean db : bList) {
                                                    if (!TextUtils.equals(selectedDeviceBeanList.get(0).getManufacturer_warranty_state(), db.getManufacturer_warranty_state())) {
                                                        db.setSelected(-1);
                                                    }
                                                }
                                            } else {
                                                for (DeviceBean db : bList) {
                                                    if (db.getServicer_company() != null) {
                                                        if (!TextUtils.equals(selectedDeviceBeanList.get(0).getManufacturer_warranty_state(), db.getManufacturer_warranty_state())) {
                                                            db.setSelected(-1);
                                                        }
                                                    } else {
                                                        db.setSelected(-1);
                                                    }
                                                }
                                            }

                                            myDeviceListAdapter.addList(bList);
                                        } else {
                                            myDeviceListAdapter.addList(data.getList());
                                        }
                                    }
                                } else {
                                    // A missing body or list counts as no data: the page count
                                    // goes to 0, the empty view is shown and the adapter is
                                    // cleared.
                                    setPageCount(0);
                                    showNullView(true);
                                    myDeviceListAdapter.setList(null);
                                }
                                break;
                            case 1:
                                // A type 1 reply shows the server's message and leaves the list as
                                // it was.
                                showToast(bean.getCodemsg());
                                break;
                        }
                        close();
                    }
                });
    }

    /**
     * 添加头部
     */
    private void setHead() {
        // Inflates the search header into header. Its search box opens SearchSelectDeviceFragment
        // for a result with request code 0, and the answer arrives in onFragmentResult.
        header.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_device, header, true);

        TextView search = view.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startForResult(SearchSelectDeviceFragment.newInstance(), 0);
            }
        });

        // The header filter view needs both header and rootView. Its listener rebuilds the shared
        // map whenever the filters change.
        headFilteView = new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> filterBeans) {
                // The shared map is cleared in place, so search keys go too, and is refilled with
                // the base keys plus is_have_order "0" as the default. A FIX_TYPE filter turns
                // that to "1". SERVICE_COMPANY uses only the first chosen entry, so picking a
                // company with id 12 sends servicer_company_id "12".
                map.clear();
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("auth_my", "1");
                map.put("auth_servicer_detail", "1");
                map.put("is_have_order", "0");
                selectedDeviceBeanList.clear();
                page = 1;

                if (filterBeans != null) {

                    for (FilterBean filterBean : filterBeans) {
                        switch (filterBean.getFilterType()) {
                            case SERVICE_COMPANY:
                                List<BaseTypeBean> baseTypeBeans = filterBean.getFilterList();
                                map.put("servicer_company_id", String.valueOf(baseTypeBeans.get(0).getId()));
                                break;
                            case FIX_TYPE:
                                map.put("is_have_order", "1");
                                break;
                        }
                    }
                }
                getData(map);
            }

            @Override
            public void initFilterData(FilterPop popView, FilterAdapter filterAdapter) {
                // The popup starts with the fix filter alone; FilterUtils then adds the service
                // company options to the same adapter.
                List<FilterBean> valueBeans = new ArrayList<>();
                FilterBean filterBean = FilterUtils.getFixFilter();
                valueBeans.add(filterBean);
                filterAdapter.setList(valueBeans);

                FilterUtils.setServiceCompanyFilter(_mActivity, filterAdapter, 2);
            }
        });
    }

    /**
     * No global message handling on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    /**
     * Left empty because this screen calls Loader directly and has no presenter to wire.
     */
    @Override
    public void initPresenter() {

    }


}
