/*
 * Bottom-anchored chooser with rows named baidu, gaode and neizhi plus a cancel row, each
 * reporting a fixed code to one OnChoiceClick listener through choice. The neizhi row can be
 * hidden with setHaveLatlon, which only works once onCreate has looked up the views.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;

public class SelectNaviDialog extends BaseDialog {
    private Context context;
    private TextView baidu;
    private TextView neizhi;
    private TextView gaode;
    private TextView cancel;
    private float STEP_W = 0.95f;

    public SelectNaviDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.d_select_navi);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int d = display.getWidth();

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // For a 1080 px display: (int)(1080 * 0.95) = 1026 px.
        wl.width = (int) (d * STEP_W);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(wl);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);

        baidu = findViewById(R.id.d_choice_baidu);
        gaode = findViewById(R.id.d_choice_gaode);
        neizhi = findViewById(R.id.d_choice_nei);
        cancel = findViewById(R.id.d_choice_cancel);

        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes: baidu 1, gaode 2, neizhi 3, cancel 0.
                choice(v, 1);
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice(v, 2);
            }
        });
        neizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice(v, 3);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike in SelectListDialog, cancel goes through choice here, so without a
                // listener it does not close the dialog.
                choice(v, 0);
            }
        });
    }

    /**
     * neizhi is assigned only in onCreate, so call this after the dialog is shown; before that the
     * field is null, and a null Boolean fails when unboxed in the if.
     */
    public void setHaveLatlon(Boolean have) {
        if (have) {
            neizhi.setVisibility(View.VISIBLE);
        } else {
            neizhi.setVisibility(View.GONE);
        }
    }

    /**
     * Notifies first, then dismisses if still showing; a missing listener makes every row a no-op,
     * cancel included.
     */
    private void choice(View view, int i) {
        if (null != onChoiceClick) {
            onChoiceClick.onChoiceClick(view, i);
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
