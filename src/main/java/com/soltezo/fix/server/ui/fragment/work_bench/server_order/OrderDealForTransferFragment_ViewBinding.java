/*
 * Wires an OrderDealForTransferFragment to its inflated layout. The constructor looks up each
 * required view by resource id, casts it and stores it in the fragment's fields. It also attaches
 * debounced click listeners to seven of those views, and every one of them forwards to the
 * fragment's single onClick. The seven clickable views are kept in this object's own fields so
 * that unbind can detach their listeners later. Construction must happen on the UI thread once the
 * layout exists, and unbind may run only once: a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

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

public class OrderDealForTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects that it has already run.
   */
  private OrderDealForTransferFragment target;

  /**
   * Holds the raw clickable view so unbind can remove its listener; the six View fields below do
   * the same for the other clickable views.
   */
  private View viewSelf;

  private View viewAssign;

  private View viewTurn;

  private View viewLeftBtn;

  private View viewRightBtn;

  private View viewTvAppointmentTime;

  private View viewImgAppointmentNext;

  /**
   * Every lookup here is required: Butterknife's Utils throws an IllegalStateException naming the
   * quoted field when an id is absent from source or its view is not of the requested class, so a
   * layout that drops or retypes one of these ids fails here rather than leaving a null field in
   * the fragment.
   */
  @UiThread
  public OrderDealForTransferFragment_ViewBinding(final OrderDealForTransferFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a cast field on the
    // fragment and a listener on the raw view.
    View view;
    target.topTip = Utils.findRequiredViewAsType(source, R.id.f_order_deal_titl_tip, "field 'topTip'", TextView.class);
    target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_track, "field 'trackView'", BBSView.class);
    // Bound to f_order_deal_cus_appointment_time, whereas the binding for
    // OrderDetaileForTransferFragment2 fills the same field from f_order_deal_appointment_time.
    target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cus_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
    target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
    target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
    // The LinearLayout holding the switch and the SwitchButton itself are bound as two separate
    // fields.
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
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ly, "field 'dealLy'", LinearLayout.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // uncast View is also needed, both for setting the listener and for storing in viewSelf.
    view = Utils.findRequiredView(source, R.id.f_order_deal_self, "field 'self' and method 'onClick'");
    target.self = Utils.castView(view, R.id.f_order_deal_self, "field 'self'", LinearLayout.class);
    viewSelf = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // re-enabled on the main thread, so a quick double tap reaches onClick once. The anonymous
    // class keeps target reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same target.onClick, so that method has to tell the views
        // apart by v's id. The ids registered in this constructor are the ones it can receive.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_assign, "field 'assign' and method 'onClick'");
    target.assign = Utils.castView(view, R.id.f_order_deal_assign, "field 'assign'", LinearLayout.class);
    viewAssign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_turn, "field 'turn' and method 'onClick'");
    target.turn = Utils.castView(view, R.id.f_order_deal_turn, "field 'turn'", LinearLayout.class);
    viewTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The money row and its text fields are plain bindings with no listeners.
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
    // Only leftBtn and rightBtn get listeners; oneBtn, bound just after them, is looked up but not
    // made clickable here.
    target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_order_left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.oneBtn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_btn, "field 'oneBtn'", TextView.class);
    target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
    // The appointment-time text and the next-arrow image below both forward to onClick, so a tap
    // on either one arrives there, each with its own id.
    view = Utils.findRequiredView(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time' and method 'onClick'");
    target.tv_appointment_time = Utils.castView(view, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    viewTvAppointmentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_img_appointment_time_next, "field 'img_appointment_next' and method 'onClick'");
    target.img_appointment_next = Utils.castView(view, R.id.f_order_deal_img_appointment_time_next, "field 'img_appointment_next'", ImageView.class);
    viewImgAppointmentNext = view;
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
    OrderDealForTransferFragment target = this.target;
    // The first call set this.target to null, so a repeated unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The object's own reference is dropped before anything else, while the local copy is still
    // used for the nulling below.
    this.target = null;

    // All 42 fields set in the constructor are nulled here; a field added to the constructor needs
    // a matching line here, or the fragment keeps that view alive.
    target.topTip = null;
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
    target.img_appointment_next = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // holds the fragment. These seven removals pair with the seven setOnClickListener calls in the
    // constructor.
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewAssign.setOnClickListener(null);
    viewAssign = null;
    viewTurn.setOnClickListener(null);
    viewTurn = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewTvAppointmentTime.setOnClickListener(null);
    viewTvAppointmentTime = null;
    viewImgAppointmentNext.setOnClickListener(null);
    viewImgAppointmentNext = null;
  }
}
