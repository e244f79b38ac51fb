/*
 * Butter Knife binder for the lab screen: the constructor looks up the three setting rows and the
 * empty-state layout by id in the given view and assigns them to the fragment, failing if any is
 * missing or of another type. unbind clears all four fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.SettingView;

public class LaboratoryFragment_ViewBinding implements Unbinder {
  private LaboratoryFragment target;

  public LaboratoryFragment_ViewBinding(LaboratoryFragment target, View source) {
    this.target = target;

    target.newUIswitch = Utils.findRequiredViewAsType(source, R.id.f_setting_switch, "field 'newUIswitch'", SettingView.class);
    target.newUIswitch2 = Utils.findRequiredViewAsType(source, R.id.f_setting_switch2, "field 'newUIswitch2'", SettingView.class);
    target.newUIswitch3 = Utils.findRequiredViewAsType(source, R.id.f_setting_switch3, "field 'newUIswitch3'", SettingView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'nullView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LaboratoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newUIswitch = null;
    target.newUIswitch2 = null;
    target.newUIswitch3 = null;
    target.nullView = null;
  }
}
