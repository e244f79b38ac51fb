/*
 * One screen edits either the user's display name or a new password, chosen by the type of the
 * PwdBean passed in its arguments. init reads that bean, shows one of the two input fields and
 * adds a "保存" toolbar action whose handler branches on the same type. A name change goes through
 * the presenter, which answers later through showUseData. A password reset calls
 * UserLoader.restPwd directly and handles the reply inline. The fragment must be built with
 * newInstance so that the "key" argument exists before init runs.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PwdBean;
import com.soltezo.fix.server.bean.entity.EngineerStatBean;
import com.soltezo.fix.server.contract.my.MainMyFragmentContract;
import com.soltezo.fix.server.model.my.MainMyFragmentModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.my.MainMyPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Implements the MainMy view contract, but only showUseData does any work on this screen.
 */
public class ModifyNameFragment extends BaseNormalFragment<MainMyPresenter, MainMyFragmentModel> implements MainMyFragmentContract.View {

    @BindView(R.id.f_modify_name)
    ClearEditText editText;
    @BindView(R.id.f_modify_pwd)
    ClearEditText pwd;

    /**
     * 原名称
     */
    private String name;

    /**
     * Read once in init from the arguments. Its type drives both the layout switch and the save
     * switch, so both switches must agree on what 1 and 2 mean.
     */
    private PwdBean pwdBean;

    /**
     * Stores the bean as a Serializable under "key". init casts it back to PwdBean and calls
     * getType at once, so a null bean fails there.
     */
    public static ModifyNameFragment newInstance(PwdBean bean) {

        Bundle args = new Bundle();
        args.putSerializable("key", bean);
        ModifyNameFragment fragment = new ModifyNameFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so that upDateUseInfo can deliver its
        // result to showUseData.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_modify_name;
    }

    @Override
    protected void init() {

        pwdBean = (PwdBean) getArguments().getSerializable("key");

        // Type 1 edits the name and type 2 sets a new password. Any other value leaves both fields
        // as the layout defines them, and the save action then does nothing.
        switch (pwdBean.getType()) {
            case 1:
                mToolbar.setTitle("修改姓名");
                // The stored name is kept so that saving it unchanged can go back without a
                // request.
                name = UserUtils.getUserName(_mActivity);
                editText.setText(name);
                editText.setHint("请输入姓名");
                // Puts the cursor after the prefilled text; for a three-letter name the selection
                // lands at index 3.
                editText.setSelection(editText.getText().length());
                editText.setVisibility(View.VISIBLE);
                pwd.setVisibility(View.GONE);
                break;
            case 2:
                pwd.setText("");
                mToolbar.setTitle("设置新密码");
                pwd.setHint("请设置新密码");
                editText.setVisibility(View.GONE);
                pwd.setVisibility(View.VISIBLE);
                break;
        }

        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                switch (pwdBean.getType()) {
                    case 1:
                        // The hint also serves as the error text, so an empty field shows "请输入姓名".
                        if (TextUtils.isEmpty(editText.getText())) {
                            showToast(editText.getHint().toString());
                            return;
                        }
                        // An unchanged name only navigates back, with no network call and no
                        // success toast.
                        if (editText.getText().toString().equals(name)) {
                            _mActivity.onBackPressed();
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", UserUtils.getUserId(_mActivity));
                            map.put("user_name", editText.getText().toString());
                            mPresenter.upDateUseInfo(map);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(pwd.getText())) {
                            showToast(pwd.getHint().toString());
                            return;
                        }
                        Map<String, String> map = new HashMap<>();

                        map.put("password", pwd.getText().toString());
                        map.put("account_id", UserUtils.getAccountId(_mActivity));
                        // The verify_sign carried in by the bean is sent along with the new
                        // password and the account id.
                        map.put("verify_sign", pwdBean.getVerify_sign());
                        UserLoader.restPwd(map).subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("保存失败");
                            }

                            @Override
                            public void onNext(NetReturnBean bean) {
                                // Type 0 is success and pops back to AccountFragment, which stays
                                // on the stack. Type 1 shows the server's message and keeps this
                                // screen. Other types do nothing.
                                switch (bean.getType()) {
                                    case 0:
                                        showToast("保存成功");
                                        ModifyNameFragment.this.popTo(AccountFragment.class,false);
                                        break;
                                    case 1:
                                        showToast(bean.getCodemsg());
                                        break;
                                }
                            }
                        });
                        break;
                }

            }
        });
    }


    @Override
    public void showUseData(LoginBean bean) {
        if (bean != null && bean.getUser() != null) {
            UserUtils.setNameChange(_mActivity, bean.getUser().getName());
        }
        showToast("保存成功");
        _mActivity.onBackPressed();
    }

    /**
     * Part of the contract; this screen has no engineer statistics to show.
     */
    @Override
    public void getEngineerStat(EngineerStatBean bean) {

    }

    /**
     * No global message handling on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
