/*
 * Binds MainReportOrederListFragment's bottom bar by id and nulls it in unbind. The target is
 * cleared first, so a second unbind throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainReportOrederListFragment_ViewBinding implements Unbinder {
  private MainReportOrederListFragment target;

  @UiThread
  public MainReportOrederListFragment_ViewBinding(MainReportOrederListFragment target,
      View source) {
    this.target = target;

    // Throws if source has no bottomBar id or that view is not a BottomBar.
    target.mBottomBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainReportOrederListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
