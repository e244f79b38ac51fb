/*
 * Connects the finish-order screen's views to FinishFragment's fields and routes clicks on the
 * left, right and scan views to its onClick. The constructor looks up each view in source by id
 * and keeps the three clickable views so unbind can detach their listeners. unbind clears every
 * target field and those listeners, and may run only once per instance.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.HorizontalListView;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view_2176.info.DescribleView;
import com.suke.widget.SwitchButton;

/**
 * 类描述:完成工单
 */
public class FinishFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private FinishFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View scanView;

  /**
   * source is the view tree to search. Every lookup is required, so a layout lacking any of these
   * ids, or holding one with the wrong view type, throws here rather than leaving a null field.
   */
  public FinishFragment_ViewBinding(final FinishFragment target, View source) {
    this.target = target;

    View view;
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.f_finish_listview_pic_ly, "field 'picLayout'", LinearLayout.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.f_finish_listview_pic, "field 'horizontalListView'", HorizontalListView.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.f_finish_info, "field 'describeView'", DescribeView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.f_finish_media, "field 'mediaView'", MediaView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.f_finish_ll_switch, "field 'switchLayout'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_finish_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.inquiryLayout = Utils.findRequiredViewAsType(source, R.id.f_finish_inquiry_layout, "field 'inquiryLayout'", LinearLayout.class);
    target.partsView = Utils.findRequiredViewAsType(source, R.id.f_finish_parts, "field 'partsView'", PartsView.class);
    target.costView = Utils.findRequiredViewAsType(source, R.id.f_finish_cost, "field 'costView'", CostView.class);
    target.service_pic = Utils.findRequiredViewAsType(source, R.id.f_finish_service_pic, "field 'service_pic'", DescribeView.class);
    target.describleView = Utils.findRequiredViewAsType(source, R.id.f_finish_describleview, "field 'describleView'", DescribleView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.f_finish_hide, "field 'linearLayout'", LinearLayout.class);
    target.linePathView = Utils.findRequiredViewAsType(source, R.id.f_finish_sing_view, "field 'linePathView'", LinePathView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.f_finish_reset, "field 'reset'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_finish_scroll, "field 'scrollView'", ScrollView.class);
    // The left view is found once as a plain View and then cast to TextView for the field, so the
    // object stored in the field is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.f_finish_left_btn, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.f_finish_left_btn, "field 'left'", TextView.class);
    leftBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a fast double tap calls onClick once. All three listeners call the same target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_finish_right_btn, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.f_finish_right_btn, "field 'right'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.f_finish_compnay_name, "field 'companyName'", ClearEditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.f_finish_number, "field 'number'", ClearEditText.class);
    // Same pattern as the left and right buttons: scan is stored as an ImageView field and is also
    // a click source.
    view = Utils.findRequiredView(source, R.id.f_finish_scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.f_finish_scan, "field 'scan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_finish_btn, "field 'bottomButton'", BottomButton.class);
    target.ll_scan_company_name = Utils.findRequiredViewAsType(source, R.id.f_finish_compnay_name_ll, "field 'll_scan_company_name'", LinearLayout.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.f_finish_number_ll, "field 'll_num'", LinearLayout.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.f_finish_ll_finish_or_unfinsh, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the method clear this.target first and still null the fragment's fields.
    FinishFragment target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picLayout = null;
    target.horizontalListView = null;
    target.describeView = null;
    target.mediaView = null;
    target.switchLayout = null;
    target.switchButton = null;
    target.inquiryLayout = null;
    target.partsView = null;
    target.costView = null;
    target.service_pic = null;
    target.describleView = null;
    target.linearLayout = null;
    target.linePathView = null;
    target.reset = null;
    target.scrollView = null;
    target.left = null;
    target.right = null;
    target.companyName = null;
    target.number = null;
    target.scan = null;
    target.bottomButton = null;
    target.ll_scan_company_name = null;
    target.ll_num = null;
    target.ll_btn = null;

    // Each anonymous listener captures the fragment, so removing the listeners drops the views'
    // last link to it from this binding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
