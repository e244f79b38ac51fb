/*
 * Connects a ReportOrderDetailFragment2 to its inflated layout. It looks up each view by resource
 * ID under the given root, stores it in the fragment's matching field, and clears those fields
 * again in unbind. No click listeners are attached, so the fragment reference is the only state
 * held and unbind has nothing to detach. Construct it once after the layout exists and call unbind
 * exactly once, because a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order.detail;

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

public class ReportOrderDetailFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    private ReportOrderDetailFragment2 target;

    /**
     * Any ID absent from source, or bound to a view of a different class, makes the lookup throw
     * IllegalStateException with the quoted field name. The detail layout must therefore contain
     * every view listed here.
     */
    @UiThread
    public ReportOrderDetailFragment2_ViewBinding(ReportOrderDetailFragment2 target, View source) {
        this.target = target;

        // Several IDs here carry the deal prefix, including repair company, company info, media,
        // BBS, appointment times, tags, sn and check order info. The detail layout must define
        // views under those same IDs, so changing one means updating both layouts and both
        // bindings.
        target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_report_deal_repaircompany_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_deal_company_info, "field 'companyInfoView'", CompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
        target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
        target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
        target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
        target.apointmentTimeView2 = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time2, "field 'apointmentTimeView2'", CompanyNameView.class);
        target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
        target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);

        // From here the hang, logistics, fault type, product, device, remark, parts and cost views
        // use detail-specific IDs, while the views above share IDs with the deal screen.
        target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_hang, "field 'hangInfoView'", HangInfoView.class);
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);

        target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_product, "field 'productView'", ProductView.class);
        // sn keeps the deal-screen ID even though the views around it use detail IDs.
        target.sn = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_sn, "field 'sn'", CompanyNameView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_cost, "field 'costView'", CostView.class);
        target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);

        // The service picture and video views are both MediaDetailView bound from different IDs,
        // so the type check cannot catch the two IDs being swapped.
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
        target.service_video = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_video, "field 'service_video'", MediaDetailView.class);

        target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_evaluated, "field 'evaluatedView'", EvaluatedView.class);

        // These are three separate lookups. The LinearLayout check on moneyLy fails if the layout
        // uses another container type for that ID.
        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money, "field 'money'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ReportOrderDetailFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that reads any of these fields sees null, so view access must
        // stop once unbind has run.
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
        target.checkOrderInfoView = null;
        target.service_pic = null;
        target.service_video = null;
        target.evaluatedView = null;
        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;

    }
}
