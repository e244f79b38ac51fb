/*
 * Connects the views of one category row to the fields of a StockMultiAdapter.CategoryHolder, and
 * later releases them. The constructor finds each of ten views by id inside the row's root view
 * and casts it to its widget class. ButterKnife's findRequiredViewAsType throws if an id is absent
 * or the view has another type, and it uses the description string to name the field in the error.
 * Call unbind at most once after construction, because a second call finds the target already null
 * and throws.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class StockMultiAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private StockMultiAdapter.CategoryHolder target;

  public StockMultiAdapter$CategoryHolder_ViewBinding(StockMultiAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // These ids must match the @BindView ids on CategoryHolder; the quoted text is used only in
    // error messages.
    target.bg = Utils.findRequiredViewAsType(source, R.id.i_select_multi_bg, "field 'bg'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_multi_check, "field 'check'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.i_select_multi_name_title, "field 'nameTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_multi_name, "field 'name'", TextView.class);
    target.path = Utils.findRequiredViewAsType(source, R.id.i_select_multi_path, "field 'path'", TextView.class);
    target.enginnerAdd = Utils.findRequiredViewAsType(source, R.id.i_select_multi_enginner, "field 'enginnerAdd'", TextView.class);
    target.snLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_multi_sn_ly, "field 'snLinearLayout'", LinearLayout.class);
    target.detailLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_multi_detail_ly, "field 'detailLinearLayout'", LinearLayout.class);
    target.priceLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_multi_price_ly, "field 'priceLinearLayout'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.i_select_multi_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockMultiAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.bg = null;
    target.check = null;
    target.nameTitle = null;
    target.name = null;
    target.path = null;
    target.enginnerAdd = null;
    target.snLinearLayout = null;
    target.detailLinearLayout = null;
    target.priceLinearLayout = null;
    target.arrow = null;
  }
}
