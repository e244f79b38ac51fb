/*
 * Binds the punch-the-clock fragment's views from its layout and drops them on unbind. The views
 * come in a top and a bottom group, each with a point label, time, address row, address text, edit
 * link, MapView and PunchTheClockBtn. The top group adds late, absenteeism and early labels, and
 * four status labels are looked up by top-prefixed ids. The constructor must receive an inflated
 * view that contains every id.
 */
package com.soltezo.fix.server.ui.fragment.work_bench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.PunchTheClockBtn;
import com.soltezo.fix.server.ui.view_2176.MapView;

public class PunchTheClockFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null so that a repeated unbind is detected.
   */
  private PunchTheClockFragment target;

  /**
   * The source view is searched for each id, so it must be the inflated fragment layout or one of
   * its ancestors.
   */
  public PunchTheClockFragment_ViewBinding(PunchTheClockFragment target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view has another type, so the layout must
    // define all twenty-two ids.
    target.topPoint = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_point, "field 'topPoint'", TextView.class);
    target.topPunchTime = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_time, "field 'topPunchTime'", TextView.class);
    target.late = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_time_late, "field 'late'", TextView.class);
    target.absenteeism = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_time_absenteeism, "field 'absenteeism'", TextView.class);
    target.early = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_time_early, "field 'early'", TextView.class);
    target.punchAddressLayout = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_address_ly, "field 'punchAddressLayout'", LinearLayout.class);
    target.topPunchAddress = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_address, "field 'topPunchAddress'", TextView.class);
    target.topPunchAddressEdit = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_address_edit, "field 'topPunchAddressEdit'", TextView.class);
    // Map view for the top punch point; the bottom group binds its own from the mirrored id.
    target.topMapView = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_mapview, "field 'topMapView'", MapView.class);
    target.topPunchTheClockBtn = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_btn, "field 'topPunchTheClockBtn'", PunchTheClockBtn.class);
    target.bottomPoint = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_point, "field 'bottomPoint'", TextView.class);
    target.bottomPunchTime = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_time, "field 'bottomPunchTime'", TextView.class);
    target.bottomPunchAddressLayout = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_address_ly, "field 'bottomPunchAddressLayout'", LinearLayout.class);
    target.bottomPunchAddress = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_address, "field 'bottomPunchAddress'", TextView.class);
    target.bottomPunchAddressEdit = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_address_edit, "field 'bottomPunchAddressEdit'", TextView.class);
    target.bottomMapView = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_mapview, "field 'bottomMapView'", MapView.class);
    target.bottomPunchTheClockBtn = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_btn, "field 'bottomPunchTheClockBtn'", PunchTheClockBtn.class);
    // Bound from a bottom-prefixed id, unlike the status labels that follow.
    target.updata = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_bottom_updata, "field 'updata'", TextView.class);
    // These four status labels, the off-duty ones included, all use top-prefixed ids.
    target.is_on_duty_lack_clock = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_is_on_duty_lack_clock, "field 'is_on_duty_lack_clock'", TextView.class);
    target.is_off_duty_lack_clock = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_is_off_duty_lack_clock, "field 'is_off_duty_lack_clock'", TextView.class);
    target.is_leave = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_is_leave, "field 'is_leave'", TextView.class);
    target.is_off_duty_leave = Utils.findRequiredViewAsType(source, R.id.f_punchtheclock_top_is_off_duty_leave, "field 'is_off_duty_leave'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchTheClockFragment target = this.target;
    // Guards against a second unbind: the target is cleared before the fields, so a repeat finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment holds no views after unbinding; this list
    // must match the constructor's.
    target.topPoint = null;
    target.topPunchTime = null;
    target.late = null;
    target.absenteeism = null;
    target.early = null;
    target.punchAddressLayout = null;
    target.topPunchAddress = null;
    target.topPunchAddressEdit = null;
    target.topMapView = null;
    target.topPunchTheClockBtn = null;
    target.bottomPoint = null;
    target.bottomPunchTime = null;
    target.bottomPunchAddressLayout = null;
    target.bottomPunchAddress = null;
    target.bottomPunchAddressEdit = null;
    target.bottomMapView = null;
    target.bottomPunchTheClockBtn = null;
    target.updata = null;
    target.is_on_duty_lack_clock = null;
    target.is_off_duty_lack_clock = null;
    target.is_leave = null;
    target.is_off_duty_leave = null;
  }
}
