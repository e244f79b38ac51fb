/*
 * Settings row with a name, optional right-hand text, either an arrow image or a switch, and top
 * and bottom divider lines. init inflates v_setting and caches the views, and the setters then
 * fill or toggle them after construction. The string and resource setters skip empty or zero input
 * and keep the text already shown, while the SpannableStringBuilder setter always writes.
 * setSwitch shows exactly one of the switch and the image and sets the switch state. That state
 * comes either from UserUtils.getIS_AUTH_LOGIN or from the value given.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;

public class SettingView extends LinearLayout {

    private Context context;
    private View baseView;
    private TextView name, right;
    private ImageView imageView;
    private TextView topLine, bottomLine;
    private SwitchButton switchButton;

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    /**
     * 初始化view
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_setting, this, true);

        name = baseView.findViewById(R.id.v_setting_name);
        imageView = baseView.findViewById(R.id.v_setting_img);
        right = baseView.findViewById(R.id.v_setting_right);
        switchButton = baseView.findViewById(R.id.v_setting_switch_btn);

        topLine = baseView.findViewById(R.id.v_setting_top_line);
        bottomLine = baseView.findViewById(R.id.v_setting_bottom_line);
    }

    public void setName(String name_t) {
        // Empty or null input keeps the previous name instead of blanking it.
        if (!TextUtils.isEmpty(name_t)) {

            name.setText(name_t);
        }
    }

    public void setName(SpannableStringBuilder stringBuilder) {
        name.setText(stringBuilder);
    }


    public void setName(int res) {
        // 0 is never a valid resource id, so it is ignored instead of being looked up.
        if (0 == res) {
            return;
        }
        name.setText(context.getString(res));
    }

    public void setRightName(String right_t) {
        // Same rule as the name: empty input keeps the text already shown.
        if (!TextUtils.isEmpty(right_t)) {

            right.setText(right_t);
        }
    }

    public void setRightName(int res) {

        if (0 == res) {
            return;
        }
        right.setText(context.getString(res));
    }

    /**
     * 顶部的线条是否显示
     */
    public void setTopLineShow(boolean isShow) {
        if (isShow) {
            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(GONE);
        }
    }

    /**
     * 底部线条是否显示
     */
    public void setbottomLineShow(boolean isShow) {
        if (isShow) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
    }

    /**
     * Shows the switch or the arrow image, never both. The initial state comes from
     * UserUtils.getIS_AUTH_LOGIN: 0 leaves the switch off and any other value turns it on.
     */
    public void setSwitch(boolean isShow, SwitchButton.OnCheckedChangeListener listener) {

        if (isShow) {
            switchButton.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        } else {
            switchButton.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
        }

        if (UserUtils.getIS_AUTH_LOGIN(context) == 0) {
            switchButton.setChecked(false);
        } else {
            switchButton.setChecked(true);
        }

        // The listener is attached after setChecked, so it is not yet registered when the state
        // above is set.
        switchButton.setOnCheckedChangeListener(listener);

    }

    public void setSwitch(boolean isShow, boolean isOpen, SwitchButton.OnCheckedChangeListener listener) {
        if (isShow) {
            switchButton.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        } else {
            switchButton.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
        }

        // The state comes from the caller here instead of from stored user data; otherwise this
        // matches the other overload.
        switchButton.setChecked(isOpen);

        switchButton.setOnCheckedChangeListener(listener);

    }
}
