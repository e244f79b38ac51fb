/*
 * Connects the six views of an EvaluatedAdapter.ViewHolder row to its fields through ButterKnife,
 * and unbind releases them; the holder's fields stay null until this constructor runs.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.star.StarRatingView;

public class EvaluatedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are active; unbind sets it to null.
   */
  private EvaluatedAdapter.ViewHolder target;

  public EvaluatedAdapter$ViewHolder_ViewBinding(EvaluatedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup searches source by id and casts the view to the stated class, throwing
    // with the field description if the id is absent from the inflated row layout.
    target.editText = Utils.findRequiredViewAsType(source, R.id.i_evaluated_edit, "field 'editText'", EditText.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.i_evaluated_star, "field 'star'", StarRatingView.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.i_evaluated_star_text, "field 'starText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_evaluated_name, "field 'name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_evaluated_image, "field 'imageView'", NameImage.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.i_evaluated_ly, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluatedAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views even while the holder
    // object itself is still referenced.
    target.editText = null;
    target.star = null;
    target.starText = null;
    target.name = null;
    target.imageView = null;
    target.linearLayout = null;
  }
}
