/*
 * Connects each @BindView field of ScanDeviceConfirmedInfoFragment to its view in the inflated
 * layout, and clears those fields again when asked. The constructor looks up each id under the
 * given root view and assigns the cast view to the matching field. unbind sets the same fields and
 * the stored fragment reference to null.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.ui.view_2176.DeviceDetailView;

/**
 * The field list here and in unbind has to match the annotated fields in the fragment; a field
 * missing here stays null after binding.
 */
public class ScanDeviceConfirmedInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment; null after unbinding.
   */
  private ScanDeviceConfirmedInfoFragment target;

  public ScanDeviceConfirmedInfoFragment_ViewBinding(ScanDeviceConfirmedInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view has a
    // different class, and the quoted field name appears in that error.
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_btn2, "field 'btn2'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_btn, "field 'btn'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_cancel, "field 'cancel'", TextView.class);
    target.customer_ly = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_customer_company_ly, "field 'customer_ly'", LinearLayout.class);
    target.company_use_name = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_company_manager, "field 'company_use_name'", ConfirmedInfoTextView.class);
    target.company_use_mobile = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_company_mobile, "field 'company_use_mobile'", ConfirmedInfoTextView.class);
    target.company_use_phone = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_company_phone, "field 'company_use_phone'", ConfirmedInfoTextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_company_name, "field 'company_name'", ConfirmedInfoTextView.class);
    target.server_ly = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_server_company_ly, "field 'server_ly'", LinearLayout.class);
    target.server_company_use_name = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_server_company_manager, "field 'server_company_use_name'", ConfirmedInfoTextView.class);
    target.server_company_use_mobile = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_server_company_mobile, "field 'server_company_use_mobile'", ConfirmedInfoTextView.class);
    target.server_company_use_phone = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_server_company_phone, "field 'server_company_use_phone'", ConfirmedInfoTextView.class);
    target.server_company_name = Utils.findRequiredViewAsType(source, R.id.f_scan_deivce_server_company_name, "field 'server_company_name'", ConfirmedInfoTextView.class);
    // Bound like the plain views, so the fragment can use the detail view as soon as the
    // constructor returns.
    target.deviceDetailView = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_device, "field 'deviceDetailView'", DeviceDetailView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_scrollview, "field 'scrollView'", ScrollView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_null_view, "field 'll_null'", LinearLayout.class);
    target.manufacturer_name = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_manufacturer_name, "field 'manufacturer_name'", ConfirmedInfoTextView.class);
    target.manufacturer_phone = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_manufacturer_phone, "field 'manufacturer_phone'", ConfirmedInfoTextView.class);
    target.manufacturer_btn = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_manufacturer_btn, "field 'manufacturer_btn'", TextView.class);
  }

  /**
   * Drops the fragment's references to the destroyed view hierarchy so that the views can be
   * released.
   */
  @Override
  public void unbind() {
    ScanDeviceConfirmedInfoFragment target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these fields after this point, such as a late network callback, hits null.
    target.btn2 = null;
    target.btn = null;
    target.cancel = null;
    target.customer_ly = null;
    target.company_use_name = null;
    target.company_use_mobile = null;
    target.company_use_phone = null;
    target.company_name = null;
    target.server_ly = null;
    target.server_company_use_name = null;
    target.server_company_use_mobile = null;
    target.server_company_use_phone = null;
    target.server_company_name = null;
    target.deviceDetailView = null;
    target.scrollView = null;
    target.ll_null = null;
    target.manufacturer_name = null;
    target.manufacturer_phone = null;
    target.manufacturer_btn = null;
  }
}
