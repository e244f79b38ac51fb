/*
 * Binds the eighteen views that the search-order fragment uses to its fields from an already
 * inflated view, and clears them again on unbind. The constructor looks up each id in source and
 * casts it to the declared type. It must run before the fragment touches any of these fields.
 * unbind may be called only once per binding, and it drops every reference so the fragment no
 * longer holds the view tree.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowView;

/**
 * Keeps the fragment it filled in, so unbind can tell whether it has already run.
 */
public class SearchTaskOrderFragment_ViewBinding implements Unbinder {
  private SearchTaskOrderFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is missing from source or the view has
   * another type, and the quoted field name appears in that error. A layout change that drops one
   * of these ids therefore fails here rather than later with a null field.
   */
  public SearchTaskOrderFragment_ViewBinding(SearchTaskOrderFragment target, View source) {
    this.target = target;

    target.order_num = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_num, "field 'order_num'", RowEditView.class);
    target.order_des = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_des, "field 'order_des'", RowEditView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.f_search_order_company, "field 'company'", RowEditView.class);
    target.company_select = Utils.findRequiredViewAsType(source, R.id.f_search_order_company_select, "field 'company_select'", RowView.class);
    // This id and several below carry the report_order_ prefix rather than f_search_order_. They
    // still must all be present in the layout passed as source.
    target.customer_dept = Utils.findRequiredViewAsType(source, R.id.report_order_customer_dept, "field 'customer_dept'", RowView.class);
    target.report_user = Utils.findRequiredViewAsType(source, R.id.f_search_order_report_user, "field 'report_user'", RowEditView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.f_search_order_user, "field 'user'", RowEditView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_search_order_mobile, "field 'mobile'", RowEditView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_search_order_address, "field 'address'", RowEditView.class);
    target.star_time = Utils.findRequiredViewAsType(source, R.id.report_order_star_time, "field 'star_time'", RowView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.report_order_end_time, "field 'end_time'", RowView.class);
    target.fault_type = Utils.findRequiredViewAsType(source, R.id.report_order_fault_type, "field 'fault_type'", RowView.class);
    target.fault_phenomenon = Utils.findRequiredViewAsType(source, R.id.report_order_fault_phenomenon, "field 'fault_phenomenon'", RowView.class);
    target.install_from = Utils.findRequiredViewAsType(source, R.id.report_order_install_from, "field 'install_from'", RowView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.report_order_order_type, "field 'order_type'", RowView.class);
    target.task_type = Utils.findRequiredViewAsType(source, R.id.report_order_task_type, "field 'task_type'", RowView.class);
    target.add_tag = Utils.findRequiredViewAsType(source, R.id.report_order_edit_add_tag, "field 'add_tag'", RowFlow.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.f_search_order_btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local, then nulling it before clearing the views, makes a second
    // unbind call hit the null check and throw instead of silently doing nothing.
    SearchTaskOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_num = null;
    target.order_des = null;
    target.company = null;
    target.company_select = null;
    target.customer_dept = null;
    target.report_user = null;
    target.user = null;
    target.mobile = null;
    target.address = null;
    target.star_time = null;
    target.end_time = null;
    target.fault_type = null;
    target.fault_phenomenon = null;
    target.install_from = null;
    target.order_type = null;
    target.task_type = null;
    target.add_tag = null;
    target.btn_search = null;
  }
}
