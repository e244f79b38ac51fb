/*
 * Binds the fragment's list view and no-permission layout from the inflated view and clears both
 * fields when unbound.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.V157ListView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails here rather than later in
    // init.
    target.listView = Utils.findRequiredViewAsType(source, R.id.f_statistics_list, "field 'listView'", V157ListView.class);
    target.permission = Utils.findRequiredViewAsType(source, R.id.f_statistics_nopermission, "field 'permission'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.permission = null;
  }
}
