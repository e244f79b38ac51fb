/*
 * Binds ScanReportFragment's seven info views by ID and wires both its confirm and cancel buttons
 * to its OnClick method through debouncing click listeners. The two button views are kept in
 * fields so unbind can detach their listeners. unbind nulls the view fields, removes both
 * listeners and clears the target. After that, a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;

public class ScanReportFragment_ViewBinding implements Unbinder {
    private ScanReportFragment target;
    /**
     * Both button views are held only so unbind can remove their listeners. Those listeners
     * capture the fragment.
     */
    private View btnView;
    private View cancelView;

    /**
     * target is final so the anonymous listeners below can capture it and call OnClick.
     */
    public ScanReportFragment_ViewBinding(final ScanReportFragment target, View source) {
        this.target = target;

        View view;
        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.f_scan_report_company_logo, "field 'companyLogo'", CircleImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.f_scan_report_company_name, "field 'companyName'", ConfirmedInfoTextView.class);
        target.customName = Utils.findRequiredViewAsType(source, R.id.f_scan_report_custom_custom_use_name, "field 'customName'", ConfirmedInfoTextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.f_scan_report_custom_tips, "field 'tips'", TextView.class);
        target.useMobile = Utils.findRequiredViewAsType(source, R.id.f_scan_report_custom_company_use_mobile, "field 'useMobile'", ConfirmedInfoTextView.class);
        target.useName = Utils.findRequiredViewAsType(source, R.id.f_scan_report_custom_company_use_name, "field 'useName'", ConfirmedInfoTextView.class);
        target.usePhone = Utils.findRequiredViewAsType(source, R.id.f_scan_report_custom_company_use_phone, "field 'usePhone'", ConfirmedInfoTextView.class);
        // findRequiredView only checks that the ID exists, not the view's class. Its description
        // names the method, so a missing button is reported against OnClick.
        view = Utils.findRequiredView(source, R.id.f_scan_report_btn, "method 'OnClick'");
        btnView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession. A fast
        // double tap on confirm therefore does not call OnClick, and so joinCompany, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so OnClick can switch on its ID.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_scan_report_cancel, "method 'OnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanReportFragment target = this.target;
        // A second unbind fails here, because the target field is cleared just below on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyLogo = null;
        target.companyName = null;
        target.customName = null;
        target.tips = null;
        target.useMobile = null;
        target.useName = null;
        target.usePhone = null;

        // Removes each button's listener before dropping the field, so the button no longer calls
        // back into the fragment.
        btnView.setOnClickListener(null);
        btnView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
