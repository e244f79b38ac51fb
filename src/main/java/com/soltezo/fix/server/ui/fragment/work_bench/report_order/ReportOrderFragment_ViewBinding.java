/*
 * Connects ReportOrderFragment to its inflated layout. The constructor resolves each required id
 * under source, casts it to the field's type and assigns it to the fragment. Eight views also get
 * a click handler that forwards to the fragment's onClickEven, and those views are remembered
 * here. Any id missing from the layout, or bound to a view of another type, makes Butter Knife's
 * Utils throw during construction. unbind must be called once: it nulls every bound field, then
 * detaches and forgets the eight listened views.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AddOrderAssignSelfView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.productview.ProductView;

/**
 * State is the target plus eight listener-view fields. All of them are set in the constructor and
 * cleared together in unbind.
 */
public class ReportOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding already released.
     */
    private ReportOrderFragment target;

    /**
     * These eight views carry click listeners. They are kept so unbind can detach the listeners
     * without relying on fragment fields, which unbind nulls first. viewImgAddressNext and
     * viewReportTimeLy have no fragment field at all.
     */
    private View viewReportUserDepartment;
    private View viewService;
    private View viewDepartment;
    private View viewSaveAddress;
    private View viewSnScan;
    private View viewSubmit;
    private View viewImgAddressNext;
    private View viewReportTimeLy;

    /**
     * Must run on the UI thread after the layout is inflated into source. target is final so every
     * anonymous listener below can capture it.
     */
    @UiThread
    public ReportOrderFragment_ViewBinding(final ReportOrderFragment target, View source) {
        this.target = target;

        View view;
        // Plain lookups like this one fail with an exception naming the field if the id is absent
        // or the view has the wrong type.
        target.tv_report_user_company = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_company, "field 'tv_report_user_company'", TextView.class);
        target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_report_order_eta, "field 'editTextAreaView'", EditTextAreaView.class);
        // This is the same flow-tag id that ReportOrderForOtherFragment_ViewBinding looks up, so
        // both layouts must carry it.
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_report_order_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
        target.tv_report_user = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user, "field 'tv_report_user'", TextView.class);
        // The department view is both a field and a click source, so it is fetched untyped,
        // remembered, and then cast to TextView with castView.
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_report_user_department, "field 'tv_report_user_department' and method 'onClickEven'");
        target.tv_report_user_department = Utils.castView(view, R.id.f_report_order_tv_report_user_department, "field 'tv_report_user_department'", TextView.class);
        viewReportUserDepartment = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick, so one tap yields
        // one onClickEven call. All eight handlers share that method, which must branch on the
        // View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        target.tv_report_user_department_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_department_ly, "field 'tv_report_user_department_ly'", LinearLayout.class);
        // Two separate address views of the same type are bound here, from f_report_order_address
        // and f_report_order_cus_address, into tv_province and cus_tv_province.
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_report_order_address, "field 'tv_province'", MyTextViewForDelAddress.class);
        target.cus_tv_province = Utils.findRequiredViewAsType(source, R.id.f_report_order_cus_address, "field 'cus_tv_province'", MyTextViewForDelAddress.class);
        target.ct_address = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_address, "field 'ct_address'", ClearEditText.class);
        target.ct_address_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_address_ly, "field 'ct_address_ly'", LinearLayout.class);
        target.ct_usename = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usename, "field 'ct_usename'", ClearEditText.class);
        target.ct_usemobile = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usemobile, "field 'ct_usemobile'", ClearEditText.class);
        target.ct_usephone = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usephone, "field 'ct_usephone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_service, "field 'tv_service' and method 'onClickEven'");
        target.tv_service = Utils.castView(view, R.id.f_report_order_tv_service, "field 'tv_service'", TextView.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_department, "field 'tv_department' and method 'onClickEven'");
        target.tv_department = Utils.castView(view, R.id.f_report_order_tv_department, "field 'tv_department'", TextView.class);
        viewDepartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // A LinearLayout is the click target for saving the address. The CheckBox cbox bound next
        // gets no listener from this binding, so its changes never reach onClickEven through here.
        view = Utils.findRequiredView(source, R.id.f_report_order_ll_save_address, "field 'll_save_address' and method 'onClickEven'");
        target.ll_save_address = Utils.castView(view, R.id.f_report_order_ll_save_address, "field 'll_save_address'", LinearLayout.class);
        viewSaveAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        target.cbox = Utils.findRequiredViewAsType(source, R.id.f_report_order_cbox, "field 'cbox'", CheckBox.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_report_order_mediaview, "field 'mediaView'", MediaView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_device, "field 'deviceView'", DeviceView.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_report_order_order_tag, "field 'orderTagView'", OrderTagView.class);
        target.addOrderAssignSelfView = Utils.findRequiredViewAsType(source, R.id.f_report_order_assign_self, "field 'addOrderAssignSelfView'", AddOrderAssignSelfView.class);
        // The LeftRedMark views bound from here to ct_usephone_lrm carry no listeners; they are
        // only stored and later nulled.
        target.tv_service_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_service_lrm, "field 'tv_service_lrm'", LeftRedMark.class);
        target.tv_department_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_department_ly, "field 'tv_department_ly'", LinearLayout.class);
        target.tv_department_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_department_lrm, "field 'tv_department_lrm'", LeftRedMark.class);
        target.report_user_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_lrm, "field 'report_user_lrm'", LeftRedMark.class);
        target.user_department_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_department_lrm, "field 'user_department_lrm'", LeftRedMark.class);
        target.ct_address_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_address_lrm, "field 'ct_address_lrm'", LeftRedMark.class);
        target.ct_usename_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usename_lrm, "field 'ct_usename_lrm'", LeftRedMark.class);
        target.ct_usemobile_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usemobile_lrm, "field 'ct_usemobile_lrm'", LeftRedMark.class);
        target.ct_usephone_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usephone_lrm, "field 'ct_usephone_lrm'", LeftRedMark.class);
        // These lookups use f_report_order_for_other_ ids even in this fragment, so its layout
        // must define those ids too, or construction throws.
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_product, "field 'productView'", ProductView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_addinfo, "field 'addInfoView'", AddInfoView.class);
        target.ll__appointment_time = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ll_report_time, "field 'll__appointment_time'", LinearLayout.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_tv_report_time, "field 'tv_appointment_time'", ClearEditText.class);
        // The mark id has no fragment prefix and is the same one the other binding class uses.
        target.leftRedMarkAppointmentTime = Utils.findRequiredViewAsType(source, R.id.report_order_textview_left, "field 'leftRedMarkAppointmentTime'", LeftRedMark.class);
        target.sn_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_sn_ly, "field 'sn_ly'", LinearLayout.class);
        target.sn_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_sn_lrm, "field 'sn_lrm'", LeftRedMark.class);
        target.sn_tv = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_sn, "field 'sn_tv'", ClearEditText.class);
        // The serial-number scan icon is an ImageView that also takes clicks, so it follows the
        // fetch, remember, cast and listen sequence.
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_sn_scan, "field 'sn_scan' and method 'onClickEven'");
        target.sn_scan = Utils.castView(view, R.id.f_report_order_tv_sn_scan, "field 'sn_scan'", ImageView.class);
        viewSnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // Submit is a TextView acting as the button; its click likewise goes to onClickEven.
        view = Utils.findRequiredView(source, R.id.f_report_order_submit, "field 'submit' and method 'onClickEven'");
        target.submit = Utils.castView(view, R.id.f_report_order_submit, "field 'submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // Bound only for the click. No fragment field receives it, so viewImgAddressNext is its
        // sole reference.
        view = Utils.findRequiredView(source, R.id.f_report_order_img_address_next, "method 'onClickEven'");
        viewImgAddressNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // The report-time container uses an f_report_order_for_other_ id, matching the one in the
        // other binding class. It is the clickable part of the appointment-time row, separate from
        // ll__appointment_time.
        view = Utils.findRequiredView(source, R.id.f_report_order_for_other_tv_report_time_ly, "method 'onClickEven'");
        viewReportTimeLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportOrderFragment target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so the guard above rejects any later call.
        this.target = null;

        // Nulling the fragment's fields releases the old view hierarchy even while the fragment
        // object itself remains reachable.
        target.tv_report_user_company = null;
        target.editTextAreaView = null;
        target.flowTagLayout = null;
        target.tv_report_user = null;
        target.tv_report_user_department = null;
        target.tv_report_user_department_ly = null;
        target.tv_province = null;
        target.cus_tv_province = null;
        target.ct_address = null;
        target.ct_address_ly = null;
        target.ct_usename = null;
        target.ct_usemobile = null;
        target.ct_usephone = null;
        target.tv_service = null;
        target.tv_department = null;
        target.ll_save_address = null;
        target.cbox = null;
        target.mediaView = null;
        target.deviceView = null;
        target.orderTagView = null;
        target.addOrderAssignSelfView = null;
        target.tv_service_lrm = null;
        target.tv_department_ly = null;
        target.tv_department_lrm = null;
        target.report_user_lrm = null;
        target.user_department_lrm = null;
        target.ct_address_lrm = null;
        target.ct_usename_lrm = null;
        target.ct_usemobile_lrm = null;
        target.ct_usephone_lrm = null;
        target.productView = null;
        target.faultTypeView = null;
        target.addInfoView = null;
        target.ll__appointment_time = null;
        target.tv_appointment_time = null;
        target.leftRedMarkAppointmentTime = null;
        target.sn_ly = null;
        target.sn_lrm = null;
        target.sn_tv = null;
        target.sn_scan = null;
        target.submit = null;

        // Each listener captured target, so detaching it breaks the view-to-fragment reference.
        // Nulling the field afterwards leaves this binding holding no view.
        viewReportUserDepartment.setOnClickListener(null);
        viewReportUserDepartment = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewDepartment.setOnClickListener(null);
        viewDepartment = null;
        viewSaveAddress.setOnClickListener(null);
        viewSaveAddress = null;
        viewSnScan.setOnClickListener(null);
        viewSnScan = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewImgAddressNext.setOnClickListener(null);
        viewImgAddressNext = null;
        viewReportTimeLy.setOnClickListener(null);
        viewReportTimeLy = null;
    }
}
