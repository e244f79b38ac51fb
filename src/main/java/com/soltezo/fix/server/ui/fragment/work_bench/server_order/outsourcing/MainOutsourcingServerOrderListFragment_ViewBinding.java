/*
 * Binds the single bottom bar view of MainOutsourcingServerOrderListFragment, looking up
 * R.id.bottomBar in the source view, which throws if the id is missing or has the wrong type.
 * unbind clears that field and throws if called a second time.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order.outsourcing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainOutsourcingServerOrderListFragment_ViewBinding implements Unbinder {
  private MainOutsourcingServerOrderListFragment target;

  @UiThread
  public MainOutsourcingServerOrderListFragment_ViewBinding(MainOutsourcingServerOrderListFragment target,
      View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOutsourcingServerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
