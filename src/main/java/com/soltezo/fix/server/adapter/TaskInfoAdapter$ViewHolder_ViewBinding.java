/*
 * Binds the seven views of one task row to a TaskInfoAdapter.ViewHolder. The row uses plain
 * TextViews and the app's own RowView, RowFlow and BottomLayout widgets. The constructor looks
 * each view up under the source view and stores it on the holder, and unbind() nulls all seven
 * again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.view_2167.BottomLayout;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class TaskInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskInfoAdapter.ViewHolder target;

  public TaskInfoAdapter$ViewHolder_ViewBinding(TaskInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's type. An id that is missing from i_task_info, or that
    // belongs to another view class, raises ButterKnife's error with the quoted field name while
    // binding.
    target.number = Utils.findRequiredViewAsType(source, R.id.i_task_info_number, "field 'number'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.i_task_info_state, "field 'state'", TextView.class);
    target.deal_user = Utils.findRequiredViewAsType(source, R.id.i_task_info_deal_user, "field 'deal_user'", RowView.class);
    target.fix_user = Utils.findRequiredViewAsType(source, R.id.i_task_info_fix_user, "field 'fix_user'", RowFlow.class);
    target.deal_type = Utils.findRequiredViewAsType(source, R.id.i_task_info_deal_type, "field 'deal_type'", RowView.class);
    target.info_progress = Utils.findRequiredViewAsType(source, R.id.i_task_info_progress, "field 'info_progress'", RowView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.i_order_2167_bottom_layout, "field 'bottomLayout'", BottomLayout.class);
  }

  @Override
  public void unbind() {
    TaskInfoAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so any later unbind() call throws
    // IllegalStateException rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.state = null;
    target.deal_user = null;
    target.fix_user = null;
    target.deal_type = null;
    target.info_progress = null;
    target.bottomLayout = null;
  }
}
