/*
 * Binds MainServerOrderDelayListFragment's bottom bar field to the R.id.bottomBar view under
 * source, throwing if that view is missing or is not a BottomBar. unbind nulls the field again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.delay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainServerOrderDelayListFragment_ViewBinding implements Unbinder {
  private MainServerOrderDelayListFragment target;

  @UiThread
  public MainServerOrderDelayListFragment_ViewBinding(MainServerOrderDelayListFragment target,
      View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServerOrderDelayListFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
