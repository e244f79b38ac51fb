/*
 * Binds the one text view of a ShareSettingDataAdapter.ViewHolder from its row, requiring it to be
 * present, and clears it on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ShareSettingDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareSettingDataAdapter.ViewHolder target;

  public ShareSettingDataAdapter$ViewHolder_ViewBinding(ShareSettingDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareSettingDataAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
