/*
 * ButterKnife-style binder for BaseExcelFragment: the constructor fills the five @BindView fields
 * from the source view by id and type, and unbind() nulls them once.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.fragment.common.ListNullView;
import com.soltezo.fix.server.ui.view_2176.BoardTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseExcelFragment_ViewBinding implements Unbinder {
  private BaseExcelFragment target;

  /**
   * Any of these ids missing from source, or bound to a different class, makes
   * findRequiredViewAsType throw, so the layout must declare all five.
   */
  public BaseExcelFragment_ViewBinding(BaseExcelFragment target, View source) {
    this.target = target;

    target.boardTimeView = Utils.findRequiredViewAsType(source, R.id.base_excel_select_time, "field 'boardTimeView'", BoardTimeView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.base_excel_null_view, "field 'nullView'", ListNullView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_excel_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.base_excel_table, "field 'smartTable'", SmartTable.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.base_excel_header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseExcelFragment target = this.target;
    // target is cleared first, so a repeated unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardTimeView = null;
    target.nullView = null;
    target.smartRefreshLayout = null;
    target.smartTable = null;
    target.header = null;
  }
}
