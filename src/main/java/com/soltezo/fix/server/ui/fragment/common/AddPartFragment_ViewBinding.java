/*
 * Finds six views in an inflated layout by resource id and assigns them to matching fields of an
 * AddPartFragment. The constructor binds every view at once, and unbind() later sets the same
 * fields back to null. The fragment's view fields are therefore valid only between these two
 * calls.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AmountView;

public class AddPartFragment_ViewBinding implements Unbinder {
  private AddPartFragment target;

  @UiThread
  public AddPartFragment_ViewBinding(AddPartFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, or the view is not of the
    // given class, Butter Knife throws, and the quoted field name appears in that error.
    target.amountMoney = Utils.findRequiredViewAsType(source, R.id.f_add_part_amount_money, "field 'amountMoney'", TextView.class);
    target.amountMoneyLy = Utils.findRequiredViewAsType(source, R.id.f_add_part_amount_money_ly, "field 'amountMoneyLy'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.f_add_part_amoount, "field 'amountView'", AmountView.class);
    target.money_u = Utils.findRequiredViewAsType(source, R.id.f_add_part_money_u, "field 'money_u'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_add_part_money, "field 'money'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.f_add_part_select, "field 'select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPartFragment target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds on to
    // the fragment.
    this.target = null;

    target.amountMoney = null;
    target.amountMoneyLy = null;
    target.amountView = null;
    target.money_u = null;
    target.money = null;
    target.select = null;
  }
}
