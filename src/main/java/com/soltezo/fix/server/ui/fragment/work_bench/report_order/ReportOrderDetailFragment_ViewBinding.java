/*
 * Looks up the detail screen's child views in an inflated layout and stores each one in the
 * matching field of a ReportOrderDetailFragment, then clears those fields again on unbind. The
 * constructor does every lookup at once, so once it returns every field holds a view of the
 * declared type. unbind reverses this and may run only once per instance. No click listeners are
 * attached, so unbinding only has to drop references.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.company_user_info.CompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.evaluated.EvaluatedView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class ReportOrderDetailFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment being filled. It is non-null from construction until unbind, and its null
     * value is how a repeated unbind is detected.
     */
    private ReportOrderDetailFragment target;

    /**
     * Must run on the main thread after the layout containing every id below has been inflated
     * into source. A missing id, or a view of another class, makes the Butter Knife lookup throw
     * IllegalStateException whose message names the field from the quoted description.
     */
    @UiThread
    public ReportOrderDetailFragment_ViewBinding(ReportOrderDetailFragment target, View source) {
        this.target = target;

        target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_report_deal_repaircompany_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);

        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_deal_company_info, "field 'companyInfoView'", CompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_info, "field 'describeView'", DescribeView.class);
        target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_hang, "field 'hangInfoView'", HangInfoView.class);
        // Two separate LogisticsInfoView instances are bound, one under the logistics_cus id and
        // one under the plain logistics id; swapping the ids would swap which field each view
        // lands in.
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);
        target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_product, "field 'productView'", ProductView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_cost, "field 'costView'", CostView.class);
        // service_pic reuses the DescribeView class under its own id, so the fragment holds two
        // independent DescribeView instances, this one and describeView.
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_describe_service_pic, "field 'service_pic'", DescribeView.class);
        target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_evaluated, "field 'evaluatedView'", EvaluatedView.class);
        // The money row is bound as three separate references: the LinearLayout container and its
        // title and value TextViews.
        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_report_order_detail_money, "field 'money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportOrderDetailFragment target = this.target;
        // A second call finds target already null and throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference is what makes the check above fire on any later call; the
        // local copy is what the resets below use.
        this.target = null;


        // All seventeen fields set in the constructor are reset to null, so the fragment no longer
        // keeps those views reachable after unbinding.
        target.repairCompanyInfo = null;

        target.companyInfoView = null;
        target.describeView = null;
        target.hangInfoView = null;
        target.logisticsInfoViewCus = null;
        target.logisticsInfoView = null;
        target.faultTypeView = null;
        target.productView = null;
        target.deviceView = null;
        target.remarkView = null;
        target.partsView = null;
        target.costView = null;
        target.service_pic = null;
        target.evaluatedView = null;
        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;
    }
}
