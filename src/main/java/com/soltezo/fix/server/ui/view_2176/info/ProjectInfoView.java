/*
 * Inflates the project section layout into this linear layout and binds its title row and the
 * project name and task name rows to public fields that the owning screen sets. Both constructors
 * call init once.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

public class ProjectInfoView extends LinearLayout {

    private View baseView;

    //所属项目
    public RowViewTitle2 title;
    //项目名称
    public RowView project_name;
    //任务名称
    public RowView task_name;

    private Context context;

    public ProjectInfoView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public ProjectInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_project, this, true);

        // The ids spell peoject, and they must match the layout file's ids exactly as written for
        // the lookups to succeed.
        title = (RowViewTitle2) baseView.findViewById(R.id.v_report_peoject_title);

        project_name = (RowView) baseView.findViewById(R.id.v_report_peoject_name);

        task_name = (RowView) baseView.findViewById(R.id.v_report_peoject_task_name);
    }

}
