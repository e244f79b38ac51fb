/*
 * Inflates the transfer-info layout into this LinearLayout and binds its four rows, covering
 * company, user, time and price, to public fields that callers fill. Each constructor runs init,
 * so the fields are bound once the view exists.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowPhone;
import com.soltezo.fix.server.ui.view_2176.RowView;

/**
 * 工单详情信息的view
 */


public class TransferInfoView extends LinearLayout {

    /**
     * Used only by init to inflate the layout.
     */
    private Context context;
    private View baseView;
    public RowView transferCompanyName;
    public RowPhone transferUserName;
    public RowView transferTime;
    public RowView transferPrice;


    public TransferInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TransferInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TransferInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }




    private void init() {
        // With attachToRoot set to true, the returned view is this layout itself. A field stays
        // null if the layout has no view with its id.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_transfer_info, this ,true);
        transferCompanyName = baseView.findViewById(R.id.transfer_company);
        transferUserName = baseView.findViewById(R.id.transfer_user);
        transferTime = baseView.findViewById(R.id.transfer_time);
        transferPrice = baseView.findViewById(R.id.transfer_price);
    }




}
