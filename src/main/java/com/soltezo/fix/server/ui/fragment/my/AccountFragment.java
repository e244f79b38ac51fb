/*
 * Lists three account settings rows, for mobile number, password and account cancellation, and
 * opens the matching page on tap. The mobile-number change is started for a result, and any result
 * that comes back re-runs init so the row shows the number UserUtils now holds. The
 * password-change and cancellation pages are simply pushed. init only sets texts on the bound
 * rows, so calling it again just refreshes them.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.view.SettingView;
import com.soltezo.fix.server.utils.UserUtils;

/**
 * 账号设置管理页面
 */

public class AccountFragment extends BaseNormalFragment {

    @BindView(R.id.f_account_mobile)
    SettingView mobile;
    @BindView(R.id.f_account_pwd)
    SettingView pwd;
    @BindView(R.id.f_account_cancellation)
    SettingView cancellation;


    /**
     * Creates the fragment with an empty argument Bundle; no arguments are read.
     */
    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_account;
    }

    @Override
    protected void init() {
        mToolbar.setTitle(R.string.setting_account);

        mobile.setName("修改手机号");
        mobile.setbottomLineShow(false);
        // Read from UserUtils on every init, which is how the refresh after a mobile change picks
        // up the new number.
        mobile.setRightName(UserUtils.getUserMobile(_mActivity));

        pwd.setName("修改密码");

        cancellation.setName("注销账号");

    }


    @OnClick({R.id.f_account_mobile, R.id.f_account_pwd, R.id.f_account_cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_account_mobile:
                // Request code 0 is the only one used, and onFragmentResult checks neither it nor
                // the result code.
                startForResult(VerificationFragment_v2185.newInstance(VerificationFragment_v2185.VERUFICATION.MOBILE), 0);
                break;

            case R.id.f_account_pwd:
                start(VerificationFragment_v2185.newInstance(VerificationFragment_v2185.VERUFICATION.CHANGE_PWD));
                break;

            case R.id.f_account_cancellation:
                start(AccountCancellationFragment.newInstance());
                break;
        }
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Re-running init after the super call updates the mobile row and sets the other rows to
        // the same texts again.
        init();
    }
}
