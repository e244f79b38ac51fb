/*
 * Wires ReportOrderForOtherFragment to the views of its inflated layout. The constructor looks up
 * each required id under source, casts it to the declared type and stores it in the fragment's
 * field. For five of those views it also attaches a click handler that forwards to the fragment's
 * onClickEven. A missing id or a view of the wrong type makes Butter Knife's Utils throw, so the
 * layout and these ids must stay in step. unbind reverses the work: it nulls every bound field on
 * the fragment and detaches the five click listeners, and it may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import com.soltezo.fix.server.ui.view.SelectDepartmentView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

/**
 * One instance exists per bind. Its state is target plus the five listener-view fields, all set in
 * the constructor and released together in unbind.
 */
public class ReportOrderForOtherFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect that it already ran.
     */
    private ReportOrderForOtherFragment target;

    /**
     * Views that received a click listener are kept here so unbind can detach the listeners after
     * the fragment's fields are nulled. Two of them, viewImgAddressNext and viewReportTimeLy, have
     * no fragment field at all, so these are their only references.
     */
    private View viewOrderType;
    private View viewReportCustomer;
    private View viewSubmit;
    private View viewImgAddressNext;
    private View viewReportTimeLy;

    /**
     * Must run on the UI thread, with source already holding the whole layout. target is final so
     * the anonymous listeners below can capture it.
     */
    @UiThread
    public ReportOrderForOtherFragment_ViewBinding(final ReportOrderForOtherFragment target, View source) {
        this.target = target;

        View view;
        target.selectDepartmentView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_department, "field 'selectDepartmentView'", SelectDepartmentView.class);
        // This view both fills a field and takes a click, so it is fetched untyped first and then
        // cast with castView, which throws if it is not a TextView. The quoted description only
        // feeds the error message.
        view = Utils.findRequiredView(source, R.id.f_report_order_for_other_tv_order_type, "field 'tv_order_type' and method 'onClickEven'");
        target.tv_order_type = Utils.castView(view, R.id.f_report_order_for_other_tv_order_type, "field 'tv_order_type'", TextView.class);
        viewOrderType = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap reaches onClickEven once. Every handler in this class routes to that same
        // method, which has to tell the views apart by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        target.leftRedMarkOrderType = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_tv_left_order_type, "field 'leftRedMarkOrderType'", LeftRedMark.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_order_tag, "field 'orderTagView'", OrderTagView.class);
        target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_eta, "field 'editTextAreaView'", EditTextAreaView.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_report_order_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
        view = Utils.findRequiredView(source, R.id.f_report_order_for_other_tv_report_customer, "field 'tv_report_customer' and method 'onClickEven'");
        target.tv_report_customer = Utils.castView(view, R.id.f_report_order_for_other_tv_report_customer, "field 'tv_report_customer'", TextView.class);
        viewReportCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        target.leftRedMarkCustomer = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_tv_report_customer_left, "field 'leftRedMarkCustomer'", LeftRedMark.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_address, "field 'tv_province'", MyTextViewForDelAddress.class);
        target.ct_address = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_address, "field 'ct_address'", ClearEditText.class);
        target.leftRedMarkAddres = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_address_left, "field 'leftRedMarkAddres'", LeftRedMark.class);
        target.ct_address_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_address_ly, "field 'ct_address_ly'", LinearLayout.class);
        target.ct_usename = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_usename, "field 'ct_usename'", ClearEditText.class);
        target.leftRedMarkUserName = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_usename_left, "field 'leftRedMarkUserName'", LeftRedMark.class);
        target.ct_usemobile = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_usemobile, "field 'ct_usemobile'", ClearEditText.class);
        target.leftRedMarkUserMobile = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_usemobile_left, "field 'leftRedMarkUserMobile'", LeftRedMark.class);
        target.ct_usephone = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_usephone, "field 'ct_usephone'", ClearEditText.class);
        target.leftRedMarkUserPhone = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ct_usephone_left, "field 'leftRedMarkUserPhone'", LeftRedMark.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_mediaview, "field 'mediaView'", MediaView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_product, "field 'productView'", ProductView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_device, "field 'deviceView'", DeviceView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_part, "field 'partsView'", PartsView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_remark, "field 'remarkView'", RemarkView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_cost, "field 'costView'", CostView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_addinfo, "field 'addInfoView'", AddInfoView.class);
        target.addOrderAssignSelfView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_assign_self, "field 'addOrderAssignSelfView'", AddOrderAssignSelfView.class);
        // The appointment-time row is bound here as a container, a ClearEditText and a mark, none
        // of them clickable. Clicks for the row are taken by the separate _ly view bound further
        // down.
        target.ll__appointment_time = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ll_report_time, "field 'll__appointment_time'", LinearLayout.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_tv_report_time, "field 'tv_appointment_time'", ClearEditText.class);
        // Unlike the other lookups, this id lacks the f_report_order_for_other_ prefix, so the
        // layout must contain it under exactly this name.
        target.leftRedMarkAppointmentTime = Utils.findRequiredViewAsType(source, R.id.report_order_textview_left, "field 'leftRedMarkAppointmentTime'", LeftRedMark.class);
        // Submit is a TextView acting as the button; its click also goes through onClickEven.
        view = Utils.findRequiredView(source, R.id.f_report_order_for_other_submit, "field 'submit' and method 'onClickEven'");
        target.submit = Utils.castView(view, R.id.f_report_order_for_other_submit, "field 'submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // Bound only for its click, with no fragment field, so viewImgAddressNext holds the sole
        // reference that unbind later detaches.
        view = Utils.findRequiredView(source, R.id.f_report_order_for_other_img_address_next, "method 'onClickEven'");
        viewImgAddressNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // The report-time row takes clicks through this container id, which differs from
        // ll__appointment_time bound above.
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
        ReportOrderForOtherFragment target = this.target;
        // A second call throws rather than passing silently, because the fields it would clear are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field work so the guard above rejects every later call.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be garbage-collected while the
        // fragment object itself stays reachable.
        target.selectDepartmentView = null;
        target.tv_order_type = null;
        target.leftRedMarkOrderType = null;
        target.orderTagView = null;
        target.editTextAreaView = null;
        target.flowTagLayout = null;
        target.tv_report_customer = null;
        target.leftRedMarkCustomer = null;
        target.tv_province = null;
        target.ct_address = null;
        target.leftRedMarkAddres = null;
        target.ct_address_ly = null;
        target.ct_usename = null;
        target.leftRedMarkUserName = null;
        target.ct_usemobile = null;
        target.leftRedMarkUserMobile = null;
        target.ct_usephone = null;
        target.leftRedMarkUserPhone = null;
        target.mediaView = null;
        target.productView = null;
        target.deviceView = null;
        target.partsView = null;
        target.remarkView = null;
        target.faultTypeView = null;
        target.costView = null;
        target.addInfoView = null;
        target.addOrderAssignSelfView = null;
        target.ll__appointment_time = null;
        target.tv_appointment_time = null;
        target.leftRedMarkAppointmentTime = null;
        target.submit = null;

        // Each listener captures target, so detaching it breaks the view-to-fragment reference.
        // The field is then nulled so this binding keeps no view either.
        viewOrderType.setOnClickListener(null);
        viewOrderType = null;
        viewReportCustomer.setOnClickListener(null);
        viewReportCustomer = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewImgAddressNext.setOnClickListener(null);
        viewImgAddressNext = null;
        viewReportTimeLy.setOnClickListener(null);
        viewReportTimeLy = null;
    }
}
