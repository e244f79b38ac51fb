/*
 * Connects the picker fragment's grid and empty-view fields to their views in the inflated layout,
 * and clears both fields on unbind.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectProductFragment_ViewBinding implements Unbinder {
  private SelectProductFragment target;

  public SelectProductFragment_ViewBinding(SelectProductFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.f_select_product_grid_layout, "field 'gridView'", GridView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectProductFragment target = this.target;
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.linearLayout = null;
  }
}
