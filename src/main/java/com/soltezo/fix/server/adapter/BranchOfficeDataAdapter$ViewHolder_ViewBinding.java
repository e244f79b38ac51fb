/*
 * Binds the stripe layout and the six value cells of a BranchOfficeDataAdapter row to the holder's
 * fields, and nulls them in unbind so the holder drops its view references.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BranchOfficeDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchOfficeDataAdapter.ViewHolder target;

  public BranchOfficeDataAdapter$ViewHolder_ViewBinding(BranchOfficeDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or not of the given type. The six cell ids map in
    // order to textView0 to textView5, the order that the title flags and checkVisibility depend
    // on.
    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_ly, "field 'ly'", LinearLayout.class);
    target.textView0 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item0, "field 'textView0'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item5, "field 'textView5'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchOfficeDataAdapter.ViewHolder target = this.target;
    // The field is cleared right after this check, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
    target.textView0 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
  }
}
