/*
 * Settings screen for notification sound, system sound and vibration, plus two rows that open
 * further pages and a button that plays a test notification. Each switch takes its starting state
 * from SoundUtils and writes its new state back there on every change. The first two switches are
 * coupled, so the second cannot be left on while the first is off. The view fields are filled by
 * PushSettingFragment_ViewBinding, which also routes clicks on the two rows to onClick.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.SettingView;
import com.soltezo.fix.server.utils.NotifyManager;
import com.soltezo.fix.server.utils.SoundUtils;
import com.suke.widget.SwitchButton;

public class PushSettingFragment extends BaseNormalFragment{

    @BindView(R.id.f_push_setting_switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.f_push_setting_switch_btn2)
    SwitchButton switchButton2;
    @BindView(R.id.f_push_setting_switch_btn3)
    SwitchButton switchButton3;
    @BindView(R.id.f_push_setting_message)
    SettingView message;
    @BindView(R.id.f_push_setting_message2)
    SettingView message2;
    @BindView(R.id.text)
    BottomButton bottomButton;

    public static PushSettingFragment newInstance() {

        Bundle args = new Bundle();

        PushSettingFragment fragment = new PushSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("推送通知");
        message.setName("后台运行设置");
        message2.setName("桌面图标角标设置教程");
        // The stored state is applied before the listener is attached, so this initial setChecked
        // cannot trigger the write-back or the coupling below.
        switchButton.setChecked(SoundUtils.isPlaySound(_mActivity));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SoundUtils.setPlaySound(_mActivity, isChecked);
                // Turning the first switch off also turns the second one off.
                if (!isChecked) {
                    switchButton2.setChecked(false);
                }
            }
        });

        switchButton2.setChecked(SoundUtils.isSystemPlaySound(_mActivity));
        switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SoundUtils.setSystemPlaySound(_mActivity, isChecked);
                // Turning the second switch on also turns the first one on, the mirror image of
                // the rule above.
                if (isChecked) {
                    switchButton.setChecked(true);
                }
            }
        });

        // Vibration is not tied to either sound switch.
        switchButton3.setChecked(SoundUtils.isVibrator(_mActivity));
        switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SoundUtils.setVibrator(_mActivity, isChecked);
            }
        });
        bottomButton.setName("播放");
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays a sample notification so the current sound and vibration choices can be
                // heard.
                NotifyManager.test(_mActivity);
            }
        });

    }

    /**
     * Receives clicks from both setting rows through the generated binding; the first row opens
     * MessageSettingFragment, and the second opens a fixed web page inside WebViewFragment.
     */
    @OnClick({R.id.f_push_setting_message, R.id.f_push_setting_message2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_push_setting_message:
                start(MessageSettingFragment.newInstance());
                break;
            case R.id.f_push_setting_message2:
                start(WebViewFragment.newInstance(new WebViewBean("https://shimo.im/docs/V6YCcCX3GRxjX3vg/")));
                break;
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


    @Override
    protected int getLayoutResource() {
        // This layout must contain every id that the binding class looks up, because each of them
        // is bound as a required view.
        return R.layout.f_push_setting;
    }
}
