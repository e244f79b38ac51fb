/*
 * Connects a ReportOrderDealFragment2 to its inflated layout. The constructor looks up each view
 * by resource ID under the given root, stores it in the fragment's matching field, and wires the
 * left and right buttons to the fragment's onClick. The binding keeps the fragment and the two
 * clickable views so that unbind can later null every field and detach both listeners, which lets
 * the fragment and its view tree be released separately. Construct it once after the layout
 * exists, before the fragment reads any of these fields, and call unbind exactly once when the
 * views go away, because a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order.deal;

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
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class ReportOrderDealFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    private ReportOrderDealFragment2 target;

    /**
     * These two views are kept only so unbind can remove their click listeners. The fragment's own
     * leftBtn and rightBtn fields are cleared separately.
     */
    private View rightBtnView;
    private View leftBtnView;

    /**
     * Each lookup throws IllegalStateException, naming the quoted field, if the ID is absent from
     * source or the view is not of the given class. A layout missing any of these views therefore
     * fails here at bind time rather than later with a null field.
     */
    @UiThread
    public ReportOrderDealFragment2_ViewBinding(final ReportOrderDealFragment2 target, View source) {
        this.target = target;

        // Scratch variable reused for the two button lookups, which need both the raw View and the
        // cast field.
        View view;
        target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_report_deal_repaircompany_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_deal_company_info, "field 'companyInfoView'", CompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
        // bbsView, complainView, trackView and videoCallView are all BBSView instances bound from
        // different IDs, so the class check cannot catch two swapped IDs.
        target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
        target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
        target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
        target.apointmentTimeView2 = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time2, "field 'apointmentTimeView2'", CompanyNameView.class);
        target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);

        target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);

        target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_product, "field 'productView'", ProductView.class);
        target.sn = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_sn, "field 'sn'", CompanyNameView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_cost, "field 'costView'", CostView.class);
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
        target.service_video = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
        target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);

        target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_evaluated, "field 'evaluatedView'", EvaluatedView.class);

        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_money, "field 'money'", TextView.class);


        // The left button is fetched as a plain View first because it needs both a typed field and
        // a listener. The description names both uses, so a missing-view error points at each.
        view = Utils.findRequiredView(source, R.id.f_report_order_deal_left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.f_report_order_deal_left_btn, "field 'leftBtn'", TextView.class);
        leftBtnView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still waiting to be re-enabled on the main thread, which stops a quick
        // double tap from triggering two actions. The anonymous class captures target, which is
        // why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The right button mirrors the left, and both forward to the same target.onClick, so the
        // fragment must tell them apart by the View it receives.
        view = Utils.findRequiredView(source, R.id.f_report_order_deal_right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(view, R.id.f_report_order_deal_right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // bottomBtn gets no listener here, so any click handling for it has to be set up by the
        // fragment itself.
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_bottom_btn, "field 'bottomBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportOrderDealFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view tree without holding on
        // to it. After this, any fragment code that reads these fields gets null.
        target.repairCompanyInfo = null;
        target.companyInfoView = null;
        target.describeView = null;
        target.mediaView = null;
        target.bbsView = null;
        target.complainView = null;
        target.trackView = null;
        target.apointmentTimeView = null;
        target.apointmentTimeView2 = null;
        target.videoCallView = null;
        target.orderTagView = null;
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
        target.service_pic = null;
        target.service_video = null;
        target.checkOrderInfoView = null;
        target.evaluatedView = null;
        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.bottomBtn = null;

        // The listeners still reach the fragment through the captured target, so they are detached
        // before the stored views are released.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
