/*
 * Butter Knife view binding for LogisticsFragment. The constructor looks up each required view by
 * id and assigns it to the fragment's field of the same name, with the contact, address, courier
 * and scan views typed by class. unbind clears every field and rejects a second call.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  /**
   * Each lookup fails at once if the id is missing or the view is not the expected class. That
   * includes the custom address text view and the clearable edit texts, which must be those exact
   * types in the layout.
   */
  public LogisticsFragment_ViewBinding(LogisticsFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.f_logistics_name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_logistics_mobile, "field 'mobile'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.f_logistics_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_logistics_address, "field 'address'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_logistics_province_address, "field 'tv_province'", MyTextViewForDelAddress.class);
    target.address_ce = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_address, "field 'address_ce'", ClearEditText.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.f_logistics_img_address_next, "field 'address_img'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_usename, "field 'userName'", ClearEditText.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_usemobile, "field 'userMobile'", ClearEditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_usephone, "field 'userPhone'", ClearEditText.class);
    target.send_company = Utils.findRequiredViewAsType(source, R.id.f_logistics_send_company, "field 'send_company'", ClearEditText.class);
    target.send_number = Utils.findRequiredViewAsType(source, R.id.f_logistics_send_number, "field 'send_number'", ClearEditText.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.f_logistics_send_number_scan, "field 'scan'", ImageView.class);
    // The bottom button is bound through the f_search_btn id, so the logistics layout must contain
    // a view with that id of type BottomButton.
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_search_btn, "field 'bottomButton'", BottomButton.class);
  }

  @Override
  public void unbind() {
    LogisticsFragment target = this.target;
    // The target is cleared before the fields, so the first call succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the fragment keeps no references to views from a destroyed layout.
    target.name = null;
    target.mobile = null;
    target.phone = null;
    target.address = null;
    target.tv_province = null;
    target.address_ce = null;
    target.address_img = null;
    target.userName = null;
    target.userMobile = null;
    target.userPhone = null;
    target.send_company = null;
    target.send_number = null;
    target.scan = null;
    target.bottomButton = null;
  }
}
