/*
 * ButterKnife binding for the scan/device detail fragment. The constructor looks up every bound
 * view id in the inflated layout and assigns it to the matching fragment field. unbind nulls those
 * fields again and may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.ui.view_2176.DeviceDetailView;

public class ScanAndDeviceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; it is set to null by unbind, which marks the bindings as
     * cleared.
     */
    private ScanAndDeviceDetailFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from the view or the view has another
     * type; the quoted field name is used in that error message.
     */
    public ScanAndDeviceDetailFragment_ViewBinding(ScanAndDeviceDetailFragment target, View view) {
        this.target = target;
        // Each id here must be the same one used in the fragment's @BindView annotation for that
        // field, or the page fills the wrong view.
        target.customer_ly = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_customer_company_ly, "field 'customer_ly'", LinearLayout.class);
        target.customer_company_use_name = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_company_manager, "field 'customer_company_use_name'", ConfirmedInfoTextView.class);
        target.customer_company_use_mobile = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_company_mobile, "field 'customer_company_use_mobile'", ConfirmedInfoTextView.class);
        target.customer_company_use_phone = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_company_phone, "field 'customer_company_use_phone'", ConfirmedInfoTextView.class);
        target.customer_company_name = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_company_name, "field 'customer_company_name'", ConfirmedInfoTextView.class);
        target.server_ly = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_server_company_ly, "field 'server_ly'", LinearLayout.class);
        target.server_company_use_name = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_server_company_manager, "field 'server_company_use_name'", ConfirmedInfoTextView.class);
        target.server_company_use_mobile = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_server_company_mobile, "field 'server_company_use_mobile'", ConfirmedInfoTextView.class);
        target.server_company_use_phone = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_server_company_phone, "field 'server_company_use_phone'", ConfirmedInfoTextView.class);
        target.server_company_name = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_server_company_name, "field 'server_company_name'", ConfirmedInfoTextView.class);
        // The company card and the device/button views below share the same layout as the customer
        // and provider cards.
        target.company_info = Utils.findRequiredViewAsType(view, R.id.f_scan_deivce_company_ly, "field 'company_info'", LinearLayout.class);
        target.company_name = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_company_name, "field 'company_name'", TextView.class);
        target.company_use_name = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_company_use_name, "field 'company_use_name'", ConfirmedInfoTextView.class);
        target.company_use_mobile = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_company_use_mobile, "field 'company_use_mobile'", ConfirmedInfoTextView.class);
        target.company_use_phone = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_company_use_phone, "field 'company_use_phone'", ConfirmedInfoTextView.class);
        target.deviceDetailView = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_device, "field 'deviceDetailView'", DeviceDetailView.class);
        target.btn = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_btn, "field 'btn'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(view, R.id.f_confirmend_info_cancel, "field 'cancel'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanAndDeviceDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind fail fast; clearing each field
            // afterwards drops the fragment's references to the old view tree.
            this.target = null;
            target.customer_ly = null;
            target.customer_company_use_name = null;
            target.customer_company_use_mobile = null;
            target.customer_company_use_phone = null;
            target.customer_company_name = null;
            target.server_ly = null;
            target.server_company_use_name = null;
            target.server_company_use_mobile = null;
            target.server_company_use_phone = null;
            target.server_company_name = null;
            target.company_info = null;
            target.company_name = null;
            target.company_use_name = null;
            target.company_use_mobile = null;
            target.company_use_phone = null;
            target.deviceDetailView = null;
            target.btn = null;
            target.cancel = null;
        }
    }
}
