/*
 * A small ConstraintLayout that inflates R.layout.i_tag_2167 into itself in init and shows a
 * single caption through setText.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.fix.server.R;

/**
 * @Transform tag标签自定义view
 */

public class TagItem extends ConstraintLayout {

    /**
     * ui 标题
     */
    private TextView textView;

    /**
     * tool
     */
    private Context context;
    private View rootView;

    public TagItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TagItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // attachToRoot true makes inflate return this layout, so rootView is the TagItem and the
        // text view is one of its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.i_tag_2167, this, true);
        textView = rootView.findViewById(R.id.i_tag_info_text);
    }

    /**
     * @Transform 设置文字
     *
     * @param text
     */
    public void setText(String text) {

        // Null or empty text is ignored, so the caption keeps whatever it showed before; this
        // method cannot clear it.
        if(!TextUtils.isEmpty(text)){
            textView.setText(text);
        }

    }
}
