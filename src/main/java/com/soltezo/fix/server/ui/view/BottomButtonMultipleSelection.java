/*
 * Builds a bottom button from the v_bottom_button_multiple_selection layout inside this
 * LinearLayout. init inflates it and caches the container, label, icon and button views, and each
 * setter then changes one of those cached views. Colours are only taken as resource ids here, and
 * there is no left button.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.DpOrPxUtils;

public class BottomButtonMultipleSelection extends LinearLayout {

    private Context context;
    private View baseView;
    private LinearLayout linearLayout;
    private TextView name;
    private ImageView imageView;
    public LinearLayout btn;

    public BottomButtonMultipleSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BottomButtonMultipleSelection(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void setMargin(int margin) {
        // The button's existing params are copied so its size survives, and the pixel margin is
        // applied equally on all four sides.
        LayoutParams linearParams = new LayoutParams(btn.getLayoutParams());
        linearParams.setMargins(margin, margin, margin, margin);
        btn.setLayoutParams(linearParams);
    }

    public void setHeight(int height) {
        LayoutParams linearParams = new LayoutParams(linearLayout.getLayoutParams());
        // The height is given in dp and converted to pixels by DpOrPxUtils before it is set on the
        // outer container.
        linearParams.height = DpOrPxUtils.dp2px(context, height);
        linearLayout.setLayoutParams(linearParams);
    }

    public void setBgColor(int color) {
        // The argument must be a colour resource id, which is looked up in the context's
        // resources.
        btn.setBackgroundColor(context.getResources().getColor(color));
    }

    public void setLyBgColor(int color) {
        linearLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    private void init() {
        // Inflating with attachToRoot true makes the returned view this component itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_bottom_button_multiple_selection, this, true);
        linearLayout = baseView.findViewById(R.id.v_bottom_ly);
        name = baseView.findViewById(R.id.v_bottom_btn_tv);
        imageView = baseView.findViewById(R.id.v_bottom_btn_im);
        btn = baseView.findViewById(R.id.v_bottom_btn);
    }

    public void setName(String string) {
        // An empty or null name leaves the current text untouched.
        if (!TextUtils.isEmpty(string)) {
            name.setText(string);
        }
    }

    public void setImage(int resource) {
        // A zero id is treated as no image and the call does nothing.
        if (resource == 0) {
            return;
        }
        imageView.setImageResource(resource);
    }

    public void setImageShow(boolean isShow) {
        // GONE removes the icon from layout entirely, so it takes no space, unlike INVISIBLE.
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
