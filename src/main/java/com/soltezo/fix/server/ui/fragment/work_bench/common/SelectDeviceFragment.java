/*
 * Lets the user pick up to five devices for a repair report and hand them back to
 * NewReportOrderFragment. Device pages are loaded through Loader.GET with a query map that holds
 * user and company ids, optional brand, product and model ids, and any filters returned by
 * SearchSelectDeviceFragment. Tapping a row changes the selection flags on the adapter's items (-1
 * not selectable, 0 free, 1 picked), which keeps all picks within one servicer company.
 * selectedDeviceBeanList tracks the picks and is cleared on each refresh and each search. The
 * bottom button gathers the rows flagged 1, writes them into NewReportOrderFragment's arguments
 * under RETURN_BEAN and pops back to it.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.DeviceListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectDeviceAdapter;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能描述：搜索设备
 */
public class SelectDeviceFragment extends BaseRefreshListFragment {

    /**
     * BEAN carries the incoming OrderDetailBean. RETURN_BEAN is the key under which the picked
     * list is placed in NewReportOrderFragment's arguments.
     */
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceFragment.bean";
    public static final String RETURN_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeviceFragment.RETURN_BEAN";

    private OrderDetailBean orderDetailBean;

    private SelectDeviceAdapter adapter;
    /**
     * Query parameters for every request. onRefresh rebuilds the map, which drops search filters.
     * onLoadMore reuses the map, so later pages keep the same filters.
     */
    private Map<String, String> map = new HashMap<>();

    private TextView number;

    /**
     * The row last tapped, read from the adapter list by position.
     */
    private DeviceBean selectedDevice;//要添加的设备
    private String selectColor = "#1AC8EA";

    /**
     * 已选的能够加到列表中的设备
     */
    private List<DeviceBean> selectedDeviceBeanList = new ArrayList<>();

    private String searchName = "";

    public static SelectDeviceFragment newInstance(OrderDetailBean orderDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable(BEAN, orderDetailBean);
        SelectDeviceFragment fragment = new SelectDeviceFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("设备信息");

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(BEAN);

        // TextUtils.isEmpty covers both null and "", so the default color is used in either case.
        // The color tints the adapter and the bottom button.
        selectColor = !TextUtils.isEmpty(orderDetailBean.getMyBean().getRepair_device_template_style_color()) ?
                orderDetailBean.getMyBean().getRepair_device_template_style_color() : "#1AC8EA";

        // Starts with a null list; the first load fills it.
        adapter = new SelectDeviceAdapter(_mActivity, null, selectColor);
        setAdapter(adapter);

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(BEAN);

        map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        if (null != orderDetailBean){
            if (null !=orderDetailBean.getLocBrand())map.put("brand_id",String.valueOf(orderDetailBean.getLocBrand().getId()));
            if (null !=orderDetailBean.getLocProduct())map.put("product_id",String.valueOf(orderDetailBean.getLocProduct().getId()));
            if (null !=orderDetailBean.getLocModel()) map.put("model_id",String.valueOf(orderDetailBean.getLocModel().getId()));
        }

        adapter.setOnClick(new SelectDeviceAdapter.OnClick() {
            @Override
            public void onSelectClick(View view, final DeviceBean bean, final int position) {
                // The click handler changes the flags on the adapter's own items. The setList call
                // at the end then redraws them.
                final List<DeviceBean> deviceBeanList = adapter.getList();

                selectedDevice = deviceBeanList.get(position);

                // 选择状态：-1 不可选，0 未选，1 已选
                switch (selectedDevice.getSelected()) {
                    case -1:
                        showToast("不能选择不同服务方的设备");
                        break;

                    // At five picks, a sixth tap returns before anything is changed, and the
                    // setList call after the switch is skipped as well.
                    case 0:
                        if (selectedDeviceBeanList.size() >= 5) {
                            showToast("您最多选择5个设备");

                            return;
                        }

                        selectedDeviceBeanList.add(selectedDevice);

                        if (selectedDevice.getServicer_company() == null) {
                            for (DeviceBean deviceBean : deviceBeanList) {
                                deviceBean.setSelected(-1);
                            }

                        } else {
                            // With a company, only rows that have no company or a different
                            // company id are blocked. Example: picking a company-7 device leaves
                            // other company-7 rows at their flag and sets company-9 rows to -1.
                            for (DeviceBean deviceBean : deviceBeanList) {
                                if (deviceBean.getServicer_company() == null) {
                                    deviceBean.setSelected(-1);
                                } else {
                                    if (!deviceBean.getServicer_company().getId().equals(selectedDevice.getServicer_company().getId())) {
                                        deviceBean.setSelected(-1);
                                    }
                                }
                            }
                        }

                        deviceBeanList.get(position).setSelected(1);

                        break;

                    case 1:
                        // Looks for a pick whose id matches the tapped device and removes the
                        // tapped object from the list.
                        for (int i = 0; i < selectedDeviceBeanList.size(); i++) {
                            if (selectedDeviceBeanList.get(i).getId().equals(selectedDevice.getId())) {
                                selectedDeviceBeanList.remove(selectedDevice);
                            }
                        }

                        // When the last pick is undone, every row goes back to 0, which lifts the
                        // company restriction. Otherwise only the tapped row is freed and blocked
                        // rows stay at -1.
                        if (selectedDeviceBeanList.size() <= 0) {
                            for (DeviceBean deviceBean : deviceBeanList) {
                                deviceBean.setSelected(0);
                            }
                        } else {
                            deviceBeanList.get(position).setSelected(0);
                        }

                        break;

                }

                adapter.setList(deviceBeanList);
            }

            @Override
            public void onDetailClick(View view, DeviceBean deviceBean) {
                // Sets the bean's entry type before the detail page opens, so that page treats it
                // as a customer device item.
                deviceBean.setDevice_in_type(DeviceDetailFragment.TYPE.CUSTOMER_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(deviceBean));
            }
        });

        // Starts the first load through the refresh layout, which leads to onRefresh and page 1.
        mRefreshLayout.autoRefresh();

        setHead();

        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setImageShow(false);
        bottomButton.setName("立即报修");
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(selectColor);

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is taken from the rows flagged 1 in the adapter, across all loaded
                // pages, not from selectedDeviceBeanList.
                List<DeviceBean> deviceBeanList = adapter.getList();

                if (null == deviceBeanList || deviceBeanList.size() <= 0) {
                    showErrorTip("请选择设备");
                    return;
                }

                List<DeviceBean> deviceBeans = new ArrayList<>();

                for (DeviceBean deviceBean : deviceBeanList) {
                    if (null != deviceBean) {
                        if (deviceBean.getSelected() == 1) {
                            deviceBeans.add(deviceBean);
                        }
                    }
                }

                if (deviceBeans.size() == 0) {
                    showErrorTip("请选择设备");

                    return;
                }

                // The result is delivered by writing into NewReportOrderFragment's existing
                // arguments bundle. findFragment needs that fragment to be on the stack.
                Bundle bundle = findFragment(NewReportOrderFragment.class).getArguments();
                if (bundle == null) bundle = new Bundle();
                bundle.putSerializable(RETURN_BEAN, (Serializable) deviceBeans);

                // Passing false pops the fragments above NewReportOrderFragment and keeps that
                // fragment itself.
                popTo(NewReportOrderFragment.class, false);

            }
        });
    }

    /**
     * 搜索
     */
    private void setHead() {
        /*
          设置展示效果
         */
        header.setVisibility(View.VISIBLE);
        showNullView(false);

        // With attachToRoot true, inflate returns header, so the findViewById lookups search the
        // header.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.h_select_device, header, true);
        TextView search = (TextView) view.findViewById(R.id.search);
        number = (TextView) view.findViewById(R.id.number);
        number.setVisibility(View.VISIBLE);
        /*
        添加点击事件
         */
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0. The result comes back through onFragmentResult with result code
                // 20.
                startForResult(SearchSelectDeviceFragment.newInstance(), 0);
            }
        });
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        // A refresh clears the picks, because page 1 replaces every row and its selection flags.
        selectedDeviceBeanList.clear();
        map = new HashMap<>();
        if (null != orderDetailBean) {
            if (null != orderDetailBean.getLocBrand())
                map.put("brand_id", String.valueOf(orderDetailBean.getLocBrand().getId()));
            if (null != orderDetailBean.getLocProduct())
                map.put("product_id", String.valueOf(orderDetailBean.getLocProduct().getId()));
            if (null != orderDetailBean.getLocModel())
                map.put("model_id", String.valueOf(orderDetailBean.getLocModel().getId()));
        }
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        getData(map);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        getData(map);
    }

    /**
     * 查询
     *
     * @param map
     */
    private void getData(Map<String, String> map) {
        // page is held by the base class. Page 1 replaces the list and later pages are appended to
        // it.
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
                        SelectDeviceFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Responses of any type other than 0 get no handling here, and close is
                        // not called for them.
                        if (netReturnBean.getType() == 0) {
                            DeviceListBean bean = JSONObject.parseObject(netReturnBean.getJson(), DeviceListBean.class);
                            //空列表
                            if (bean == null) {
                                showNullView(true);
                                adapter.setList(null);
                                number.setText("共0台设备");
                                close();
                                return;
                            }
                            // The page count is passed on so the base class knows how far loading
                            // more can go.
                            setPageCount(bean.getPage_count());
                            number.setText("共" + bean.getCount() + "台设备");
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                showNullView(false);
                                if (page == 1) {
                                    adapter.setList(bean.getList());
                                } else {
                                    // Rows on an appended page must obey the current restriction,
                                    // using the first pick as the reference. If that pick has no
                                    // company, every new row is blocked. Otherwise new rows with
                                    // no company or another company id are set to -1.
                                    if (selectedDeviceBeanList != null && selectedDeviceBeanList.size() > 0) {
                                        List<DeviceBean> deviceBeanList = bean.getList();

                                        if (selectedDeviceBeanList.get(0).getServicer_company() == null) {
                                            for (DeviceBean deviceBean : deviceBeanList) {
                                                deviceBean.setSelected(-1);
                                            }
                                        } else {
                                            for (DeviceBean deviceBean : deviceBeanList) {
                                                if (deviceBean.getServicer_company() == null) {
                                                    deviceBean.setSelected(-1);
                                                } else {
                                                    if (!deviceBean.getServicer_company().getId().equals(selectedDeviceBeanList.get(0).getServicer_company().getId())) {
                                                        deviceBean.setSelected(-1);
                                                    }
                                                }
                                            }
                                        }

                                        adapter.addList(deviceBeanList);
                                    } else {
                                        adapter.addList(bean.getList());
                                    }
                                }

                            } else {
                                // An empty page list shows the empty view and clears the adapter.
                                showNullView(true);
                                adapter.setList(null);
                            }
                            close();
                        }
                    }
                });
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The SearchPushBean is read under SearchSelectDeviceFragment's key. Each non-empty field
        // adds or overwrites one filter. An empty field leaves any earlier value for that key in
        // the map, because the map is not rebuilt here.
        if (resultCode == 20 && data != null) {
            SearchPushBean bean = (SearchPushBean) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SearchSelectDeviceFragment.KEY_BEAN");

            if (!TextUtils.isEmpty(bean.getDevice_name()))
                map.put("device_name", bean.getDevice_name());

            if (!TextUtils.isEmpty(bean.getDevice_address()))
                map.put("device_address", bean.getDevice_address());

            if (!TextUtils.isEmpty(bean.getDevice_area()))
                map.put("device_area", bean.getDevice_area());

            if (!TextUtils.isEmpty(bean.getManufacturer_name()))
                map.put("manufacturer_name", bean.getManufacturer_name());

            if (!TextUtils.isEmpty(bean.getDescribe()))
                map.put("describe", bean.getDescribe());
            // Picks are cleared and the page is set back to the first, so this search load
            // replaces the rows.
            selectedDeviceBeanList.clear();
            page = 1;
            getData(map);

        }
    }


}
