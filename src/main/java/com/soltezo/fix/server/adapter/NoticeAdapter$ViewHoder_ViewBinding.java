/*
 * Looks up the five views of a notice row by id and stores them in the fields of a
 * NoticeAdapter.ViewHoder, then clears those fields again on unbind. The constructor does every
 * lookup at once, and unbind may run only once: a second call throws because the stored target is
 * already null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class NoticeAdapter$ViewHoder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHoder target;

  public NoticeAdapter$ViewHoder_ViewBinding(NoticeAdapter.ViewHoder target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name labels the error raised when the id is
    // absent from source or the view has another type.
    target.company_logo = Utils.findRequiredViewAsType(source, R.id.i_notice_company_logo, "field 'company_logo'", ImageView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.i_notice_red_point, "field 'red_point'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.i_notice_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.i_notice_time, "field 'time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.i_notice_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind reaches the null check
    // above instead of clearing twice.
    this.target = null;

    target.company_logo = null;
    target.red_point = null;
    target.title = null;
    target.time = null;
    target.text = null;
  }
}
