/*
 * Attaches a SystemViewHoder's single text field to its row view by id, and clears it again in
 * unbind(). Calling unbind() a second time throws, because target is already null by then.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DIYMessageListAdapter$SystemViewHoder_ViewBinding implements Unbinder {
  private DIYMessageListAdapter.SystemViewHoder target;

  public DIYMessageListAdapter$SystemViewHoder_ViewBinding(
      DIYMessageListAdapter.SystemViewHoder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_bbs_system_text, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    DIYMessageListAdapter.SystemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
