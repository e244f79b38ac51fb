/*
 * Binds the one tag text view of a ShareFragmentDateAdapter.ViewHolder from its row view,
 * requiring it to exist, and nulls it again on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ShareFragmentDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareFragmentDateAdapter.ViewHolder target;

  public ShareFragmentDateAdapter$ViewHolder_ViewBinding(
      ShareFragmentDateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareFragmentDateAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
