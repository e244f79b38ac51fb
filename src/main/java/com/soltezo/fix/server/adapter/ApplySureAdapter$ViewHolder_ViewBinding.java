package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds ViewHolder fields to the views of one row and clears them again; each find is required, so
 * a layout missing any of these ids fails at bind time.
 */
public class ApplySureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplySureAdapter.ViewHolder target;

  public ApplySureAdapter$ViewHolder_ViewBinding(ApplySureAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view is missing or of the
    // wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_image, "field 'imageView'", ImageView.class);
    target.partsName = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_parts_name, "field 'partsName'", TextView.class);
    target.cPartsName = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_c_parts_name, "field 'cPartsName'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_model, "field 'model'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_type, "field 'type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_number, "field 'number'", TextView.class);
    target.applyNumber = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_apply_number, "field 'applyNumber'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_remark, "field 'remark'", TextView.class);
    target.sd = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_sd, "field 'sd'", TextView.class);
    target.ysd = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_ysd, "field 'ysd'", TextView.class);
    target.ytj = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_ytj, "field 'ytj'", TextView.class);
    target.btg = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_btg, "field 'btg'", TextView.class);
    target.yth = Utils.findRequiredViewAsType(source, R.id.i_apply_sure_yth, "field 'yth'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplySureAdapter.ViewHolder target = this.target;
    // Unbinding twice is treated as a bug and throws, rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second call hits the check above even if clearing
    // the fields throws.
    this.target = null;

    target.imageView = null;
    target.partsName = null;
    target.cPartsName = null;
    target.model = null;
    target.type = null;
    target.number = null;
    target.applyNumber = null;
    target.remark = null;
    target.sd = null;
    target.ysd = null;
    target.ytj = null;
    target.btg = null;
    target.yth = null;
  }
}
