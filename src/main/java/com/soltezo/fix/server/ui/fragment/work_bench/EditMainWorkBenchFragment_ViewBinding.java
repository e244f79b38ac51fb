/*
 * Butterknife view binding for EditMainWorkBenchFragment. The constructor finds the recycler view
 * and the empty-state layout in the source view and assigns them to the fragment's fields. unbind
 * clears both fields and drops the target reference.
 */
package com.soltezo.fix.server.ui.fragment.work_bench;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class EditMainWorkBenchFragment_ViewBinding implements Unbinder {
  private EditMainWorkBenchFragment target;

  public EditMainWorkBenchFragment_ViewBinding(EditMainWorkBenchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // given field name appears in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.work_bench_common_null, "field 'nullView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditMainWorkBenchFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nullView = null;
  }
}
