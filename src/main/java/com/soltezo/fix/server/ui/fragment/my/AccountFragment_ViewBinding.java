/*
 * Binds AccountFragment's three SettingView rows by id and makes each one call onClick, so every
 * row is both a field and a click source. Each view is found first and then cast, so a missing id
 * and a wrong view type fail with separate messages that name the field. The three view references
 * are kept only so unbind can remove their listeners after nulling the fields. unbind throws if
 * the bindings were already cleared.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.SettingView;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View view7f0902f9;

  private View view7f0902fa;

  private View view7f0902f8;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.f_account_mobile, "field 'mobile' and method 'onClick'");
    // castView throws if the view with this id is not a SettingView, so the layout must declare
    // that class for the row.
    target.mobile = Utils.castView(view, R.id.f_account_mobile, "field 'mobile'", SettingView.class);
    view7f0902f9 = view;
    // The debouncing listener forwards to onClick but ignores a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_account_pwd, "field 'pwd' and method 'onClick'");
    target.pwd = Utils.castView(view, R.id.f_account_pwd, "field 'pwd'", SettingView.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_account_cancellation, "field 'cancellation' and method 'onClick'");
    target.cancellation = Utils.castView(view, R.id.f_account_cancellation, "field 'cancellation'", SettingView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of touching the
    // fragment again.
    this.target = null;

    target.mobile = null;
    target.pwd = null;
    target.cancellation = null;

    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
  }
}
