/*
 * Connects InspectionTaskDeal2's fourteen view fields to its layout and wires four of them, yc,
 * sm, zp and right, to the fragment's single onClick. Each click goes through a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks before calling
 * target.onClick(v), so onClick must tell the views apart by id. The clickable views are also kept
 * in this binding so that unbind can detach their listeners after nulling every field. The
 * constructor must run before the fragment uses any bound field, and unbind may run only once.
 */
package com.soltezo.fix.server.ui.fragment.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.RepairCompanyInfo;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.inspection.InspectionView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;

public class InspectionTaskDeal2_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private InspectionTaskDeal2 target;

    /**
     * References to the four clickable views, kept only so unbind can remove their listeners after
     * the fragment's own fields are nulled.
     */
    private View ycView;
    private View smView;
    private View zpView;
    private View rightView;

    @UiThread
    public InspectionTaskDeal2_ViewBinding(final InspectionTaskDeal2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected type, naming the field.
        target.repairCompanyInfo = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_repair_company_info, "field 'repairCompanyInfo'", RepairCompanyInfo.class);
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_inspection_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.inspectionView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_inspection, "field 'inspectionView'", InspectionView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_device, "field 'deviceView'", DeviceView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_cost, "field 'costView'", CostView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_remark, "field 'remarkView'", RemarkView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_add_info, "field 'addInfoView'", AddInfoView.class);

        target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_deal_ly, "field 'dealLy'", LinearLayout.class);

        // For clickable views the view is found once, cast into the field, stored here and given
        // its listener, so the listener and the field refer to the same object.
        View view;
        view = Utils.findRequiredView(source, R.id.f_inspection_task_deal_yc, "field 'yc' and method 'onClick'");
        target.yc = Utils.castView(view, R.id.f_inspection_task_deal_yc, "field 'yc'", LinearLayout.class);
        ycView = view;
        // Each click is forwarded to the fragment's shared onClick with the clicked view, so the
        // fragment branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_inspection_task_deal_sm, "field 'sm' and method 'onClick'");
        target.sm = Utils.castView(view, R.id.f_inspection_task_deal_sm, "field 'sm'", LinearLayout.class);
        smView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_inspection_task_deal_zp, "field 'zp' and method 'onClick'");
        target.zp = Utils.castView(view, R.id.f_inspection_task_deal_zp, "field 'zp'", LinearLayout.class);
        zpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // btnLy and left are bound by type only and get no click listener.
        target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_btn_ly, "field 'btnLy'", LinearLayout.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.f_inspection_task_left_btn, "field 'left'", TextView.class);


        // The right button is the fourth view routed to onClick.
        view = Utils.findRequiredView(source, R.id.f_inspection_task_right_btn, "field 'right' and method 'onClick'");
        target.right = Utils.castView(view, R.id.f_inspection_task_right_btn, "field 'right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes the target locally before nulling the field, so the fragment's fields can still be
        // cleared after the marker is reset.
        InspectionTaskDeal2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repairCompanyInfo = null;
        target.companyInfoView = null;
        target.describeView = null;
        target.mediaView = null;
        target.inspectionView = null;
        target.deviceView = null;
        target.partsView = null;
        target.costView = null;
        target.remarkView = null;
        target.addInfoView = null;

        target.dealLy = null;
        target.yc = null;
        target.sm = null;
        target.zp = null;

        target.btnLy = null;
        target.left = null;
        target.right = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // captured target after unbinding.
        ycView.setOnClickListener(null);
        ycView = null;
        smView.setOnClickListener(null);
        smView = null;
        zpView.setOnClickListener(null);
        zpView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
