/*
 * Shows a company's details for the user to confirm. On the confirm button it either hands the
 * record back to the repair-report screen or submits it as a new service provider or a new
 * customer. newInstance stores a ConfirmCompanyBean in the arguments, and init reads it back into
 * confirmCompanyBean and fills the four text views. onClick later acts on that same field, so init
 * must have run before any click is handled. The bean's basetype selects both what init shows and
 * what onClick does: 1 returns the bean to NewReportOrderFragment, 2 calls addCompnay, and 3 calls
 * addCustomerCompany.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.CustomerLoader;
import com.soltezo.fix.server.net.loder.ServicerLoader;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyServiceListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AddCustomerInfoFragment extends BaseNormalFragment {

    /**
     * Argument key under which newInstance stores the bean and init reads it back; both must use
     * this same constant.
     */
    private static final String KEY = "AddCustomerInfoFragment";
    /**
     * Public key under which the confirmed bean is put into NewReportOrderFragment's arguments, so
     * that fragment can find the result when it is shown again.
     */
    public static final String REPORTORDER_SCAN_CALLBACK = "com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment";
    /**
     * Filled by init from the arguments; onClick and both network methods read it, so it is null
     * until init has run.
     */
    private ConfirmCompanyBean confirmCompanyBean;
    @BindView(R.id.f_customer_company_name)
    TextView company_name;
    @BindView(R.id.f_customer_company_user_name)
    TextView userName;
    @BindView(R.id.f_customer_company_user_mobile)
    TextView userMobile;
    @BindView(R.id.f_customer_company_user_phone)
    TextView userPhone;
    @BindView(R.id.f_customer_btn)
    Button button;

    /**
     * Serializes the bean into a fresh Bundle under KEY, so the fragment can rebuild its state
     * from the arguments instead of relying on a constructor parameter.
     */
    public static AddCustomerInfoFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        Bundle arg = new Bundle();
        AddCustomerInfoFragment fragment = new AddCustomerInfoFragment();
        arg.putSerializable(KEY, confirmCompanyBean);
        fragment.setArguments(arg);
        return fragment;
    }

    @OnClick({R.id.f_customer_btn, R.id.f_customer_cancle})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.f_customer_cancle:
                _mActivity.onBackPressed();
                break;

            case R.id.f_customer_btn:
                // The same basetype value that init used to choose the labels decides the action;
                // any value other than 1, 2 or 3 makes the confirm button do nothing.
                switch (confirmCompanyBean.getBasetype()) {
                    case 1:  // 回传给报修页面
                        // Reuses the report fragment already on the stack and adds the bean to its
                        // existing arguments, creating a Bundle only if it has none, so its other
                        // arguments are kept.
                        BaseFragment fragment = findFragment(NewReportOrderFragment.class);
                        Bundle args = fragment.getArguments();
                        if (args == null) {
                            args = new Bundle();
                        }
                        args.putSerializable(REPORTORDER_SCAN_CALLBACK, confirmCompanyBean);
                        fragment.setArguments(args);
                        // Pops back to the report fragment; false keeps that fragment itself on
                        // the stack so it can read REPORTORDER_SCAN_CALLBACK.
                        popTo(NewReportOrderFragment.class, false);
                        break;
                    case 2:  // 添加服务商
                        addCompnay(confirmCompanyBean);
                        break;
                    case 3:  // 添加客户
                        addCustomerCompany(confirmCompanyBean);
                        break;
                }
                break;
        }
    }

    @Override
    protected void init() {
        mToolbar.setTitle("信息确认");
        // Needs the Bundle written by newInstance; a fragment created without it has no arguments
        // to read here.
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(KEY);
        switch (confirmCompanyBean.getBasetype()) {
            case 1:
                button.setText("确认");
                // For basetype 1 the details live in the nested servicer object; when it is absent
                // the button text is already set and the four text views are left as laid out.
                if (confirmCompanyBean.getServicer() == null){
                    return;
                }
                company_name.setText(confirmCompanyBean.getServicer().getName());
                userName.setText(confirmCompanyBean.getServicer().getManager());
                userMobile.setText(confirmCompanyBean.getServicer().getMobile());
                userPhone.setText(confirmCompanyBean.getServicer().getPhone_num());
                break;
            case 2:
            // Types 2 and 3 show the bean's own top-level fields and differ only in which request
            // onClick later sends.
            case 3:
                button.setText("确认添加");
                company_name.setText(confirmCompanyBean.getName());
                userName.setText(confirmCompanyBean.getManager());
                userMobile.setText(confirmCompanyBean.getMobile());
                userPhone.setText(confirmCompanyBean.getPhone_num());
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 添加服务商
     */
    private void addCompnay(ConfirmCompanyBean confirmCompanyBean) {
        // The integer type is sent as a string, so a type of 2 goes out as "2".
        ServicerLoader.addServicer(confirmCompanyBean.getOnly_id(),
                String.valueOf(confirmCompanyBean.getType()),
                confirmCompanyBean.getUse_company_id())
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loader is shown when the subscription starts and dismissed in
                        // onNext, onCompleted and onError, so it closes on every way the request
                        // can end.
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                        stopLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        // Forwards the failure to the fragment's own onError, which is a different
                        // method from this subscriber's onError.
                        AddCustomerInfoFragment.this.onError(e);

                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        // A type of 0 means the server added the servicer and the stack pops back
                        // to MyServiceListFragment; 1 shows the server's codemsg and stays on this
                        // screen; any other value only closes the loader.
                        switch (netReturnBean.getType()) {
                            case 0: //添加成功
                                popTo(MyServiceListFragment.class, false);
                                break;
                            case 1:  //添加失败
                                showErrorTip(netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }


    /**
     * 添加客户
     */
    private void addCustomerCompany(ConfirmCompanyBean confirmCompanyBean) {
        // Unlike addCompnay, this request sends a parameter map that includes the current user id
        // taken from UserUtils.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("only_id", confirmCompanyBean.getOnly_id());
        // add_type is always sent as the fixed value "2", whatever the bean's basetype is.
        paramsMap.put("add_type", "2");
        paramsMap.put("user_id", UserUtils.getUserId(_mActivity));
        paramsMap.put("company_id", confirmCompanyBean.getUse_company_id());
        paramsMap.put("type", String.valueOf(confirmCompanyBean.getType()));
        CustomerLoader.addCustomer(paramsMap)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        AddCustomerInfoFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        // Same result handling as addCompnay, except that success pops back to
                        // MyCustomerListFragment.
                        switch (netReturnBean.getType()) {
                            case 0: //添加成功
                                popTo(MyCustomerListFragment.class, false);
                                break;
                            case 1:  //添加失败
                                showErrorTip(netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_customer_info;
    }
}
