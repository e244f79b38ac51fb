/*
 * Row showing a name, a count and an image, built only in code because its one constructor takes
 * no attributes. init inflates v_share_info and caches the three views for the setters.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

/**
 * 共享信息的view
 */

public class ShareInfoView extends LinearLayout {

    private Context context;
    private View baseView;
    private TextView name; // 名字
    private TextView number; // 数量
    private ImageView image; // 图片

    public ShareInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_share_info, this, true);

        name = baseView.findViewById(R.id.v_share_info_name);
        number = baseView.findViewById(R.id.v_share_info_right);
        image = baseView.findViewById(R.id.v_share_info_image);
    }


    public void setName(String text) {
        // Empty or null text keeps whatever the name already shows; setNumber follows the same
        // rule.
        if (!TextUtils.isEmpty(text)) {
            name.setText(text);
        }
    }

    public void setNumber(String text) {
        if (!TextUtils.isEmpty(text)) {
            number.setText(text);
        }
    }

    public void setImage(int imageId) {
        // Unlike the text setters there is no empty check; the id goes straight to
        // setImageResource.
        image.setImageResource(imageId);
    }
}
