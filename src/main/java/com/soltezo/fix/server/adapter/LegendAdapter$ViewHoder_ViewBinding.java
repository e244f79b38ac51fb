/*
 * Binds the single text view of a legend row into LegendAdapter.ViewHoder by id and nulls it on
 * unbind. The lookup throws if the id is missing or the view is not a TextView, and a second
 * unbind throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class LegendAdapter$ViewHoder_ViewBinding implements Unbinder {
  private LegendAdapter.ViewHoder target;

  public LegendAdapter$ViewHoder_ViewBinding(LegendAdapter.ViewHoder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    LegendAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
