/*
 * Lets a user choose between creating a company as an internal member or as an external member,
 * and passes that choice and this screen's own type on to AddCompanyInfoFragment. The type comes
 * from the arguments. Type 1 means a company must be created, and the logout link is shown. Type 2
 * means one already exists, and the link is hidden. Logout clears the push and stored login state
 * and returns to LoginAcitvity.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;

/**
 * 创建单位选择
 * 单位内部人员
 * 单位外部人员
 */

public class CreateCompanyFragment extends BaseNormalFragment {

    /**
     * @key 1-必须创建单位
     * @key 2-已经创建过单位
     */
    private int type;

    /**
     * The type is stored under the key "key" and read back by init.
     */
    public static CreateCompanyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("key", type);
        CreateCompanyFragment fragment = new CreateCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.f_create_company_logout)
    TextView textView;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_create_company;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Values other than 1 or 2 leave the logout link's visibility unchanged.
        type = getArguments().getInt("key");
        switch (type){
            case 1:
                // 必须创建单位
                textView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // 已经有单位
                textView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    @OnClick({R.id.f_create_company_inside, R.id.f_create_company_outside, R.id.f_create_company_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_create_company_inside:
                // 单位内部人员
                start(AddCompanyInfoFragment.newInstance(1, type));
                break;
            case R.id.f_create_company_outside:
                // 单位外部人员
                start(AddCompanyInfoFragment.newInstance(2, type));
                break;
            case R.id.f_create_company_logout:
                // The stored login is cleared before LoginAcitvity starts, and the current
                // activity is finished so that back cannot return here.
                MainPushUtils.cancelAllPush(_mActivity);
                UserUtils.setLoginInfo(_mActivity, null, false);
                UserUtils.setLogin(_mActivity,false);
                Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
