/*
 * Looks up each view of the project detail layout under a given root view and stores it in the
 * matching field of a ProjectDetailFragment, then clears those fields again on unbind. The
 * constructor does every lookup at once, so it must run on a view that already holds the whole
 * layout. unbind may follow once. The target field is the only state kept between the two calls,
 * and setting it to null marks the binding as cleared, so a second unbind throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.PercentTextLayout;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

/**
 * One instance serves one fragment view: the constructor fills the fragment's fields and unbind
 * empties them, so each new view needs a new binding.
 */
public class ProjectDetailFragment_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ProjectDetailFragment target;

  /**
   * Resolves 28 views under source by resource id and casts each to the field's declared type.
   * findRequiredViewAsType throws an IllegalStateException naming the field when an id is absent
   * or the view has another type, so a layout lacking any of these ids fails here rather than
   * later through a null field.
   */
  public ProjectDetailFragment_ViewBinding(ProjectDetailFragment target, View source) {
    this.target = target;

    // The quoted descriptions are used only in those error messages, so renaming a field means
    // updating its string as well.
    target.tasks_title = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_title, "field 'tasks_title'",
            RowViewTitle2.class);
    target.customer_name = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_customer_name, "field 'customer_name'",
            RowView.class);
    target.tasks_name = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_name, "field 'tasks_name'",
            RowView.class);
    target.number = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_number, "field 'number'",
            RowView.class);
    target.manager = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_manager, "field 'manager'",
            BaseExpandView.class);
    target.relation = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_relation, "field 'relation'",
            BaseExpandView.class);
    target.create_name = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_create_name, "field 'create_name'",
            RowView.class);
    target.create_time = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_create_time, "field 'create_time'",
            RowView.class);
    target.describe = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_describe, "field 'describe'",
            RowView.class);
    target.problem = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_problem, "field 'problem'",
            RowView.class);
    // The field name and the resource id share the spelling plan_statr, so changing one without
    // the other stops the code from compiling.
    target.plan_statr = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_plan_statr, "field 'plan_statr'",
            RowView.class);
    target.plan_end = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_plan_end, "field 'plan_end'",
            RowView.class);
    target.actual_start = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_actual_start, "field 'actual_start'",
            RowView.class);
    target.actual_end = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_actual_end, "field 'actual_end'",
            RowView.class);
    target.tasks_number = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_tasks, "field 'tasks_number'",
            RowView.class);
    target.all_tasks_number = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_all_tasks, "field 'all_tasks_number'",
            RowView.class);
    target.task_number = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_task, "field 'task_number'",
            RowView.class);
    target.all_task_number = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_all_task, "field 'all_task_number'",
            RowView.class);
    // The finish and delay groups follow the same four-view pattern: a LinearLayout container, an
    // AlignTextView label, a PercentTextLayout and a TextView.
    target.finish_ly = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_finish_ly, "field 'finish_ly'",
            LinearLayout.class);
    target.finish_left = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_finish_left, "field 'finish_left'",
            AlignTextView.class);
    target.finish_percent = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_finish_percent, "field 'finish_percent'",
            PercentTextLayout.class);
    target.finish_percent_text = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_finish_percent_text, "field 'finish_percent_text'",
            TextView.class);
    target.delay_ly = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_delay_ly, "field 'delay_ly'",
            LinearLayout.class);
    target.delay_left = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_delay_left, "field 'delay_left'",
            AlignTextView.class);
    target.delay_percent = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_delay_percent, "field 'delay_percent'",
            PercentTextLayout.class);
    target.delay_percent_text = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_delay_percent_text, "field 'delay_percent_text'",
            TextView.class);
    target.tasks_orders = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_orders, "field 'tasks_orders'",
            RowView.class);
    target.tasks_btn_layout = Utils
        .findRequiredViewAsType(source, R.id.f_project_tasks_btn_layout, "field 'tasks_btn_layout'",
            LinearLayout.class);
  }

  /**
   * Clears every field the constructor set, so the fragment no longer holds views from this
   * layout; this is valid only once per binding.
   */
  @Override
  public void unbind() {
    ProjectDetailFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding is marked cleared before the fragment fields are reset, while the local copy
    // keeps the fragment reachable for the rest of the method.
    this.target = null;

    // This list must mirror the constructor one for one; a field assigned there but not nulled
    // here would keep its view after unbind.
    target.tasks_title = null;
    target.customer_name = null;
    target.tasks_name = null;
    target.number = null;
    target.manager = null;
    target.relation = null;
    target.create_name = null;
    target.create_time = null;
    target.describe = null;
    target.problem = null;
    target.plan_statr = null;
    target.plan_end = null;
    target.actual_start = null;
    target.actual_end = null;
    target.tasks_number = null;
    target.all_tasks_number = null;
    target.task_number = null;
    target.all_task_number = null;
    target.finish_ly = null;
    target.finish_left = null;
    target.finish_percent = null;
    target.finish_percent_text = null;
    target.delay_ly = null;
    target.delay_left = null;
    target.delay_percent = null;
    target.delay_percent_text = null;
    target.tasks_orders = null;
    target.tasks_btn_layout = null;
  }
}
