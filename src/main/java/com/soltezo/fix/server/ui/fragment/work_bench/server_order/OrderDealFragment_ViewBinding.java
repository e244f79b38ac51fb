/*
 * Binds the order-handling screen's views into an OrderDealFragment and routes the clicks of five
 * of them to the fragment's single onClick method. The constructor looks up each id in the
 * inflated source layout and stores the view in the fragment field. For clickable views it also
 * keeps a private reference and attaches a debouncing listener. unbind must be called at most
 * once: it nulls the fragment fields, then detaches the listeners through those private
 * references, which is why they are kept. Views without a listener, such as switchButton and
 * oneBtn, are only stored.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.TransferInView;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.company_user_info.OrderDealCompanyInfoView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.deviceview.DeviceView;
import com.soltezo.fix.server.ui.view.fault_type.FaultTypeView;
import com.soltezo.fix.server.ui.view.order_info.HangInfoView;
import com.soltezo.fix.server.ui.view.order_info.LogisticsInfoView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

public class OrderDealFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment being filled. It is non-null from construction until unbind, and its null
     * value is how a repeated unbind is detected.
     */
    private OrderDealFragment target;

    /**
     * These five views receive a click listener. They are kept here only so unbind can remove the
     * listeners after the fragment's own fields have been nulled.
     */
    private View selfView;
    private View assignView;
    private View turnView;
    private View leftBtnView;
    private View rightBtnView;

    /**
     * target is final because each anonymous listener below captures it, so those listeners keep
     * the fragment reachable until unbind removes them. Must run on the main thread, and every
     * lookup throws IllegalStateException if its id is missing or holds another view class.
     */
    @UiThread
    public OrderDealFragment_ViewBinding(final OrderDealFragment target, View source) {
        this.target = target;

        target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);

        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
        target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
        // The switch and its container are bound separately, and no change listener is attached to
        // the switch here.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
        target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
        target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoView.class);
        target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
        target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
        target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
        target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", DescribeView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
        target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ly, "field 'dealLy'", LinearLayout.class);
        // view is a scratch variable reused for each clickable view. findRequiredView fetches it
        // as a plain View, castView checks its class and stores it in the typed fragment field,
        // and the same untyped reference is saved and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.f_order_deal_self, "field 'self' and method 'onClick'");
        target.self = Utils.castView(view, R.id.f_order_deal_self, "field 'self'", LinearLayout.class);
        selfView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive before the main thread
        // re-enables debounced listeners, then calls doClick. All five clickable views forward to
        // the same target.onClick(v), so the passed view is the only thing that tells their clicks
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_order_deal_assign, "field 'assign' and method 'onClick'");
        target.assign = Utils.castView(view, R.id.f_order_deal_assign, "field 'assign'", LinearLayout.class);
        assignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_order_deal_turn, "field 'turn' and method 'onClick'");
        target.turn = Utils.castView(view, R.id.f_order_deal_turn, "field 'turn'", LinearLayout.class);
        turnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
        target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);
        // leftBtn and rightBtn are TextViews with click handling and share the same onClick route
        // as the three LinearLayout rows above.
        view = Utils.findRequiredView(source, R.id.f_order_left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        // oneBtn is bound without a listener, so unbind has no listener of its own to remove for
        // it.
        target.oneBtn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_btn, "field 'oneBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDealFragment target = this.target;
        // A second call finds target already null and throws. This also keeps the listener removal
        // below from running twice on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 28 fragment fields are nulled first. The five clickable views stay reachable through
        // this binding's own fields for the listener removal below.
        target.transferInView = null;

        target.companyInfoView = null;
        target.describeView = null;
        target.companyNameView = null;
        target.switchButtonLy = null;
        target.switchButton = null;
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
        target.addInfoView = null;
        target.dealLy = null;
        target.self = null;
        target.assign = null;
        target.turn = null;
        target.moneyLy = null;
        target.moneyTitle = null;
        target.money = null;
        target.btnLy = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.oneBtn = null;

        // Removing each listener drops the anonymous object that captured the fragment. Each
        // private view field is then nulled so the binding holds no views either. These calls rely
        // on the constructor having completed, since that is where the references are set.
        selfView.setOnClickListener(null);
        selfView = null;
        assignView.setOnClickListener(null);
        assignView = null;
        turnView.setOnClickListener(null);
        turnView = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
