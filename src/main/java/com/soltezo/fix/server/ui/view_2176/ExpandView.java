/*
 * A BaseExpandView that only forwards the three standard constructors and adds no behavior of its
 * own.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 折叠扩展布局
 */

public class ExpandView extends BaseExpandView {


    public ExpandView(Context context) {
        super(context);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
