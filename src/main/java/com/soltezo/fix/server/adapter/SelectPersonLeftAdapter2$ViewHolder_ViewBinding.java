/*
 * Finds the five views of one SelectPersonLeftAdapter2 row (background layout, check area, check
 * box, blank label and name) by resource id and stores them in the holder. unbind clears all five.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectPersonLeftAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private SelectPersonLeftAdapter2.ViewHolder target;

  public SelectPersonLeftAdapter2$ViewHolder_ViewBinding(SelectPersonLeftAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named class;
    // the quoted string names the field in that error.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.i_select_left_bg, "field 'relativeLayout'", RelativeLayout.class);
    target.checkLy = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_check_ly, "field 'checkLy'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_check, "field 'check'", CheckBox.class);
    target.blank = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_blank, "field 'blank'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPersonLeftAdapter2.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.checkLy = null;
    target.check = null;
    target.blank = null;
    target.name = null;
  }
}
