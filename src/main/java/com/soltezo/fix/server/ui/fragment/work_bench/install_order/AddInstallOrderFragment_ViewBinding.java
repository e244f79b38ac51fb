/*
 * Binds the widgets of the add-install-order screen onto an AddInstallOrderFragment, then later
 * detaches them. The constructor finds each widget in the given root view by its layout id and
 * stores it in the matching fragment field. unbind reverses this by setting the same fields to
 * null. Create the binding only after a layout holding every listed id has been inflated. Call
 * unbind once, and do not use the fragment's view fields after that.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.install_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
import com.soltezo.fix.server.ui.view.SelectDepartmentView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class AddInstallOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which lets a second unbind
   * call be detected.
   */
  private AddInstallOrderFragment target;

  /**
   * Every lookup here is required. If source lacks an id, or the view found there is not of the
   * stated class, the lookup throws, and the message names the field from the quoted description.
   * A renamed field or a changed view type in the layout must therefore be matched in this
   * constructor.
   */
  @UiThread
  public AddInstallOrderFragment_ViewBinding(AddInstallOrderFragment target, View source) {
    this.target = target;

    // The quoted strings are used only in error messages. They should keep naming the fragment's
    // real fields as spelled, including fromOrderNmu.
    target.from = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_from, "field 'from'", SelectAndInputItem.class);
    target.fromOrderNmu = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_from_order_num, "field 'fromOrderNmu'", SelectAndInputItem.class);
    target.fromOrderTime = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_from_time, "field 'fromOrderTime'", SelectAndInputItem.class);
    target.selectDepartmentView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_department, "field 'selectDepartmentView'", SelectDepartmentView.class);
    target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_eta, "field 'editTextAreaView'", EditTextAreaView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_customer, "field 'customer'", SelectAndInputItem.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_address, "field 'address'", MyTextViewForDelAddress.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_detail_address, "field 'detailAddress'", SelectAndInputItem.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_user, "field 'user'", SelectAndInputItem.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_mobile, "field 'mobile'", SelectAndInputItem.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_phone, "field 'phone'", SelectAndInputItem.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_time, "field 'time'", SelectAndInputItem.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_cost, "field 'cost'", SelectAndInputItem.class);
    target.addOrderAssignSelfView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_assign_self, "field 'addOrderAssignSelfView'", AddOrderAssignSelfView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_product, "field 'productView'", ProductView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_device, "field 'deviceView'", DeviceView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_part, "field 'partsView'", PartsView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_remark, "field 'remarkView'", RemarkView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_addinfo, "field 'addInfoView'", AddInfoView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_submit, "field 'submit'", TextView.class);
  }

  /**
   * Each field set in the constructor must also be nulled here. A newly bound widget needs a line
   * in both places.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so this.target can be cleared before the fields are reset. A repeated
    // call then finds null and throws IllegalStateException instead of silently clearing again.
    AddInstallOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the views it was bound to.
    target.from = null;
    target.fromOrderNmu = null;
    target.fromOrderTime = null;
    target.selectDepartmentView = null;
    target.editTextAreaView = null;
    target.customer = null;
    target.address = null;
    target.detailAddress = null;
    target.user = null;
    target.mobile = null;
    target.phone = null;
    target.time = null;
    target.cost = null;
    target.addOrderAssignSelfView = null;
    target.productView = null;
    target.deviceView = null;
    target.partsView = null;
    target.remarkView = null;
    target.addInfoView = null;
    target.submit = null;
  }
}
