/*
 * Connects an AllEnginnerDataAdapter row holder to a table row: its container LinearLayout and
 * nine cell TextViews. The constructor finds each view by id in the row and assigns it to the
 * holder. unbind clears the binder's reference and all ten fields, and it may run only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AllEnginnerDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllEnginnerDataAdapter.ViewHolder target;

  public AllEnginnerDataAdapter$ViewHolder_ViewBinding(AllEnginnerDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The container is looked up as a LinearLayout, so tv_table_ly must be one in
    // table_right_item, or the lookup throws.
    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_ly, "field 'ly'", LinearLayout.class);
    // The nine cell ids run from item0 to item8 in order, and each must exist as a TextView, or
    // the constructor throws.
    target.textView0 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item0, "field 'textView0'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.tv_table_content_right_item8, "field 'textView8'", TextView.class);
  }

  @Override
  public void unbind() {
    AllEnginnerDataAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released while the holder itself stays alive.
    target.ly = null;
    target.textView0 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
  }
}
