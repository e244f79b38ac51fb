/*
 * Binds the single text view of a tag chip to a TagItemAdapter.ViewHolder, and unbind() nulls it
 * again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class TagItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagItemAdapter.ViewHolder target;

  public TagItemAdapter$ViewHolder_ViewBinding(TagItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TagItemAdapter.ViewHolder target = this.target;
    // Throws on a second unbind(), because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
