/*
 * Wires a ViewHoder2 row holder to its layout. The constructor looks up the state, title, right
 * label, arrow and flow-tag views by id in the given item view and stores them in the holder's
 * fields, so it must run before showPosition touches any of them. unbind drops those references
 * and may run only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class InspectionEventSelectAdapter$MyViewHoder$Adapter$ViewHoder2_ViewBinding implements Unbinder {
  private InspectionEventSelectAdapter.MyViewHoder.Adapter.ViewHoder2 target;

  public InspectionEventSelectAdapter$MyViewHoder$Adapter$ViewHoder2_ViewBinding(
      InspectionEventSelectAdapter.MyViewHoder.Adapter.ViewHoder2 target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.v_polling_check_state, "field 'state'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.v_polling_check_title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.v_polling_check_right, "field 'right'", TextView.class);
    target.rightArr = Utils.findRequiredViewAsType(source, R.id.v_polling_check_right_arr, "field 'rightArr'", ImageView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.v_polling_check_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    InspectionEventSelectAdapter.MyViewHoder.Adapter.ViewHoder2 target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.title = null;
    target.right = null;
    target.rightArr = null;
    target.flowTagLayout = null;
  }
}
