/*
 * Binds the signature fragment's pad, the ll_hide layout, the reset and finish buttons and the
 * hint text to its @BindView fields. The constructor must run before init uses them, and unbind
 * clears all five once, throwing on a second call.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.LinePathView;

public class SignForEnquiryFragment_ViewBinding implements Unbinder {
  private SignForEnquiryFragment target;

  public SignForEnquiryFragment_ViewBinding(SignForEnquiryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another class, so these ids must stay in the
    // layout the fragment inflates.
    target.linePathView = Utils.findRequiredViewAsType(source, R.id.a_sing_view, "field 'linePathView'", LinePathView.class);
    target.ll_hide = Utils.findRequiredViewAsType(source, R.id.a_sing_ll_hide, "field 'll_hide'", LinearLayout.class);
    target.btn_resrt = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_reset_sin, "field 'btn_resrt'", Button.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_finish, "field 'btn_finish'", Button.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.a_sing_text, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    SignForEnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linePathView = null;
    target.ll_hide = null;
    target.btn_resrt = null;
    target.btn_finish = null;
    target.hint = null;
  }
}
