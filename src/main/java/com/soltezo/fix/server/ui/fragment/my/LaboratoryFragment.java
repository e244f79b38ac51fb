/*
 * Shows the lab settings screen with three switch rows and guards entry with a disclaimer dialog.
 * init sets the title and runs check(), which returns at once if the acknowledgement flag is
 * already stored; otherwise it builds a custom dialog with text and a checkbox. Confirming with
 * the box ticked stores the flag, so the dialog no longer appears on later visits. Choosing exit,
 * or pressing the toolbar's left button, pops back to MainFragment when it is on the stack, or
 * else falls back to the activity's back handling.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.view.SettingView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.UserUtils;

public class LaboratoryFragment extends BaseNormalFragment {

    public static LaboratoryFragment newInstance() {
        Bundle args = new Bundle();
        LaboratoryFragment fragment = new LaboratoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.null_view)
    LinearLayout nullView;
    @BindView(R.id.f_setting_switch)
    SettingView newUIswitch;
    @BindView(R.id.f_setting_switch2)
    SettingView newUIswitch2;
    @BindView(R.id.f_setting_switch3)
    SettingView newUIswitch3;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_laboratory;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("实验室");
        check();

        //左边菜单键的监听
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops to an existing MainFragment so intermediate screens are removed as well;
                // without one it acts like a normal back press.
                MainFragment mainFragment = findFragment(MainFragment.class);
                if (mainFragment != null) {
                    popTo(MainFragment.class, false);
                } else {
                    _mActivity.onBackPressed();
                }
            }
        });
    }

    /**
     * Shows the disclaimer only until the user has accepted it once, since onRight is the only
     * place that sets the flag.
     */
    private void check() {
        if (UserUtils.IsLaboratory(_mActivity)) {
            return;
        } else {
            MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.dv_laboratory, null);
            TextView textView = view.findViewById(R.id.dv_lab_text);
            CheckBox checkBox = view.findViewById(R.id.dv_lab_cb);
            textView.setText("实验室会提供新功能供用户体验，但是我们不保证实验室中的功能会持续提供或最终交付");
            builder.customView(view);
            builder.titleShow(false);
            builder.leftText("退出");
            builder.rightText("确定");
            // Both callbacks dismiss the dialog themselves, so it stays open on confirm while the
            // checkbox is unticked.
            builder.dismissType(MessageDialog.DismissType.FORCE);
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(MessageDialog dialog, View v) {
                    super.onLeft(dialog, v);
                    dialog.dismiss();
                    MainFragment mainFragment = findFragment(MainFragment.class);
                    if (mainFragment != null) {
                        popTo(MainFragment.class, false);
                    } else {
                        _mActivity.onBackPressed();
                    }
                }

                @Override
                public void onRight(MessageDialog dialog, View v) {
                    super.onRight(dialog, v);
                    // Confirm is refused with an error tip until the acknowledgement box is
                    // ticked.
                    if (checkBox.isChecked()) {
                        UserUtils.setLaboratory(_mActivity, true);
                        dialog.dismiss();
                    } else {
                        showErrorTip("请勾选我已知晓，并同意");
                    }
                }
            });
            // Kept in the inherited baseDialog field, which holds the dialog after it is shown.
            baseDialog = builder.build();
            baseDialog.show();
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
