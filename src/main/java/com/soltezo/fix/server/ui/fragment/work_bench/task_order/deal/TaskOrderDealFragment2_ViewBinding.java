/*
 * Connects the view fields of TaskOrderDealFragment2 to views in its layout and routes clicks on
 * seven of those views to the fragment's single onClick method. The constructor looks up every
 * view by id and casts it to the field's type. For each clickable view it keeps a private
 * reference so unbind can later detach the listener. unbind nulls every field it filled and every
 * listener it set, and it may run only once per binding. Several fields share a view class:
 * BBSView, CompanyNameView, SelectAndInputItem and MediaDetailView each back more than one field.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.deal;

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

public class TaskOrderDealFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, which marks the binding as spent.
   */
  private TaskOrderDealFragment2 target;

  /**
   * This field and the six below hold the clickable views. They are kept only so unbind can remove
   * their listeners; the fragment's own fields hold the same views, cast to their declared types.
   */
  private View sxView;

  private View ycView;

  private View smView;

  private View jxView;

  private View zpView;

  private View tvAppointmentTimeView;

  private View imgAppointmentNextView;

  /**
   * Every required lookup throws if its id is missing or the view has the wrong class, so the
   * layout must contain all the ids used here. target is final because the click listeners capture
   * it.
   */
  @UiThread
  public TaskOrderDealFragment2_ViewBinding(final TaskOrderDealFragment2 target,
      View source) {
    this.target = target;

    // Temporary reused for each clickable view. The view is fetched without a type first so it can
    // be both cast into the fragment field and given a listener.
    View view;
    // from, fromNum and fromTime are all SelectAndInputItem views under separate ids.
    target.from = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from, "field 'from'", SelectAndInputItem.class);
    target.fromNum = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_order_num, "field 'fromNum'", SelectAndInputItem.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_time, "field 'fromTime'", SelectAndInputItem.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    // apointmentTimeView uses CompanyNameView, the same class as companyNameView and sn. The class
    // passed here must match the field's declared type in the fragment.
    target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
    // inquiryView, bbsView, videoCallView and, further down, payCode all share the BBSView class.
    target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
    // The switch row layout and the SwitchButton inside it are bound as two separate fields.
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
    // service_pic and service_video are both MediaDetailView and are separate from the MediaView
    // bound to mediaView.
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ly, "field 'dealLy'", LinearLayout.class);
    // The message names both the field and the onClick method, so a lookup failure points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.f_order_deal_sx, "field 'sx' and method 'onClick'");
    target.sx = Utils.castView(view, R.id.f_order_deal_sx, "field 'sx'", LinearLayout.class);
    sxView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same target.onClick, so the fragment must tell them
        // apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_yc, "field 'yc' and method 'onClick'");
    target.yc = Utils.castView(view, R.id.f_order_deal_yc, "field 'yc'", LinearLayout.class);
    ycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_sm, "field 'sm' and method 'onClick'");
    target.sm = Utils.castView(view, R.id.f_order_deal_sm, "field 'sm'", LinearLayout.class);
    smView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_jx, "field 'jx' and method 'onClick'");
    target.jx = Utils.castView(view, R.id.f_order_deal_jx, "field 'jx'", LinearLayout.class);
    jxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_order_deal_zp, "field 'zp' and method 'onClick'");
    target.zp = Utils.castView(view, R.id.f_order_deal_zp, "field 'zp'", LinearLayout.class);
    zpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // moneyLy is the money row layout; moneyTitle and money are the two text views in that row.
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
    // ll_appointment_time is the appointment row. Both the time text and the arrow image below it
    // are clickable.
    target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
    // Field name tv_appointment_time maps to id f_order_deal_tv_appointment_time. Clicks on it go
    // to the same onClick as the other six clickable views.
    view = Utils.findRequiredView(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time' and method 'onClick'");
    target.tv_appointment_time = Utils.castView(view, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    tvAppointmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_appointment_time_user_name = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time_user_name, "field 'tv_appointment_time_user_name'", TextView.class);
    // The id ends in appointment_time_next, but the field is named img_appointment_next.
    view = Utils.findRequiredView(source, R.id.f_order_deal_img_appointment_time_next, "field 'img_appointment_next' and method 'onClick'");
    target.img_appointment_next = Utils.castView(view, R.id.f_order_deal_img_appointment_time_next, "field 'img_appointment_next'", ImageView.class);
    imgAppointmentNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLy, leftBtn, rightBtn and oneBtn are bound as fields only. This binding gives none of
    // them a click listener.
    target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);
    target.oneBtn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_btn, "field 'oneBtn'", TextView.class);
    // cost uses an id with the f_Add_install_order prefix rather than f_order_deal. It is a
    // SelectAndInputItem, distinct from the CostView in costView.
    target.cost = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_cost, "field 'cost'", SelectAndInputItem.class);
  }

  /**
   * Clears target first, then nulls every field, then removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskOrderDealFragment2 target = this.target;
    // A second call finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field filled in the constructor is nulled, so the fragment keeps no references to its
    // old views.
    target.from = null;
    target.fromNum = null;
    target.fromTime = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.mediaView = null;
    target.companyNameView = null;
    target.apointmentTimeView = null;
    target.inquiryView = null;
    target.bbsView = null;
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
    target.sx = null;
    target.yc = null;
    target.sm = null;
    target.jx = null;
    target.zp = null;
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
    target.ll_appointment_time = null;
    target.tv_appointment_time = null;
    target.tv_appointment_time_user_name = null;
    target.img_appointment_next = null;
    target.btnLy = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.oneBtn = null;
    target.cost = null;

    // The listeners capture target, so leaving them on the views would keep the fragment reachable
    // from those views.
    sxView.setOnClickListener(null);
    sxView = null;
    ycView.setOnClickListener(null);
    ycView = null;
    smView.setOnClickListener(null);
    smView = null;
    jxView.setOnClickListener(null);
    jxView = null;
    zpView.setOnClickListener(null);
    zpView = null;
    tvAppointmentTimeView.setOnClickListener(null);
    tvAppointmentTimeView = null;
    imgAppointmentNextView.setOnClickListener(null);
    imgAppointmentNextView = null;
  }
}
