/*
 * Finds the bottom bar by id and assigns it to MainServerOrderLisetFragment.mBottomBar; unbind
 * clears it again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainServerOrderLisetFragment_ViewBinding implements Unbinder {
  private MainServerOrderLisetFragment target;

  @UiThread
  public MainServerOrderLisetFragment_ViewBinding(MainServerOrderLisetFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a BottomBar.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServerOrderLisetFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
