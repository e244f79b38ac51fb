/*
 * Inflates the provider-selection layout for a new repair report and exposes its three rows
 * (branch office, server, server department) as public fields. Both constructors store the context
 * and then call init, which binds the rows. No data is set here; callers fill the rows themselves.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowView;

/**
 * 描    述：新增报修  服务商信息
 */

public class ReportServiceInfoView extends LinearLayout {

    private View baseView;
    private Context context;


    public ReportServiceInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ReportServiceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * Assigned in init during construction, so they are non-null once the view exists, provided
     * the layout contains the ids.
     */
    public RowView select_branch_office;
    public RowView select_server;
    public RowView select_server_dept;

    public void init() {
        // attachToRoot true adds the layout's children to this LinearLayout, and the lookups
        // search that tree.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_service, this, true);
        select_branch_office = (RowView) baseView.findViewById(R.id.report_info_select_branch_office);
        select_server = (RowView) baseView.findViewById(R.id.report_info_select_server);
        select_server_dept = (RowView) baseView.findViewById(R.id.report_info_select_server_dept);


    }


}
