/*
 * Post-login screen that asks only for a name. setNameInfo checks the length and sends the name
 * with the user id through the presenter's setNameBind. The setName callback stores the name and
 * opens MainFragment. The toolbar's left button signs the user out and returns to LoginAcitvity
 * instead of going back.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.contract.login.LoginContract;
import com.soltezo.fix.server.model.login.LoginModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.login.LoginPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AddNameInfoFragment extends BaseNormalFragment<LoginPresenter,LoginModel> implements LoginContract.View {
    /**
     * Argument key for the type passed to newInstance; init reads it back and casts it to int.
     */
    private static String KEY = "com.soltezo.fix.server.ui.fragment.login.addname";

    @BindView(R.id.f_add_name_info_name)
    ClearEditText ct_name;
    @BindView(R.id.f_add_name_info_btn)
    TextView btn;
    private String name;
    private int type;

    /**
     * Stores the type as a Serializable in the arguments so that init can read it back.
     */
    public static AddNameInfoFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        AddNameInfoFragment fragment = new AddNameInfoFragment();
        bundle.putSerializable(KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and model, which setNameBind needs before the first
        // submit.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_name_info;
    }

    @Override
    protected void init() {
        // The cast to int unboxes the stored Integer, so the argument must exist; create the
        // fragment through newInstance.
        type = (int) getArguments().get(KEY);
        mToolbar.setTitle("补全信息");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNameInfo();

            }
        });
        // Leaving this screen signs out, so it cannot be dismissed without a name.
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });
    }

    /**
     * Calls the logout API with the account id. On success it clears push registrations, login
     * info, the login flag and the token. On error it reports the error and still signs out
     * locally. Both paths open LoginAcitvity and finish the host activity.
     */
    private void Logout() {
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
                        AddNameInfoFragment.this.onError(e);

                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);

                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        AddNameInfoFragment.this.startActivity(intent);
                        AddNameInfoFragment.this.getActivity().finish();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setToken(_mActivity, null);

                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        AddNameInfoFragment.this.startActivity(intent);
                        AddNameInfoFragment.this.getActivity().finish();
                    }
                });
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }


    @Override
    public void login(LoginBean loginBean) {
    }

    @Override
    public void register(LoginBean loginBean) {

    }

    /**
     * Stores the name taken at submit time, then moves to MainFragment.
     */
    @Override
    public void setName() {
        UserUtils.setNameChange(_mActivity, name);
        start(MainFragment.newInstance());
    }

    /**
     * The name is used untrimmed, so spaces count toward the 2-20 limit; for example "A" is
     * rejected and "Ann" passes.
     */
    private void setNameInfo() {
        if (TextUtils.isEmpty(ct_name.getText())) {
            showToast("请留下您的姓名");
            return;
        }
        name = ct_name.getText().toString();

        if (name.length() > 20 || name.length() < 2) {
            showToast("请输入2-20位姓名");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("user_name", name);
        maps.put("user_id", UserUtils.getUserId(_mActivity));

        mPresenter.setNameBind(maps);
    }
}
