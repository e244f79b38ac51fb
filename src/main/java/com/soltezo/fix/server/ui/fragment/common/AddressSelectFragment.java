/*
 * Shows the user's addresses in a pull-to-refresh list. An int mode in the arguments decides what
 * a tapped address does: nothing, handed back to the caller as a fragment result, or confirmed in
 * a dialog and submitted as the send address of an order. initData reads the arguments, wires the
 * adapter's edit, delete and item callbacks, builds the filter map used by the first load and by
 * every refresh, and adds an add-address footer button. The presenter answers through showAddress,
 * success and sendSuccess; returning from a child screen, or a successful delete, calls
 * autoRefresh, which runs the same query again.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.adapter.AddressListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SelectAddressBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.common.AddressContract_2022;
import com.soltezo.fix.server.presenter.common.AddressPresenter_2022;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.dialog.AddressDialog;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSelectFragment extends BaseRefreshListFragment<AddressPresenter_2022, BaseModel_2022> implements AddressContract_2022.View {

    /**
     * Mode read from TYPE_2; every factory stores it. Values 0 to 4 are handled: titles in
     * initData, tap behaviour in the item listener, and value 4 enables customer filtering in
     * showAddress.
     */
    private int type;
    /**
     * Set only by the ADDRESS_TYPE factory; when it is null, no address_type key goes into the
     * query map.
     */
    private ReportModelManager.ADDRESS_TYPE address_type;
    public static String TYPE_2 = "com.soltezo.fix.server.ui.fragment.common.addressselct.type";//默认 0 代表修改   1 选择地址   2 代表收货地址   3 返回上一页面选中的地址
    public static String ADDRESS_TYPE_2 = "com.soltezo.fix.server.ui.fragment.common.addressselct.ADDRESS_TYPE";//地址类型
    public static String TYPE_BEAN = "com.soltezo.fix.server.ui.fragment.common.addressselct.TYPE_BEAN";
    public static String TYPE_COMPANY = "com.soltezo.fix.server.ui.fragment.common.addressselct.type.TYPE_COMPANY";
    private AddressListAdapter addressListAdapter;
    /**
     * Query parameters built once in initData and reused unchanged by onRefresh, so the filter
     * cannot change while the fragment lives.
     */
    private Map<String, String> map;
    /**
     * Last tapped address, stored before the mode switch; the mode-2 dialog, send and sendSuccess
     * all read it, so sendSuccess depends on a prior tap. The delete callback's parameter of the
     * same name shadows this field.
     */
    private AddressBean addressBean;
    /**
     * Set only by the OrderDetailBean factory; send reads its company id, order task and order id.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Set only by the CompanyBean factory; in mode 4, showAddress filters against its servicer
     * company id and skips updating the list when it is null.
     */
    private CompanyBean companyBean;

    public AddressSelectFragment() {
    }

    /**
     * Each factory stores the mode plus at most one serializable extra; initData reads all three
     * optional keys, so the ones not supplied come back null.
     */
    public static AddressSelectFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_2, type);
        AddressSelectFragment addressselct = new AddressSelectFragment();
        addressselct.setArguments(bundle);
        return addressselct;
    }

    public static AddressSelectFragment newInstance(int type, ReportModelManager.ADDRESS_TYPE type1) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_2, type);
        bundle.putSerializable(ADDRESS_TYPE_2, type1);
        AddressSelectFragment addressselct = new AddressSelectFragment();
        addressselct.setArguments(bundle);
        return addressselct;
    }

    public static AddressSelectFragment newInstance(int type, CompanyBean companyBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_2, type);
        bundle.putSerializable(TYPE_COMPANY, companyBean);
        AddressSelectFragment fragment = new AddressSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddressSelectFragment newInstance(int type, OrderDetailBean orderDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_2, type);
        bundle.putSerializable(TYPE_BEAN, orderDetailBean);
        AddressSelectFragment addressselct = new AddressSelectFragment();
        addressselct.setArguments(bundle);
        return addressselct;
    }

    @Override
    protected void initData() {
        // onLoadMore is empty, so the list is filled only by the initial query and refresh
        // queries.
        loadMoreEnabledLock();
        type = getArguments().getInt(TYPE_2);
        address_type = (ReportModelManager.ADDRESS_TYPE) getArguments().getSerializable(ADDRESS_TYPE_2);

        // Mode 0, 1 or 4 gives the management title, 2 or 3 the receiving-address title; any other
        // value leaves the toolbar title as it was.
        switch (type) {
            case 0:
            case 1:
                mToolbar.setTitle("地址管理");
                break;
            case 2:
            case 3:
                mToolbar.setTitle("收货地址");
                break;
            case 4:
                mToolbar.setTitle("地址管理");
                break;
        }

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(TYPE_BEAN);
        companyBean = (CompanyBean) getArguments().getSerializable(TYPE_COMPANY);

        // Starts with no data; showAddress supplies the rows.
        addressListAdapter = new AddressListAdapter(_mActivity, null);
        addressListAdapter.setOnClick(new AddressListAdapter.OnClick() {
            @Override
            public void edit(AddressBean address) {
                // Editing opens the add/edit screen with request code 0; whatever it returns,
                // onFragmentResult reloads the list.
                startForResult(AddAddressFragment.newInstance(address), 0);
            }

            @Override
            public void delete(AddressBean addressBean) {
                // Deletion only goes out after the right-hand confirm button; it posts the address
                // id and the current user id, and success then shows a toast and refreshes.
                baseDialog = DialogUtils.confirm(_mActivity, "确认要删除此地址吗？", "取消", "确认", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", addressBean.getId());
                        map.put("user_id", UserUtils.getUserId(_mActivity));
                        mPresenter.deleteAddress(map);
                    }
                });
                baseDialog.show();
            }
        });
        addressListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(View v, int position, AddressBean itemData, List<AddressBean> mListDatas) {
                // Stored first so that the mode-2 dialog callback and later sendSuccess see the
                // same item; in mode 0 the tap stops here.
                addressBean = itemData;

                switch (type) {
                    case 0:
                        return;
                    case 1:
                    case 4:
                        // Modes 1 and 4 return the address under ADDRESSCALLBACK with result code
                        // 1, then leave this screen.
                        Bundle b = new Bundle();
                        b.putSerializable(NewReportOrderFragment.ADDRESSCALLBACK, itemData);
                        setFragmentResult(1, b);
                        _mActivity.onBackPressed();
                        break;
                    case 2:
                        // Mode 2 shows the address in a confirm dialog; the left button only
                        // closes it so another row can be picked, and the right button submits it
                        // through send.
                        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                        AddressDialog addressDialog = new AddressDialog(_mActivity);
                        addressDialog.setData(addressBean);
                        builder.customView(addressDialog)
                                .title("您的收货地址")
                                .leftText("重新选择")
                                .rightText("确认")
                                .callback(new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onLeft(MessageDialog dialog, View v) {
                                        super.onLeft(dialog, v);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();
                                        send(addressBean);
                                    }
                                });
                        baseDialog = builder.build();
                        baseDialog.show();
                        break;
                    case 3:
                        // Mode 3 returns the address under "LOGISTICS_ADDRESS" with result code
                        // 20, a different key and code from modes 1 and 4.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("LOGISTICS_ADDRESS", addressBean);
                        setFragmentResult(20, bundle);
                        _mActivity.onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });
        setAdapter(addressListAdapter);

        // With no ADDRESS_TYPE argument, or an enum value not listed here, the map stays empty and
        // no address_type key is sent.
        map = new HashMap<>();
        if (address_type != null) {
            switch (address_type) {
                case CUSTOMER:
                    map.put("address_type", "3");
                    break;
                case PCD:
                    map.put("address_type", "1");
                    break;
                case NOT:
                    map.put("address_type", "5");
                    break;
            }
        }

        // First load; later loads come only from onRefresh with the same map and page.
        mPresenter.getAddressList(map, page);

        BottomButton bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(true);
        bottomButton.setName("添加地址");
        // Adding uses the same request code 0 as editing, so both return through onFragmentResult
        // and trigger a reload.
        bottomButton.btn.setOnClickListener(v -> startForResult(AddAddressFragment.newInstance(AddAddressFragment.TYPE.ADD), 0));
        footer.addView(bottomButton);
        footer.setVisibility(View.VISIBLE);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the initial query exactly, reusing the map built in initData.
        mPresenter.getAddressList(map, page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void showAddress(SelectAddressBean data) {
        // A null response clears the list rather than keeping old rows.
        if (data == null) {
            addressListAdapter.setList(null);
        } else {
            // Mode 4 filters client-side; other modes show the response list as is.
            if (type == 4) {//客户的地址列表
                if (companyBean != null) {
                    List<AddressBean> list = new ArrayList<>();
                    // If the permission check passes, only addresses whose servicer company id
                    // equals the customer's are kept; otherwise only addresses with a null, empty
                    // or "0" servicer company id are kept. Example: customer id "12" with
                    // addresses tagged "12", "0" and none keeps just the first when permitted, and
                    // the other two when not.
                    if (App.getPermission().checkReportOrder(1150, companyBean, 2)) {
                        //只展示所属客户的地址
                        for (AddressBean bean : data.getList()) {
                            if (bean.getServicer_company_id() != null && bean.getServicer_company_id().equals(companyBean.getServicer_company_id())) {
                                list.add(bean);
                            }
                        }
                    } else {
                        for (AddressBean bean : data.getList()) {
                            if (TextUtils.isEmpty(bean.getServicer_company_id()) || bean.getServicer_company_id().equals("0")) {
                                list.add(bean);
                            }
                        }
                    }
                    addressListAdapter.setList(list);
                }
            } else {
                addressListAdapter.setList(data.getList());
            }
        }
        // Reached on every branch, including null data and mode 4 with no company.
        close();
    }

    @Override
    protected void OverallMessage(OverallMessageBean data) {

    }

    //上传地址
    private void send(AddressBean bean) {
        // Builds the send request: user, company, name and detail address are always put; the
        // remaining fields are added only when they are non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());

        // The task id is sent only when the order has a task and that task has an id.
        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        map.put("send_name", bean.getName());
        if (!TextUtils.isEmpty(bean.getMobile())) {
            map.put("send_mobile", bean.getMobile());
        }
        if (!TextUtils.isEmpty(bean.getPhone())) {
            map.put("send_phone", bean.getPhone());
        }
        map.put("send_address", bean.getAddress());

        // Province, city and district codes pass through String.valueOf before the emptiness
        // check, unlike the name fields, which are checked directly.
        if (!TextUtils.isEmpty(String.valueOf(bean.getProvince()))) {
            map.put("send_province", String.valueOf(bean.getProvince()));
        }
        if (!TextUtils.isEmpty(String.valueOf(bean.getCity()))) {
            map.put("send_city", String.valueOf(bean.getCity()));
        }
        if (!TextUtils.isEmpty(String.valueOf(bean.getDistrict()))) {
            map.put("send_district", String.valueOf(bean.getDistrict()));
        }

        if (!TextUtils.isEmpty(bean.getProvince_name())) {
            map.put("send_province_name", bean.getProvince_name());
        }
        if (!TextUtils.isEmpty(bean.getCity_name())) {
            map.put("send_city_name", bean.getCity_name());
        }
        if (!TextUtils.isEmpty(bean.getDistrict_name())) {
            map.put("send_district_name", bean.getDistrict_name());
        }
        if (!TextUtils.isEmpty(bean.getLatitude())) {
            map.put("send_latitude", bean.getLatitude());
        }
        if (!TextUtils.isEmpty(bean.getLongitude())) {
            map.put("send_longitude", bean.getLongitude());
        }

        // Posts to the order's id; the presenter reports back through sendSuccess.
        mPresenter.dealSend(orderDetailBean.getOrder().getId(), map);
    }

    //上传成功的回调
    @Override
    public void sendSuccess(NextBean bean) {
        // Both branches fill T1 to T3 from the tapped address and then call returnTaskList. The
        // contact line prefers mobile, then phone_num, then the name alone: name "A", empty mobile
        // and phone_num "123" give "A  123". When the response has no next step, a new bean gets
        // province, city and district names joined before the detail address. Otherwise the
        // response bean gets the detail address only.
        if (bean == null || bean.getDispose_next() == null) {
            NextBean nextBean = new NextBean();
            nextBean.setT1("您的收货地址");
            if (!TextUtils.isEmpty(addressBean.getMobile()) && !addressBean.getMobile().equals("")) {
                nextBean.setT2(addressBean.getName() + "  " + addressBean.getMobile());
            } else if (!TextUtils.isEmpty(addressBean.getPhone_num()) && !addressBean.getPhone_num().equals("")) {
                nextBean.setT2(addressBean.getName() + "  " + addressBean.getPhone_num());
            } else {
                nextBean.setT2(addressBean.getName());
            }
            String address = "";
            if (addressBean.getProvince_name() != null && !TextUtils.isEmpty(addressBean.getProvince_name())) {
                address += addressBean.getProvince_name();
            }
            if (addressBean.getCity_name() != null && !TextUtils.isEmpty(addressBean.getCity_name())) {
                address += addressBean.getCity_name();
            }
            if (addressBean.getDistrict_name() != null && !TextUtils.isEmpty(addressBean.getDistrict_name())) {
                address += addressBean.getDistrict_name();
            }

            address += addressBean.getAddress();
            nextBean.setT3(address);
            returnTaskList();
        } else {
            bean.setT1("您的收货地址");
            if (!TextUtils.isEmpty(addressBean.getMobile()) && !addressBean.getMobile().equals("")) {
                bean.setT2(addressBean.getName() + "  " + addressBean.getMobile());
            } else if (!TextUtils.isEmpty(addressBean.getPhone_num()) && !addressBean.getPhone_num().equals("")) {
                bean.setT2(addressBean.getName() + "  " + addressBean.getPhone_num());
            } else {
                bean.setT2(addressBean.getName());
            }
            bean.setT3(addressBean.getAddress());
            returnTaskList();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Super runs first; then any child started with startForResult causes a reload on return,
        // whatever the result code, including leaving without saving.
        super.onFragmentResult(requestCode, resultCode, data);
        // 从AddAddressFragment返回时,会回调该方法
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void success(SuccessBean data) {
        // The toast text assumes this success came from a delete; the list is then reloaded with
        // the same query.
        super.success(data);
        showToast("删除成功");
        mRefreshLayout.autoRefresh();
    }
}
