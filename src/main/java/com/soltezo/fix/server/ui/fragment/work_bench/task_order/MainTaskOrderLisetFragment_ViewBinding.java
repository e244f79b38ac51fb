/*
 * Assigns MainTaskOrderLisetFragment's mBottomBar from the given view tree and clears it again in
 * unbind. A second unbind call throws, so each binding can be released only once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainTaskOrderLisetFragment_ViewBinding implements Unbinder {
  private MainTaskOrderLisetFragment target;

  @UiThread
  public MainTaskOrderLisetFragment_ViewBinding(MainTaskOrderLisetFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks R.id.bottomBar or if that view is not a BottomBar.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTaskOrderLisetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
