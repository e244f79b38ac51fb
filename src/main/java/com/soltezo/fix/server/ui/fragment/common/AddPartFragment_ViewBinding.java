package com.soltezo.fix.server.ui.fragment.common;

import android.support.annotation.ar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AmountView;

/**
 * Binds AddPartFragment's view fields to the views in its layout, and clears them again on unbind.
 */
public class AddPartFragment_ViewBinding implements Unbinder {
  private AddPartFragment target;

  @ar
  public AddPartFragment_ViewBinding(AddPartFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view fails with that name.
    target.amountMoney = butterknife.a.e.b(source, R.id.f_add_part_amount_money, "field 'amountMoney'", TextView.class);
    target.amountMoneyLy = butterknife.a.e.b(source, R.id.f_add_part_amount_money_ly, "field 'amountMoneyLy'", LinearLayout.class);
    target.amountView = butterknife.a.e.b(source, R.id.f_add_part_amoount, "field 'amountView'", AmountView.class);
    target.money_u = butterknife.a.e.b(source, R.id.f_add_part_money_u, "field 'money_u'", TextView.class);
    target.money = butterknife.a.e.b(source, R.id.f_add_part_money, "field 'money'", TextView.class);
    target.select = butterknife.a.e.b(source, R.id.f_add_part_select, "field 'select'", TextView.class);
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AddPartFragment target = this.target;
    // unbind may run only once per binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.amountMoney = null;
    target.amountMoneyLy = null;
    target.amountView = null;
    target.money_u = null;
    target.money = null;
    target.select = null;
  }
}
