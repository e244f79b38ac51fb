/*
 * Binds the add-address screen's views onto the fields of an AddAddressFragment and later releases
 * them. The constructor looks up twelve views by id in the given source view, checks each against
 * its expected class and assigns it to the matching fragment field. unbind then nulls those same
 * fields. The two calls pair up as one construction followed by at most one unbind, since a second
 * unbind throws.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.address_tag.AddressTagView;
import com.suke.widget.SwitchButton;

public class AddAddressFragment_ViewBinding implements Unbinder {
  private AddAddressFragment target;

  /**
   * Each lookup throws an exception that names the field when the id is absent from source or the
   * view has another class. Binding therefore stops at the first such view, and the fields after
   * it stay unset.
   */
  public AddAddressFragment_ViewBinding(AddAddressFragment target, View source) {
    this.target = target;

    target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_add_address_address, "field 'tv_province'", MyTextViewForDelAddress.class);
    target.tv_province_cus = Utils.findRequiredViewAsType(source, R.id.f_add_address_address_cus, "field 'tv_province_cus'", MyTextViewForDelAddress.class);
    target.ct_address = Utils.findRequiredViewAsType(source, R.id.f_add_address_ct_address, "field 'ct_address'", ClearEditText.class);
    target.ct_name = Utils.findRequiredViewAsType(source, R.id.f_add_address_ct_name, "field 'ct_name'", ClearEditText.class);
    target.ct_mobile = Utils.findRequiredViewAsType(source, R.id.f_add_address_ct_mobile, "field 'ct_mobile'", ClearEditText.class);
    target.ct_phone = Utils.findRequiredViewAsType(source, R.id.f_add_address_ct_phone, "field 'ct_phone'", ClearEditText.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_address_btn_finish, "field 'bottomButton'", BottomButton.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.f_add_address_ll_top, "field 'll_top'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_add_address_ll_scrollview, "field 'scrollView'", ScrollView.class);
    target.addressTagView = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'addressTagView'", AddressTagView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_emergency_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.f_add_address_ll_switch, "field 'll_switch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressFragment target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected once the layout is gone, even
    // while the fragment object itself is still alive.
    target.tv_province = null;
    target.tv_province_cus = null;
    target.ct_address = null;
    target.ct_name = null;
    target.ct_mobile = null;
    target.ct_phone = null;
    target.bottomButton = null;
    target.ll_top = null;
    target.scrollView = null;
    target.addressTagView = null;
    target.switchButton = null;
    target.ll_switch = null;
  }
}
