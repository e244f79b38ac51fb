/*
 * Shows the screen that follows account cancellation and logs the user out when they leave it, by
 * button or by back press. Logout calls the server with the stored account id, then cancels all
 * push, clears login info and the logged-in flag, opens the login activity and finishes the host
 * activity. This local reset happens on both the success and error paths, so the user reaches
 * login even when the request fails; only the success path also clears the token.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;

import rx.Subscriber;

/**
 * 注销成功
 */

public class CancellationSuccessFragment extends BaseNormalFragment {


    /**
     * The empty arguments bundle is attached so the fragment has arguments set, even though none
     * are read here.
     */
    public static CancellationSuccessFragment newInstance() {
        Bundle args = new Bundle();
        CancellationSuccessFragment fragment = new CancellationSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_cancellation;
    }

    @OnClick(R.id.f_cancellation_btn)
    public void onClick(View v) {
        logout();
    }

    @Override
    protected void init() {
        // Swipe-back is off and back press is overridden below, so both routes that would pop this
        // screen run logout instead.
        setSwipeBackEnable(false);
        mToolbar.setTitle("注销账号");

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the fragment is not popped; logout navigates
        // away itself.
        logout();
        return true;
    }

    /**
     * 注销登录
     */
    public void logout() {
        // The loading indicator is shown in onStart, before the request emits; it is stopped in
        // onCompleted, which RxJava does not call after onError.
        UserLoader.logout(UserUtils.getAccountId(_mActivity))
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
                        // The error is reported through the fragment's own onError first, then
                        // local session state is cleared anyway.
                        CancellationSuccessFragment.this.onError(e);
                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        startActivity(intent);
                        // Finishing the host activity keeps back from the login screen from
                        // returning here.
                        getActivity().finish();
                    }

                    @Override
                    public void onNext(NetReturnBean s) {
                        // Any emitted result is treated as success; its contents are not checked.
                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setToken(_mActivity, null);
                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


}
