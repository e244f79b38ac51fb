/*
 * Wires a detail fragment to the views of its already inflated layout, then releases them again.
 * The constructor looks up each view by resource id under the given root view, checks its type and
 * stores it in a field of the fragment. unbind() later writes null into those same fields, so the
 * fragment stops holding the view tree. The constructor must run before unbind(), and unbind() may
 * run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order.detail;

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

/**
 * Implements Unbinder, so the fragment can keep this object and call unbind() when its views are
 * torn down, without knowing any of the field names.
 */
public class TaskOrderDetaileFragment2_ViewBinding implements Unbinder {
  /**
   * This is the only state the binding holds; unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private TaskOrderDetaileFragment2 target;

  /**
   * Marked for the UI thread because it reads from the view hierarchy, which Android expects to be
   * touched only on the main thread.
   */
  @UiThread
  public TaskOrderDetaileFragment2_ViewBinding(TaskOrderDetaileFragment2 target, View source) {
    // Stored first so that unbind() can later reach the same fragment whose fields are filled in
    // below.
    this.target = target;

    // Each lookup searches the subtree under source by id and casts the result to the given class.
    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another type, so a layout missing any of these ids fails here rather than later with a
    // null field.
    target.from = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from, "field 'from'", SelectAndInputItem.class);
    target.fromNum = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_order_num, "field 'fromNum'", SelectAndInputItem.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.f_order_deal_from_time, "field 'fromTime'", SelectAndInputItem.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.f_Add_install_order_cost, "field 'cost'", SelectAndInputItem.class);
    target.tv_appointment_time_user_name = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time_user_name, "field 'tv_appointment_time_user_name'", TextView.class);
    target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_mediaview, "field 'mediaView'", MediaView.class);
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
    // The same view class can back several fields. Here CompanyNameView serves both this field and
    // companyNameView, and only the resource id tells them apart.
    target.apointmentTimeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_appointment_time, "field 'apointmentTimeView'", CompanyNameView.class);
    // Four fields share the BBSView class: inquiryView, bbsView, videoCallView and payCode.
    // Swapping two of these ids would still pass the type check and bind the wrong view without
    // any error.
    target.inquiryView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_inquiry, "field 'inquiryView'", BBSView.class);
    target.bbsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_bbs, "field 'bbsView'", BBSView.class);
    target.videoCallView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_video_call, "field 'videoCallView'", BBSView.class);
    target.orderTagView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ordertagview, "field 'orderTagView'", OrderTagView.class);
    // The container and the switch inside it are bound as separate fields, so the fragment can act
    // on the whole row and on the switch itself independently.
    target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.hangInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_hang, "field 'hangInfoView'", HangInfoView.class);
    target.logisticsInfoViewCus = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics_cus, "field 'logisticsInfoViewCus'", LogisticsInfoCusView.class);
    target.logisticsInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_logistics, "field 'logisticsInfoView'", LogisticsInfoView.class);
    target.faultTypeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_fault_type, "field 'faultTypeView'", FaultTypeView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_product, "field 'productView'", ProductView.class);
    // The sn field is typed as CompanyNameView, so its layout entry must be that class or a
    // subclass, or the type check throws.
    target.sn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_sn, "field 'sn'", CompanyNameView.class);
    target.deviceView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_device, "field 'deviceView'", DeviceView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_remark, "field 'remarkView'", RemarkView.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_cost, "field 'costView'", CostView.class);
    target.payCode = Utils.findRequiredViewAsType(source, R.id.f_order_deal_pay_code, "field 'payCode'", BBSView.class);
    target.checkOrderInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_check_order_info, "field 'checkOrderInfoView'", CheckOrderInfoView.class);
    target.arraignmentListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_arraigment, "field 'arraignmentListView'", ArraignmentListView.class);
    target.stopListView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_stop, "field 'stopListView'", StopListView.class);
    // Two fields, one for pictures and one for videos, use MediaDetailView and differ only by id.
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", MediaDetailView.class);
    target.service_video = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_video, "field 'service_video'", MediaDetailView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
    // The container, its title and its value text are bound one by one, so each can be changed
    // separately.
    target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);
    // The appointment time is bound as both a layout row and a text view, alongside the earlier
    // user-name text view.
    target.ll_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ll_appointment_time, "field 'll_appointment_time'", LinearLayout.class);
    target.tv_appointment_time = Utils.findRequiredViewAsType(source, R.id.f_order_deal_tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
  }

  /**
   * Marked CallSuper so that any override still runs this body; otherwise the fields would keep
   * their view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first because the field is set to null before the view fields are
    // cleared, yet those fields must still be reached through the fragment.
    TaskOrderDetaileFragment2 target = this.target;
    // A null target means unbind() has already run, so a repeated call fails fast instead of
    // clearing the fields again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields makes any later call hit the check above.
    this.target = null;

    // Sets every field filled in the constructor back to null, in the same order, so the fragment
    // holds no references into a destroyed view tree.
    target.from = null;
    target.fromNum = null;
    target.fromTime = null;
    target.cost = null;
    target.tv_appointment_time_user_name = null;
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
    target.moneyLy = null;
    target.moneyTitle = null;
    target.money = null;
    target.ll_appointment_time = null;
    // The last field assigned in the constructor is the last one cleared here. A field added to
    // the constructor must also be set to null in this list, or that view stays referenced after
    // unbinding.
    target.tv_appointment_time = null;
  }
}
