/*
 * Lets a user ask to join the company whose name and id arrive in the fragment arguments, then
 * moves on according to where the screen was opened from. newInstance packs the name, companyid
 * and type into a Bundle, and init reads them back, showing the logout link only for type 1.
 * Tapping finish runs senData, which sends the user id, company id and typed text through
 * UserLoader.JionCompany. On success it stores the returned LoginBean and navigates, branching on
 * the type field that init set.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.my.SwitchCompanyFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;

import rx.Subscriber;

/**
 * 申请加入单位
 */

public class AplayJoinCompanyFragment extends BaseNormalFragment {

    @BindView(R.id.f_aplay_join_company_company_name)
    TextView tv_company_name;

    @BindView(R.id.f_aplay_join_company_use_name)
    ClearEditText ct_use_name;

    @BindView(R.id.f_aplay_join_company_logout)
    TextView logout;

    // 1-注册后申请加入
    // 2-从切换单位进行申请加入
    private int type;

    /**
     * Arguments use the keys name, companyid and key, and init and senData read them back by the
     * same keys, so renaming one side breaks the other.
     */
    public static AplayJoinCompanyFragment newInstance(String name, String companyid, int type) {
        Bundle args = new Bundle();
        AplayJoinCompanyFragment fragment = new AplayJoinCompanyFragment();
        args.putString("name", name);
        args.putString("companyid", companyid);
        args.putInt("key", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // A type other than 1 or 2 leaves the logout link's visibility unchanged, and later makes
        // a successful reply do nothing after loading stops.
        type = getArguments().getInt("key");
        tv_company_name.setText(getArguments().getString("name"));
        switch (type) {
            case 1:
                logout.setVisibility(View.VISIBLE);
                break;
            case 2:
                logout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_aplay_join_company;
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    /**
     * Both views share this handler and are told apart by id.
     */
    @OnClick({R.id.f_aplay_join_company_logout, R.id.f_aplay_join_company_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_aplay_join_company_logout:
                // Logout cancels push registrations and clears the stored login before starting
                // LoginAcitvity, then finishes the current activity so that back does not return
                // to this screen.
                MainPushUtils.cancelAllPush(_mActivity);
                UserUtils.setLoginInfo(_mActivity, null, false);
                UserUtils.setLogin(_mActivity, false);
                Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.f_aplay_join_company_finish:
                senData();
                break;
        }
    }

    private void senData() {
        // An empty field stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(ct_use_name.getText())) {
            showToast("请输入申请信息");
            return;
        }

        String str = ct_use_name.getText().toString();
        // companyid is read from the arguments when the request is sent, not cached in init.
        final String companyid = getArguments().getString("companyid");

        UserLoader.JionCompany(UserUtils.getUserId(_mActivity), companyid, str)
                .subscribe(new Subscriber<NetReturnBean>() {
                    // onStart runs before the request is issued, so the loading indicator is
                    // showing while the request is in flight.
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
                        // Failures are handed to the fragment's own onError handler.
                        AplayJoinCompanyFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Loading is stopped on each reply as well as in onCompleted. Reply type 1
                        // shows the server's message, type 0 is success, and any other type is
                        // ignored.
                        stopLoading();
                        switch (netReturnBean.getType()) {
                            case 1:
                                showToast(netReturnBean.getCodemsg());
                                break;
                            case 0:
                                LoginBean bean = JSONObject.parseObject(netReturnBean.getJson(), LoginBean.class);
                                // A null parse result ends the success path without navigating.
                                if (bean != null) {
                                    switch (type) {
                                        // Type 1 (apply after registering) saves the login with
                                        // the flag true and starts MainFragment. Type 2 (apply
                                        // from switching company) saves it with false and pops
                                        // back to SwitchCompanyFragment. Both branches update the
                                        // default company from bean.getCompany() before
                                        // navigating.
                                        case 1:
                                            UserUtils.setLoginInfo(_mActivity, bean, true);
                                            UserUtils.setCompanyListIsDefault(_mActivity, bean.getCompany());
                                            AplayJoinCompanyFragment.this.start(MainFragment
                                                    .newInstance());
                                            break;
                                        case 2:
                                            UserUtils.setLoginInfo(_mActivity, bean, false);
                                            UserUtils.setCompanyListIsDefault(_mActivity, bean.getCompany());
                                            AplayJoinCompanyFragment.this.popTo(SwitchCompanyFragment.class, false);
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                });
    }
}
