/*
 * Connects an InquiryListAdapter.ViewHoder to its row layout by finding the name and time text
 * views by id on construction and clearing both on unbind. A missing or mistyped view makes
 * construction fail, and a second unbind throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class InquiryListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private InquiryListAdapter.ViewHoder target;

  public InquiryListAdapter$ViewHoder_ViewBinding(InquiryListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.inpuiry_lv0_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.inpuiry_lv0_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryListAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
  }
}
