/*
 * Wires the single label view of a check tag row into the holder by id, and nulls it in unbind.
 * The holder reference is cleared first, so a second unbind throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PollingCgeckEventFlowTagAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private PollingCgeckEventFlowTagAdapter2.ViewHolder target;

  public PollingCgeckEventFlowTagAdapter2$ViewHolder_ViewBinding(
      PollingCgeckEventFlowTagAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PollingCgeckEventFlowTagAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
