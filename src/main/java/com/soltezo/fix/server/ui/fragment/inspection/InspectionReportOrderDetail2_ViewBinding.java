/*
 * Connects the seven view fields of InspectionReportOrderDetail2 to an inflated layout and
 * releases them again. The constructor looks up each id with findRequiredViewAsType, which throws
 * when the view is missing or has the wrong type and names the field in the message. unbind sets
 * the fields back to null so the fragment no longer holds the views.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class InspectionReportOrderDetail2_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private InspectionReportOrderDetail2 target;



    /**
     * Must run on the UI thread with the fragment's root view as source, before the fragment
     * touches any bound field.
     */
    @UiThread
    public InspectionReportOrderDetail2_ViewBinding(InspectionReportOrderDetail2 target, View source) {
        this.target = target;

        target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_repair_company_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.inspectionView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_inspection, "field 'inspectionView'", InspectionView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_detail_remark, "field 'remarkView'", RemarkView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_detail_add_info, "field 'addInfoView'", AddInfoView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException because target is already null.
        InspectionReportOrderDetail2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repairCompanyInfo = null;
        target.companyInfoView = null;
        target.describeView = null;
        target.mediaView = null;
        target.inspectionView = null;
        target.remarkView = null;
        target.addInfoView = null;

    }
}
