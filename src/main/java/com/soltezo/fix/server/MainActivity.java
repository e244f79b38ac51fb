/*
 * Hosts the app's fragment stack as a Fragmentation SupportActivity. onCreate picks the root
 * fragment from stored user data: either the name and mobile completion screen in mode 1 or 2, or
 * MainFragment. Push messages arrive as a serialised IMBean under the BEAN extra and are handled
 * in onNewIntent and onResume when logged in, or through a NotifyManager dialog button. Every path
 * goes through jpushDoing, which uses the lock flag and the handler to accept at most one push per
 * second. The static instance refers to the most recently created activity.
 */
package com.soltezo.fix.server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.login.AddNameAndMobileInfoFragment;
import com.soltezo.fix.server.utils.NotifyManager;
import com.soltezo.fix.server.utils.SoundUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;
import com.soltezo.fix.server.utils.push.PushDoingUtils;
import com.umeng.socialize.UMShareAPI;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends SupportActivity {


    private MainFragment mainFragment;

    /**
     * Set in onCreate and used by the setDebug listener to find the activity-scoped event bus.
     */
    public static Activity instance;

    public static final String BEAN = "jpush_bean";

    /**
     * Any message, sent one second after a push is handled, sets lock back to true so the next
     * push is accepted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            lock = true;
        }
    };

    /**
     * True means a push may be handled now. It is cleared in jpushDoing and restored by the
     * handler.
     */
    private boolean lock = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);
        instance = this;
        App.addActivity(this);

        SoundUtils.init(this);

        // When the company requires the check (flag 1) and the account contains the user name, the
        // mode 1 completion screen is shown. The early return then skips push(), the orientation
        // lock, push registration and App.addFragment.
        if (UserUtils.getMainCompany(this) != null && UserUtils.getMainCompany(this).getIs_check_qywx_user_name() == 1 && UserUtils.getUserAccount(this).contains(UserUtils.getUserName(this))) {
            loadRootFragment(R.id.fl_container, AddNameAndMobileInfoFragment.newInstance(1));
            return;
        } else if (!TextUtils.isEmpty(UserUtils.getUserMobile(this)) && !TextUtils.isEmpty(UserUtils.getUserName(this))) {

            // After a restore, findFragment already finds a MainFragment, so mainFragment stays
            // null. That null is then passed to App.addFragment and PushDoingUtils.
            if (findFragment(MainFragment.class) == null) {
                mainFragment = MainFragment.newInstance();
                loadRootFragment(R.id.fl_container, mainFragment);
            }
        } else if (!TextUtils.isEmpty(UserUtils.getUserMobile(this)) && TextUtils.isEmpty(UserUtils.getUserName(this))) {
            loadRootFragment(R.id.fl_container, AddNameAndMobileInfoFragment.newInstance(1));
        } else {
            loadRootFragment(R.id.fl_container, AddNameAndMobileInfoFragment.newInstance(2));
        }

        push();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MainPushUtils.RegistPush(this);

        // mainFragment is non-null here only when the branch above created a new MainFragment.
        App.addFragment(mainFragment);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes onResume, which follows onNewIntent, see this intent. Because
        // checkIntent removes the extra, that push is not handled a second time.
        setIntent(intent);
        if (UserUtils.isLogin(this)) {
            IMBean jpushBean = checkIntent(intent);
            if (jpushBean != null) {
                jpushDoing(jpushBean);
            }
        }
    }

    @Subscribe
    protected void OverallMessage(OverallMessageBean bean) {
    }


    private IMBean checkIntent(Intent intent) {
        IMBean jpushBean = null;
        if (intent != null) {
            // A BEAN extra holding a Serializable of another type would throw ClassCastException.
            // In onResume that exception is caught and ignored.
            jpushBean = (IMBean) intent.getSerializableExtra(BEAN);
            if (jpushBean != null) {
                // 已处理的推送从intent中移除，避免onResume重复处理
                intent.removeExtra(BEAN);
            }
        }
        return jpushBean;
    }


    private void push() {

        NotifyManager.callback(new NotifyManager.onClickEvent() {
            @Override
            public void onRightClick(Dialog dialog, IMBean bean) {

                // A null bean only dismisses the dialog.
                if (bean != null) {
                    jpushDoing(bean);
                }
                dialog.dismiss();
            }

            @Override
            public void onLeftClick(Dialog dialog, IMBean bean) {

            }
        });

    }

    private void jpushDoing(IMBean bean) {
        // A push that arrives while lock is false is dropped, not queued. For example, pushes at 0
        // ms and 400 ms handle only the first, and one at 1200 ms is handled again.
        if (lock) {
            PushDoingUtils.jpushDoing(bean, mainFragment);
            lock = false;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public void setDebug() {
        getSupportDelegate().mDebugStackDelegate.setOnDebugClick(new DebugHierarchyViewContainer.OnDebugClick() {
            @Override
            public void onDebugClick(View v, int dbId) {
                // The debug click posts event code 6000 with the clicked id on the activity's
                // event bus.
                EventBusActivityScope.getDefault(instance).post(new OverallMessageBean(6000, dbId));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (UserUtils.isLogin(this)) {
                IMBean checkIntent = checkIntent(getIntent());
                if (checkIntent != null) {
                    jpushDoing(checkIntent);
                }
            }

            // The badge count is cleared on every resume, whether or not the user is logged in.
            App.badgeCountClean();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so its share and login callbacks can
        // complete.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
