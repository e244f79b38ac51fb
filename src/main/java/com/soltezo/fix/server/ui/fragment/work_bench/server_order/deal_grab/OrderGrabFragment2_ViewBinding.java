/*
 * Binds the view fields of an OrderGrabFragment2 to views in an inflated layout and later releases
 * them. The constructor looks up each field's view by resource id under the given source view and
 * stores it directly in the fragment's field, so the fragment can use those fields only after this
 * object is built. unbind reverses this by nulling the same fields and dropping its own reference.
 * Because the reference is gone after the first call, each binding can be released only once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.deal_grab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BBSView;
import com.soltezo.fix.server.ui.view.CompanyNameView;
import com.soltezo.fix.server.ui.view.SelectAndInputItem;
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

/**
 * Implements Unbinder, so a caller can release the bindings through that interface without knowing
 * this concrete class.
 */
public class OrderGrabFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are being filled. It becomes null after unbind, and that null is how
   * a second unbind is detected.
   */
  private OrderGrabFragment2 target;

  /**
   * Must run on the UI thread after source has been inflated, because each lookup searches
   * source's view tree. Source must contain every id listed below, or construction fails partway
   * through.
   */
  @UiThread
  public OrderGrabFragment2_ViewBinding(OrderGrabFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent or the view has another type, it throws, and the quoted field name goes into the
    // error message to show which field failed. The first four fields share the SelectAndInputItem
    // type and differ only by id.
    target.from = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from, "field 'from'", SelectAndInputItem.class);
    target.fromNum = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_order_num, "field 'fromNum'", SelectAndInputItem.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_time, "field 'fromTime'", SelectAndInputItem.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_cost, "field 'cost'", SelectAndInputItem.class);
    target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
    target.tv_appointment_time_user_name = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time_user_name, "field 'tv_appointment_time_user_name'", TextView.class);
    target.transferInView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_transferin_info, "field 'transferInView'", TransferInView.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    // complainView reuses the BBSView type under its own id, so bbsView and complainView are two
    // separate instances of one widget class.
    target.complainView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_complain, "field 'complainView'", BBSView.class);
    target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
    target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
    target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
    target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
    // sn is bound as a CompanyNameView, the same class as companyNameView. If either view's class
    // changes in the layout, the class passed here must change with it, or the cast check throws.
    target.sn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_sn, "field 'sn'", CompanyNameView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
    // service_pic and service_video share the MediaDetailView type, so only the id decides which
    // instance each field gets.
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
    // This id has a different prefix from its neighbours, but the lookup still searches only
    // source, so the layout inflated for this fragment must contain it.
    target.evaluatedView = Utils.findRequiredViewAsType(source, R.id.f_report_order_deal_evaluated, "field 'evaluatedView'", EvaluatedView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
    // The button row and its three buttons are bound as plain TextViews. This binding registers no
    // listeners; it only fills fields.
    target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);
    target.oneBtn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_btn, "field 'oneBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGrabFragment2 target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared. The local copy is still used
    // below, but once this method returns, this object no longer holds the fragment.
    this.target = null;

    target.from = null;
    target.fromNum = null;
    target.fromTime = null;
    target.cost = null;
    target.ll_appointment_time = null;
    target.tv_appointment_time = null;
    target.tv_appointment_time_user_name = null;
    target.transferInView = null;
    target.companyInfoView = null;
    target.describeView = null;
    target.mediaView = null;
    target.companyNameView = null;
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
    target.service_pic = null;
    target.service_video = null;
    target.evaluatedView = null;
    target.addInfoView = null;
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
    target.btnLy = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.oneBtn = null;
  }
}
