/*
 * Connects a TaskOrderDealFragment to the views of its layout under Butter Knife's Unbinder
 * contract. The constructor looks up each required view by id in the given root and stores it
 * directly in a field of the fragment. It also wires four LinearLayout rows to the fragment's
 * single onClick handler, and unbind later undoes all of this. The two calls pair up: construct
 * once when the fragment's view exists, then unbind once when it goes away, because a second
 * unbind throws. Since the fragment's fields are assigned from this class, they cannot be private.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.CompanyNameView;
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

public class TaskOrderDealFragment_ViewBinding implements Unbinder {
	/**
	 * Held so unbind can reach the fragment; unbind sets it to null, which is also how a repeated
	 * unbind is detected.
	 */
	private TaskOrderDealFragment target;

	/**
	 * The clickable roots are kept only so unbind can detach their listeners; the fragment's own
	 * yc, sm, jx and zp fields are cleared separately.
	 */
	private View ycView;
	private View smView;
	private View jxView;
	private View zpView;

	/**
	 * Expects source to be the inflated root containing every id below. findRequiredViewAsType
	 * throws if an id is absent or its view has a different type, and the quoted string names the
	 * field in that error, so a layout edit that drops or retypes one of these views fails here at
	 * bind time rather than later as a null field.
	 */
	@UiThread
	public TaskOrderDealFragment_ViewBinding(final TaskOrderDealFragment target, View source) {
		this.target = target;

		target.companyInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_info, "field 'companyInfoView'", OrderDealCompanyInfoView.class);
		target.describeView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_info, "field 'describeView'", DescribeView.class);
		target.companyNameView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_company_name, "field 'companyNameView'", CompanyNameView.class);
		target.switchButtonLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_switch_ly, "field 'switchButtonLy'", LinearLayout.class);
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
		// This is a second DescribeView bound from its own id, separate from describeView, just as
		// the two LogisticsInfoView fields above are distinct views of one type.
		target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_order_deal_describe_service_pic, "field 'service_pic'", DescribeView.class);
		target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_order_deal_add_info, "field 'addInfoView'", AddInfoView.class);
		target.dealLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_ly, "field 'dealLy'", LinearLayout.class);
		// One local is reused for all four clickable rows, and each row goes through the same
		// steps: find the view, cast it into the fragment's field, remember it for unbind, then
		// attach a listener.
		View view;
		view = Utils.findRequiredView(source, R.id.f_order_deal_yc, "field 'yc' and method 'onClick'");
		target.yc = Utils.castView(view, R.id.f_order_deal_yc, "field 'yc'", LinearLayout.class);
		ycView = view;
		// DebouncingClickListener drops taps that arrive before the previous one has been handled.
		// Every row forwards to the same target.onClick, so that method must tell the rows apart
		// by the clicked view's id.
		view.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.f_order_deal_sm, "field 'sm' and method 'onClick'");
		target.sm = Utils.castView(view, R.id.f_order_deal_sm, "field 'sm'", LinearLayout.class);
		smView = view;
		view.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.f_order_deal_jx, "field 'jx' and method 'onClick'");
		target.jx = Utils.castView(view, R.id.f_order_deal_jx, "field 'jx'", LinearLayout.class);
		jxView = view;
		view.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.f_order_deal_zp, "field 'zp' and method 'onClick'");
		target.zp = Utils.castView(view, R.id.f_order_deal_zp, "field 'zp'", LinearLayout.class);
		zpView = view;
		view.setOnClickListener(new DebouncingClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.moneyLy = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_ly, "field 'moneyLy'", LinearLayout.class);
		target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money_title, "field 'moneyTitle'", TextView.class);
		target.money = Utils.findRequiredViewAsType(source, R.id.f_order_deal_money, "field 'money'", TextView.class);

		target.btnLy = Utils.findRequiredViewAsType(source, R.id.f_order_btn_ly, "field 'btnLy'", LinearLayout.class);
		target.leftBtn = Utils.findRequiredViewAsType(source, R.id.f_order_left_btn, "field 'leftBtn'", TextView.class);
		target.rightBtn = Utils.findRequiredViewAsType(source, R.id.f_order_right_btn, "field 'rightBtn'", TextView.class);

		target.oneBtn = Utils.findRequiredViewAsType(source, R.id.f_order_deal_btn, "field 'oneBtn'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// The local copy lets the field be cleared first while the fragment's fields below are
		// still reset through it.
		TaskOrderDealFragment target = this.target;
		// A second call finds target already null and throws instead of clearing anything twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these stops the fragment from holding on to views of a layout that has been torn
		// down.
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
		target.yc = null;
		target.sm = null;
		target.jx = null;
		target.zp = null;
		target.moneyLy = null;
		target.moneyTitle = null;
		target.money = null;
		target.btnLy = null;
		target.leftBtn = null;
		target.rightBtn = null;
		target.oneBtn = null;

		// Each anonymous listener captures the fragment, so removing them stops these views from
		// keeping it reachable.
		ycView.setOnClickListener(null);
		ycView = null;
		smView.setOnClickListener(null);
		smView = null;
		jxView.setOnClickListener(null);
		jxView = null;
		zpView.setOnClickListener(null);
		zpView = null;
	}
}
