package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class AddProjectFragment_ViewBinding implements Unbinder {
    private AddProjectFragment target;

    public AddProjectFragment_ViewBinding(AddProjectFragment target, View source) {
        this.target = target;
        target.projectName = Utils.findRequiredViewAsType(source, R.id.f_add_project_name, "field 'projectName'", RowEditView.class);
        target.customer = Utils.findRequiredViewAsType(source, R.id.f_add_project_customer, "field 'customer'", RowView.class);
        target.manager = Utils.findRequiredViewAsType(source, R.id.f_add_project_manager, "field 'manager'", RowView.class);
        target.expandManagerView = Utils.findRequiredViewAsType(source, R.id.f_add_project_manager_detail, "field 'expandManagerView'", BaseExpandView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.f_add_project_start_time, "field 'startTime'", RowView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.f_add_project_end_time, "field 'endTime'", RowView.class);
        target.describle = Utils.findRequiredViewAsType(source, R.id.f_add_project_describle, "field 'describle'", RowEditView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_project_btn, "field 'bottomButton'", BottomButton.class);
    }

    @Override
    public void unbind() {
        AddProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.projectName = null;
        target.customer = null;
        target.manager = null;
        target.expandManagerView = null;
        target.startTime = null;
        target.endTime = null;
        target.describle = null;
        target.bottomButton = null;
    }
}
