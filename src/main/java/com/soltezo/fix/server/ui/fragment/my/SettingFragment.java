/*
 * Builds the settings screen: it labels and wires a column of SettingView rows, stores local
 * preferences (start page, board visibility), sends the authorised-login toggle to the server,
 * clears the cache and logs the user out. init runs the setup once the views are bound, attaching
 * switch and dialog listeners that write through UserUtils. Every other tap goes to onClick, which
 * picks its action by view id. Logout asks for confirmation, then calls the server, and on both
 * success and error wipes the local login state and returns to the login activity.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.EditMainWorkBenchFragment;
import com.soltezo.fix.server.ui.view.SettingView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.SelectListDialog;
import com.soltezo.fix.server.utils.CacheUtil;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import rx.Subscriber;

public class SettingFragment extends BaseNormalFragment {

    /**
     * Creates the fragment with an empty argument Bundle; it needs no arguments because every
     * setting it shows is read from UserUtils and CacheUtil inside init.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.f_setting_account)
    SettingView account;//账户管理

    @BindView(R.id.f_setting_board)
    SettingView board;//图表

    @BindView(R.id.f_setting_start)
    SettingView start;//起始页

    @BindView(R.id.f_setting_edit_main_bench)
    SettingView editBench;//编辑常用工作台

    @BindView(R.id.f_setting_message)
    SettingView message;//推送设置

    @BindView(R.id.f_setting_track)
    SettingView track;//轨迹

    @BindView(R.id.f_setting_aboutus)
    SettingView aboutus;//关于我们

    @BindView(R.id.f_setting_switch)
    SettingView switchBtn;

    @BindView(R.id.f_setting_caching)
    SettingView caching;//缓存


    /**
     * Built once in init and reused, so each tap on the start row reopens the same dialog instead
     * of creating a new one.
     */
    private SelectListDialog selectListDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_setting;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Depends on the bound view fields already being set, since every line here calls methods on
     * them.
     */
    @Override
    protected void init() {
        mToolbar.setTitle("设置");

        account.setName(R.string.setting_account);
        board.setName("看板");
        start.setName("起始页");
        editBench.setName("编辑常用");
        account.setbottomLineShow(false);
        message.setName(R.string.setting_message);
        track.setName("轨迹设置");
        track.setVisibility(View.GONE);
        aboutus.setName(R.string.setting_aboutus);
        caching.setName(R.string.setting_caching);
        switchBtn.setName("授权登录");

        // If reading the cache size throws, the row still shows "0KB" rather than staying empty.
        String totalCacheSize = "0KB";
        try {
            totalCacheSize = CacheUtil.getTotalCacheSize(_mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        caching.setRightName(totalCacheSize);


        //看板设置
        board.setName("数据看板");
        // The initial checked state comes from the stored board preference. Each toggle first
        // saves the new value and then posts an OverallMessageBean on the activity-scoped event
        // bus, so any listener reading the preference after the event sees the new value.
        board.setSwitch(true, UserUtils.getBoardVisible(_mActivity), new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isAuthLogin) {
                UserUtils.setBoardVisible(_mActivity, isAuthLogin);
                //发送消息，修改看板可见
                EventBusActivityScope.getDefault(_mActivity).post(new OverallMessageBean(9998, true));
            }
        });

        //判断权限，进入是否可见看板
        if (UserUtils.checkHaveBoard2(_mActivity)) {
            // Visibility depends only on the permission check; when it fails, the whole row and
            // its switch are hidden whatever the stored preference says.
            board.setVisibility(View.VISIBLE);
        } else {
            board.setVisibility(View.GONE);
        }


        //起始页
        start.setRightName(getStartPage());
        // The option labels are in the same order as the cases in getStartPage, so the label shown
        // after a choice is the one read back for the stored type; for example, type 2 is stored
        // and shown as "工作台".
        selectListDialog = new SelectListDialog(_mActivity);
        selectListDialog.setText("默认", "待办", "工作台");
        selectListDialog.setOnChoiceClick(new SelectListDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, int type) {
                // Only the stored value changes here; the toast tells the user that the new start
                // page applies on the next launch.
                UserUtils.setStartPage(_mActivity, type);
                start.setRightName(getStartPage());
                showToast("程序下次启动时生效");
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check stops a second tap from calling show on a dialog that is
                // already open.
                if (!selectListDialog.isShowing())
                    selectListDialog.show();
            }
        });

        //授权登录
        switchBtn.setSwitch(true, new SwitchButton.OnCheckedChangeListener() {
            // Unlike the board switch, no stored value is passed here as the initial state. Each
            // toggle sends a request at once.
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isAuthLogin) {
                //请求网络
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserUtils.getUserId(_mActivity));
                params.put("company_id", UserUtils.getCompanyId(_mActivity));
                // The boolean is sent as "1" or "0"; for example, turning the switch on sends
                // is_auth_login=1.
                params.put("is_auth_login", String.valueOf(isAuthLogin ? 1 : 0));

                Loader.POST("USER_AUTHLOGIN", params)
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                SettingFragment.this.onStart();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Request and network failures go to the fragment's shared error
                                // handler, and the locally stored flag is left unchanged.
                                SettingFragment.this.onError(e);
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                // Type 0 stores the new flag locally, mirroring the value that was
                                // sent. Type 1 passes the server's code and message to the error
                                // handler. Any other type is ignored, so nothing is saved.
                                switch (netReturnBean.getType()) {
                                    case 0:
                                        UserUtils.setIS_AUTH_LOGIN(_mActivity, isAuthLogin ? 1 : 0);
                                        break;
                                    case 1:
                                        SettingFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                        break;
                                }
                            }
                        });

            }
        });
    }

    /**
     * Maps the stored start-page number to its label: 0, 1 and 2 give their own labels, and any
     * other value keeps the initial "默认".
     */
    private String getStartPage() {
        String startpage = "默认";
        switch (UserUtils.getStartPage(_mActivity)) {
            case 0:
                startpage = "默认";
                break;
            case 1:
                startpage = "待办";
                break;
            case 2:
                startpage = "工作台";
                break;
        }
        return startpage;
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    @OnClick({R.id.f_setting_account, R.id.f_setting_logout,
            R.id.f_setting_aboutus, R.id.f_setting_caching,
            R.id.f_setting_edit_main_bench,
            R.id.f_setting_message, R.id.f_setting_track,
            R.id.f_setting_privacy, R.id.f_setting_agree,R.id.f_setting_ba})
    public void onClick(View v) {
        // The board, start and switch rows are not in the OnClick list, so they never reach here;
        // start has its own listener set in init.
        switch (v.getId()) {
            case R.id.f_setting_edit_main_bench://编辑常用工作台
                start(EditMainWorkBenchFragment.newInstance());
                break;

            case R.id.f_setting_account:
                start(AccountFragment.newInstance());
                break;
            case R.id.f_setting_aboutus:
                start(AboutUsFragment.newInstance());
                break;
            case R.id.f_setting_caching:
                //网络缓存清除
                if (CacheUtil.clearAllCache(_mActivity)) {
                    showToast("删除成功");
                }
                String totalCacheSize = "0KB";
                try {
                    totalCacheSize = CacheUtil.getTotalCacheSize(_mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                caching.setRightName(totalCacheSize);
                break;
            case R.id.f_setting_logout:
                // The dialog is kept in the inherited baseDialog field. The left button only
                // closes it, and the right button closes it and then starts Logout.
                baseDialog = DialogUtils.confirm(_mActivity, "确定退出登录吗？", "取消", "退出", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                        //退出登录
                        Logout();
                    }
                });
                baseDialog.show();

                break;
            case R.id.f_setting_message:
                start(PushSettingFragment.newInstance());
                break;
            case R.id.f_setting_track:
                start(TrackSettingFragment.newInstance());
                break;
            case R.id.f_setting_privacy:
                start(WebViewFragment.newInstance(new WebViewBean("https://app.example/privacy.html")));
                break;
            case R.id.f_setting_agree:
                // Opens whatever agreement URL was cached under AGREE_URL_V2, or an empty string
                // if none was ever stored.
                String url = CacheUtils.getString(_mActivity, "AGREE_URL_V2", "");
                start(WebViewFragment.newInstance(new WebViewBean(url)));
                break;
            case R.id.f_setting_ba:
                start(WebViewFragment.newInstance(new WebViewBean(" https://beian.miit.gov.cn/")));
                break;
        }
    }

    /**
     * Tells the server the account is logging out, then clears local session data and opens the
     * login activity. Finishing the current activity means Back does not return to the logged-in
     * screens.
     */
    private void Logout() {
        UserLoader.logout(UserUtils.getAccountId(_mActivity))
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {
                        // Only the completed callback hides the loading indicator that onStart
                        // showed.
                        stopLoading();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Even when the server call fails, the user is still logged out locally:
                        // pushes are cancelled, login info, the login flag and the company limit
                        // are reset, and the login activity is opened.
                        SettingFragment.this.onError(e);

                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setCompanyLimit(_mActivity, null);
                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Push cancellation comes first, then the stored login info, login flag,
                        // token and company limit are reset before the login activity is launched.
                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setToken(_mActivity, null);
                        UserUtils.setCompanyLimit(_mActivity, null);
                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
    }
}
