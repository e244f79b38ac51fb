/*
 * Connects InvitationFragment to its layout. The constructor looks up each view by id and assigns
 * it to the matching field, failing with the quoted field name if a view is missing or of the
 * wrong type, and attaches the create button's click handler. unbind undoes this once by nulling
 * the fields and removing the listener.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  /**
   * The button view is kept here so unbind can detach its listener after the fragment's field has
   * been cleared.
   */
  private View addDeptCreateQRBtnView;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    View view;
    target.addDeptSelectDept = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_dept_select_dept, "field 'addDeptSelectDept'", RowView.class);
    target.addDeptSelectRole = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_dept_select_role, "field 'addDeptSelectRole'", RowView.class);
    target.addDeptQRLayout = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_dept_qr_layout, "field 'addDeptQRLayout'", ConstraintLayout.class);
    target.addDeptCompanyName = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_dept_company_name, "field 'addDeptCompanyName'", TextView.class);
    target.addDeptQRCode = Utils.findRequiredViewAsType(source, R.id.add_dept_qr_code, "field 'addDeptQRCode'", ImageView.class);
    target.addDeptDeptRoleName = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_dept_dept_role_name, "field 'addDeptDeptRoleName'", TextView.class);
    target.addDeptShareTip = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_dept_share_tip, "field 'addDeptShareTip'", TextView.class);
    // The button is fetched as a plain View so the same reference can take the click listener and
    // also be cast into the TextView field.
    view = Utils.findRequiredView(source, R.id.f_invitation_add_dept_btn, "field 'addDeptCreateQRBtn' and method 'onClick'");
    target.addDeptCreateQRBtn = Utils.castView(view, R.id.f_invitation_add_dept_btn, "field 'addDeptCreateQRBtn'", TextView.class);
    addDeptCreateQRBtnView = view;
    // Forwards taps to the fragment's onClick, which requests the department code; the debouncing
    // base class filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addCompanyQRLayout = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_company_qr_layout, "field 'addCompanyQRLayout'", ConstraintLayout.class);
    target.addCompanyCompanyName = Utils.findRequiredViewAsType(source, R.id.f_invitation_add_company_company_name, "field 'addCompanyCompanyName'", TextView.class);
    target.addCompanyQRCode = Utils.findRequiredViewAsType(source, R.id.add_company_qr_code, "field 'addCompanyQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDeptSelectDept = null;
    target.addDeptSelectRole = null;
    target.addDeptQRLayout = null;
    target.addDeptCompanyName = null;
    target.addDeptQRCode = null;
    target.addDeptDeptRoleName = null;
    target.addDeptShareTip = null;
    target.addDeptCreateQRBtn = null;
    target.addCompanyQRLayout = null;
    target.addCompanyCompanyName = null;
    target.addCompanyQRCode = null;

    // Removing the listener drops the fragment reference it holds through target.
    addDeptCreateQRBtnView.setOnClickListener(null);
    addDeptCreateQRBtnView = null;
  }
}
