/*
 * Inflates v_row_switch_linear_layout2 into itself and exposes two label views and a SwitchButton
 * as public fields. All three constructors do the same work and ignore XML attributes, so labels
 * and switch state are set only by callers or by the layout file.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.suke.widget.SwitchButton;

public class RowSwitch2 extends LinearLayout {

    private Context context;
    private View baseView;

    public TextView left_text;
    public TextView left_text2;
    public SwitchButton switch_button;

    public RowSwitch2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowSwitch2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RowSwitch2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Because attachToRoot is true, the inflated views become children of this row.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_switch_linear_layout2, this, true);
        // Unlike in RowSwitch, left_text is cast to a plain TextView here.
        left_text = (TextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        switch_button = (SwitchButton) baseView.findViewById(R.id.switch_button);
    }

}
