/*
 * Connects a SelectReportCompanyAdapter.ViewHolder to the name and info text views of its row. The
 * constructor looks up each view by ID and stores it in the holder. unbind clears those references
 * so the holder stops holding the row views.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectReportCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectReportCompanyAdapter.ViewHolder target;

  public SelectReportCompanyAdapter$ViewHolder_ViewBinding(SelectReportCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the row or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_company_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.i_select_company_info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectReportCompanyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.info = null;
  }
}
