/*
 * Binds the search-order form's input rows, pickers, tag row, switch and search button from an
 * inflated layout into the fragment's fields, and later clears them. The constructor looks each
 * view up by resource id and casts it to the widget type the field expects. unbind nulls every one
 * of those references so the fragment stops holding views after they are torn down. Each instance
 * can be unbound only once, because the first call also clears the stored target.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class SearchRepartOrderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; set in the constructor and nulled by the first
     * unbind, which is how a repeated unbind is detected.
     */
    private SearchRepartOrderFragment target;

    /**
     * Each lookup uses ButterKnife's findRequiredViewAsType, which throws IllegalStateException if
     * the id is not found under source or the view is not of the requested class; the quoted
     * "field '...'" text only names the field in that error message.
     */
    public SearchRepartOrderFragment_ViewBinding(SearchRepartOrderFragment target, View source) {
        this.target = target;

        // The ids mix f_search_order_ and report_order_ prefixes, so both groups must exist in
        // whatever layout this fragment inflates, or binding fails at this point.
        target.order_num = Utils.findRequiredViewAsType(source, R.id.f_search_order_order_num, "field 'order_num'", RowEditView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.f_search_order_company, "field 'company'", RowEditView.class);
        target.company_select = Utils.findRequiredViewAsType(source, R.id.f_search_order_company_select, "field 'company_select'", RowView.class);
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
        target.create_by_me = Utils.findRequiredViewAsType(source, R.id.report_order_create_by_me, "field 'create_by_me'", RowSwitch.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.f_search_order_btn_search, "field 'btn_search'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a second call reaches the guard below and throws instead of silently doing nothing.
        SearchRepartOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here; a field added to one list must also
        // be added to the other, or the fragment keeps a reference to a view that has been torn
        // down.
        target.order_num = null;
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
        target.create_by_me = null;
        target.btn_search = null;
    }
}
