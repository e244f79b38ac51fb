/*
 * Lets a user join a company by typing a unit number or by opening the scanner. The type passed to
 * newInstance decides whether the logout view shows and which ScanFragment mode the scan button
 * opens. Submitting sends only_id with type "2" through ScanLoader. A parsed reply opens
 * AplayJoinCompanyFragment with the company's name, its id and the original type. Logout clears
 * push and stored login state and returns to LoginAcitvity.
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
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.ScanLoader;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 注册的加入公司，登录的切换公司
 */
public class JoinCompanyFragment extends BaseNormalFragment{

    /**
     * Argument key shared by newInstance, init and sendData, which all read the same int.
     */
    private static String KEY = "com.soltezo.fix.server.ui.fragment.login.joincompanyfragment";
    /**
     * 单位编号
     */
    @BindView(R.id.f_join_company_ct_id)
    ClearEditText ct_id;
    /**
     * Copied from the arguments in init and read by the scan branch of onClick. With a value other
     * than 1 or 2, the logout view keeps its layout visibility and scanning does nothing.
     */
    int type;
    @BindView(R.id.f_join_company_logout)
    TextView textView;
    public static JoinCompanyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        JoinCompanyFragment fragment = new JoinCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // This local shadows the field until the next line stores it.
        int type = getArguments().getInt(KEY);
        this.type = type;
        switch (type) {
            case 1:
                textView.setVisibility(View.VISIBLE);
                break;
            case 2:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves all three ids. JoinCompanyFragment_ViewBinding attaches it to each view.
     */
    @OnClick({R.id.f_join_company_finish, R.id.f_join_company_logout, R.id.f_join_company_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_join_company_finish:
                sendData();
                break;
            case R.id.f_join_company_logout:
                // Push is cancelled and login info and the logged-in flag are cleared before
                // LoginAcitvity starts. Finishing the host activity keeps Back from returning to
                // this page.
                MainPushUtils.cancelAllPush(_mActivity);
                UserUtils.setLoginInfo(_mActivity, null, false);
                UserUtils.setLogin(_mActivity, false);
                startActivity(new Intent(getActivity(), LoginAcitvity.class));
                getActivity().finish();
                break;
            case R.id.f_join_company_scan:
                switch (type) {
                    case 1:
                        start(ScanFragment.newInstance(ScanFragment.TYPE.REGISTADDCOMPANY));
                        break;
                    case 2:
                        start(ScanFragment.newInstance(ScanFragment.TYPE.JONECOMPANY));
                        break;
                }

                break;
        }
    }


    /**
     * 提交数据
     */
    private void sendData() {
        // An empty unit number stops here with a toast. Anything else is sent exactly as typed.
        if (TextUtils.isEmpty(ct_id.getText())) {
            showToast("请输入单位号码");
            return;
        }
        String number = ct_id.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("only_id", number);
        // The request type is always "2", independent of the fragment's own type.
        map.put("type", "2");
        ScanLoader.ScanJionCompany(map).subscribe(new Subscriber<NetReturnBean>() {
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
                JoinCompanyFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        // An empty payload, or one that parses to null, ends the flow without any
                        // message.
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            ConfirmCompanyBean confirmBean = JSONObject.parseObject(bean.getJson(), ConfirmCompanyBean.class);
                            if (confirmBean != null) {
                                // The original type is passed on from the arguments, so the next
                                // page knows the same mode this page was opened with.
                                start(AplayJoinCompanyFragment.newInstance(confirmBean.getName(), confirmBean.getCompany_id(), getArguments().getInt(KEY)));
                            }
                        }
                        break;
                    case 1:
                        showErrorTip(bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_join_company;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }





}
