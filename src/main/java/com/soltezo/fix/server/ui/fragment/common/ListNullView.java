/*
 * Compound view that inflates a layout into itself and looks up an image and two text views inside
 * it. Both constructors run the same init, whether the view is created in code or from XML.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class ListNullView extends LinearLayout {


    private View baseView;

    private Context context;


    private ImageView v_list_null_img;
    private TextView v_list_null_tv;
    private TextView v_list_null_tv2;

    public ListNullView(Context context) {
        super(context);


        init();


    }


    /**
     * Inflating with this as root and attach set to true adds the layout as a child of this view,
     * so the lookups below search inside it.
     */
    private void init() {


        baseView = LayoutInflater.from(getContext()).inflate(R.layout.v_list_null, this, true);

        v_list_null_img = (ImageView) baseView.findViewById(R.id.v_list_null);
        v_list_null_tv = (TextView) baseView.findViewById(R.id.v_list_null_tv);
        v_list_null_tv2 = (TextView) baseView.findViewById(R.id.v_list_null_tv2);


    }


    /**
     * The XML constructor also runs init, so inflated instances get the same children.
     */
    public ListNullView(Context context, AttributeSet attrs) {
        super(context, attrs);


        init();


    }
}
