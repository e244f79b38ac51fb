/*
 * Connects the fragment's view fields to the inflated layout and clears them again at teardown.
 * The constructor looks up each id in the source view and casts it to the field's type. If a view
 * is missing or has another type, the lookup fails and names the field in its message. unbind()
 * sets each field to null so the fragment holds no views after teardown, and it works only once: a
 * second call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.visitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.LineDetailView;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class VisitorDetailFragment_ViewBinding implements Unbinder {
  /**
   * This reference is held only until unbind(), and null means the bindings have already been
   * cleared.
   */
  private VisitorDetailFragment target;

  /**
   * Runs on a view that already holds the inflated layout, because every lookup here is required.
   * The quoted field names in the messages show which binding failed.
   */
  public VisitorDetailFragment_ViewBinding(VisitorDetailFragment target, View source) {
    this.target = target;

    // Each line must match a @BindView field on the fragment in both id and type. Adding a bound
    // view needs a line here and a matching null assignment in unbind().
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_scroll, "field 'scrollView'", ScrollView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_image, "field 'image'", PhotoView.class);
    target.visitName = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_visit_name, "field 'visitName'", LineDetailView.class);
    target.visitSex = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_visit_sex, "field 'visitSex'", LineDetailView.class);
    target.visitMobile = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_visit_mobile, "field 'visitMobile'", LineDetailView.class);
    target.visitId = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_visit_id, "field 'visitId'", LineDetailView.class);
    target.visitCarNumber = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_visit_car_number, "field 'visitCarNumber'", LineDetailView.class);
    target.visitPeopleNumber = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_visit_people_number, "field 'visitPeopleNumber'", LineDetailView.class);
    target.invitationName = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_name, "field 'invitationName'", LineDetailView.class);
    target.invitationMobile = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_mobile, "field 'invitationMobile'", LineDetailView.class);
    target.invitationStartTime = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_start_time, "field 'invitationStartTime'", LineDetailView.class);
    target.invitationVisitTime = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_visit_time, "field 'invitationVisitTime'", LineDetailView.class);
    target.invitationEndTime = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_end_time, "field 'invitationEndTime'", LineDetailView.class);
    target.invitationReleaseUser = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_release_user, "field 'invitationReleaseUser'", LineDetailView.class);
    target.invitationEndUser = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_end_user, "field 'invitationEndUser'", LineDetailView.class);
    target.invitationDepartment = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_visit_department, "field 'invitationDepartment'", LineDetailView.class);
    target.invitationCompanyAdderss = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_company_address, "field 'invitationCompanyAdderss'", LineDetailView.class);
    target.invitationVisitAddress = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_visit_address, "field 'invitationVisitAddress'", LineDetailView.class);
    target.invitationRemark = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_invitation_remark, "field 'invitationRemark'", LineDetailView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_btn, "field 'bottomButton'", BottomButton.class);
    target.nullLy = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_null, "field 'nullLy'", LinearLayout.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.f_visitor_detail_null_tv, "field 'nullTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be cleared first, while the view fields are still
    // released through the copy.
    VisitorDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be garbage-collected while the fragment object lives
    // on. After this, any use of these fields in the fragment finds null.
    target.scrollView = null;
    target.image = null;
    target.visitName = null;
    target.visitSex = null;
    target.visitMobile = null;
    target.visitId = null;
    target.visitCarNumber = null;
    target.visitPeopleNumber = null;
    target.invitationName = null;
    target.invitationMobile = null;
    target.invitationStartTime = null;
    target.invitationVisitTime = null;
    target.invitationEndTime = null;
    target.invitationReleaseUser = null;
    target.invitationEndUser = null;
    target.invitationDepartment = null;
    target.invitationCompanyAdderss = null;
    target.invitationVisitAddress = null;
    target.invitationRemark = null;
    target.bottomButton = null;
    target.nullLy = null;
    target.nullTv = null;
  }
}
