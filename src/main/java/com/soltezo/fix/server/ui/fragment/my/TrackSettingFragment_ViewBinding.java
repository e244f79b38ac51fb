/*
 * Binds the two setting rows of TrackSettingFragment by id, casts them to SettingView and forwards
 * their clicks to the fragment's onClick; unbind reverses all of this.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.SettingView;

public class TrackSettingFragment_ViewBinding implements Unbinder {
  private TrackSettingFragment target;

  private View viewSetting1;

  private View viewSetting2;

  public TrackSettingFragment_ViewBinding(final TrackSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.f_track_setting_1, "field 'setting_1' and method 'onClick'");
    target.setting_1 = Utils.castView(view, R.id.f_track_setting_1, "field 'setting_1'", SettingView.class);
    viewSetting1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes them on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_track_setting_2, "field 'setting_2' and method 'onClick'");
    target.setting_2 = Utils.castView(view, R.id.f_track_setting_2, "field 'setting_2'", SettingView.class);
    viewSetting2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrackSettingFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_1 = null;
    target.setting_2 = null;

    // Removing the listeners stops the views from holding on to the fragment.
    viewSetting1.setOnClickListener(null);
    viewSetting1 = null;
    viewSetting2.setOnClickListener(null);
    viewSetting2 = null;
  }
}
