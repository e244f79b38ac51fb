/*
 * Binds the title TextView of a company-level row holder from the row's view, and clears that
 * field again through the Butter Knife Unbinder contract.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CompanyLevelListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private CompanyLevelListAdapter.ViewHoder target;

  public CompanyLevelListAdapter$ViewHoder_ViewBinding(CompanyLevelListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.i_company_level_list_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyLevelListAdapter.ViewHoder target = this.target;
    // A second unbind call throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
