/*
 * Attaches the single text input of AddBrandEditFragment to its editText field, and unbind clears
 * that field. A second unbind throws, because the first one nulls the target.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AddBrandEditFragment_ViewBinding implements Unbinder {
  private AddBrandEditFragment target;

  public AddBrandEditFragment_ViewBinding(AddBrandEditFragment target, View source) {
    this.target = target;

    // Throws an exception if the id is missing from source.
    target.editText = Utils.findRequiredViewAsType(source, R.id.f_add_brand_edit, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBrandEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
