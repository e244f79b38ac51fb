/*
 * Binds the ten view fields of ProjectProblemAdapter.ViewHoder to child views of a row layout, and
 * later clears them. The constructor looks up each field by resource id inside the given source
 * view, casts it to the declared type, and keeps the holder so that unbind can reach it. unbind
 * works once per binding; a second call finds the stored holder already cleared and throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;

public class ProjectProblemAdapter$ViewHoder_ViewBinding implements Unbinder {
  private ProjectProblemAdapter.ViewHoder target;

  public ProjectProblemAdapter$ViewHoder_ViewBinding(ProjectProblemAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // requested class, and the quoted field name appears in that failure message.
    target.tag = Utils.findRequiredViewAsType(source, R.id.i_problem_tag, "field 'tag'", TextView.class);
    target.taks_name = Utils.findRequiredViewAsType(source, R.id.i_problem_taks_name_right, "field 'taks_name'", TextView.class);
    target.create_name = Utils.findRequiredViewAsType(source, R.id.i_problem_create_name_right, "field 'create_name'", TextView.class);
    target.create_time_left = Utils.findRequiredViewAsType(source, R.id.i_problem_create_time, "field 'create_time_left'", AlignTextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.i_problem_create_time_right, "field 'create_time'", TextView.class);
    target.solve_time_left = Utils.findRequiredViewAsType(source, R.id.i_problem_solve_time, "field 'solve_time_left'", AlignTextView.class);
    target.solve_time = Utils.findRequiredViewAsType(source, R.id.i_problem_solve_time_right, "field 'solve_time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.i_problem_phone_right, "field 'phone'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.i_problem_describe_right, "field 'describe'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.i_problem_btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectProblemAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before nulling the fields makes any later unbind call fail at
    // the check above.
    this.target = null;

    target.tag = null;
    target.taks_name = null;
    target.create_name = null;
    target.create_time_left = null;
    target.create_time = null;
    target.solve_time_left = null;
    target.solve_time = null;
    target.phone = null;
    target.describe = null;
    target.btn = null;
  }
}
