/*
 * Shows a confirmation screen built from a ConfirmCompanyBean passed in the fragment arguments. It
 * lists the servicer's company contacts and, when present and not hidden by the servicer, the
 * customer's company contacts. Pressing the confirm button asks UserLoader to add the current user
 * to the customer company. On success, on any returned type and on error, returnToReport writes
 * the bean into the arguments of a NewReportOrderFragment on the back stack and pops back to it.
 * The bean read in init is the state that onClick and returnToReport rely on, so init must run
 * before any click.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.utils.UserUtils;

import rx.Subscriber;

public class CompanyRelevanceFragment extends BaseNormalFragment {

    /**
     * Bundle key under which the confirmed bean is handed back to the target fragment.
     * ConfirmedInfoFragment writes under this same key, so the receiving screen reads one key
     * whichever screen sent the bean.
     */
    public static final String REPORTORDER_SCAN_CALLBACK = "com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment";

    /**
     * Argument key used only between newInstance and init.
     */
    private static final String KEY = "AddCustomerInfoFragment";

    @BindView(R.id.add_customer_tip)
    TextView tip;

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


    @BindView(R.id.f_server_company_name)
    TextView server_company_name;

    @BindView(R.id.f_server_company_user_name)
    TextView server_userName;
    @BindView(R.id.f_server_company_user_mobile)
    TextView server_userMobile;
    @BindView(R.id.f_server_company_user_phone)
    TextView server_userPhone;

    @BindView(R.id.customer_ly)
    LinearLayout customer_ly;
    @BindView(R.id.server_ly)
    LinearLayout server_ly;

    /**
     * Set in init from the arguments. onClick and returnToReport read it and assume init has
     * already run.
     */
    private ConfirmCompanyBean confirmCompanyBean;

    /**
     * The bean is stored as a Serializable argument, so it is restored with the other arguments
     * when the fragment is recreated.
     */
    public static CompanyRelevanceFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        CompanyRelevanceFragment fragment = new CompanyRelevanceFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable(KEY, confirmCompanyBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_company_relevance;
    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    /**
     * The generated view binding routes both the confirm button and the cancel view to this one
     * handler.
     */
    @OnClick({R.id.f_customer_btn, R.id.f_customer_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_customer_btn: {
                // Joining needs the customer company id. Without a customer, only an error tip is
                // shown and no request is sent.
                if (confirmCompanyBean.getCustomer() != null) {
                    joinCompany(confirmCompanyBean.getCustomer().getId());
                } else {
                    showErrorTip("没有报修方，不能报修");
                }
                break;
            }
            case R.id.f_customer_cancle: {
                _mActivity.onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void init() {
        mToolbar.setTitle("信息确认");
        Bundle bundle = getArguments();
        // Precondition: the fragment was created through newInstance. Otherwise getArguments()
        // returns null and this line throws a NullPointerException.
        confirmCompanyBean = (ConfirmCompanyBean) bundle.getSerializable(KEY);
        button.setText("立即报修");
        // Without a servicer, the method stops here. Neither layout's visibility nor the tip text
        // is set, and those views keep the state given in the layout file.
        if (confirmCompanyBean.getServicer() == null) {
            return;
        }
        if (confirmCompanyBean.getCustomer() != null) {
            customer_ly.setVisibility(View.VISIBLE);
            // check swaps null or empty values for a placeholder text, so no row is left blank.
            company_name.setText(check(confirmCompanyBean.getCustomer().getName()));
            userName.setText(check(confirmCompanyBean.getCustomer().getManager()));
            userMobile.setText(check(confirmCompanyBean.getCustomer().getMobile()));
            userPhone.setText(check(confirmCompanyBean.getCustomer().getPhone_num()));
        } else {
            customer_ly.setVisibility(View.GONE);
        }

        if (confirmCompanyBean.getServicer() != null) {
            server_ly.setVisibility(View.VISIBLE);
            // A non-empty alias is preferred over the servicer's name.
            if (!TextUtils.isEmpty(confirmCompanyBean.getServicer().getAlias())) {
                server_company_name.setText(check(confirmCompanyBean.getServicer().getAlias()));
            } else {
                server_company_name.setText(check(confirmCompanyBean.getServicer().getName()));
            }
            server_userName.setText(check(confirmCompanyBean.getServicer().getManager()));
            server_userMobile.setText(check(confirmCompanyBean.getServicer().getMobile()));
            server_userPhone.setText(check(confirmCompanyBean.getServicer().getPhone_num()));

            // The servicer may supply its own prompt. Otherwise a fixed message is shown saying
            // the user joins the customer company after reporting.
            if (!TextUtils.isEmpty(confirmCompanyBean.getServicer().getScan_qr_prompt())) {
                tip.setText(confirmCompanyBean.getServicer().getScan_qr_prompt());
            } else {
                tip.setText("报修成功之后将自动加入报修方公司");
            }

            // A scan_qr_customer_show value of exactly "0" hides the customer block even after it
            // was filled above. Null, empty or any other value leaves the visibility set earlier.
            if (confirmCompanyBean.getServicer().getScan_qr_customer_show() != null && !TextUtils.isEmpty(confirmCompanyBean.getServicer().getScan_qr_customer_show()) && confirmCompanyBean.getServicer().getScan_qr_customer_show().equals("0")) {
                customer_ly.setVisibility(View.GONE);
            }
            if (confirmCompanyBean.getServicer().getScan_qr_customer_show() != null && !TextUtils.isEmpty(confirmCompanyBean.getServicer().getScan_qr_customer_show()) && confirmCompanyBean.getServicer().getScan_qr_customer_show().equals("0")) {
                customer_ly.setVisibility(View.GONE);
            }
        } else {
            server_ly.setVisibility(View.GONE);
        }
    }


    /**
     * 加入公司
     */
    private void joinCompany(String companyId) {
        // Loading is shown in onStart and hidden in onCompleted. The user id comes from UserUtils
        // for the current activity.
        UserLoader.JionCompany(UserUtils.getUserId(_mActivity), companyId, "").subscribe(new Subscriber<NetReturnBean>() {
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
                // On failure, the base fragment handles the error, and the user is still taken
                // back to the report screen with the bean.
                CompanyRelevanceFragment.this.onError(e);
                returnToReport();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // The JSON is parsed as a LoginBean only for type 0, and the stored login info and
                // company limit are refreshed from it. Any other type skips the refresh but still
                // returns.
                if (bean.getType() == 0) {
                    LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);
                    UserUtils.setLoginInfo(_mActivity, loginBean, true);
                    UserUtils.setCompanyLimit(_mActivity, loginBean.getCompany_limit());
                }
                returnToReport();
            }
        });
    }

    /**
     * Writes the bean into the target fragment's existing arguments, or into a new Bundle when it
     * has none, then pops down to that fragment. The false flag keeps the target itself on the
     * stack. With no NewReportOrderFragment found, nothing happens.
     */
    private void returnToReport() {
        BaseFragment baseFragment = findFragment(NewReportOrderFragment.class);
        if (baseFragment != null) {
            Bundle bundleCache = baseFragment.getArguments();
            if (bundleCache == null) {
                bundleCache = new Bundle();
            }
            bundleCache.putSerializable(CompanyRelevanceFragment.REPORTORDER_SCAN_CALLBACK, confirmCompanyBean);
            baseFragment.setArguments(bundleCache);
            popTo(NewReportOrderFragment.class, false);
        } else {
            BaseFragment findFragment = findFragment(NewReportOrderFragment.class);
            if (findFragment != null) {
                Bundle bundleCache2 = findFragment.getArguments();
                if (bundleCache2 == null) {
                    bundleCache2 = new Bundle();
                }
                bundleCache2.putSerializable(CompanyRelevanceFragment.REPORTORDER_SCAN_CALLBACK, confirmCompanyBean);
                findFragment.setArguments(bundleCache2);
                popTo(NewReportOrderFragment.class, false);
            }
        }
    }

    /**
     * Example: null or "" yields the placeholder text, while "abc" is returned unchanged.
     */
    private String check(String context) {
        return TextUtils.isEmpty(context) ? "暂无" : context;
    }

    @Override
    public void initPresenter() {

    }

}
