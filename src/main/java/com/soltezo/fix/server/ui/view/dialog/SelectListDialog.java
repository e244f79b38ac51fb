/*
 * Bottom-anchored sheet with three configurable text rows and a cancel row. setText stores the
 * three labels, and onCreate copies them into the rows, so setText has to be called before the
 * dialog is first created. Empty labels leave the layout's own text. Row taps go through choice to
 * the single OnChoiceClick listener with codes 0 to 2.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;

public class SelectListDialog extends BaseDialog {
    private Context context;
    private TextView one;
    private TextView two;
    private TextView three;
    private TextView cancel;
    private String one_text = "";
    private String two_text = "";
    private String three_text = "";
    /**
     * Window width as a fraction of the display width; 0.95 of a 720 px display gives 684 px.
     */
    private float STEP_W = 0.95f;

    public SelectListDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which would otherwise reject the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.d_list_camere);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int d = display.getWidth();

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = (int) (d * STEP_W);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(wl);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        // Gravity BOTTOM plus the transparent background place the window as a sheet at the screen
        // bottom, with only the layout's own shapes visible.
        getWindow().setGravity(Gravity.BOTTOM);

        one = findViewById(R.id.d_choice_one);
        two = findViewById(R.id.d_choice_two);
        three = findViewById(R.id.d_choice_three);
        cancel = findViewById(R.id.d_choice_cancel);


        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes: 0, 1, 2 for the three rows; cancel sends no code and only dismisses.
                choice(v, 0);
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice(v, 1);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice(v, 2);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel bypasses choice, so it closes the dialog even when no listener is set.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Each label is applied only when non-empty; TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(one_text)) {
            one.setText(one_text);
        }
        if (!TextUtils.isEmpty(two_text)) {
            two.setText(two_text);
        }
        if (!TextUtils.isEmpty(three_text)) {
            three.setText(three_text);
        }
    }


    /**
     * Values are only stored here; once the dialog has been created, calling this again does not
     * change the visible rows.
     */
    public void setText(String one, String two, String three) {
        one_text = one;
        two_text = two;
        three_text = three;
    }

    /**
     * Dismisses only with a listener attached; otherwise every row button does nothing.
     */
    private void choice(View v, int i) {
        if (null != onChoiceClick) {
            // The listener runs before dismiss, so it still sees the dialog as showing.
            onChoiceClick.onChoiceClick(v, i);
            if (isShowing()) {
                dismiss();
            }
        }
    }


    // 接口实现
    private OnChoiceClick onChoiceClick;

    public OnChoiceClick getOnChoiceClick() {
        return onChoiceClick;
    }

    public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
        this.onChoiceClick = onChoiceClick;
    }

    /**
     * 选择了哪一个
     */
    public interface OnChoiceClick {
        void onChoiceClick(View v, int i);
    }
}
