/*
 * Wires a check tag row's container, label, icon and red marker views into the holder by id, and
 * nulls them in unbind. Each lookup throws an exception naming the field if the id is missing or
 * the view has the wrong type. A second unbind throws IllegalStateException because the holder
 * reference is cleared first.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PollingCgeckEventFlowTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PollingCgeckEventFlowTagAdapter.ViewHolder target;

  public PollingCgeckEventFlowTagAdapter$ViewHolder_ViewBinding(
      PollingCgeckEventFlowTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.i_tag_icon, "field 'icon'", ImageView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.i_tag_info_red, "field 'red'", TextView.class);
  }

  @Override
  public void unbind() {
    PollingCgeckEventFlowTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.textView = null;
    target.icon = null;
    target.red = null;
  }
}
