/*
 * Looks up the ten views of the department form by id inside a given root view and stores each
 * one, cast to its row widget type, in the matching field of the fragment; unbind later clears
 * those fields again. The fields hold nothing until the constructor has run. unbind may run only
 * once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowAmount2;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;

public class AddDeptmentFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment; set to null by unbind, which also marks this binding
     * as spent.
     */
    private AddDeptmentFragment target;

    public AddDeptmentFragment_ViewBinding(AddDeptmentFragment target, View source) {
        this.target = target;

        // Each lookup uses the library's required-view helper, which fails at once when the id is
        // absent from source or the view is not of the given class; the quoted text names the
        // field in that error.
        target.pdept = Utils.findRequiredViewAsType(source, R.id.f_add_dept_top, "field 'pdept'", RowView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.f_add_dept_name, "field 'name'", RowEditView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.f_add_dept_area, "field 'area'", RowView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.f_add_dept_amount, "field 'amount'", RowAmount2.class);
        target.server_switch = Utils.findRequiredViewAsType(source, R.id.f_add_dept_server_switch, "field 'server_switch'", RowView.class);
        target.public_switch = Utils.findRequiredViewAsType(source, R.id.f_add_dept_public_switch, "field 'public_switch'", RowSwitch.class);
        target.staff = Utils.findRequiredViewAsType(source, R.id.f_add_dept_staff, "field 'staff'", RowView.class);
        target.staffTitle = Utils.findRequiredViewAsType(source, R.id.f_add_dept_staff_title, "field 'staffTitle'", RowViewTitle.class);
        target.staffDetail = Utils.findRequiredViewAsType(source, R.id.f_add_dept_staff_detail, "field 'staffDetail'", BaseExpandView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_dept_btn, "field 'bottomButton'", BottomButton.class);
    }

    @Override
    public void unbind() {
        AddDeptmentFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdept = null;
        target.name = null;
        target.area = null;
        target.amount = null;
        target.server_switch = null;
        target.public_switch = null;
        target.staff = null;
        target.staffTitle = null;
        target.staffDetail = null;
        target.bottomButton = null;
    }
}
