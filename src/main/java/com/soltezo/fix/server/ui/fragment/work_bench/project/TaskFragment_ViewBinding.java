/*
 * Assigns TaskFragment's view fields from a root view and clears them on unbind. The constructor
 * looks up each required view by its ID and casts it to the field's type, so the layout must
 * contain every one of these IDs with a matching view class. The quoted field names go into the
 * error raised when a view is missing. unbind drops the target first, then nulls each field, and
 * throws if it is called a second time.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.SendMsgInoutView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields.
    this.target = target;

    // Two RowViewTitle2 views head the sections: title here and task_info_title further down.
    target.title = Utils.findRequiredViewAsType(source, R.id.f_project_task_name_title, "field 'title'", RowViewTitle2.class);
    target.task_name = Utils.findRequiredViewAsType(source, R.id.f_project_task_name, "field 'task_name'", RowView.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.f_project_task_project_name, "field 'project_name'", RowView.class);
    // manager is bound as a BaseExpandView, unlike the RowView rows around it.
    target.manager = Utils.findRequiredViewAsType(source, R.id.f_project_task_manager, "field 'manager'", BaseExpandView.class);
    target.create_name = Utils.findRequiredViewAsType(source, R.id.f_project_task_create_name, "field 'create_name'", RowView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.f_project_task_create_time, "field 'create_time'", RowView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.f_project_task_describe, "field 'describe'", RowView.class);
    // Planned and actual start and end are bound as separate rows; plan_statr keeps its field name
    // as spelled.
    target.plan_statr = Utils.findRequiredViewAsType(source, R.id.f_project_task_plan_statr, "field 'plan_statr'", RowView.class);
    target.plan_end = Utils.findRequiredViewAsType(source, R.id.f_project_task_plan_end, "field 'plan_end'", RowView.class);
    target.actual_start = Utils.findRequiredViewAsType(source, R.id.f_project_task_actual_start, "field 'actual_start'", RowView.class);
    target.actual_end = Utils.findRequiredViewAsType(source, R.id.f_project_task_actual_end, "field 'actual_end'", RowView.class);
    target.task_orders = Utils.findRequiredViewAsType(source, R.id.f_project_task_orders, "field 'task_orders'", RowView.class);
    target.problem = Utils.findRequiredViewAsType(source, R.id.f_project_task_problem, "field 'problem'", RowView.class);
    target.task_info_title = Utils.findRequiredViewAsType(source, R.id.f_project_task_info_title, "field 'task_info_title'", RowViewTitle2.class);
    // The list, the button layout and the message input are the only views here that are not row
    // or title views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_project_task_info, "field 'recyclerView'", RecyclerView.class);
    target.task_btn_layout = Utils.findRequiredViewAsType(source, R.id.f_project_task_btn_layout, "field 'task_btn_layout'", LinearLayout.class);
    target.task_send_msg = Utils.findRequiredViewAsType(source, R.id.f_project_task_send_msg, "field 'task_send_msg'", SendMsgInoutView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A binding that has already been cleared cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so both lists must change together when
    // a view is added or removed.
    target.title = null;
    target.task_name = null;
    target.project_name = null;
    target.manager = null;
    target.create_name = null;
    target.create_time = null;
    target.describe = null;
    target.plan_statr = null;
    target.plan_end = null;
    target.actual_start = null;
    target.actual_end = null;
    target.task_orders = null;
    target.problem = null;
    target.task_info_title = null;
    target.recyclerView = null;
    target.task_btn_layout = null;
    target.task_send_msg = null;
  }
}
