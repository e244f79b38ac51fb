/*
 * A device picker screen that lists devices page by page from the presenter and lets the user
 * check them, keeping the checked devices in tempLoc and showing them in a bottom dialog. The
 * arguments decide the device query: an order, a customer company or a service company. The
 * toolbar action either hands tempLoc back as a fragment result when there is no order, or posts
 * the selection to the order through the presenter. In the order case the screen closes only once
 * addDeviceSuccess or success is called back. A search screen can replace the query map, and every
 * page that loads re-checks the devices already in tempLoc, so a selection survives refresh,
 * paging and search.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DeviceBottomShopDialogAdapter;
import com.soltezo.fix.server.adapter.SelectDeviceAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.DeviceListBean;
import com.soltezo.fix.server.bean.MyMap;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.SelectDeviceBean;
import com.soltezo.fix.server.contract.common.SelectDeviceContract;
import com.soltezo.fix.server.model.common.SelectDeviceModel;
import com.soltezo.fix.server.presenter.common.SelectDevicePresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.BottomShopDialog;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SelectDeviceFragment extends BaseRefreshListFragment<SelectDevicePresenter, SelectDeviceModel> implements SelectDeviceContract.View {

    /**
     * Argument keys that are private to this class. Which of the three bean keys is set decides
     * how the query map is built and which search screen is opened.
     */
    private static final String KEY_BEAN = "ASelectDeviceFragment_KEY_BEAN";
    private static final String KEY_REPORT_BEAN = "AREPORT_KEY_BEAN";
    private static final String KEY_SERVICE_BEAN = "KEY_SERVICE_BEAN";
    private static final String KEY_DEVICE = "ASelectDeviceFragment_KEY_DEVICE";
    private static final String KEY_TYPE = "ASelectDeviceFragment_KEY_TYPE";
    private static final String KEY_MULTIPLE_CHOICE = "ASelectDeviceFragment_KEY_MULTIPLE_CHOICE";

    /**
     * Under this key the Done action returns the tempLoc list with result code 21 when no order
     * was given.
     */
    public static final String KEY_RESULTPRODUCT = "ASelectDeviceFragment_KEY_RESULT";
    public static final String KEY_BACK = "ASelectDeviceFragment_KEY_BACK";

    /**
     * Binds the picker to an order. KEY_TYPE is absent, so initData reads type as 0 and Done sends
     * the id list held in temp.
     */
    public static SelectDeviceFragment newInstance(OrderDetailBean orderDetailBean, List<DeviceBean> device) {

        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        args.putSerializable(KEY_DEVICE, (Serializable) device);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;
    }

    /**
     * A non-zero type makes Done build the device payload from tempLoc through getTemp instead of
     * from temp.
     */
    public static SelectDeviceFragment newInstance(OrderDetailBean orderDetailBean, List<DeviceBean> device, int type) {

        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        args.putSerializable(KEY_DEVICE, (Serializable) device);
        args.putInt(KEY_TYPE, type);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;
    }

    /**
     * 查询客户端设备
     */
    public static SelectDeviceFragment newInstance(CompanyBean companyBean, List<DeviceBean> device) {
        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REPORT_BEAN, companyBean);
        args.putSerializable(KEY_DEVICE, (Serializable) device);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;
    }

    /**
     * Puts the company under the service key. The query then gains auth_my and
     * servicer_company_id, and company_id is reset to the signed-in user's company.
     */
    public static SelectDeviceFragment newInstance2(CompanyBean companyBean, List<DeviceBean> device) {
        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SERVICE_BEAN, companyBean);
        args.putSerializable(KEY_DEVICE, (Serializable) device);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;

    }

    /**
     * 查询客户端设备
     */
    public static SelectDeviceFragment newInstance(CompanyBean companyBean, List<DeviceBean> device, boolean multiple) {
        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REPORT_BEAN, companyBean);
        args.putSerializable(KEY_DEVICE, (Serializable) device);
        args.putBoolean(KEY_MULTIPLE_CHOICE, multiple);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;

    }

    /**
     * Same as the three-argument company variant, with an explicit type. Because no order is
     * present, Done still returns tempLoc with result code 21, so type has no effect here.
     */
    public static SelectDeviceFragment newInstance(CompanyBean companyBean, List<DeviceBean> device, boolean multiple, int type) {
        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_REPORT_BEAN, companyBean);
        args.putSerializable(KEY_DEVICE, (Serializable) device);
        args.putBoolean(KEY_MULTIPLE_CHOICE, multiple);
        args.putInt(KEY_TYPE, type);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;

    }

    /**
     * Customer company for the device query. It is also the argument given to the search screen
     * when no order is set.
     */
    private CompanyBean companyBean;
    /**
     * Service company. When it is non-null it overrides company_id in the query and adds the
     * servicer filter.
     */
    private CompanyBean serCompanyBean;
    private SelectDeviceAdapter<DeviceBean> selectDeviceAdapter;
    private OrderDetailBean orderDetailBean;
    private DeviceBottomShopDialogAdapter bottomShopDialogAdapter;
    private BottomShopDialog bottomShopDialog;
    /**
     * Id-only copy of tempLoc that is sent when type is 0. It is rebuilt only inside setTemp, and
     * only when an order is present.
     */
    private List<SelectDeviceBean> temp;

    private List<DeviceBean> deviceBean;

    /**
     * The working selection of full DeviceBeans, each with device_id copied from its id. It is
     * shown in the bottom dialog and returned or posted by Done. setTemp may replace this with a
     * new list.
     */
    private List<DeviceBean> tempLoc = new ArrayList<>();

    /**
     * Devices passed in as arguments count against the selection cap together with tempLoc.
     */
    private int deviceCount;  //已选择设备数量

    private int type = 0;

    /**
     * When false, taps toggle items and several can be checked up to the cap. When true, a tap
     * checks only that item and tempLoc holds just it.
     */
    private boolean multiple_choice = false;

    /**
     * The current query. onLoadMore reuses it, and a search result replaces it wholesale.
     */
    private Map<String, String> map;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Rebuilds the query from scratch on every refresh, so filters that came from search are
     * dropped. The company branch here reads getCustomer_company_id(), as initData does.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        if (orderDetailBean != null) {
            map.put("customer_company_id", orderDetailBean.getOrder().getCustomer_company_id());
            map.put("customer_user_id", orderDetailBean.getOrder().getCustomer_user_id());
            map.put("company_id", orderDetailBean.getCompanyId());
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }

        if (companyBean != null) {
            map.put("customer_company_id", companyBean.getCustomer_company_id());
            map.put("customer_user_id", companyBean.getCustomer_user_id());
        }

        if (serCompanyBean != null) {
            map.put("auth_my", "1");
            map.put("servicer_company_id", serCompanyBean.getServicer_company_id());
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }

        mPresenter.getDeviceList(map, page);
    }

    /**
     * Reuses the map from the last refresh or search, so later pages use the same filters as the
     * first.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getDeviceList(map, page);

    }


    /**
     * Turns full beans into id-only SelectDeviceBeans. The non-zero type branch of Done uses it
     * for the posted JSON.
     */
    private List<SelectDeviceBean> getTemp(List<DeviceBean> bs) {
        List<SelectDeviceBean> temp = new ArrayList<>();
        for (DeviceBean b : bs) {
            temp.add(new SelectDeviceBean(b.getId()));
        }
        return temp;
    }

    @Override
    protected void initData() {
        // getInt and getBoolean return 0 and false when a key is absent, so instances made without
        // KEY_TYPE or KEY_MULTIPLE_CHOICE get type 0 and multi-toggle mode.
        orderDetailBean = (OrderDetailBean) getArguments().get(KEY_BEAN);
        companyBean = (CompanyBean) getArguments().get(KEY_REPORT_BEAN);
        serCompanyBean = (CompanyBean) getArguments().get(KEY_SERVICE_BEAN);
        deviceBean = (List<DeviceBean>) getArguments().get(KEY_DEVICE);
        type = getArguments().getInt(KEY_TYPE);
        multiple_choice = getArguments().getBoolean(KEY_MULTIPLE_CHOICE);

        // A null device argument counts as zero devices already chosen.
        if (deviceBean != null) {
            deviceCount = deviceBean.size();
        } else {
            deviceCount = 0;
        }
        mToolbar.setTitle("选择设备");
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();
                // Without an order, the selection is only handed back with result code 21 and the
                // screen pops. Nothing is sent to the server.
                if (orderDetailBean == null) {
                    if (tempLoc == null || tempLoc.size() < 1) {
                        showToast("请选择设备");
                        return;
                    }
                    bundle.putSerializable(KEY_RESULTPRODUCT, (Serializable) tempLoc);
                    setFragmentResult(21, bundle);
                    _mActivity.onBackPressed();
                } else {
                    if (type == 0) {
                        // type 0 relies on temp, which setTemp fills. The single-choice path
                        // changes tempLoc directly and does not rebuild temp.
                        if (temp == null || temp.size() < 1) {
                            showToast("请选择设备");
                            return;
                        }
                        setFragmentResult(0, bundle);
                        Map<String, String> addMap = new HashMap<>();
                        addMap.put("company_id", orderDetailBean.getCompanyId());
                        addMap.put("user_id", UserUtils.getUserId(_mActivity));
                        addMap.put("user_name", UserUtils.getUserName(_mActivity));
                        // Here an order service or task is added only if its id is non-null. The
                        // other branch checks only that the object exists.
                        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null) {
                            addMap.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        }
                        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
                            addMap.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        }
                        // Devices go to the server as a JSON string of the id-only beans.
                        addMap.put("device", OtherUtils.getJsonString(temp));
                        mPresenter.addDevice(orderDetailBean.getOrder().getId(), addMap);
                    } else {
                        if (tempLoc == null || tempLoc.size() < 1) {
                            showToast("请选择设备");
                            return;
                        }

                        setFragmentResult(0, bundle);
                        Map<String, String> addMap = new HashMap<>();
                        addMap.put("company_id", orderDetailBean.getCompanyId());
                        addMap.put("user_id", UserUtils.getUserId(_mActivity));
                        addMap.put("user_name", UserUtils.getUserName(_mActivity));
                        if (orderDetailBean.getOrder_service() != null) {
                            addMap.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        }
                        if (orderDetailBean.getOrder_task() != null) {
                            addMap.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        }
                        addMap.put("device", OtherUtils.getJsonString(getTemp(tempLoc)));
                        mPresenter.addDevice(orderDetailBean.getOrder().getId(), addMap);
                    }
                }
            }
        });

        // Same query building as onRefresh, used for the first load. If serCompanyBean is set, its
        // company_id replaces both earlier values because it is applied last.
        map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        if (orderDetailBean != null) {
            map.put("customer_company_id", orderDetailBean.getOrder().getCustomer_company_id());
            map.put("customer_user_id", orderDetailBean.getOrder().getCustomer_user_id());
            map.put("company_id", orderDetailBean.getCompanyId());
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }

        if (companyBean != null) {
            map.put("customer_company_id", companyBean.getCustomer_company_id());
            map.put("customer_user_id", companyBean.getCustomer_user_id());
        }
        if (serCompanyBean != null) {
            map.put("auth_my", "1");
            map.put("servicer_company_id", serCompanyBean.getServicer_company_id());
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }
        mPresenter.getDeviceList(map, page);


        // The search screen answers through onFragmentResult with result code 20 and a replacement
        // query map.
        setSearchHeader(
                v -> {
                    if (orderDetailBean != null) {
                        startForResult(SearchDeviceFragment.newInstance(orderDetailBean), 0);
                    } else {
                        startForResult(SearchDeviceFragment.newInstance(companyBean), 0);
                    }
                }
        );

        //相隔横线
        TextView textView = new TextView(_mActivity);
        textView.setBackgroundColor(getResources().getColor(R.color._ececec));
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        header.addView(textView);

        // Starts empty; getDeviceList fills it when the first page arrives.
        selectDeviceAdapter = new SelectDeviceAdapter<>(_mActivity, null);
        setAdapter(selectDeviceAdapter);
        bottomShopDialogAdapter = new DeviceBottomShopDialogAdapter(_mActivity, null);
        bottomShopDialog = new BottomShopDialog(_mActivity, bottomShopDialogAdapter);
        // The footer holds a 45dp blank view added at the end of initData. It is shown only while
        // the dialog is up, giving the list extra room at its end.
        bottomShopDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                footer.setVisibility(View.VISIBLE);
            }
        });
        bottomShopDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                footer.setVisibility(View.GONE);
            }
        });


        // Removing a device from the dialog: if the device is in the loaded list it is unchecked
        // there and setTemp rebuilds tempLoc from the list. Otherwise it came from an earlier
        // query, so delTemp removes it from tempLoc directly.
        bottomShopDialogAdapter.setOnClickEven(new DeviceBottomShopDialogAdapter.onClickEven() {
            @Override
            public void onDelClick(View v, DeviceBean productListBean) {

                List<DeviceBean> mList = selectDeviceAdapter.getList();
                boolean onceShow = false;
                if (mList != null) {
                    for (int i = 0; i < selectDeviceAdapter.getList().size(); i++) {
                        if (productListBean.getId().equals(selectDeviceAdapter.getList().get(i).getId())) {
                            selectDeviceAdapter.getList().get(i).setCheck(false);
                            onceShow = true;
                        }
                    }
                }
                if (onceShow) {
                    selectDeviceAdapter.notifyDataSetChanged();
                    setTemp(selectDeviceAdapter.getList());
                } else {
                    delTemp(productListBean);

                }
            }
        });


        selectDeviceAdapter.setOnClick(new SelectDeviceAdapter.OnClick() {
            @Override
            public void onLeftClick(View v, DeviceBean productListBean, int p, List<DeviceBean> mList) {

                if (mList != null) {
                    // Multi-toggle mode: unchecking is always allowed, while checking is blocked
                    // once the devices passed in plus tempLoc reach UserUtils.deviceMax().
                    if (!multiple_choice) {
                        if (mList.get(p).isCheck()) {
                            mList.get(p).setCheck(!mList.get(p).isCheck());
                        } else {
                            // Example: if deviceMax() were 10, with 3 devices passed in and 7 in
                            // tempLoc, then 7 + 3 >= 10 blocks the tap, and the toast reports 10 -
                            // 3 = 7 as the limit.
                            int count = tempLoc != null ? tempLoc.size() : 0;
                            if (count + deviceCount >= UserUtils.deviceMax()) {
                                showToast("你最多只能选择" + (UserUtils.deviceMax() - deviceCount) + "个呦~");
                            } else {
                                mList.get(p).setCheck(!mList.get(p).isCheck());
                            }
                        }
                        // setTemp runs after every tap, even a blocked one, so tempLoc and the
                        // dialog always reflect the list's check flags.
                        selectDeviceAdapter.setList(mList);
                        setTemp(mList);
                    } else {
                        // Single-choice mode: exactly the tapped item ends up checked and tempLoc
                        // is reset to hold only it, without going through setTemp.
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == p) {
                                mList.get(i).setCheck(true);
                            } else {
                                mList.get(i).setCheck(false);
                            }
                        }
                        selectDeviceAdapter.setList(mList);
                        tempLoc.clear();
                        // device_id is copied from id for each bean that enters tempLoc, as
                        // setTemp does.
                        mList.get(p).setDevice_id(mList.get(p).getId());
                        tempLoc.add(mList.get(p));

                    }
                }


            }

            // Tags the bean for the detail screen and opens it. onSupportInvisible hides the
            // dialog while that screen is shown, and onSupportVisible brings it back on return.
            @Override
            public void onRightClick(View v, DeviceBean productListBean, int p, List<DeviceBean> mList) {

                productListBean.setDevice_in_type(DeviceDetailFragment.TYPE.SERVER_DEVICE_ITEM);
                start(DeviceDetailFragment.newInstance(productListBean));
            }
        });


        TextView textView1 = new TextView(_mActivity);
        textView1.setHeight(DpOrPxUtils.dp2px(_mActivity, 45.0F));
        footer.addView(textView1);
    }

    /**
     * Hides the selection dialog whenever this fragment stops being the visible one, so it does
     * not stay over the next screen.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (bottomShopDialog != null) {
            if (bottomShopDialog.isShowing()) {
                bottomShopDialog.dismiss();
            }
        }
    }

    /**
     * On return, the dialog is shown again with the current selection if anything is selected.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (tempLoc.size() > 0) {
            if (bottomShopDialog != null) {
                bottomShopDialog.show();
                bottomShopDialog.notifyData(tempLoc);
            }

        }
    }

    /**
     * Only result code 20 with data is handled. The search screen's map replaces the query, the
     * list is cleared and loading restarts at page 1. tempLoc is kept, so the new results come
     * back with earlier picks re-checked.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (resultCode == 20 && data != null) {
            MyMap myMap = ((MyMap) data.getSerializable(SearchDeviceFragment.KEY_R));
            map = myMap.getMap();

            if (selectDeviceAdapter != null) {
                selectDeviceAdapter.setList(null);
            }
            page = 1;
            mPresenter.getDeviceList(map, page);
        }
    }


    /**
     * 去重
     */
    private static ArrayList<DeviceBean> removeDuplicateUser(List<DeviceBean> list) {
        // The TreeSet compares by id alone, so a later bean with an id already present is dropped.
        // The result keeps the first bean seen for each id and is ordered by id rather than by tap
        // order.
        Set<DeviceBean> set = new TreeSet<>(new Comparator<DeviceBean>() {
            @Override
            public int compare(DeviceBean b1, DeviceBean b2) {
                return b1.getId().compareTo(b2.getId());
            }
        });
        set.addAll(list);
        return new ArrayList<>(set);
    }

    /**
     * Removes from tempLoc by index. When an order is present, the same index is removed from
     * temp, which relies on temp holding the same items in the same order as tempLoc.
     */
    private void delTemp(DeviceBean productListBean) {
        for (int i = 0; i < tempLoc.size(); i++) {

            if (productListBean.getId().equals(tempLoc.get(i).getId())) {
                tempLoc.remove(i);
                if (orderDetailBean != null) {
                    if (temp != null) {
                        temp.remove(i);
                    }
                }

            }
        }
        // The dialog is refreshed even when no id matched.
        bottomShopDialog.notifyData(tempLoc);
    }


    /**
     * Reconciles tempLoc with the check flags of the loaded list, then rebuilds temp and shows the
     * dialog.
     */
    private void setTemp(List<DeviceBean> mList) {
        List<DeviceBean> temp1 = new ArrayList<>();
        // Empty selection: every checked item in the list is taken as-is.
        if (tempLoc.size() < 1) {

            for (DeviceBean b : mList) {
                if (b.isCheck()) {
                    b.setDevice_id(b.getId());
                    tempLoc.add(b);
                }
            }
        } else {
            // Otherwise an entry whose id matches an unchecked list item is removed. Each checked
            // list item whose id differs from an entry is collected in temp1 and merged after the
            // loops.
            for (int i = 0; i < tempLoc.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    // The removal inside the inner loop can shrink tempLoc, so the index is
                    // checked again before each access.
                    if (i < tempLoc.size()) {
                        if (tempLoc.get(i).getId().equals(mList.get(j).getId())) {
                            if (!mList.get(j).isCheck()) {
                                tempLoc.remove(i);
                            }
                        } else {
                            if (mList.get(j).isCheck()) {
                                mList.get(j).setDevice_id(mList.get(j).getId());
                                temp1.add(mList.get(j));
                            }
                        }
                    }
                }
            }
        }
        // temp1 can hold the same bean many times, once per non-matching entry, so the merge is
        // deduplicated by id. This merge happens only when tempLoc still has at least one entry
        // after the removals.
        if (tempLoc.size() > 0) {
            tempLoc.addAll(temp1);
            tempLoc = removeDuplicateUser(tempLoc);
        }
        // temp is rebuilt from scratch each time, so its order matches tempLoc after
        // deduplication.
        if (orderDetailBean != null) {
            temp = new ArrayList<>();
            for (int i = 0; i < tempLoc.size(); i++) {
                temp.add(new SelectDeviceBean(tempLoc.get(i).getId()));
            }
        }
        // Every tap shows the dialog, even if the selection became empty.
        bottomShopDialog.show();
        bottomShopDialog.notifyData(tempLoc);
    }


    /**
     * A generic success also pops the screen with result 0 and an empty bundle.
     */
    @Override
    public void success(SuccessBean successBean) {
        super.success(successBean);
        Bundle bundle = new Bundle();
        setFragmentResult(0, bundle);
        _mActivity.onBackPressed();
    }

    /**
     * First page or a fresh query: items whose id is in tempLoc are checked before the list is
     * replaced, so the check marks match the selection.
     */
    @Override
    public void getDeviceList(DeviceListBean deviceListBean) {
        setPageCount(deviceListBean.getPage_count());
        if (tempLoc != null) {
            for (DeviceBean deviceBean : tempLoc) {
                for (int j = 0; j < deviceListBean.getList().size(); j++) {
                    if (deviceBean.getId().equals(deviceListBean.getList().get(j).getId())) {
                        deviceListBean.getList().get(j).setCheck(true);
                    }
                }
            }
        }

        selectDeviceAdapter.setList(deviceListBean.getList());
        close();
    }

    /**
     * Later pages are re-checked the same way and appended instead of replacing the list.
     */
    @Override
    public void getMoreDeviceList(DeviceListBean deviceListBean) {
        setPageCount(deviceListBean.getPage_count());
        if (tempLoc != null) {
            for (DeviceBean deviceBean : tempLoc) {
                for (int j = 0; j < deviceListBean.getList().size(); j++) {
                    if (deviceBean.getId().equals(deviceListBean.getList().get(j).getId())) {
                        deviceListBean.getList().get(j).setCheck(true);
                    }
                }
            }
        }
        selectDeviceAdapter.addList(deviceListBean.getList());
        close();
    }

    /**
     * Logs an analytics event, then sets result 0 with a null bundle and leaves the screen.
     */
    @Override
    public void addDeviceSuccess() {
        AnalyticsUtils.onEvent(_mActivity,"app_1007");
        setFragmentResult(0, null);
        _mActivity.onBackPressed();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


}
