/*
 * Binds and clears the single text view of QuickTagsAdapter.ViewHolder. The constructor looks the
 * view up by id in the row view, and unbind nulls it and throws if it is called a second time.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class QuickTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickTagsAdapter.ViewHolder target;

  public QuickTagsAdapter$ViewHolder_ViewBinding(QuickTagsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_quick_tag_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickTagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
