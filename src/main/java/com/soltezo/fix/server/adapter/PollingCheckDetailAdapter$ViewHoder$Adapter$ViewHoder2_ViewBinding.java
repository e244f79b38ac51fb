/*
 * Binds the five views of one nested inspection-event row to the ViewHoder2 fields and later
 * releases them; the constructor must run before unbind, and unbind succeeds only once per
 * binding.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class PollingCheckDetailAdapter$ViewHoder$Adapter$ViewHoder2_ViewBinding implements Unbinder {
  private PollingCheckDetailAdapter.ViewHoder.Adapter.ViewHoder2 target;

  public PollingCheckDetailAdapter$ViewHoder$Adapter$ViewHoder2_ViewBinding(PollingCheckDetailAdapter.ViewHoder.Adapter.ViewHoder2 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view found is of another type.
    target.state = Utils.findRequiredViewAsType(source, R.id.v_polling_check_state, "field 'state'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.v_polling_check_title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.v_polling_check_right, "field 'right'", TextView.class);
    target.rightArr = Utils.findRequiredViewAsType(source, R.id.v_polling_check_right_arr, "field 'rightArr'", ImageView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.v_polling_check_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    PollingCheckDetailAdapter.ViewHoder.Adapter.ViewHoder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind call hit the exception above.
    this.target = null;

    target.state = null;
    target.title = null;
    target.right = null;
    target.rightArr = null;
    target.flowTagLayout = null;
  }
}
