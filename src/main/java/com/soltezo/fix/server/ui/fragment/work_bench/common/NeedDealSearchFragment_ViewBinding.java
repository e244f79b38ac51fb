/*
 * Copies four search-form views from an inflated layout into fields of a NeedDealSearchFragment,
 * and unbind() later nulls those fields so the fragment stops holding the old views.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class NeedDealSearchFragment_ViewBinding implements Unbinder {
  private NeedDealSearchFragment target;

  /**
   * Each lookup throws an exception naming the field when source lacks that id or the view there
   * is of another type.
   */
  public NeedDealSearchFragment_ViewBinding(NeedDealSearchFragment target, View source) {
    this.target = target;

    target.select_customer = Utils.findRequiredViewAsType(source, R.id.f_search_order_customer, "field 'select_customer'", RowView.class);
    target.order_des = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_des, "field 'order_des'", RowEditView.class);
    target.select_device = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_device_name, "field 'select_device'", RowView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.f_search_order_btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  public void unbind() {
    NeedDealSearchFragment target = this.target;
    // Clearing target before the fields makes a second unbind() throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_customer = null;
    target.order_des = null;
    target.select_device = null;
    target.btn_search = null;
  }
}
