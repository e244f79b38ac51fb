/*
 * Binds the views of the add-staff layout into an AddStaffFragment. The constructor looks up each
 * required view by id, casts it to its row type and stores it in the matching fragment field. The
 * sex row also gets a debounced click listener that forwards to the fragment's onClick. unbind
 * undoes this by nulling every field and detaching that listener, and it may run only once per
 * binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowAmount2;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;

public class AddStaffFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same fragment's fields can be cleared; set to null there to mark the
   * binding as finished.
   */
  private AddStaffFragment target;

  /**
   * Kept only so unbind can remove its click listener, since it is the one view here that is given
   * a listener.
   */
  private View staffSexView;

  public AddStaffFragment_ViewBinding(final AddStaffFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.staffAccount = Utils.findRequiredViewAsType(source, R.id.f_add_staff_account, "field 'staffAccount'", RowView.class);
    target.staffID = Utils.findRequiredViewAsType(source, R.id.f_add_staff_id, "field 'staffID'", RowView.class);
    target.staffMobile = Utils.findRequiredViewAsType(source, R.id.f_add_staff_mobile, "field 'staffMobile'", RowEditView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.f_add_staff_name, "field 'staffName'", RowEditView.class);
    target.staffPWD = Utils.findRequiredViewAsType(source, R.id.f_add_staff_pwd, "field 'staffPWD'", RowEditView.class);
    target.staffEMlie = Utils.findRequiredViewAsType(source, R.id.f_add_staff_emlie, "field 'staffEMlie'", RowEditView.class);
    // Found and cast in two steps because the same View object is needed both for the field and
    // for the listener below.
    view = Utils.findRequiredView(source, R.id.f_add_staff_sex, "field 'staffSex' and method 'onClick'");
    target.staffSex = Utils.castView(view, R.id.f_add_staff_sex, "field 'staffSex'", RowView.class);
    staffSexView = view;
    // The debouncing listener suppresses rapid repeated taps, so onClick is not fired twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.staffDept = Utils.findRequiredViewAsType(source, R.id.f_add_staff_dept, "field 'staffDept'", RowView.class);
    target.staffDeptTitle = Utils.findRequiredViewAsType(source, R.id.f_add_staff_dept_title, "field 'staffDeptTitle'", RowViewTitle.class);
    target.staffDeptDetail = Utils.findRequiredViewAsType(source, R.id.f_add_staff_dept_detail, "field 'staffDeptDetail'", BaseExpandView.class);
    target.staffRole = Utils.findRequiredViewAsType(source, R.id.f_add_staff_role, "field 'staffRole'", RowView.class);
    target.staffRoleTitle = Utils.findRequiredViewAsType(source, R.id.f_add_staff_role_title, "field 'staffRoleTitle'", RowViewTitle.class);
    target.staffRoleDetail = Utils.findRequiredViewAsType(source, R.id.f_add_staff_role_detail, "field 'staffRoleDetail'", BaseExpandView.class);
    target.staffAmount = Utils.findRequiredViewAsType(source, R.id.f_add_staff_role_amount, "field 'staffAmount'", RowAmount2.class);
    target.staffSwitch = Utils.findRequiredViewAsType(source, R.id.f_add_staff_role_switch, "field 'staffSwitch'", RowSwitch.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_staff_btn, "field 'bottomButton'", BottomButton.class);
  }

  @Override
  public void unbind() {
    AddStaffFragment target = this.target;
    // A second call throws instead of silently passing, because the target reference was already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffAccount = null;
    target.staffID = null;
    target.staffMobile = null;
    target.staffName = null;
    target.staffPWD = null;
    target.staffEMlie = null;
    target.staffSex = null;
    target.staffDept = null;
    target.staffDeptTitle = null;
    target.staffDeptDetail = null;
    target.staffRole = null;
    target.staffRoleTitle = null;
    target.staffRoleDetail = null;
    target.staffAmount = null;
    target.staffSwitch = null;
    target.bottomButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    staffSexView.setOnClickListener(null);
    staffSexView = null;
  }
}
