/*
 * Binds AddTaskFragment's annotated fields to the views in its layout and routes clicks on the two
 * type toggles, the manager row and both date rows to its onClick. The constructor does every
 * lookup once against the root view. unbind clears the fields and listeners so the fragment no
 * longer holds the views. Each click passes through DebouncingOnClickListener, which filters out
 * rapid repeat clicks before forwarding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class AddTaskFragment_ViewBinding implements Unbinder {
  private AddTaskFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tasksView;
  private View taskView;
  private View managerView;
  private View startTimeView;
  private View endTimeView;

  public AddTaskFragment_ViewBinding(final AddTaskFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, naming the field in the
    // message, so every id used here must exist in the layout.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.f_add_task_select, "field 'selectType'", LinearLayout.class);
    target.redStar = Utils.findRequiredViewAsType(source, R.id.f_add_task_select_star, "field 'redStar'", TextView.class);
    // A clickable view is found once, cast to the field type, kept for unbind and given a listener
    // that forwards to onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.f_add_task_select_tasks, "field 'tasks' and method 'onClick'");
    target.tasks = Utils.castView(view, R.id.f_add_task_select_tasks, "field 'tasks'", TextView.class);
    tasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_task_select_task, "field 'task' and method 'onClick'");
    target.task = Utils.castView(view, R.id.f_add_task_select_task, "field 'task'", TextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taskName = Utils.findRequiredViewAsType(source, R.id.f_add_task_name, "field 'taskName'", RowEditView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.f_add_task_customer, "field 'customer'", RowView.class);
    view = Utils.findRequiredView(source, R.id.f_add_task_manager, "field 'manager' and method 'onClick'");
    target.manager = Utils.castView(view, R.id.f_add_task_manager, "field 'manager'", RowView.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandManagerView = Utils.findRequiredViewAsType(source, R.id.f_add_task_manager_detail, "field 'expandManagerView'", BaseExpandView.class);
    view = Utils.findRequiredView(source, R.id.f_add_task_start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.f_add_task_start_time, "field 'startTime'", RowView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_task_end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.f_add_task_end_time, "field 'endTime'", RowView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.describle = Utils.findRequiredViewAsType(source, R.id.f_add_task_describle, "field 'describle'", RowEditView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_task_btn, "field 'bottomButton'", BottomButton.class);
  }

  @Override
  public void unbind() {
    AddTaskFragment target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectType = null;
    target.redStar = null;
    target.tasks = null;
    target.task = null;
    target.taskName = null;
    target.customer = null;
    target.manager = null;
    target.expandManagerView = null;
    target.startTime = null;
    target.endTime = null;
    target.describle = null;
    target.bottomButton = null;

    // The listeners capture target, so they are removed before the references are dropped;
    // otherwise the views would keep the fragment reachable.
    tasksView.setOnClickListener(null);
    tasksView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
