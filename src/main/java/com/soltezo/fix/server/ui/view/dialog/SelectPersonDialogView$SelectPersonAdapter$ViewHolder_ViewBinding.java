/*
 * Looks up the three row views of a SelectPersonAdapter holder by id and stores them in its
 * nameImage, textView and state fields; unbind clears them again.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class SelectPersonDialogView$SelectPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPersonDialogView.SelectPersonAdapter.ViewHolder target;

  public SelectPersonDialogView$SelectPersonAdapter$ViewHolder_ViewBinding(
      SelectPersonDialogView.SelectPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row layout or the view has another type.
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.dvi_select_person_image, "field 'nameImage'", NameImage.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.dvi_select_person_name, "field 'textView'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.i_select_person_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPersonDialogView.SelectPersonAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; the second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameImage = null;
    target.textView = null;
    target.state = null;
  }
}
