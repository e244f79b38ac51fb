/*
 * Binds the step-name and user text views of ReportCheckStepAdapter.ViewHolder by id when it is
 * constructed, and nulls both in unbind, which throws if the binding has already been cleared.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ReportCheckStepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportCheckStepAdapter.ViewHolder target;

  public ReportCheckStepAdapter$ViewHolder_ViewBinding(ReportCheckStepAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_report_check_step_name, "field 'name'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.i_report_check_step_user2, "field 'user'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportCheckStepAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind fail at the check above instead of
    // touching the holder again.
    this.target = null;

    target.name = null;
    target.user = null;
  }
}
