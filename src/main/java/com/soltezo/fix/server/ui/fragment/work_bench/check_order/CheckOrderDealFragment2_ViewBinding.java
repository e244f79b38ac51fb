/*
 * Binds the view fields of a CheckOrderDealFragment2 to views looked up by ID under a root view,
 * and routes clicks on its three bottom buttons to the fragment's onClick. The constructor must
 * run once before the fragment uses any of these fields. unbind reverses the work: it nulls every
 * field it set, detaches the button listeners and drops its own reference to the fragment. After
 * that, a second unbind throws instead of running again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_order;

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
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CheckOrderInfoView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

public class CheckOrderDealFragment2_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs. A null value here marks the bindings as already
     * cleared.
     */
    private CheckOrderDealFragment2 target;
    /**
     * The three button views are kept here as well as in the fragment, so unbind can still reach
     * them to remove their listeners after the fragment's fields have been nulled.
     */
    private View leftBtnView;
    private View rightBtnView;
    private View centerBtnView;

    @UiThread
    public CheckOrderDealFragment2_ViewBinding(final CheckOrderDealFragment2 target, View view) {
        this.target = target;

        target.transferInView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
        target.companyInfoView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.companyNameView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
        // checkOrder, checkOrder2, apointmentTimeView, companyNameView and sn all use the
        // CompanyNameView class, but each is looked up by its own ID, so each holds a separate
        // instance.
        target.checkOrder = Utils.findRequiredViewAsType(view,R.id.f_order_deal_check,"field 'checkOrder'",CompanyNameView.class);
        target.checkOrder2 = Utils.findRequiredViewAsType(view,R.id.f_order_deal_check2, "field 'checkOrder2'",CompanyNameView.class);
        target.apointmentTimeView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
        target.inquiryView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
        target.bbsView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
        target.complainView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
        target.orderTagView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
        target.switchButtonLy = Utils.findRequiredViewAsType(view, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(view, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
        target.hangInfoView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(view, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
        target.logisticsInfoView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
        target.sn = Utils.findRequiredViewAsType(view,R.id.f_order_deal_sn,"field 'sn'",CompanyNameView.class);
        target.deviceView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
        target.checkOrderInfoView = Utils.findRequiredViewAsType(view, R.id.f_order_deal_check_order_info,  "field 'checkOrderInfoView'" , CheckOrderInfoView.class);
        target.service_pic = Utils.findRequiredViewAsType(view,R.id.f_order_deal_describe_service_pic,"field 'service_pic'",MediaDetailView.class);
        target.service_video = Utils.findRequiredViewAsType(view,R.id.f_order_deal_describe_service_video,"field 'service_video'",MediaDetailView.class);
        target.addInfoView = Utils.findRequiredViewAsType(view,R.id.f_order_deal_add_info,"field 'addInfoView'",AddInfoView.class);

        target.moneyLy = Utils.findRequiredViewAsType(view, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(view, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(view, R.id.f_order_deal_money, "field 'money'", TextView.class);

        target.btnLy = Utils.findRequiredViewAsType(view, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);

        // The button is found as a plain View first because the listener needs the View reference.
        // castView then checks that it is a TextView before storing it in the fragment. The
        // description mentions both the field and onClick, so a missing ID reports both bindings.
        View leftBtnView = Utils.findRequiredView(view, R.id.f_order_left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(leftBtnView, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
        this.leftBtnView = leftBtnView;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All
        // three buttons call the same target.onClick, so that method has to tell them apart by the
        // ID of v.
        leftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View rightBtnView = Utils.findRequiredView(view, R.id.f_order_right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(rightBtnView, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);
        this.rightBtnView = rightBtnView;
        rightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View centerBtnView = Utils.findRequiredView(view, R.id.f_order_center_btn, "field 'centerBtn' and method 'onClick'");
        target.centerBtn = Utils.castView(centerBtnView, R.id.f_order_center_btn, "field 'centerBtn'", TextView.class);
        this.centerBtnView = centerBtnView;
        centerBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The appointment time row, its text and its arrow image are all required views, so the
        // layout must contain all three IDs.
        target.ll_appointment_time = Utils.findRequiredViewAsType(view,R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(view,R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
        target.img_appointment_next = Utils.findRequiredViewAsType(view,R.id.f_order_deal_img_appointment_time_next,"field 'img_appointment_next'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local variable because the field is cleared before the view
        // fields are nulled. Clearing it first makes a repeated call fail at the null check
        // instead of running again.
        CheckOrderDealFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field stops the fragment from keeping references to views of a layout that
        // is being torn down.
        target.transferInView = null;
        target.companyInfoView = null;
        target.describeView = null;
        target.mediaView = null;
        target.companyNameView = null;
        target.checkOrder = null;
        target.checkOrder2 = null;
        target.apointmentTimeView = null;
        target.inquiryView = null;
        target.bbsView = null;
        target.complainView = null;
        target.orderTagView = null;
        target.switchButtonLy = null;
        target.switchButton = null;
        target.hangInfoView = null;
        target.logisticsInfoViewCus = null;
        target.logisticsInfoView = null;
        target.faultTypeView = null;
        target.productView = null;
        target.sn = null;
        target.deviceView = null;
        target.remarkView = null;
        target.partsView = null;
        target.costView = null;
        target.checkOrderInfoView = null;

        target.service_pic = null;
        target.service_video = null;
        target.addInfoView = null;

        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;

        target.btnLy = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.centerBtn = null;

        target.ll_appointment_time = null;
        target.tv_appointment_time = null;
        target.img_appointment_next = null;

        // The anonymous listeners capture the fragment. Removing them stops a later click on a
        // still-attached button from reaching a fragment whose fields are now null.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        centerBtnView.setOnClickListener(null);
        centerBtnView = null;
    }
}
