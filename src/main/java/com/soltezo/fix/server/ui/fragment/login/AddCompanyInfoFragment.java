package com.soltezo.fix.server.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Creates a company (UserLoader.createCompany). userType 1 = the user works inside the company,
 * 2 = outside it. type 1 (must create) stores the new login and opens MainFragment; type 2
 * (already has one) returns to SwitchCompanyFragment, as AplayJoinCompanyFragment does.
 */
public class AddCompanyInfoFragment extends BaseNormalFragment {

    ClearEditText ct_name;
    TextView btn;

    private int userType;
    private int type;

    public static AddCompanyInfoFragment newInstance(int userType, int type) {
        Bundle args = new Bundle();
        args.putInt("user_type", userType);
        args.putInt("key", type);
        AddCompanyInfoFragment fragment = new AddCompanyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_company_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        userType = getArguments().getInt("user_type");
        type = getArguments().getInt("key");
        mToolbar.setTitle("创建单位");
        btn.setOnClickListener(v -> create());
    }

    private void create() {
        String name = ct_name.getText() == null ? "" : ct_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入单位名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("name", name);
        map.put("user_type", String.valueOf(userType));
        UserLoader.createCompany(map).subscribe(new Subscriber<NetReturnBean>() {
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
                AddCompanyInfoFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 1:
                        showToast(netReturnBean.getCodemsg());
                        break;
                    case 0:
                        LoginBean bean = JSONObject.parseObject(netReturnBean.getJson(), LoginBean.class);
                        if (bean == null) break;
                        UserUtils.setLoginInfo(_mActivity, bean, type == 1);
                        UserUtils.setCompanyListIsDefault(_mActivity, bean.getCompany());
                        if (type == 1) start(MainFragment.newInstance());
                        else popTo(SwitchCompanyFragment.class, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }
}
