/*
 * ButterKnife binding that fills a SearchPartAdapter row holder's checkbox and name TextView from
 * the row view and clears both on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SearchPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPartAdapter.ViewHolder target;

  public SearchPartAdapter$ViewHolder_ViewBinding(SearchPartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not of the given type.
    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_part_model_check, "field 'check'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_part_model_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPartAdapter.ViewHolder target = this.target;
    // Guards against calling unbind twice, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
  }
}
