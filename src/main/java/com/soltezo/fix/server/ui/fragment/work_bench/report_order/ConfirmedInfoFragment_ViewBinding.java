/*
 * Wires the views of a confirmed-info screen into the fields of a ConfirmedInfoFragment, and later
 * clears them. The constructor looks up each view by id under the given root view and casts it to
 * the field's type. unbind must come after the constructor and may run only once, because a second
 * call finds target null and throws.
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

public class ConfirmedInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; unbind uses its null state to detect a
     * repeat call.
     */
    private ConfirmedInfoFragment target;

    public ConfirmedInfoFragment_ViewBinding(ConfirmedInfoFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if source has no view with this id or the view is
        // not of the given class; the quoted field name goes into that error message.
        target.btn = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_btn, "field 'btn'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_cancel, "field 'cancel'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_company_name, "field 'company'", TextView.class);
        target.company_use_name = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_company_use_name, "field 'company_use_name'", ConfirmedInfoTextView.class);
        target.company_use_mobile = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_company_use_mobile, "field 'company_use_mobile'", ConfirmedInfoTextView.class);
        target.company_use_phone = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_company_use_phone, "field 'company_use_phone'", ConfirmedInfoTextView.class);
        target.deviceDetailView = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_device_detail, "field 'deviceDetailView'", DeviceDetailView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_scrollview, "field 'scrollView'", ScrollView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.f_confirmend_info_null_view, "field 'll_null'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmedInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call throws instead of clearing twice.
        this.target = null;

        // Dropping the view references lets the fragment outlive its view hierarchy without
        // keeping those views alive.
        target.btn = null;
        target.cancel = null;
        target.company = null;
        target.company_use_name = null;
        target.company_use_mobile = null;
        target.company_use_phone = null;
        target.deviceDetailView = null;
        target.scrollView = null;
        target.ll_null = null;
    }
}
