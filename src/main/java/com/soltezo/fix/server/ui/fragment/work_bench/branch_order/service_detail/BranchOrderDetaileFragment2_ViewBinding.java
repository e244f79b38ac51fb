/*
 * Looks up each view a detail fragment needs from its inflated layout and stores it in the
 * matching fragment field, then clears those fields again. The constructor takes the fragment and
 * the root view and fills every field in one pass. unbind() detaches the fragment from this object
 * and sets each of the same fields back to null. The only shared state is the fragment reference
 * held in this object: it is set once on construction, and a second unbind() call finds it null
 * and throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.branch_order.service_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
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
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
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

public class BranchOrderDetaileFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written. It is non-null from construction until the first
     * unbind(), and unbind() relies on that null to reject repeat calls.
     */
    private BranchOrderDetaileFragment2 target;

    /**
     * Must run on the main thread, as the annotation marks, because it touches views. source must
     * be the root that contains every listed id; any id not under it makes the whole constructor
     * fail.
     */
    @UiThread
    public BranchOrderDetaileFragment2_ViewBinding(BranchOrderDetaileFragment2 target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the field's type
        target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
        // In ButterKnife, a missing id or a view of the wrong class throws IllegalStateException,
        // and the quoted field text is put into that message. Fields assigned before the failing
        // line keep their views, and the later ones stay unset.
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
        target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
        // Same view class as companyNameView but a different id, so the two fields hold separate
        // view instances.
        target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
        target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
        target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
        target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
        // The row layout and the switch inside it are bound separately, so the fragment can show
        // or hide the row apart from handling the switch's state.
        target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
        target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
        target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
        // Uses the same view class as companyNameView and apointmentTimeView, each looked up under
        // its own id.
        target.sn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_sn, "field 'sn'", CompanyNameView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
        target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
        // service_pic and service_video share one view class and differ only in the id looked up.
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
        target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
        // These two ids use the f_report prefix rather than f_order_deal, so the layout must
        // define them under exactly those names.
        target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_evaluated, "field 'evaluatedView'", EvaluatedView.class);
        target.cueEvaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_cus_evaluated, "field 'cueEvaluatedView'", EvaluatedView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
        // Container, title and value for the money row are bound as three fields, so each can be
        // changed on its own.
        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
        // Plain LinearLayout and TextView pair, separate from the custom apointmentTimeView bound
        // earlier.
        target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
        target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be cleared before the fragment's views are
        // nulled through the copy.
        BranchOrderDetaileFragment2 target = this.target;
        // A second call finds the field already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference lets it be garbage-collected even if this object is
        // still held somewhere.
        this.target = null;

        // Clears the same fields, in the same order, that the constructor assigned, so the
        // fragment holds no view references once its view is torn down. Any field added to the
        // constructor needs a matching line here.
        target.transferInView = null;
        target.companyInfoView = null;
        target.describeView = null;
        target.mediaView = null;
        target.companyNameView = null;
        target.trackView = null;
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
        target.evaluatedView = null;
        target.cueEvaluatedView = null;
        target.addInfoView = null;
        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;
        target.ll_appointment_time = null;
        // After this, reading any of these fields in the fragment yields null until a new binding
        // is made.
        target.tv_appointment_time = null;
    }
}
