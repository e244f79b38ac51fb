/*
 * Looks up the views of the report-order layout by id, casts each to its expected type and stores
 * it in a field of ReportOrderForBranchOfficeFragment. Nine of those views also get a click
 * listener, and every listener forwards to the fragment's single onClickEven handler. Each clicked
 * view is kept in a private field of this binder, so unbind can reach it even after the fragment's
 * own fields are cleared. The constructor must run first. unbind may then be called exactly once,
 * because a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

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
 * Holds the link between one fragment instance and one inflated view tree. The constructor fills
 * the fragment and unbind empties it again.
 */
public class ReportOrderForBranchOfficeFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields are filled. It is set to null by unbind, and that null is
     * the flag unbind checks to reject a second call.
     */
    private ReportOrderForBranchOfficeFragment target;

    /**
     * These nine fields hold the views that received a click listener. They are separate from the
     * fragment's fields because two of these views have no fragment field at all. unbind also
     * nulls the fragment fields before it detaches listeners, so it needs these references.
     */
    private View view7f0905e6;
    private View view7f090587;
    private View view7f0905ea;
    private View view7f0905e1;
    private View view7f0905dd;
    private View view7f0905ef;
    private View view7f0905e0;
    private View view7f0905dc;
    private View view7f0905db;

    /**
     * source is the root of the inflated layout, and every id is searched beneath it. The Utils
     * lookups throw an IllegalStateException if an id is absent or the view is not of the
     * requested class. The quoted description strings are used only in that message, so a layout
     * missing any one of these ids fails here instead of later with a null field.
     */
    public ReportOrderForBranchOfficeFragment_ViewBinding(final ReportOrderForBranchOfficeFragment target, View source) {
        this.target = target;

        // This local is reused for each clickable view. It carries the untyped View from the
        // lookup to the cast, the stored field and the listener.
        View view;
        target.tv_report_user_company = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_company, "field 'tv_report_user_company'", TextView.class);
        target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_report_order_eta, "field 'editTextAreaView'", EditTextAreaView.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_report_order_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
        target.tv_report_user = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user, "field 'tv_report_user'", TextView.class);
        // Clickable views are found untyped first and then cast. The same View object can then be
        // kept in a binder field and given a listener, while the fragment gets the typed
        // reference.
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_report_user_department, "field 'tv_report_user_department' and method 'onClickEven'");
        target.tv_report_user_department = Utils.castView(view, R.id.f_report_order_tv_report_user_department, "field 'tv_report_user_department'", TextView.class);
        view7f0905e6 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // it posts after the first one. A quick double tap on this view therefore reaches
        // onClickEven only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the clicked view.
                // onClickEven must tell the nine sources apart by the view passed in, for example
                // by its id.
                target.onClickEven(v);
            }
        });
        // Views without a click handler use the combined find-and-cast call. No binder field is
        // kept for them, and unbind only nulls the fragment field.
        target.tv_report_user_department_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_department_ly, "field 'tv_report_user_department_ly'", LinearLayout.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_report_order_address, "field 'tv_province'", MyTextViewForDelAddress.class);
        target.cus_tv_province = Utils.findRequiredViewAsType(source, R.id.f_report_order_cus_address, "field 'cus_tv_province'", MyTextViewForDelAddress.class);
        target.ct_address = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_address, "field 'ct_address'", ClearEditText.class);
        target.ct_address_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_address_ly, "field 'ct_address_ly'", LinearLayout.class);
        target.ct_usename = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usename, "field 'ct_usename'", ClearEditText.class);
        target.ct_usemobile = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usemobile, "field 'ct_usemobile'", ClearEditText.class);
        target.ct_usephone = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usephone, "field 'ct_usephone'", ClearEditText.class);
        // The same pattern follows for tv_service: a typed fragment field, a stored binder
        // reference and a debounced listener.
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_service, "field 'tv_service' and method 'onClickEven'");
        target.tv_service = Utils.castView(view, R.id.f_report_order_tv_service, "field 'tv_service'", TextView.class);
        view7f0905ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_department, "field 'tv_department' and method 'onClickEven'");
        target.tv_department = Utils.castView(view, R.id.f_report_order_tv_department, "field 'tv_department'", TextView.class);
        view7f0905e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_report_order_ll_save_address, "field 'll_save_address' and method 'onClickEven'");
        target.ll_save_address = Utils.castView(view, R.id.f_report_order_ll_save_address, "field 'll_save_address'", LinearLayout.class);
        view7f0905dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // From cbox down to branch_office_lrm these are plain lookups. Each one throws if its id
        // is missing or its class is wrong.
        target.cbox = Utils.findRequiredViewAsType(source, R.id.f_report_order_cbox, "field 'cbox'", CheckBox.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_report_order_mediaview, "field 'mediaView'", MediaView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_device, "field 'deviceView'", DeviceView.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_report_order_order_tag, "field 'orderTagView'", OrderTagView.class);
        target.addOrderAssignSelfView = Utils.findRequiredViewAsType(source, R.id.f_report_order_assign_self, "field 'addOrderAssignSelfView'", AddOrderAssignSelfView.class);
        target.branch_office_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_branch_office_lrm, "field 'branch_office_lrm'", LeftRedMark.class);
        // branch_office is bound here, in the middle of the constructor. unbind detaches its
        // listener fifth, so the two lists do not follow the same order.
        view = Utils.findRequiredView(source, R.id.f_report_order_branch_office, "field 'branch_office' and method 'onClickEven'");
        target.branch_office = Utils.castView(view, R.id.f_report_order_branch_office, "field 'branch_office'", TextView.class);
        view7f090587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        target.tv_service_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_service_lrm, "field 'tv_service_lrm'", LeftRedMark.class);
        target.tv_department_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_department_ly, "field 'tv_department_ly'", LinearLayout.class);
        target.tv_department_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_department_lrm, "field 'tv_department_lrm'", LeftRedMark.class);
        target.report_user_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_lrm, "field 'report_user_lrm'", LeftRedMark.class);
        target.user_department_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_report_user_department_lrm, "field 'user_department_lrm'", LeftRedMark.class);
        target.ct_address_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_address_lrm, "field 'ct_address_lrm'", LeftRedMark.class);
        target.ct_usename_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usename_lrm, "field 'ct_usename_lrm'", LeftRedMark.class);
        target.ct_usemobile_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usemobile_lrm, "field 'ct_usemobile_lrm'", LeftRedMark.class);
        target.ct_usephone_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_ct_usephone_lrm, "field 'ct_usephone_lrm'", LeftRedMark.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_product, "field 'productView'", ProductView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_addinfo, "field 'addInfoView'", AddInfoView.class);
        // The field name ll__appointment_time with its double underscore must match the fragment's
        // declaration exactly, or this assignment will not compile.
        target.ll__appointment_time = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_ll_report_time, "field 'll__appointment_time'", LinearLayout.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_report_order_for_other_tv_report_time, "field 'tv_appointment_time'", ClearEditText.class);
        // This id lacks the f_report_order prefix the other ids share, but it is still searched
        // only under source.
        target.leftRedMarkAppointmentTime = Utils.findRequiredViewAsType(source, R.id.report_order_textview_left, "field 'leftRedMarkAppointmentTime'", LeftRedMark.class);
        target.sn_ly = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_sn_ly, "field 'sn_ly'", LinearLayout.class);
        target.sn_lrm = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_sn_lrm, "field 'sn_lrm'", LeftRedMark.class);
        target.sn_tv = Utils.findRequiredViewAsType(source, R.id.f_report_order_tv_sn, "field 'sn_tv'", ClearEditText.class);
        // sn_scan is cast to ImageView rather than TextView. If the layout defines a different
        // widget class under this id, castView throws.
        view = Utils.findRequiredView(source, R.id.f_report_order_tv_sn_scan, "field 'sn_scan' and method 'onClickEven'");
        target.sn_scan = Utils.castView(view, R.id.f_report_order_tv_sn_scan, "field 'sn_scan'", ImageView.class);
        view7f0905ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // submit goes through the same onClickEven as the other clickable views, so the debounce
        // here stops a fast double tap from handing two submit clicks to the fragment.
        view = Utils.findRequiredView(source, R.id.f_report_order_submit, "field 'submit' and method 'onClickEven'");
        target.submit = Utils.castView(view, R.id.f_report_order_submit, "field 'submit'", TextView.class);
        view7f0905e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // This view is only clickable and has no fragment field. view7f0905dc is the only
        // reference that lets unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.f_report_order_img_address_next, "method 'onClickEven'");
        view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
        // The same holds for this container: its binder field is the only handle unbind has to
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.f_report_order_for_other_tv_report_time_ly, "method 'onClickEven'");
        view7f0905db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEven(v);
            }
        });
    }

    /**
     * Releases everything the constructor attached. It first checks and clears the target, then
     * nulls the fragment fields, then removes the listeners.
     */
    @Override
    public void unbind() {
        // The fragment is copied into a local because the field is nulled on the next lines, yet
        // the fragment's fields still have to be cleared through it.
        ReportOrderForBranchOfficeFragment target = this.target;
        // A second call finds target already null and throws. This keeps a double release from
        // failing later with a NullPointerException on the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field filled in the constructor is reset. Fragment code that reads any of these
        // after unbind will see null, so it must check or avoid them.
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
        target.branch_office_lrm = null;
        target.branch_office = null;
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

        // Each anonymous listener captured the final target. Clearing it breaks the reference from
        // the view back to the fragment, and nulling the binder field then lets this binder drop
        // the view.
        view7f0905e6.setOnClickListener(null);
        view7f0905e6 = null;
        view7f0905ea.setOnClickListener(null);
        view7f0905ea = null;
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
        view7f0905dd.setOnClickListener(null);
        view7f0905dd = null;
        view7f090587.setOnClickListener(null);
        view7f090587 = null;
        view7f0905ef.setOnClickListener(null);
        view7f0905ef = null;
        view7f0905e0.setOnClickListener(null);
        view7f0905e0 = null;
        // The two listeners with no fragment field are detached last. Only these binder fields can
        // reach them.
        view7f0905dc.setOnClickListener(null);
        view7f0905dc = null;
        view7f0905db.setOnClickListener(null);
        view7f0905db = null;
    }
}
