/*
 * Shows a list of devices handed in through the fragment arguments, and each tap on an entry both
 * dials that device's manufacturer phone and posts a warranty order for it. initData reads the
 * list back out of the arguments, so the fragment must be created through newInstance.
 * warrantyOrder fills a string map: its identity fields depend on whether the signed-in account is
 * a user or a company, and the device field is a JSON array with one entry. Only failures of the
 * request are surfaced, through the fragment's onError, and a successful reply leaves the screen
 * unchanged.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.adapter.MyDeviceManufactuWarrantyAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.DeviceManufactuWarrantyJsonBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyDeviceManufactuWarrantyFragment extends BaseRefreshListFragment {

    /**
     * Built from the class name plus a suffix, so this argument key does not clash with keys that
     * other classes put in the same Bundle.
     */
    private static final String KEY = MyDeviceManufactuWarrantyFragment.class.getName() + ".key";

    private MyDeviceManufactuWarrantyAdapter adapter;

    public static MyDeviceManufactuWarrantyFragment newInstance(List<DeviceBean> datas) {


        Bundle args = new Bundle();
        MyDeviceManufactuWarrantyFragment fragment = new MyDeviceManufactuWarrantyFragment();
        // The cast succeeds only if the runtime list class implements Serializable, as ArrayList
        // does; any other list fails here with a ClassCastException.
        args.putSerializable(KEY, (Serializable) datas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void initData() {

        loadMoreEnabled(false);
        onRefreshEnabled(false);

        mToolbar.setTitle("原厂保修");

        // Unchecked cast that reads back the list stored by newInstance under KEY.
        List<DeviceBean> datas = (List<DeviceBean>) getArguments().getSerializable(KEY);
        adapter = new MyDeviceManufactuWarrantyAdapter(_mActivity, datas);
        setAdapter(adapter);

        adapter.setOnClick(new MyDeviceManufactuWarrantyAdapter.OnClick() {
            @Override
            public void onClick(View v, int position, DeviceBean deviceBean) {
                // The dial happens before the order request on every tap, and the request is fired
                // without waiting for its result.
                callPhone(deviceBean.getManufacturer_phone());
                warrantyOrder(deviceBean);
            }
        });

    }

    private void warrantyOrder(DeviceBean deviceBean) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        // For a user account, user_id and customer_user_id carry the same id and no company fields
        // are sent; for a company account, company_id and customer_company_id both carry the
        // company id and no customer_user fields are sent.
        if (UserUtils.isUser(_mActivity)) {
            map.put("customer_user_id", UserUtils.getUserId(_mActivity));
            map.put("customer_user_name", UserUtils.getUserName(_mActivity));
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
            map.put("customer_company_id", UserUtils.getCompanyId(_mActivity));
            map.put("customer_company_name", UserUtils.getCompanyName(_mActivity));
        }
        // The servicer fields are left out of the map entirely when the device has no servicer
        // company.
        if (deviceBean.getServicer_company() != null) {
            map.put("servicer_company_id", deviceBean.getServicer_company().getId());
            map.put("servicer_company_name", deviceBean.getServicer_company().getName());
        }

        // The device parameter is always a one-element JSON array holding this device's id.
        List<DeviceManufactuWarrantyJsonBean> datas = new ArrayList<>();
        datas.add(new DeviceManufactuWarrantyJsonBean(deviceBean.getDevice_id()));

        map.put("device", OtherUtils.getJsonString(datas));

        // onStart and onCompleted add nothing here, so the request shows no loading state and a
        // success does nothing visible.
        Loader.POST("ORDER_WARRANTYORDER", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyDeviceManufactuWarrantyFragment.this.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // type 1 marks a failed request
                        if (netReturnBean.getType() == 1) {
                            MyDeviceManufactuWarrantyFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        }
                    }
                });
    }
}
