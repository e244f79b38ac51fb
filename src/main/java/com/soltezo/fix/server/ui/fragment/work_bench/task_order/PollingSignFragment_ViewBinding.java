/*
 * Binds PollingSignFragment's four view fields to views found by id in the given root view, and
 * sets them back to null in unbind. The constructor fails if any of the four views is missing or
 * has another type. unbind works once: the target is cleared, and a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.LinePathView;

public class PollingSignFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private PollingSignFragment target;

  public PollingSignFragment_ViewBinding(PollingSignFragment target, View source) {
    this.target = target;

    target.linePathView = Utils.findRequiredViewAsType(source, R.id.a_sing_view, "field 'linePathView'", LinePathView.class);
    target.ll_hide = Utils.findRequiredViewAsType(source, R.id.a_sing_ll_hide, "field 'll_hide'", LinearLayout.class);
    target.btn_resrt = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_reset_sin, "field 'btn_resrt'", Button.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_finish, "field 'btn_finish'", Button.class);
  }

  @Override
  public void unbind() {
    PollingSignFragment target = this.target;
    // A second unbind finds the target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linePathView = null;
    target.ll_hide = null;
    target.btn_resrt = null;
    target.btn_finish = null;
  }
}
