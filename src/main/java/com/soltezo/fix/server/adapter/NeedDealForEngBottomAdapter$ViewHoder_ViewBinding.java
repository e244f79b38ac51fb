/*
 * Binds the name text and delete icon of a NeedDealForEngBottomAdapter.ViewHoder to the
 * i_person_select_name and i_person_select_del views of its row, throwing an exception when either
 * is missing or of another type. unbind clears both fields and throws if called a second time.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class NeedDealForEngBottomAdapter$ViewHoder_ViewBinding implements Unbinder {
  private NeedDealForEngBottomAdapter.ViewHoder target;

  public NeedDealForEngBottomAdapter$ViewHoder_ViewBinding(
      NeedDealForEngBottomAdapter.ViewHoder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.i_person_select_name, "field 'name'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.i_person_select_del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    NeedDealForEngBottomAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.del = null;
  }
}
