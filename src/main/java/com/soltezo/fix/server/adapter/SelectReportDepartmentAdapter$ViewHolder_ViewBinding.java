/*
 * Binds the single name text view of a SelectReportDepartmentAdapter.ViewHolder by ID when
 * constructed, failing if the layout lacks it, and releases it on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectReportDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectReportDepartmentAdapter.ViewHolder target;

  public SelectReportDepartmentAdapter$ViewHolder_ViewBinding(
      SelectReportDepartmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_department_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectReportDepartmentAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
