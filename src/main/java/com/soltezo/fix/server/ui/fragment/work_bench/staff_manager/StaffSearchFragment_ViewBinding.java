/*
 * Binds StaffSearchFragment's five view fields from the inflated layout and releases them later.
 * The constructor looks up each id in source and casts it, failing at bind time if a view is
 * missing or of the wrong class. unbind nulls those fields and the target reference, so a second
 * call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class StaffSearchFragment_ViewBinding implements Unbinder {
  private StaffSearchFragment target;

  public StaffSearchFragment_ViewBinding(StaffSearchFragment target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails.
    target.name = Utils.findRequiredViewAsType(source, R.id.f_staff_search_name, "field 'name'", RowEditView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_staff_search_mobile, "field 'mobile'", RowEditView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.f_staff_search_department, "field 'department'", RowView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.f_staff_search_role, "field 'role'", RowView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.f_staff_search_btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  public void unbind() {
    StaffSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mobile = null;
    target.department = null;
    target.role = null;
    target.btn_search = null;
  }
}
