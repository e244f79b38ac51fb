/*
 * ButterKnife binding for a ReportOrderSendAdapter row holder: the constructor fills the holder's
 * four TextView fields from the row view, and unbind clears them again so the holder no longer
 * points at those views.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ReportOrderSendAdapter$ViewHoder_ViewBinding implements Unbinder {
  private ReportOrderSendAdapter.ViewHoder target;

  public ReportOrderSendAdapter$ViewHoder_ViewBinding(ReportOrderSendAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView; ButterKnife's
    // required lookup throws if the id is absent, and the quoted field name goes into that error
    // message.
    target.oredrNumber = Utils.findRequiredViewAsType(source, R.id.f_logistics_order_number, "field 'oredrNumber'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.f_logistics_name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_logistics_mobile, "field 'mobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_logistics_address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportOrderSendAdapter.ViewHoder target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oredrNumber = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
  }
}
