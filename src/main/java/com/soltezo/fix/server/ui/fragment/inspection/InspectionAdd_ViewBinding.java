/*
 * Wires an inspection-entry fragment to its layout. The constructor resolves about two dozen
 * required views by id and assigns each to a field on the fragment, mostly pairs of a LeftRedMark
 * label and the input beside it. It also attaches debounced click listeners to four views: the
 * activity and customer texts, the location icon and the submit text. Each listener calls the
 * fragment's single onClick with the clicked view. unbind reverses all of this once, nulling the
 * fields and detaching the four listeners, and throws if the bindings were already cleared.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.AmountView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.SelectDepartmentView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.polling_event.PollingEventView;

/**
 * The binding lives from construction until one unbind call; target being null afterwards is how
 * that state is recorded.
 */
public class InspectionAdd_ViewBinding implements Unbinder {
  private InspectionAdd target;

  /**
   * The four clickable views are also kept here, apart from the fragment's typed fields, so unbind
   * can reach the exact objects that hold listeners.
   */
  private View viewActivity;

  private View viewCustomer;

  private View viewSubmit;

  private View viewLocation;

  /**
   * source is the root to search; each required lookup throws IllegalStateException if the id is
   * absent or the view is not of the requested class, and the quoted text names the field in that
   * message.
   */
  @UiThread
  public InspectionAdd_ViewBinding(final InspectionAdd target, View source) {
    this.target = target;

    View view;
    // Plain fields are set with one typed lookup, while clickable views below use a find followed
    // by a cast so the same object serves as field value and listener host.
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.f_inspection_ly, "field 'activityLayout'", LinearLayout.class);
    target.leftRedMarkActivity = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_activity, "field 'leftRedMarkActivity'", LeftRedMark.class);
    view = Utils.findRequiredView(source, R.id.f_inspection_right_activity, "field 'activity' and method 'onClick'");
    target.activity = Utils.castView(view, R.id.f_inspection_right_activity, "field 'activity'", TextView.class);
    viewActivity = view;
    // All four listeners call the same onClick, passing the clicked view so that one handler can
    // tell the activity, customer, location and submit clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookups run in layout order; if any required view is missing, the constructor throws
    // partway through, leaving earlier fields set and no binding object to unbind.
    target.selectDepartmentView = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_department, "field 'selectDepartmentView'", SelectDepartmentView.class);
    target.pollingEventView = Utils.findRequiredViewAsType(source, R.id.f_inspection_polling_event, "field 'pollingEventView'", PollingEventView.class);
    target.customerLy = Utils.findRequiredViewAsType(source, R.id.f_inspection_customer, "field 'customerLy'", LinearLayout.class);
    target.leftRedMarkCustomer = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_customer, "field 'leftRedMarkCustomer'", LeftRedMark.class);
    view = Utils.findRequiredView(source, R.id.f_inspection_right_customer, "field 'customer' and method 'onClick'");
    target.customer = Utils.castView(view, R.id.f_inspection_right_customer, "field 'customer'", TextView.class);
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myTextViewForDelAddress = Utils.findRequiredViewAsType(source, R.id.f_inspection_address, "field 'myTextViewForDelAddress'", MyTextViewForDelAddress.class);
    target.leftRedMarkAddress = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_address, "field 'leftRedMarkAddress'", LeftRedMark.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.f_inspection_right_address, "field 'address'", ClearEditText.class);
    // Field loaction and listener host viewLocation refer to the same ImageView; both must be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.f_inspection_right_address_location, "field 'loaction' and method 'onClick'");
    target.loaction = Utils.castView(view, R.id.f_inspection_right_address_location, "field 'loaction'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The user name, mobile and phone rows each bind a LeftRedMark label and a ClearEditText input
    // with no listener, so none of them are released in the listener section of unbind.
    target.leftRedMarkUserName = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_user_name, "field 'leftRedMarkUserName'", LeftRedMark.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.f_inspection_right_user_name, "field 'userName'", ClearEditText.class);
    target.leftRedMarkMobile = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_user_mobile, "field 'leftRedMarkMobile'", LeftRedMark.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.f_inspection_right_user_mobile, "field 'mobile'", ClearEditText.class);
    target.leftRedMarkPhone = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_user_phone, "field 'leftRedMarkPhone'", LeftRedMark.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.f_inspection_right_user_phone, "field 'phone'", ClearEditText.class);
    target.leftRedMarkNumber = Utils.findRequiredViewAsType(source, R.id.f_inspection_left_number, "field 'leftRedMarkNumber'", LeftRedMark.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.f_inspection_right_amount, "field 'amountView'", AmountView.class);
    target.addOrderAssignSelfView = Utils.findRequiredViewAsType(source, R.id.f_inspection_assign_self, "field 'addOrderAssignSelfView'", AddOrderAssignSelfView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_inspection_device, "field 'deviceView'", DeviceView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_addinfo, "field 'addInfoView'", AddInfoView.class);
    // Submit is the last view bound, so it is only wired after every earlier required lookup has
    // succeeded.
    view = Utils.findRequiredView(source, R.id.f_inspection_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.f_inspection_submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // Like the others, this listener captures target, which keeps the fragment reachable from the
    // submit view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAdd target = this.target;
    // target is copied to a local and the field nulled before clearing, so a repeat call throws
    // here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, 24 in total, so the fragment no longer
    // points at views of a destroyed layout.
    target.activityLayout = null;
    target.leftRedMarkActivity = null;
    target.activity = null;
    target.selectDepartmentView = null;
    target.pollingEventView = null;
    target.customerLy = null;
    target.leftRedMarkCustomer = null;
    target.customer = null;
    target.myTextViewForDelAddress = null;
    target.leftRedMarkAddress = null;
    target.address = null;
    target.loaction = null;
    target.leftRedMarkUserName = null;
    target.userName = null;
    target.leftRedMarkMobile = null;
    target.mobile = null;
    target.leftRedMarkPhone = null;
    target.phone = null;
    target.leftRedMarkNumber = null;
    target.amountView = null;
    target.addOrderAssignSelfView = null;
    target.deviceView = null;
    target.addInfoView = null;
    target.submit = null;

    // Each listener is removed before its holder field is dropped, since after nulling there would
    // be no reference left to reach the view.
    viewActivity.setOnClickListener(null);
    viewActivity = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
