/*
 * Looks up the ten views of the part-detail layout and stores them in the fields of a
 * PartsDetailFragment, then clears those fields on unbind(). The fragment's init() relies on these
 * fields having been set from the inflated layout, and unbind() may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;

public class PartsDetailFragment_ViewBinding implements Unbinder {
  private PartsDetailFragment target;

  /**
   * Each findRequiredViewAsType call throws with the quoted field name when source has no view
   * with that id or the view is not of the given class. All ten ids must therefore exist,
   * including the one for the plain TextView divider.
   */
  public PartsDetailFragment_ViewBinding(PartsDetailFragment target, View source) {
    this.target = target;

    target.parts_name = Utils.findRequiredViewAsType(source, R.id.f_parts_name, "field 'parts_name'", ConfirmedInfoTextView.class);
    target.class_name = Utils.findRequiredViewAsType(source, R.id.f_parts_class_name, "field 'class_name'", ConfirmedInfoTextView.class);
    target.class_line = Utils.findRequiredViewAsType(source, R.id.f_parts_class_line, "field 'class_line'", TextView.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.f_parts_model_name, "field 'model_name'", ConfirmedInfoTextView.class);
    target.serial_number = Utils.findRequiredViewAsType(source, R.id.f_parts_serial_number, "field 'serial_number'", ConfirmedInfoTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.f_parts_price, "field 'price'", ConfirmedInfoTextView.class);
    target.price_preset = Utils.findRequiredViewAsType(source, R.id.f_parts_price_preset, "field 'price_preset'", ConfirmedInfoTextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.f_parts_specification, "field 'specification'", ConfirmedInfoTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.f_parts_remark, "field 'remark'", ConfirmedInfoTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.f_parts_image, "field 'image'", ConfirmedInfoTextView.class);
  }

  @Override
  public void unbind() {
    PartsDetailFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parts_name = null;
    target.class_name = null;
    target.class_line = null;
    target.model_name = null;
    target.serial_number = null;
    target.price = null;
    target.price_preset = null;
    target.specification = null;
    target.remark = null;
    target.image = null;
  }
}
