/*
 * Attaches the views of an order-handling layout to fields of OrderDealFragment2, and routes
 * clicks on seven of them to the fragment's single onClick method. The constructor runs once with
 * the fragment and the root view it should search. It stops with an exception at the first id that
 * is missing or whose view has the wrong type. unbind may then run once: it clears every field the
 * constructor filled and removes the seven listeners. The seven View fields kept here exist only
 * so that unbind can reach those click targets without reading them back from the fragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.deal;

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
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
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
import com.soltezo.fix.server.ui.view.order_info.StopListView;
import com.soltezo.fix.server.ui.view.order_tag.OrderTagView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.productview.ProductView;
import com.soltezo.fix.server.ui.view.remarkview.RemarkView;
import com.suke.widget.SwitchButton;

/**
 * Implements ButterKnife's Unbinder so the owner can undo the bindings through one unbind call.
 * The object is single-use: it binds in its constructor, unbinds once, and cannot be rebound.
 */
public class OrderDealFragment2_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null here to mean the bindings are
     * already cleared.
     */
    private OrderDealFragment2 target;

    /**
     * These fields hold the clickable views separately from the fragment's typed fields, so unbind
     * can still detach their listeners after it has nulled those fields.
     */
    private View selfView;
    private View assignView;
    private View turnView;
    private View leftBtnView;
    private View rightBtnView;
    private View appointmentTimeView;
    private View appointmentNextView;

    @UiThread
    public OrderDealFragment2_ViewBinding(final OrderDealFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts it to the given class. It
        // throws if the view is absent or of another type, so a layout variant without this id
        // cannot be bound at all.
        target.from = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from, "field 'from'", SelectAndInputItem.class);
        target.fromNum = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_order_num, "field 'fromNum'", SelectAndInputItem.class);
        target.fromTime = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_time, "field 'fromTime'", SelectAndInputItem.class);
        target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
        target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
        target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
        target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
        target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
        // This apointmentTimeView field, spelled as it is, holds a CompanyNameView for the
        // cus_appointment_time id. It is a different view from tv_appointment_time, which is bound
        // below and listens for clicks.
        target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
        target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
        target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
        target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
        target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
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
        target.payCode = Utils.findRequiredViewAsType(source, R.id.f_order_deal_pay_code, "field 'payCode'", BBSView.class);
        target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
        target.arraignmentListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_arraigment, "field 'arraignmentListView'", ArraignmentListView.class);
        target.stopListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_stop, "field 'stopListView'", StopListView.class);
        target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
        target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
        target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
        target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ly, "field 'dealLy'", LinearLayout.class);
        // Clickable views are bound in two steps. findRequiredView fetches the untyped view so the
        // listener can be attached to it. castView then checks the type and stores it in the
        // fragment field. The description mentions both the field and onClick because the view
        // serves both.
        View self = Utils.findRequiredView(source, R.id.f_order_deal_self, "field 'self' and method 'onClick'");
        target.self = Utils.castView(self, R.id.f_order_deal_self, "field 'self'", LinearLayout.class);
        // Keeping this reference is what allows unbind to remove the listener; the fragment's own
        // field is nulled before that happens.
        selfView = self;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // debounced click has finished being handled, so a rapid double tap does not reach onClick
        // twice.
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click target calls the same onClick with the tapped view, so the fragment
                // must tell them apart by v's id. The anonymous listener captures target, which is
                // why unbind has to detach it.
                target.onClick(v);
            }
        });
        View assign = Utils.findRequiredView(source, R.id.f_order_deal_assign, "field 'assign' and method 'onClick'");
        target.assign = Utils.castView(assign, R.id.f_order_deal_assign, "field 'assign'", LinearLayout.class);
        assignView = assign;
        assign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View turn = Utils.findRequiredView(source, R.id.f_order_deal_turn, "field 'turn' and method 'onClick'");
        target.turn = Utils.castView(turn, R.id.f_order_deal_turn, "field 'turn'", LinearLayout.class);
        turnView = turn;
        turn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The money row, its title and its amount are bound only as fields. Nothing here attaches
        // a listener to them.
        target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
        target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);
        // The left and right buttons follow the same find, cast, store and listen pattern as self,
        // assign and turn, and share the same onClick.
        View leftBtn = Utils.findRequiredView(source, R.id.f_order_left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(leftBtn, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
        leftBtnView = leftBtn;
        leftBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rightBtn = Utils.findRequiredView(source, R.id.f_order_right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(rightBtn, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = rightBtn;
        rightBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // oneBtn is bound without a listener, so any click handling for it has to be set up
        // outside this binder.
        target.oneBtn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_btn, "field 'oneBtn'", TextView.class);
        target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
        // Both the appointment time text and the next arrow report to onClick. Each has its own
        // listener and its own stored reference.
        View appointmentTime = Utils.findRequiredView(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time' and method 'onClick'");
        target.tv_appointment_time = Utils.castView(appointmentTime, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
        appointmentTimeView = appointmentTime;
        appointmentTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_appointment_time_user_name = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time_user_name, "field 'tv_appointment_time_user_name'", TextView.class);
        View appointmentNext = Utils.findRequiredView(source, R.id.f_order_deal_img_appointment_time_next, "field 'img_appointment_next' and method 'onClick'");
        target.img_appointment_next = Utils.castView(appointmentNext, R.id.f_order_deal_img_appointment_time_next, "field 'img_appointment_next'", ImageView.class);
        appointmentNextView = appointmentNext;
        appointmentNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id does not use the f_order_deal_ prefix that the other lookups here use. Like the
        // rest, it still has to exist under source, or construction fails.
        target.cost = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_cost, "field 'cost'", SelectAndInputItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDealFragment2 target = this.target;
        // A second call finds target already null and throws, so the owner must unbind exactly
        // once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even if a later step fails, a repeat call is
        // still rejected rather than clearing the fields a second time.
        this.target = null;

        // Nulling each field the constructor assigned stops the fragment from holding views of a
        // layout that has been torn down. The fragment must not touch these fields after unbind
        // until it binds again.
        target.from = null;
        target.fromNum = null;
        target.fromTime = null;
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
        target.videoCallView = null;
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
        target.payCode = null;
        target.checkOrderInfoView = null;
        target.arraignmentListView = null;
        target.stopListView = null;
        target.service_pic = null;
        target.service_video = null;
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
        target.ll_appointment_time = null;
        target.tv_appointment_time = null;
        target.tv_appointment_time_user_name = null;
        target.img_appointment_next = null;
        target.cost = null;

        // Setting each listener to null breaks the link from the view to the anonymous listener,
        // and through it to the fragment. Without this, a view that lives on would keep the
        // fragment reachable and could call onClick on a fragment that has already unbound. The
        // stored references are then dropped, since this binder cannot be reused.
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
        appointmentTimeView.setOnClickListener(null);
        appointmentTimeView = null;
        appointmentNextView.setOnClickListener(null);
        appointmentNextView = null;
    }
}
