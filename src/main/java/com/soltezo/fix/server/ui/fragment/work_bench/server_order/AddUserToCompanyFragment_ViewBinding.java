/*
 * Binds an AddUserToCompanyFragment to its layout. The constructor looks up the bottom button and
 * the three rows by id and stores them on the fragment, failing if any view is missing. unbind
 * clears those fields once, and a second call throws IllegalStateException. No click listeners are
 * set here, because the fragment wires them itself in init.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class AddUserToCompanyFragment_ViewBinding implements Unbinder {
  private AddUserToCompanyFragment target;

  public AddUserToCompanyFragment_ViewBinding(AddUserToCompanyFragment target, View source) {
    this.target = target;

    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.add_user_to_company_btn, "field 'bottomButton'", BottomButton.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.add_user_to_company_user, "field 'user'", RowView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.add_user_to_company_company, "field 'company'", RowView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.add_user_to_company_dept, "field 'dept'", RowView.class);
  }

  @Override
  public void unbind() {
    AddUserToCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomButton = null;
    target.user = null;
    target.company = null;
    target.dept = null;
  }
}
