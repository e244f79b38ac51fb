/*
 * Binds the five views of a WorkBenchFunctionAdapter.ViewHoder to the i_work_bench_function row
 * through ButterKnife. The constructor looks each view up by id in the row view and assigns the
 * holder's fields, and unbind clears them.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class WorkBenchFunctionAdapter$ViewHoder_ViewBinding implements Unbinder {
  private WorkBenchFunctionAdapter.ViewHoder target;

  public WorkBenchFunctionAdapter$ViewHoder_ViewBinding(WorkBenchFunctionAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.i_work_bench_function_title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_work_bench_function_number, "field 'number'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_work_bench_function_image, "field 'imageView'", ImageView.class);
    // The add and remove markers are bound as TextViews, so if their class changes in the layout,
    // the holder fields must change with it.
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.i_work_bench_function_add, "field 'addIcon'", TextView.class);
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.i_work_bench_function_remove, "field 'removeIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkBenchFunctionAdapter.ViewHoder target = this.target;
    // Nulling target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.number = null;
    target.imageView = null;
    target.addIcon = null;
    target.removeIcon = null;
  }
}
