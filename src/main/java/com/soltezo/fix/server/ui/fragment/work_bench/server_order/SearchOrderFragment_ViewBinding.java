/*
 * Binds the views of the order search form to fields of a SearchOrderFragment and later releases
 * them. The constructor looks up each required view in the inflated source hierarchy by id and
 * stores it, cast to its row type, in the matching field of target. unbind() clears those same
 * fields and drops the target. It must be called after the constructor, and only once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class SearchOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind() sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private SearchOrderFragment target;

  /**
   * Every lookup is required, so the source hierarchy must contain all the ids below; the ids use
   * both the f_search_order_ and report_order_ prefixes. If an id is missing or its view has
   * another type, Utils throws, and the quoted field name in the description identifies which
   * binding failed.
   */
  public SearchOrderFragment_ViewBinding(SearchOrderFragment target, View source) {
    this.target = target;

    target.order_num = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_num, "field 'order_num'", RowEditView.class);
    target.order_des = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_des, "field 'order_des'", RowEditView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.f_search_order_company, "field 'company'", RowEditView.class);
    target.company_select = Utils.findRequiredViewAsType(source, R.id.f_search_order_company_select, "field 'company_select'", RowView.class);
    target.customer_dept = Utils.findRequiredViewAsType(source, R.id.report_order_customer_dept, "field 'customer_dept'", RowView.class);
    target.report_user = Utils.findRequiredViewAsType(source, R.id.f_search_order_report_user, "field 'report_user'", RowEditView.class);
    target.server_dept_select = Utils.findRequiredViewAsType(source, R.id.f_search_order_server_dept_select, "field 'server_dept_select'", RowView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.f_search_order_user, "field 'user'", RowEditView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_search_order_mobile, "field 'mobile'", RowEditView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_search_order_address, "field 'address'", RowEditView.class);
    target.star_time = Utils.findRequiredViewAsType(source, R.id.report_order_star_time, "field 'star_time'", RowView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.report_order_end_time, "field 'end_time'", RowView.class);
    target.enginner = Utils.findRequiredViewAsType(source, R.id.report_order_engineer, "field 'enginner'", RowView.class);
    target.fault_type = Utils.findRequiredViewAsType(source, R.id.report_order_fault_type, "field 'fault_type'", RowView.class);
    target.fault_phenomenon = Utils.findRequiredViewAsType(source, R.id.report_order_fault_phenomenon, "field 'fault_phenomenon'", RowView.class);
    target.install_from = Utils.findRequiredViewAsType(source, R.id.report_order_install_from, "field 'install_from'", RowView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.report_order_order_type, "field 'order_type'", RowView.class);
    target.task_type = Utils.findRequiredViewAsType(source, R.id.report_order_task_type, "field 'task_type'", RowView.class);
    target.add_tag = Utils.findRequiredViewAsType(source, R.id.report_order_edit_add_tag, "field 'add_tag'", RowFlow.class);
    target.create_by_me = Utils.findRequiredViewAsType(source, R.id.report_order_create_by_me, "field 'create_by_me'", RowSwitch.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.f_search_order_btn_search, "field 'btn_search'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment after this.target is gone.
    SearchOrderFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null removes the fragment's references to the views. The
    // fragment object can therefore outlive its view hierarchy without holding those views.
    target.order_num = null;
    target.order_des = null;
    target.company = null;
    target.company_select = null;
    target.customer_dept = null;
    target.report_user = null;
    target.server_dept_select = null;
    target.user = null;
    target.mobile = null;
    target.address = null;
    target.star_time = null;
    target.end_time = null;
    target.enginner = null;
    target.fault_type = null;
    target.fault_phenomenon = null;
    target.install_from = null;
    target.order_type = null;
    target.task_type = null;
    target.add_tag = null;
    target.create_by_me = null;
    target.btn_search = null;
  }
}
