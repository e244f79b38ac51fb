/*
 * Connects the three layout views of AddRemarkFragment to its fields and clears them again. The
 * constructor looks up each view by id in the given root and fails if one is missing or of the
 * wrong type. unbind nulls the fields and may be called only once.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class AddRemarkFragment_ViewBinding implements Unbinder {
  private AddRemarkFragment target;

  public AddRemarkFragment_ViewBinding(AddRemarkFragment target, View source) {
    this.target = target;

    target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_add_remark_eta, "field 'editTextAreaView'", EditTextAreaView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_add_remark_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.f_add_remark_flow_tag_ly, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddRemarkFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAreaView = null;
    target.flowTagLayout = null;
    target.linearLayout = null;
  }
}
