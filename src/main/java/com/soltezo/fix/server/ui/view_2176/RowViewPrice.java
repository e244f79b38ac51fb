/*
 * Shows one fee line as a left label and a right value. The only constructor takes just a Context,
 * so the row is built in code; it inflates the price layout and exposes both texts for callers to
 * fill.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

/**
 * 费用明细的 view
 */
public class RowViewPrice extends LinearLayout {
    private Context context;
    private View baseView;
    public TextView left_text;
    public TextView right_text;
    public RowViewPrice(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_price, this, true);
        left_text = (TextView) baseView.findViewById(R.id.left_text);
        right_text = (TextView) baseView.findViewById(R.id.right_text);
    }
}
