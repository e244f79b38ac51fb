/*
 * Fills the report order fragment's twelve view fields from its root view and nulls them on
 * unbind. The constructor needs a layout that contains every id, and unbind may be called only
 * once.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view_2176.ObservableScrollView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch2;
import com.soltezo.fix.server.ui.view_2176.info.CustomerInfoView;
import com.soltezo.fix.server.ui.view_2176.info.FixInfoView;
import com.soltezo.fix.server.ui.view_2176.info.PollingInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportEditInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportPromptInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportServiceInfoView;

public class BaseReportOrderFragment_ViewBinding implements Unbinder {
  private BaseReportOrderFragment target;

  public BaseReportOrderFragment_ViewBinding(BaseReportOrderFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so the layout fails here
    // instead of leaving a field null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // Field names and ids do not always match: report_prompt_info reads prompt_info, and below it
    // customer_info, save_address, fix_info and bottomText read ids starting with report_.
    // Renaming a layout id means updating the matching lookup.
    target.report_prompt_info = Utils.findRequiredViewAsType(source, R.id.prompt_info, "field 'report_prompt_info'", ReportPromptInfoView.class);
    target.project_info = Utils.findRequiredViewAsType(source, R.id.project_info, "field 'project_info'", ProjectInfoView.class);
    target.service_info = Utils.findRequiredViewAsType(source, R.id.service_info, "field 'service_info'", ReportServiceInfoView.class);
    target.report_info = Utils.findRequiredViewAsType(source, R.id.report_info, "field 'report_info'", ReportEditInfoView.class);
    target.polling_info = Utils.findRequiredViewAsType(source, R.id.polling_info, "field 'polling_info'", PollingInfoView.class);
    target.customer_info = Utils.findRequiredViewAsType(source, R.id.report_customer_info, "field 'customer_info'", CustomerInfoView.class);
    // save_address is a switch row, not an info view like the fields around it.
    target.save_address = Utils.findRequiredViewAsType(source, R.id.report_save_address, "field 'save_address'", RowSwitch2.class);
    target.fix_info = Utils.findRequiredViewAsType(source, R.id.report_fix_info, "field 'fix_info'", FixInfoView.class);
    target.add_info = Utils.findRequiredViewAsType(source, R.id.add_info, "field 'add_info'", AddInfoView.class);
    target.btn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btn_layout'", LinearLayout.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.report_bottom, "field 'bottomText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseReportOrderFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve fields is set to null so the fragment keeps no views after teardown.
    target.scrollView = null;
    target.report_prompt_info = null;
    target.project_info = null;
    target.service_info = null;
    target.report_info = null;
    target.polling_info = null;
    target.customer_info = null;
    target.save_address = null;
    target.fix_info = null;
    target.add_info = null;
    target.btn_layout = null;
    target.bottomText = null;
  }
}
