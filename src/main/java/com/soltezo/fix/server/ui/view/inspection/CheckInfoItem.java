/*
 * Renders one polling check as a row inside the summary form of CheckInfo. The TYPE picks the
 * layout: ONE shows one line with a numbered label and the check name, while TWO shows the name on
 * the first line and, under a divider, a second line listing the enabled attributes built by
 * getString. The constructor calls init before setData because setData writes into the views init
 * looks up.
 */
package com.soltezo.fix.server.ui.view.inspection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;

public class CheckInfoItem extends LinearLayout {

    /**
     * ONE gives a single numbered line; TWO adds the attribute line and divider.
     */
    public enum TYPE {ONE, TWO}

    private View baseView;
    private Context context;
    private TYPE type;
    private PollingCheckBean pollingCheckBean;

    private LinearLayout line1, line2;
    private TextView line, line1left, line1right, line2left, line2right;

    /**
     * position is zero-based and only ONE uses it, shown plus one.
     */
    public CheckInfoItem(Context context, PollingCheckBean pollingCheckBean, int position, TYPE type) {
        super(context);
        this.context = context;
        this.pollingCheckBean = pollingCheckBean;
        this.type = type;
        init();
        setData(pollingCheckBean, position, type);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_check_info, this, true);

        line1 = baseView.findViewById(R.id.i_check_info_line_1);
        line1left = baseView.findViewById(R.id.i_check_info_line_1_left);
        line1right = baseView.findViewById(R.id.i_check_info_line_1_right);

        line2 = baseView.findViewById(R.id.i_check_info_line_2);
        line2left = baseView.findViewById(R.id.i_check_info_line_2_left);
        line2right = baseView.findViewById(R.id.i_check_info_line_2_right);

        line = baseView.findViewById(R.id.i_check_info_line);
    }

    //数据设置处理
    public void setData(PollingCheckBean pollingCheckBean, int position, TYPE type) {
        // setType runs first so only the lines this type fills are visible.
        setType(type);

        switch (type) {
            case ONE:
                // For example position 2 gives the label "检查项3".
                line1left.setText("检查项" + (position + 1));
                line1right.setText(pollingCheckBean.getCheck_name());
                break;

            case TWO:
                line1left.setText(pollingCheckBean.getCheck_name());
                // In TWO the name sits on the left, so the right text is hidden.
                line1right.setVisibility(GONE);

                line2left.setText("属性");
                line2right.setText(getString(pollingCheckBean));
                break;
        }
    }

    //设置类型
    public void setType(TYPE type) {
        switch (type) {
            case ONE:
                line1.setVisibility(VISIBLE);
                line2.setVisibility(GONE);
                line.setVisibility(GONE);
                break;

            case TWO:
                line1.setVisibility(VISIBLE);
                line2.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Appends one label per config flag equal to 1, in the order state, detail, value, image, each
     * preceded by "、"; any other flag value adds nothing.
     */
    private String getString(PollingCheckBean pollingCheckBean) {
        String string = "";
        if (pollingCheckBean.getState_config() == 1) {
            string += "、" + context.getString(R.string.inspection_state);
        }
        if (pollingCheckBean.getText_config() == 1) {
            string += "、" + context.getString(R.string.inspection_detail);
        }
        if (pollingCheckBean.getValue_config() == 1) {
            string += "、" + context.getString(R.string.inspection_value);
        }
        if (pollingCheckBean.getImage_config() == 1) {
            string += "、" + context.getString(R.string.inspection_image);
        }

        // Drops the single leading separator: state and image enabled give "、A、B", which becomes
        // "A、B"; with no flags the string stays empty.
        if (string.startsWith("、")) {
            string = string.substring(1, string.length());
        }
        return string;
    }

}
