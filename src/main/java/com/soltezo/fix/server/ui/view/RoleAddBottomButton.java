/*
 * Wraps an inflated bottom bar whose inner row and image the caller adjusts after construction.
 * Both constructors run init, which inflates v_role_bottom_button into this view and caches the
 * row and the image, so every setter depends on those ids having been found. The height is given
 * in dp and converted before it is applied. The background takes a color resource id rather than a
 * color value, and the image can be swapped or hidden.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * 权限添加页面底部按钮
 */

public class RoleAddBottomButton extends LinearLayout {

    private Context context;
    private View baseView;
    private LinearLayout linearLayout;
    public ImageView imageView;

    public RoleAddBottomButton(Context context) {
        super(context);

        this.context = context;
        init();
    }

    public RoleAddBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }


    public void setHeight(int height) {
        // Copies the row's current params so that only the height changes; setting them again
        // makes the row lay out with the new height.
        LayoutParams linearLayout2 = new LayoutParams(linearLayout.getLayoutParams());
        linearLayout2.height = DpOrPxUtils.dp2px(context, height);
        linearLayout.setLayoutParams(linearLayout2);
    }

    public void setLyBgColor(int color) {
        // color is a resource id that is resolved through the context's resources, not an ARGB
        // value.
        linearLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * 初始化view
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_role_bottom_button, this, true);
        linearLayout = baseView.findViewById(R.id.v_role_bottom_ly);
        imageView = baseView.findViewById(R.id.v_role_bottom_btn_im);
    }


    /**
     * 设置图片
     */
    public void setImage(int res) {
        // 0 is never a valid resource id, so the current image stays in place.
        if (0 == res) {
            return;
        }
        imageView.setImageResource(res);
    }

    /**
     * 设置图片是否显示
     */
    public void setImageShow(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden image gives up its space in the row.
        if (isShow) {
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public enum TYPE {
        PADDING // 内间距
    }
}
