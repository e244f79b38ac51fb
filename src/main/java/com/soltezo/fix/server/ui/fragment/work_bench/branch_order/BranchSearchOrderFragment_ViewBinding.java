/*
 * Binds the four view fields of BranchSearchOrderFragment to views found by id in the given root,
 * and clears them again in unbind under Butterknife's Unbinder contract.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class BranchSearchOrderFragment_ViewBinding implements Unbinder {
  private BranchSearchOrderFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, and the quoted
   * text names the field in that error.
   */
  public BranchSearchOrderFragment_ViewBinding(BranchSearchOrderFragment target, View source) {
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.f_search_branch_order_order_number, "field 'orderNumber'", RowEditView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.f_search_branch_order_name, "field 'name'", RowEditView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.f_search_branch_order_time, "field 'time'", RowView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.f_search_branch_order_btn_search, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    BranchSearchOrderFragment target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.orderNumber = null;
    target.name = null;
    target.time = null;
    target.button = null;
  }
}
