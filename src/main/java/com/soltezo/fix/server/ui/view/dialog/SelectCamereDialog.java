/*
 * Bottom-anchored chooser sheet with a camera row, an optional photo row and a cancel row, each
 * reporting a fixed code to one OnChoiceClick listener. The TYPE passed to the constructor decides
 * in onCreate whether the photo row shows. The row labels set through setTopText and setBottomText
 * are also applied there, so both must be set before the dialog is first created. Every row goes
 * through choice, which both notifies and dismisses.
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

public class SelectCamereDialog extends BaseDialog {
    private Context context;
    private TextView camere;
    private TextView photo;
    private TextView cancel;
    private String top = "";
    private String bottom = "";
    /**
     * Fraction of the display width given to the dialog window.
     */
    private float STEP_W = 0.95f;
    private TYPE type ;

    public SelectCamereDialog(Context context,TYPE type) {
        super(context);
        this.context = context;
        this.type = type ;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.d_select_camere);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int d = display.getWidth();

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // For a 1080 px wide display this gives (int)(1080 * 0.95) = 1026 px.
        wl.width = (int) (d * STEP_W);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(wl);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);

        camere = findViewById(R.id.d_choice_camere);
        photo = findViewById(R.id.d_choice_photo);
        cancel = findViewById(R.id.d_choice_cancel);

        // Only the photo row depends on type; TAKE hides it with GONE so it takes no space.
        switch (type){
            case TAKE:
                photo.setVisibility(View.GONE);
                break;
            case TAKE_SELECT:
                photo.setVisibility(View.VISIBLE);
                break;
        }

        camere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes: camera 1, photo 2, cancel 0.
                choice(v, 1);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice(v, 2);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice(v, 0);
            }
        });

        // Empty strings keep the label from the layout.
        if (!TextUtils.isEmpty(top)) {
            camere.setText(top);
        }
        if (!TextUtils.isEmpty(bottom)) {
            photo.setText(bottom);
        }
    }


    public void setTopText(String content) {
        top = content;
    }

    public void setBottomText(String content) {
        bottom = content;
    }

    /**
     * Without a listener nothing happens, not even for cancel; with one, the listener runs first
     * and the dialog is dismissed afterwards if still showing.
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

    /**
     * 是否显示相册
     * TAKE_SELECT  拍照&选择
     * TAKE 拍照
     */
    public enum TYPE {
        TAKE_SELECT,
        TAKE;
    }
}
