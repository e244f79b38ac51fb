/*
 * Connects an ArraignmentFragment2 to its inflated layout. The constructor looks up each required
 * child view by resource id, checks its type and stores it in the fragment's fields. It also wires
 * the left and right buttons to the fragment's single onClick method. unbind() reverses this by
 * nulling every field and detaching both click listeners. The binding keeps the fragment and the
 * two button views between those two calls, so unbind() can succeed only once, after the
 * constructor has run.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.arraignment_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
import com.soltezo.fix.server.ui.view.order_info.ArraignmentListView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoCusView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

public class ArraignmentFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind() sets this to null, which is how a second unbind()
     * is detected.
     */
    private ArraignmentFragment2 target;

    /**
     * Raw button views kept only so unbind() can remove the listeners set in the constructor.
     */
    private View leftBtnView;
    private View rightBtnView;

    /**
     * Every lookup is required: if an id is absent from source or its view is not of the stated
     * class, the library throws IllegalStateException naming the quoted field, so the layout must
     * hold all of these ids with matching widget types.
     */
    @UiThread
    public ArraignmentFragment2_ViewBinding(final ArraignmentFragment2 target, View source) {
        this.target = target;

        // Reused for the two buttons, which need both the typed field on the fragment and the raw
        // view kept here.
        View view;
        target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
        // apointmentTimeView and sn reuse the CompanyNameView type under their own ids, so their
        // layout entries must be that widget.
        target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
        target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
        target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
        target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
        target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
        target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
        target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
        target.sn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_sn, "field 'sn'", CompanyNameView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
        target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
        target.arraignmentListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_arraigment, "field 'arraignmentListView'", ArraignmentListView.class);
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
        target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
        target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);

        // Looked up as a plain View first so the same reference can get a listener and be saved in
        // leftBtnView; castView then checks that it is a TextView before it reaches the fragment.
        view = Utils.findRequiredView(source, R.id.f_order_left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
        leftBtnView = view;
        // The debouncing listener drops further clicks on debounced views until the main thread
        // runs its re-enable step, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same target.onClick, so the fragment must tell them apart
                // by the view passed in, for example by its id.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_order_right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(view, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    }

    /**
     * Subclasses that override unbind() must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        ArraignmentFragment2 target = this.target;
        // target is cleared before any field, so a second call finds null here and throws; each
        // binding can be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds the old view tree, and its code must not use
        // these fields until a new binding fills them.
        target.transferInView = null;
        target.companyInfoView = null;
        target.describeView = null;
        target.mediaView = null;
        target.companyNameView = null;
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
        target.arraignmentListView = null;
        target.service_pic = null;
        target.service_video = null;
        target.addInfoView = null;
        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;
        target.btnLy = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.ll_appointment_time = null;
        target.tv_appointment_time = null;

        // Listeners are removed through the saved views, not through target, because leftBtn and
        // rightBtn were just set to null; this also drops the anonymous listeners' hold on the
        // fragment.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
