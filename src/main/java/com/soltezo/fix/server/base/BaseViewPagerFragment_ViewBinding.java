/*
 * Fills the four view fields of a BaseViewPagerFragment from a root view by resource id, failing
 * if any view is missing or has the wrong type. unbind nulls those fields again and can only be
 * called once per binding.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.indicator.CircleIndicator;

public class BaseViewPagerFragment_ViewBinding implements Unbinder {
  private BaseViewPagerFragment target;

  public BaseViewPagerFragment_ViewBinding(BaseViewPagerFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.b_view_page_tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.b_view_page, "field 'mViewPager'", BaseViewPage.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.b_view_page_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.b_view_customer, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseViewPagerFragment target = this.target;
    // A second unbind throws because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.circleIndicator = null;
    target.linearLayout = null;
  }
}
