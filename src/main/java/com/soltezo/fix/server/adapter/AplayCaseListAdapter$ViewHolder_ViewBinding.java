/*
 * Gives the row holder's four view fields their child views from the row layout, looked up by id,
 * and clears them again on unbind. The constructor fills every field at once, and unbind nulls the
 * same fields and may run only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AplayCaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AplayCaseListAdapter.ViewHolder target;

  public AplayCaseListAdapter$ViewHolder_ViewBinding(AplayCaseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected type,
    // and the quoted field name goes into that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_aplay_case_list_check, "field 'checkBox'", CheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_aplay_case_list_text, "field 'textView'", TextView.class);
    target.img_editor = Utils.findRequiredViewAsType(source, R.id.i_aplay_case_list_editor, "field 'img_editor'", ImageView.class);
    target.img_del = Utils.findRequiredViewAsType(source, R.id.i_aplay_case_list_del, "field 'img_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    AplayCaseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.checkBox = null;
    target.textView = null;
    target.img_editor = null;
    target.img_del = null;
  }
}
