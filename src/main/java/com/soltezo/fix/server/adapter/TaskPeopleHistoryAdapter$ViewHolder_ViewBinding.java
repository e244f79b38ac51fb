/*
 * Connects the four views of a TaskPeopleHistoryAdapter.ViewHolder to its row layout through
 * ButterKnife. The constructor finds each view by id inside the given row view and stores it in
 * the holder's fields, and unbind releases them.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class TaskPeopleHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskPeopleHistoryAdapter.ViewHolder target;

  public TaskPeopleHistoryAdapter$ViewHolder_ViewBinding(TaskPeopleHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or if the view is of another class,
    // so the layout and the field types must match.
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_task_people_history_name_image, "field 'nameImage'", NameImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_task_people_history_name, "field 'name'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.i_task_people_history_dept, "field 'dept'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.i_task_people_history_progress, "field 'progress'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPeopleHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameImage = null;
    target.name = null;
    target.dept = null;
    target.progress = null;
  }
}
