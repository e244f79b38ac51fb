/*
 * Binds the bottom bar into MainOrederAllListFragment.mBottomBar from a root view, and clears it
 * on unbind. The lookup throws if the layout lacks R.id.bottomBar or that view is not a BottomBar.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.order_all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainOrederAllListFragment_ViewBinding implements Unbinder {
  private MainOrederAllListFragment target;

  @UiThread
  public MainOrederAllListFragment_ViewBinding(MainOrederAllListFragment target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrederAllListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
