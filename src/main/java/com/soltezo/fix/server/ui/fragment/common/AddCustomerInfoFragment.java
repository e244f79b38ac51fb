/*
 * Shows a company's contact details for confirmation and, once the user confirms, carries out one
 * of three actions chosen by the bean's basetype. newInstance stores the ConfirmCompanyBean in the
 * arguments. initViews reads it back to fill the four text views and the button label, and the
 * click handler branches on the same basetype: 1 hands the bean to ReportOrderFragment and opens
 * it, 2 calls the confirm-customer API and 3 calls the add-customer API. Each network call shows a
 * loading indicator while it runs, then navigates on success or toasts the returned message.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rx.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseSupportFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.api.AddCustomerApi;
import com.soltezo.fix.server.net.api.ConfirmCustomerApi;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.ui.fragment.work_bench.TurnFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.WorkBenchSecondFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportOrderFragment;

import java.util.HashMap;
import java.util.Map;

public class AddCustomerInfoFragment extends BaseFragment {


    /**
     * Key for the bean inside this fragment's own arguments.
     */
    private static final String ARG_BEAN_KEY = "AddCustomerInfoFragment";
    /**
     * Public key under which the bean is put into ReportOrderFragment's arguments, so that screen
     * can read it back.
     */
    public static final String ARG_BEAN_KEY_FULL = "com.soltezo.fix.server.ui.fragment.common.AddCustomerInfoFragment";


    @BindView(value = R.id.f_customer_company_name)
    TextView company_name;
    @BindView(value = R.id.f_customer_company_user_name)
    TextView userName;
    @BindView(value = R.id.f_customer_company_user_mobile)
    TextView userMobile;
    @BindView(value = R.id.f_customer_company_user_phone)
    TextView userPhone;
    @BindView(value = R.id.f_customer_btn)
    Button button;

    private ConfirmCompanyBean confirmCompanyBean;


    /**
     * initViews reads the bean back with no null check, so the fragment has to be created through
     * this method or be given the same argument.
     */
    public static AddCustomerInfoFragment newInstance(ConfirmCompanyBean bean) {
        AddCustomerInfoFragment fragment = new AddCustomerInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN_KEY, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(value = {R.id.f_customer_cancle,
            R.id.f_customer_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_customer_cancle:
                // Cancel only goes back; nothing is sent.
                activity.onBackPressed();
                break;
            case R.id.f_customer_btn:
                // A basetype other than 1, 2 or 3 makes the confirm button do nothing.
                switch (confirmCompanyBean.getBasetype()) {
                    case 1:
                        // Works on the ReportOrderFragment instance that already exists: its
                        // current arguments are kept and the bean is added to them, or a new
                        // Bundle is used when it has none.
                        BaseSupportFragment reportOrderFragment = findFragment(ReportOrderFragment.class);
                        Bundle bundle2 = reportOrderFragment.getArguments();
                        if (bundle2 == null) {
                            bundle2 = new Bundle();
                        }
                        bundle2.putSerializable(ARG_BEAN_KEY_FULL, confirmCompanyBean);
                        reportOrderFragment.setArguments(bundle2);
                        startFragment(ReportOrderFragment.class, false);
                        break;

                    case 2:
                        confirmCustomerInfo(confirmCompanyBean);
                        break;

                    case 3:
                        submitAddCustomer(confirmCompanyBean);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_add_customer_info;
    }

    @Override
    protected void initViews() {
        titleToolbar.setTitle("信息确认");
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(ARG_BEAN_KEY);
        // Basetype 1 shows the nested servicer's name, manager, mobile and phone, and leaves the
        // fields as laid out when there is no servicer; basetypes 2 and 3 take the same four
        // values from the bean itself.
        switch (confirmCompanyBean.getBasetype()) {
            case 1:
                button.setText("确认");
                if (confirmCompanyBean.getServicer() != null) {
                    company_name.setText(confirmCompanyBean.getServicer().getName());
                    userName.setText(confirmCompanyBean.getServicer().getManager());
                    userMobile.setText(confirmCompanyBean.getServicer().getMobile());
                    userPhone.setText(confirmCompanyBean.getServicer().getPhone_num());
                }
                break;
            case 2:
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
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * 确认客户信息
     */
    private void confirmCustomerInfo(ConfirmCompanyBean confirmCompanyBean) {
        // Sends only_id, the numeric type as a string, and use_company_id.
        ConfirmCustomerApi.confirmCustomer(confirmCompanyBean.getOnly_id(), String.valueOf(confirmCompanyBean.getType()), confirmCompanyBean.getUse_company_id())

                .subscribe(new Subscriber() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator is hidden again after a result, on completion and on
                        // error, so each way the stream can end clears it.
                        showLoading("");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is expected to be a NetReturnBean; the cast has no
                        // check.
                        handleResult((NetReturnBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();

                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        showError(t);
                    }

                    void handleResult(NetReturnBean bean) {
                        hideLoading();
                        // Type 0 opens TurnFragment and type 1 toasts the server message; any
                        // other type only clears the loading indicator.
                        switch (bean.getType()) {
                            case 0:    //返回成功

                                startFragment(TurnFragment.class, false);
                                break;

                            case 1:    //返回失败
                                showToast(bean.getCodemsg());
                                break;

                        }
                    }
                });
    }

    /**
     * 提交添加客户
     */
    private void submitAddCustomer(ConfirmCompanyBean confirmCompanyBean) {

        // Unlike the confirm call, adding sends a fixed add_type of "2" and the current user's id,
        // alongside only_id, the company id and the type as a string.
        Map<String, String> param = new HashMap<String, String>();
        param.put("only_id", confirmCompanyBean.getOnly_id());
        param.put("add_type", "2");
        param.put("user_id", UserUtils.getUserId(activity));
        param.put("company_id", confirmCompanyBean.getUse_company_id());
        param.put("type", String.valueOf(confirmCompanyBean.getType()));

        AddCustomerApi.addCustomer(param)
                .subscribe(new Subscriber() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((NetReturnBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();

                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        showError(t);
                    }

                    void handleResult(NetReturnBean bean) {
                        hideLoading();
                        switch (bean.getType()) {
                            case 0:    //返回成功

                                // Success here opens WorkBenchSecondFragment instead of
                                // TurnFragment; failure is handled the same way as in the confirm
                                // call.
                                startFragment(WorkBenchSecondFragment.class, false);
                                break;

                            case 1:    //返回失败
                                showToast(bean.getCodemsg());
                                break;

                        }
                    }
                });
    }
}
