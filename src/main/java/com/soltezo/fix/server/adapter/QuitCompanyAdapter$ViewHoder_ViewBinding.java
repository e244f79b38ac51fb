/*
 * Binds the name text view and the right-hand text view of QuitCompanyAdapter.ViewHoder by id, and
 * nulls both in unbind. The field img is looked up and cast as a TextView. A second unbind call
 * throws because the stored holder is cleared on the first call.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class QuitCompanyAdapter$ViewHoder_ViewBinding implements Unbinder {
  private QuitCompanyAdapter.ViewHoder target;

  public QuitCompanyAdapter$ViewHoder_ViewBinding(QuitCompanyAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.i_switch_company_list_tv, "field 'tv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.i_switch_company_list_tv_right, "field 'img'", TextView.class);
  }

  @Override
  public void unbind() {
    QuitCompanyAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.img = null;
  }
}
