/*
 * Splash screen that shows logo, name and version, then after a fixed delay forwards to
 * Enter0Activity, MainActivity or LoginAcitvity. When ConfigUtils says the privacy statement must
 * be shown, the delayed forward is scheduled only after the user accepts in the privacy dialog.
 * Declining opens a second dialog that either finishes the activity or reopens the first one. The
 * shared handler holds the pending forward, and onDestroy clears it together with any open
 * dialogs.
 */
package com.soltezo.fix.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.AutoScaleTextView;
import com.soltezo.fix.server.ui.view.dialog.LoadingDialog;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.ConfigUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class EnterActivity extends Activity {

    @BindView(R.id.a_splash_im)
    ImageView logo;
    @BindView(R.id.a_splash_text)
    AutoScaleTextView name;
    @BindView(R.id.a_splash_vision)
    TextView version;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private MessageDialog messageDialog;
    private MessageDialog cancelDialog;
    private LoadingDialog loadingDialog;
    /**
     * Delay in milliseconds before goFragment runs: 3000 ms, or 3 s, in both places it is
     * scheduled.
     */
    private static final int DELAY_MILLIS = 3000;

    private ConfigUtils configUtils;

    /**
     * Posted runnables are removed in onDestroy, so goFragment does not run after the activity is
     * destroyed.
     */
    private Handler handler = new Handler() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_enter);
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, this);
        App.addActivity(this);

        configUtils = new ConfigUtils(this);


        // If the statement must be shown, config loading and the timer wait for acceptance in
        // show(); otherwise both start here.
        boolean showPrivacyHeat = configUtils.isPrivacyStatementShow();
        if (showPrivacyHeat) {
            show();
        } else {
            //初始化app配置数据
            configUtils.getConfig(this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goFragment();
                }
            }, DELAY_MILLIS);
        }

        version.setText(AppUtils.getVersionNameAndBase(this));
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayLogoImageOptions();
        String logoUrl = UserUtils.getAppLogo(this);
        String nameAutoScaleTextView = UserUtils.getLogoText(this);
        imageLoader.displayImage(logoUrl, logo, options);
        // With a logo URL, the stored logo text is used even if it is empty. Without one, the
        // stored text is used when non-empty, and otherwise the built-in default name.
        if (!TextUtils.isEmpty(logoUrl)) {
            name.setText(nameAutoScaleTextView);  //名称
        } else if (!TextUtils.isEmpty(nameAutoScaleTextView)) {
            name.setText(nameAutoScaleTextView);
        } else {
            name.setText("报修管家");
        }

    }

    private void show() {
        // The right button accepts: it loads config, stores the flags, shows a loading dialog and
        // schedules goFragment. The left button declines and opens the cancel dialog.
        messageDialog = DialogUtils.showPrivacyStatementDialogWeb(this, "", configUtils.getPrivacyStatementText(), new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
                showCancel();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();

                //初始化对话框
                loadingDialog = new LoadingDialog(EnterActivity.this);
                loadingDialog.show();

                //初始化app配置数据
                configUtils.getConfig(EnterActivity.this);
                // Stores the show flag as false, which is the condition onCreate checks through
                // isPrivacyStatementShow before taking the no-dialog branch.
                configUtils.setPrivacyStatementShow(false);
                configUtils.setPrivacyStatement(true);
                App.initShare();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goFragment();
                    }
                }, DELAY_MILLIS);
            }
        });
        messageDialog.show();
    }

    private void showCancel() {

        // The cancel dialog is built once and reused, so later declines just show the same
        // instance again.
        if (cancelDialog == null) {
            cancelDialog = DialogUtils.showPrivacyStatementDialog2(this, new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);
                    dialog.dismiss();

                    // Declining stores the privacy flag as false before finishing; Enter0Activity
                    // reads this flag to decide whether to forward here directly.
                    configUtils.setPrivacyStatement(false);
                    EnterActivity.this.finish();
                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();

                    // Going back calls show() again, which builds a new privacy dialog and
                    // replaces messageDialog.
                    show();

                }
            });
            cancelDialog.show();
        } else {
            cancelDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable, so a goFragment scheduled before
        // destruction never starts another activity.
        handler.removeCallbacksAndMessages(null);
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /***
     * 根据是否用户登录跳转到指定页面
     */
    private void goFragment() {
        // Any exception from clearing the launcher badge count is swallowed so that navigation
        // still takes place.
        try {
            App.badgeCountClean();//桌面小时标个数
        } catch (Exception e) {

        }

        // Uses the same version-name key as Enter0Activity, with default false. While it is false
        // the flow goes to Enter0Activity; otherwise it goes to MainActivity or LoginAcitvity
        // depending on login state. Each branch calls finish, so this activity does not stay on
        // the back stack.
        boolean show = CacheUtils.getBoolean(EnterActivity.this, AppUtils.getVersionName(EnterActivity.this), false);
        if (!show) {
            startActivity(new Intent(this, Enter0Activity.class));
            finish();
        } else {
            if (UserUtils.isLogin(App.getContext())) {//User is logined
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, LoginAcitvity.class));
                finish();
            }
        }


    }


}
