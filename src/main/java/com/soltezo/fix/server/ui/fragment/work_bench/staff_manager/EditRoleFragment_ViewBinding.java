/*
 * Binds EditRoleFragment's five view fields to their views in the given layout, and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to its field's
 * type. unbind may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;

public class EditRoleFragment_ViewBinding implements Unbinder {
  private EditRoleFragment target;

  public EditRoleFragment_ViewBinding(EditRoleFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error names the
    // field.
    target.roleName = Utils.findRequiredViewAsType(source, R.id.f_edit_role_name, "field 'roleName'", RowEditView.class);
    target.staff = Utils.findRequiredViewAsType(source, R.id.f_edit_role_staff, "field 'staff'", RowView.class);
    target.staffTitle = Utils.findRequiredViewAsType(source, R.id.f_edit_role_staff_title, "field 'staffTitle'", RowViewTitle.class);
    target.staffDetail = Utils.findRequiredViewAsType(source, R.id.f_edit_role_staff_detail, "field 'staffDetail'", BaseExpandView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_edit_role_btn, "field 'bottomButton'", BottomButton.class);
  }

  @Override
  public void unbind() {
    EditRoleFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleName = null;
    target.staff = null;
    target.staffTitle = null;
    target.staffDetail = null;
    target.bottomButton = null;
  }
}
