/*
 * Connects the single VisitorItem of a VisitorListAdapter.ViewHoder to the i_visitor_list row
 * through ButterKnife. Construction throws if the id is absent or of another view class, and
 * unbind clears the field once, throwing on a repeat call.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.visitor_item.VisitorItem;

public class VisitorListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private VisitorListAdapter.ViewHoder target;

  public VisitorListAdapter$ViewHoder_ViewBinding(VisitorListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.visitorItem = Utils.findRequiredViewAsType(source, R.id.i_visitor_list_item, "field 'visitorItem'", VisitorItem.class);
  }

  @Override
  public void unbind() {
    VisitorListAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorItem = null;
  }
}
