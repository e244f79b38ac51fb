/*
 * Binds the name and parent-path text views of a department search row holder by id under the
 * source view. On unbind it clears its own reference and nulls both fields, and a second call
 * throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeptAdapter.ViewHolder target;

  public SelectDeptAdapter$ViewHolder_ViewBinding(SelectDeptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_dept_name, "field 'name'", TextView.class);
    target.pname = Utils.findRequiredViewAsType(source, R.id.i_select_dept_pname, "field 'pname'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDeptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pname = null;
  }
}
