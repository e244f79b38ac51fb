/*
 * Finds the name and info labels of one SelectReportAddressAdapter row by resource id and stores
 * them in the holder. unbind clears both.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectReportAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectReportAddressAdapter.ViewHolder target;

  public SelectReportAddressAdapter$ViewHolder_ViewBinding(SelectReportAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView; the quoted string
    // names the field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_company_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.i_select_company_info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectReportAddressAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.info = null;
  }
}
