/*
 * Binds and releases the four widgets of CheckOrderReamrkFragment. The constructor finds each
 * field's view by layout id in source and assigns it to the fragment. A missing view, or one of
 * another class, throws IllegalStateException, so the fragment's init can rely on all four being
 * set. unbind nulls them again and throws if called a second time.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class CheckOrderReamrkFragment_ViewBinding implements Unbinder {
  private CheckOrderReamrkFragment target;

  public CheckOrderReamrkFragment_ViewBinding(CheckOrderReamrkFragment target, View source) {
    this.target = target;

    target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_add_remark_eta, "field 'editTextAreaView'", EditTextAreaView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_remark_btn, "field 'bottomButton'", BottomButton.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.f_check_remark_tag_ly, "field 'tagLayout'", LinearLayout.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_check_remark_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the target before clearing the fields makes any repeated unbind fail fast.
    CheckOrderReamrkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAreaView = null;
    target.bottomButton = null;
    target.tagLayout = null;
    target.flowTagLayout = null;
  }
}
