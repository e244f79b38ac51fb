/*
 * Collects optional search criteria for pending orders (a customer, a trouble description and a
 * device) and posts them as a SearchPushBean inside an OverallMessageBean with code 3001 on the
 * activity-scoped event bus, then navigates back. The customer and the device are picked in child
 * fragments started for result and returned through onFragmentResult. Each picker row has a clear
 * icon that drops the selection and restores the grey placeholder text. The customer row is shown
 * only when the VIP level string starts with "3".
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class NeedDealSearchFragment extends BaseNormalFragment {

    @BindView(R.id.f_search_order_customer)
    RowView select_customer;
    @BindView(R.id.f_search_order_order_des)
    RowEditView order_des;
    @BindView(R.id.f_search_order_order_device_name)
    RowView select_device;
    @BindView(R.id.f_search_order_btn_search)
    Button btn_search;

    public static String KEYSTRING = "com.soltezo.fix.server.ui.fragment.work_bench.report_order.searchfragment";
    /**
     * An empty string means no customer is selected. After any customer pick, at most one of the
     * two ids is non-empty.
     */
    private String customer_user_id = "",customer_company_id = "";
    private DeviceBean selectedDevice;

    public static NeedDealSearchFragment newInstance() {

        Bundle args = new Bundle();

        NeedDealSearchFragment fragment = new NeedDealSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void init() {

        mToolbar.setTitle("搜索");

        if (UserUtils.getVipLevel(_mActivity).startsWith("3")) {

            select_customer.setVisibility(View.VISIBLE);

        } else {

            select_customer.setVisibility(View.GONE);
        }

        // The clear icon stays hidden until a customer is picked; clicking it resets both ids and
        // hides itself again.
        select_customer.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        select_customer.right_arr2.setOnClickListener(view -> {

            customer_company_id = "";
            customer_user_id = "";
            select_customer.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
            select_customer.conter_text.setText("请选择客户");
            select_customer.right_arr2.setVisibility(View.GONE);

        });

        select_customer.setOnClickListener(v -> {

            startForResult(MyCustomerListFragment.newInstance(1),10);
        });

        // Adjusts the main company so that both its company id and its customer company id are the
        // current company id and its customer user id is empty, then passes it to the device
        // picker. A null result is passed as it is.
        CompanyBean ivCompany = UserUtils.getMainCompany(_mActivity);
        if(ivCompany != null){

            ivCompany.setCompany_id(UserUtils.getCompanyId(_mActivity));
            ivCompany.setCustomer_company_id(UserUtils.getCompanyId(_mActivity));
            ivCompany.setCustomer_user_id("");
        }

        select_device.right_arr2.setImageDrawable(_mActivity.getDrawable(R.drawable.icon_clearedittext_del));
        select_device.right_arr2.setOnClickListener(view -> {

            selectedDevice = null;
            select_device.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._c6c6c6));
            select_device.conter_text.setText("请选择设备");
            select_device.right_arr2.setVisibility(View.GONE);

        });

        // The text gets a 200 dp width with weight 1, plus 5 dp left and 10 dp bottom margins, so
        // it takes the row's spare width and wraps a long device title over up to 50 lines.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams (DpOrPxUtils.dp2px(_mActivity,200),ViewGroup.LayoutParams.WRAP_CONTENT,1);
        ((LinearLayout.LayoutParams) layoutParams).leftMargin = DpOrPxUtils.dp2px(_mActivity,5);
        ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DpOrPxUtils.dp2px(_mActivity,10);

        select_device.conter_text.setGravity(Gravity.CENTER_VERTICAL);
        select_device.conter_text.setMaxLines(50);
        select_device.conter_text.setLayoutParams(layoutParams);
        select_device.setOnClickListener(view -> {

            SelectDeviceFragment fragment = SelectDeviceFragment.newInstance(ivCompany, null, true);
            startForResult(fragment, 10);
        });

        btn_search.setOnClickListener(v -> {

            // The search goes ahead only if at least one of customer_company_id, the description
            // or selectedDevice is set; otherwise a toast is shown and nothing is posted.
            if (TextUtils.isEmpty(customer_company_id) &&
                    TextUtils.isEmpty(order_des.getText()) &&
                    selectedDevice==null) {

                showToast("请填写或选择至少一个搜索项");
                return;
            }

            getSearchData();
        });
    }

    /**
     * Copies only the criteria that are set into the bean, so anything left empty stays unset.
     */
    private void getSearchData() {

        SearchPushBean pushBean = new SearchPushBean();

        if (!TextUtils.isEmpty(customer_company_id)){
            pushBean.setCustomer_company_id(customer_company_id);
        }

        if (!TextUtils.isEmpty(customer_user_id)){
            pushBean.setCustomer_user_id(customer_user_id);
        }

        if (!TextUtils.isEmpty(order_des.getText())){

            pushBean.setTrouble_describle(order_des.getText());
        }

        if (!TextUtils.isEmpty(select_device.conter_text.getText())){

            pushBean.setDevice(selectedDevice);
        }

        // Code 3001 identifies this search result to whichever screen on the same activity's event
        // bus handles it.
        EventBusActivityScope.getDefault(_mActivity).post(new OverallMessageBean(3001,pushBean));

        _mActivity.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_need_deal;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // A null result bundle, for example when the picker is closed without choosing, leaves the
        // current selection untouched.
        if (data == null) {

            return;
        }

        // The switch uses the result code, not the request code: 10 comes back from the customer
        // picker and 21 from the device picker, even though both pickers are started with request
        // code 10.
        switch (resultCode) {

            //选取客户
            case 10:

                CompanyBean selectCustomerBean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
                int customer_type = selectCustomerBean.getCustomer_type();

                // Types 0 and 1 fill only the company id, and type 2 fills only the user id. A new
                // pick clears the other field.
                switch (customer_type) {

                    case 0:
                    case 1:

                        customer_company_id = selectCustomerBean.getCustomer_company_id();
                        customer_user_id = "";
                        select_customer.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        select_customer.conter_text.setText(selectCustomerBean.getName());
                        select_customer.right_arr2.setVisibility(View.VISIBLE);
                        break;
                    case 2:

                        customer_user_id = selectCustomerBean.getCustomer_user_id();
                        customer_company_id = "";
                        select_customer.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                        select_customer.conter_text.setText(selectCustomerBean.getName());
                        select_customer.right_arr2.setVisibility(View.VISIBLE);
                        break;
                }
                break;

            case 21://设备选择完成

                // Only the first device in the returned list is used, for both the label and the
                // selection.
                List<DeviceBean> selectDevices = (List<DeviceBean>) data.getSerializable("ASelectDeviceFragment_KEY_RESULT");
                select_device.conter_text.setText(selectDevices.get(0).getTitle());
                select_device.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                selectedDevice = selectDevices.get(0);
                select_device.right_arr2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
