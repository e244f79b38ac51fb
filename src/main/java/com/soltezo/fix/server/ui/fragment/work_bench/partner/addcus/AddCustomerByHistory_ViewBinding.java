/*
 * Connects the layout's views to the fields of AddCustomerByHistory and sends clicks on the
 * company-type and add-type views to the fragment's onCilck. The constructor must run before
 * unbind, and unbind may run only once. Each view is looked up by id under the given source view
 * and cast to the field's declared type. A missing view, or one of the wrong type, makes the
 * ButterKnife helper throw, and the quoted description appears in that error. unbind sets every
 * field to null and detaches both click listeners, so the views no longer hold references back to
 * the fragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.suke.widget.SwitchButton;

public class AddCustomerByHistory_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AddCustomerByHistory target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View companyTypeView;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View addTypeView;

  public AddCustomerByHistory_ViewBinding(final AddCustomerByHistory target, View source) {
    this.target = target;

    View view;
    // This view is needed for two things, the companyType field and the click handler, so it is
    // looked up once and stored in the local before the cast.
    view = Utils.findRequiredView(source, R.id.f_add_customer_type, "field 'companyType' and method 'onCilck'");
    target.companyType = Utils.castView(view, R.id.f_add_customer_type, "field 'companyType'", TextView.class);
    companyTypeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so onCilck does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCilck(v);
      }
    });
    target.addTypeLy = Utils.findRequiredViewAsType(source, R.id.f_add_customer_add_type_ly, "field 'addTypeLy'", LinearLayout.class);
    target.addTypeLyLine = Utils.findRequiredViewAsType(source, R.id.f_add_customer_add_type_ly_line, "field 'addTypeLyLine'", TextView.class);
    // The same local is reused here. companyTypeView already holds the first view, so overwriting
    // the local loses nothing.
    view = Utils.findRequiredView(source, R.id.f_add_customer_add_type, "field 'addType' and method 'onCilck'");
    target.addType = Utils.castView(view, R.id.f_add_customer_add_type, "field 'addType'", TextView.class);
    addTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCilck(v);
      }
    });
    target.companyNameArr = Utils.findRequiredViewAsType(source, R.id.f_add_customer_arr, "field 'companyNameArr'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.f_add_customer_name, "field 'companyName'", ClearEditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_name, "field 'userName'", ClearEditText.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_mobile, "field 'userMobile'", ClearEditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_phone, "field 'userPhone'", ClearEditText.class);
    target.provinceCity = Utils.findRequiredViewAsType(source, R.id.f_add_customer_address, "field 'provinceCity'", MyTextViewForDelAddress.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_add_customer_ct_address, "field 'address'", ClearEditText.class);
    target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_add_customer_switch_btn_ly, "field 'switchButtonLy'", LinearLayout.class);
    target.switchButtonLyLine = Utils.findRequiredViewAsType(source, R.id.f_add_customer_switch_btn_ly_line, "field 'switchButtonLyLine'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_add_customer_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_customer_btn, "field 'bottomButton'", BottomButton.class);
    target.customernNameLy = Utils.findRequiredViewAsType(source, R.id.f_add_customer_name_ly, "field 'customernNameLy'", LinearLayout.class);
    target.customernNameLyLine = Utils.findRequiredViewAsType(source, R.id.f_add_customer_name_line, "field 'customernNameLyLine'", TextView.class);
    target.customernUserNameTv = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_name_text, "field 'customernUserNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The field is nulled first so that
    // any later call fails at the check, while the local is still used to clear the views.
    AddCustomerByHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyType = null;
    target.addTypeLy = null;
    target.addTypeLyLine = null;
    target.addType = null;
    target.companyNameArr = null;
    target.companyName = null;
    target.userName = null;
    target.userMobile = null;
    target.userPhone = null;
    target.provinceCity = null;
    target.address = null;
    target.switchButtonLy = null;
    target.switchButtonLyLine = null;
    target.switchButton = null;
    target.bottomButton = null;
    target.customernNameLy = null;
    target.customernNameLyLine = null;
    target.customernUserNameTv = null;

    // The listener is removed before the reference is dropped. Otherwise the view would keep a
    // listener that calls back into the released fragment.
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    addTypeView.setOnClickListener(null);
    addTypeView = null;
  }
}
