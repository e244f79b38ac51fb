/*
 * Binds the tag TextView of a DescribleTagsAdapter.ViewHolder to its row view when constructed,
 * and unbind clears it again; unbind may run only once, since a second call throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DescribleTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DescribleTagsAdapter.ViewHolder target;

  public DescribleTagsAdapter$ViewHolder_ViewBinding(DescribleTagsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row layout lacks this id or the view is not a TextView, so the
    // holder can't be built without it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DescribleTagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
