/*
 * Shows the details read from a scanned repair QR code for the user to confirm, then hands them
 * back to the new-report-order screen. The ConfirmCompanyBean given to newInstance is read back in
 * init. init fills the rows from the customer when the code type is 11, and from the servicer when
 * one is present. On confirm, the customer case first joins the user to that customer's company
 * through UserLoader and saves the login info it returns. Every path, including a failed join,
 * ends in retunReport, which puts the bean into the order fragment's arguments and pops back to
 * it.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.NewReportOrderFragment;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Subscriber;

/**
 * 扫描报修二维码
 */

public class ScanReportFragment extends BaseNormalFragment {

    /**
     * Used only as the Bundle key that carries the bean from newInstance to init.
     */
    private static final String KEY = "AddCustomerInfoFragment";

    @BindView(R.id.f_scan_report_company_logo)
    CircleImageView companyLogo;
    @BindView(R.id.f_scan_report_company_name)
    ConfirmedInfoTextView companyName;
    @BindView(R.id.f_scan_report_custom_custom_use_name)
    ConfirmedInfoTextView customName;
    @BindView(R.id.f_scan_report_custom_tips)
    TextView tips;
    @BindView(R.id.f_scan_report_custom_company_use_mobile)
    ConfirmedInfoTextView useMobile;
    @BindView(R.id.f_scan_report_custom_company_use_name)
    ConfirmedInfoTextView useName;
    @BindView(R.id.f_scan_report_custom_company_use_phone)
    ConfirmedInfoTextView usePhone;

    private ConfirmCompanyBean confirmCompanyBean;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;


    public static ScanReportFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
        ScanReportFragment scanReportFragment = new ScanReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, confirmCompanyBean);
        scanReportFragment.setArguments(bundle);
        return scanReportFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_scan_report;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("信息确认");
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayLogoImageOptions();
        confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable(KEY);
        // Customer branch, taken only when the bean has a customer and code type 11. It hides the
        // logo and company name and shows the tip and customer name.
        if (confirmCompanyBean != null && confirmCompanyBean.getCustomer() != null && confirmCompanyBean.getCode_type() == 11) {
            companyLogo.setVisibility(View.GONE);
            companyName.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);

            // Uses the servicer's scan prompt as the tip when it is non-empty, and the fixed text
            // otherwise.
            if (confirmCompanyBean != null && confirmCompanyBean.getServicer() != null && !TextUtils.isEmpty(confirmCompanyBean.getServicer().getScan_qr_prompt())) {
                tips.setText(confirmCompanyBean.getServicer().getScan_qr_prompt());
            } else {
                tips.setText("点击立即报修按钮即可加入报修公司");
            }

            customName.setVisibility(View.VISIBLE);
            customName.setRight(confirmCompanyBean.getCustomer().getName());
            useMobile.setRight(confirmCompanyBean.getCustomer().getMobile());
            useName.setRight(confirmCompanyBean.getCustomer().getManager());
            usePhone.setRight(confirmCompanyBean.getCustomer().getPhone_num());
        }
        // This check does not depend on the one above. With code type 11, a customer and a
        // servicer all present, both blocks run, and this one runs last. It hides the customer
        // name and tip again and replaces the mobile, name and phone rows with the servicer's
        // values.
        if (confirmCompanyBean != null && confirmCompanyBean.getServicer() != null) {
            companyName.setRight(confirmCompanyBean.getServicer().getName());
            imageLoader.displayImage(confirmCompanyBean.getServicer().getLogo(), companyLogo, options);
            customName.setVisibility(View.GONE);
            companyLogo.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.VISIBLE);
            tips.setVisibility(View.GONE);
            useMobile.setRight(confirmCompanyBean.getServicer().getMobile());
            useName.setRight(confirmCompanyBean.getServicer().getManager());
            usePhone.setRight(confirmCompanyBean.getServicer().getPhone_num());
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * One handler serves both bound buttons and picks the action by the clicked view's ID.
     */
    @OnClick({R.id.f_scan_report_btn, R.id.f_scan_report_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.f_scan_report_btn:
                //填充客户信息 返回
                if (confirmCompanyBean != null && confirmCompanyBean.getCustomer() != null && confirmCompanyBean.getCode_type() == 11) {
                    joinCompany(confirmCompanyBean.getCustomer().getId());
                } else {
                    retunReport();
                }
                break;
            case R.id.f_scan_report_cancel:
                // Cancel only goes back and passes nothing to the order screen.
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * The loading indicator shows when the request starts. It is hidden in onNext and in
     * onCompleted, so a normal finish hides it twice.
     */
    private void joinCompany(String CustomerId) {
        UserLoader.JionCompany(UserUtils.getUserId(_mActivity), CustomerId, "").subscribe(new Subscriber<NetReturnBean>() {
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
                // After the base error handling, the user is still returned to the order screen
                // with the bean, even though the join failed.
                ScanReportFragment.this.onError(e);
                retunReport();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                // A type of 0 means the JSON holds login info, which is parsed and saved. Any
                // other type skips saving but still returns to the order screen.
                if (netReturnBean.getType() == 0) {
                    LoginBean loginBean = JSONObject.parseObject(netReturnBean.getJson(), LoginBean.class);
                    UserUtils.setLoginInfo(_mActivity, loginBean, true);
                }
                retunReport();
            }
        });
    }

    private void retunReport() {
        // Looks up the NewReportOrderFragment on the stack. The bean is added to its existing
        // arguments, or to a new Bundle if it has none, under a full class-name key that differs
        // from KEY. The stack is then popped back to that fragment.
        BaseFragment findFragment = findFragment(NewReportOrderFragment.class);
        if (findFragment != null) {
            Bundle mArgs = findFragment.getArguments();
            //如果为null 创建bundle存储
            if (mArgs == null) {
                mArgs = new Bundle();
            }
            //存储添加的选择用户
            mArgs.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", confirmCompanyBean);
            findFragment.setArguments(mArgs);
            popTo(NewReportOrderFragment.class, false);
        } else {
            BaseFragment findFragment1 = findFragment(NewReportOrderFragment.class);
            Bundle mArgs = findFragment1.getArguments();
            //如果为null 创建bundle存储
            if (mArgs == null) {
                mArgs = new Bundle();
            }
            //存储添加的选择用户
            mArgs.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerInfoFragment", confirmCompanyBean);
            findFragment1.setArguments(mArgs);
            popTo(NewReportOrderFragment.class, false);
        }
    }
}
