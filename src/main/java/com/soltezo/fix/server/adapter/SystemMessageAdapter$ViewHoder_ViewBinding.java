/*
 * Binds the five view fields of a SystemMessageAdapter row holder to the notice row layout by id,
 * and clears them again. The constructor fills all fields from the given root view. unbind nulls
 * them and the target, and it may run only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SystemMessageAdapter$ViewHoder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ViewHoder target;

  public SystemMessageAdapter$ViewHoder_ViewBinding(SystemMessageAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view class does not match, naming the field
    // in the message.
    target.company_logo = Utils.findRequiredViewAsType(source, R.id.i_notice_company_logo, "field 'company_logo'", ImageView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.i_notice_red_point, "field 'red_point'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.i_notice_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.i_notice_time, "field 'time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.i_notice_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageAdapter.ViewHoder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_logo = null;
    target.red_point = null;
    target.title = null;
    target.time = null;
    target.text = null;
  }
}
