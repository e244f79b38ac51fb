/*
 * Binds the tag TextView of a DescribleTagsAdapter_2186.ViewHolder to its row view, and unbind
 * nulls it; a second unbind throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DescribleTagsAdapter_2186$ViewHolder_ViewBinding implements Unbinder {
  private DescribleTagsAdapter_2186.ViewHolder target;

  public DescribleTagsAdapter_2186$ViewHolder_ViewBinding(DescribleTagsAdapter_2186.ViewHolder target,
      View source) {
    this.target = target;

    // If id i_tag_info_text is missing or is not a TextView, the lookup throws and the holder is
    // never built.
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DescribleTagsAdapter_2186.ViewHolder target = this.target;
    // target is cleared before the field, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
