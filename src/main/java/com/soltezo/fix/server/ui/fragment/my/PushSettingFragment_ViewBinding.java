/*
 * Binds the push-settings layout into PushSettingFragment: it fills the fragment's six view fields
 * and sends clicks on the two setting rows to the fragment's onClick. The constructor does all the
 * lookups and wiring, and unbind later clears the fields and removes the listeners. The two row
 * views are kept in fields here only so unbind can reach them again, and calling unbind a second
 * time throws.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.SettingView;
import com.suke.widget.SwitchButton;

public class PushSettingFragment_ViewBinding implements Unbinder {
  private PushSettingFragment target;

  /**
   * Kept only so that unbind can detach the click listener from this row.
   */
  private View messageView;

  private View message2View;

  public PushSettingFragment_ViewBinding(final PushSettingFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing or the view has another type,
    // rather than leaving the field null.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_push_setting_switch_btn, "field 'switchButton'", SwitchButton.class);
    target.switchButton2 = Utils.findRequiredViewAsType(source, R.id.f_push_setting_switch_btn2, "field 'switchButton2'", SwitchButton.class);
    target.switchButton3 = Utils.findRequiredViewAsType(source, R.id.f_push_setting_switch_btn3, "field 'switchButton3'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.f_push_setting_message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.f_push_setting_message, "field 'message'", SettingView.class);
    messageView = view;
    // ButterKnife's debouncing listener drops repeated taps that come in quick succession before
    // forwarding to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_push_setting_message2, "field 'message2' and method 'onClick'");
    target.message2 = Utils.castView(view, R.id.f_push_setting_message2, "field 'message2'", SettingView.class);
    message2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.text, "field 'bottomButton'", BottomButton.class);
  }

  @Override
  public void unbind() {
    PushSettingFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no view references after unbind.
    target.switchButton = null;
    target.switchButton2 = null;
    target.switchButton3 = null;
    target.message = null;
    target.message2 = null;
    target.bottomButton = null;

    messageView.setOnClickListener(null);
    messageView = null;
    message2View.setOnClickListener(null);
    message2View = null;
  }
}
