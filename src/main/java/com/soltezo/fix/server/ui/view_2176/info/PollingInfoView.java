/*
 * Inflates the polling section layout into this linear layout. It binds a polling selection row
 * and an amount row to public fields for the owning screen to fill and read, and both constructors
 * call init once.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowAmount;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class PollingInfoView extends LinearLayout {

    private View baseView;

    public RowView select_polling;

    public RowAmount order_amount;

    private Context context;

    public PollingInfoView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public PollingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public void init() {
        // With attachToRoot true, the layout is added under this view, so the lookups below search
        // this view's own children.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_polling, this, true);

        select_polling = (RowView) baseView.findViewById(R.id.report_order_select_polling);

        order_amount = (RowAmount) baseView.findViewById(R.id.report_order_amount);
    }

}
