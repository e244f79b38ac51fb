/*
 * Department field of a report form, made of a left title fixed to the department label and a text
 * view. Tapping the text view hands its current trimmed text to an OnClick listener. Setting the
 * text also tells the BaseView parent whether the field now holds data. load shows or hides the
 * whole view according to the parent's type.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;

/**
 * 选择上报人部门
 */

public class SelectDepartmentView extends BaseView {

    private Context context;
    private View baseView;
    private LeftRedMark leftRedMark;
    private TextView textView; // 显示选择的部门

    public SelectDepartmentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_select_department, this, true);

        textView = baseView.findViewById(R.id.v_select_department_tv);
        leftRedMark = baseView.findViewById(R.id.v_select_department_tv_left);
        leftRedMark.setLeftText("服务部门");
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClick) {
                    // The text is read at tap time and trimmed, so a whitespace-only value reaches
                    // the listener as an empty string. Taps do nothing while no listener is set.
                    onClick.onClick(view, textView.getText().toString().trim());
                }
            }
        });
    }

    public void setRed(int red){
        leftRedMark.setRed(red);
    }

    public void setText(String text) {
        textView.setText(text);

        // Empty or null text marks the field as holding no data through setHasData.
        if (TextUtils.isEmpty(text)) {
            setHasData(false);
        } else {
            setHasData(true);
        }
    }

    @Override
    public void clean() {

    }

    @Override
    public int haveBottom() {
        return 0;
    }

    @Override
    public void load() {
        // Types in the first group always show the view, while the three add types defer to
        // checkVisibility. Any other type leaves the visibility as it already was.
        switch (type) {

            case REPORT:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DETAIL_TASK:
            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                setVisibility(VISIBLE);
                break;

            case REPORT_ADD:
            case INSTALL_ADD:
            case POLLING_ADD:
                setVisibility(checkVisibility());
                break;


        }
    }

    @Override
    public int viewId() {
        return Constants.ORDER_DEPARTMENT;
    }

    // 点击监听
    public interface OnClick {
        void onClick(View view, String department);
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
