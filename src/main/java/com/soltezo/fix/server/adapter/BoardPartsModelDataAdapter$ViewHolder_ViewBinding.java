/*
 * Looks up the row views of BoardPartsModelDataAdapter.ViewHolder by id inside a row view and
 * stores them in the holder's fields, then sets those fields back to null on unbind. The
 * constructor has to run before the holder reads any of its fields. Each instance can be unbound
 * only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BoardPartsModelDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private BoardPartsModelDataAdapter.ViewHolder target;

  public BoardPartsModelDataAdapter$ViewHolder_ViewBinding(
      BoardPartsModelDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view of the given type under this id, and the quoted
    // field name appears in the error message.
    target.ly = Utils.findRequiredViewAsType(source, R.id.tv_table_ly, "field 'ly'", LinearLayout.class);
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
    BoardPartsModelDataAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views reachable
    // after unbinding.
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
