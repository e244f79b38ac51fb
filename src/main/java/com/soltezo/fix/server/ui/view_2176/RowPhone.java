/*
 * Inflates v_row_phone_linear_layout into itself and exposes its label, its center text and two
 * pairs of mobile and phone text views as public fields for callers to fill. All three
 * constructors do the same work and read no XML attributes, so text and visibility come only from
 * the layout file and from callers.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;

public class RowPhone extends LinearLayout {

    private Context context;
    private View baseView;

    public AlignTextView left_text;
    public TextView conter_text;
    public TextView mobile_text;
    public TextView mobile_text_black;
    public TextView phone_text;
    public TextView phone_text_black;

    public RowPhone(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RowPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Because attachToRoot is true, the layout's views become children of this row, and
     * findViewById on the returned view finds them.
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_phone_linear_layout, this, true);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        conter_text = (TextView) baseView.findViewById(R.id.conter_text);
        mobile_text = (TextView) baseView.findViewById(R.id.mobile_text);
        mobile_text_black = (TextView) baseView.findViewById(R.id.mobile_text_black);
        phone_text = (TextView) baseView.findViewById(R.id.phone_text);
        phone_text_black = (TextView) baseView.findViewById(R.id.phone_text_black);
    }

}
