/*
 * Wires the name text view and stripe layout of a BranchOfficeUserAdapter row to its holder, and
 * releases both in unbind, which throws if it is called a second time.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BranchOfficeUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchOfficeUserAdapter.ViewHolder target;

  public BranchOfficeUserAdapter$ViewHolder_ViewBinding(BranchOfficeUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw at bind time if the id is missing or is not a LinearLayout or TextView.
    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_content_ly, "field 'ly'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_table_content_item_left, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchOfficeUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly = null;
    target.textView = null;
  }
}
