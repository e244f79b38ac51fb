/*
 * Wraps the v_bottom_button layout in a LinearLayout so callers can set a label, an optional icon,
 * and the size and colours of the inner views. Both constructors store the context and then call
 * init. init inflates the layout and caches the child views that every setter writes to, so no
 * setter can run before construction ends.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.DpOrPxUtils;

public class BottomButton extends LinearLayout {

    private Context context;
    private View baseView;
    private LinearLayout linearLayout;
    private TextView name;
    private ImageView imageView;
    public LinearLayout btn;

    public LinearLayout leftBtnLayout;
    public TextView leftBtn;

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BottomButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void setMargin(int margin) {
        // LayoutParams resolves to LinearLayout.LayoutParams and is copied from the button's
        // current params, so width and height are kept. The margin goes on all four sides as raw
        // pixels, unlike setHeight, which converts from dp.
        LayoutParams linearParams = new LayoutParams(btn.getLayoutParams());
        linearParams.setMargins(margin, margin, margin, margin);
        btn.setLayoutParams(linearParams);
    }

    public void setHeight(int height) {
        LayoutParams linearParams = new LayoutParams(linearLayout.getLayoutParams());
        linearParams.height = DpOrPxUtils.dp2px(context, height);
        linearLayout.setLayoutParams(linearParams);
    }

    public void setBgColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it through the context's
        // resources.
        btn.setBackgroundColor(context.getResources().getColor(color));
    }

    public void setBgColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for text it cannot parse.
        btn.setBackgroundColor(Color.parseColor(color));
    }

    public void setLyBgColor(int color) {
        linearLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    private void init() {
        // With attachToRoot true the layout is added to this view and this view is returned, so
        // baseView is the BottomButton itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_bottom_button, this, true);
        linearLayout = baseView.findViewById(R.id.v_bottom_ly);
        name = baseView.findViewById(R.id.v_bottom_btn_tv);
        imageView = baseView.findViewById(R.id.v_bottom_btn_im);
        btn = baseView.findViewById(R.id.v_bottom_btn);
        leftBtn = baseView.findViewById(R.id.v_bottom_left_btn);
        leftBtnLayout = baseView.findViewById(R.id.v_bottom_left_btn_layout);

    }

    public void setName(String string) {
        // Null or empty text is ignored, so the previous label stays.
        if (!TextUtils.isEmpty(string)) {
            name.setText(string);
        }
    }

    public void setImage(int resource) {
        // Zero means no resource, so the current image is kept.
        if (resource == 0) {
            return;
        }
        imageView.setImageResource(resource);
    }

    public void setImageShow(boolean isShow) {
        if (isShow) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public enum TYPE {
        PADDING
    }
}
