/*
 * Connects a WxLoginFragment to its inflated layout. The constructor looks up each required view
 * under source by id, stores it in the matching fragment field, and attaches click listeners that
 * all forward to the fragment's single onClick(View). Views that carry a listener are also kept in
 * private fields here, so unbind can later detach those listeners. Construction needs the layout
 * to exist already. unbind may run only once, and it nulls both the fragment's view fields and
 * this object's references.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class WxLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of an earlier call.
   */
  private WxLoginFragment target;

  /**
   * This and the following View fields hold only the views that got click listeners, so unbind can
   * remove each listener without looking the view up again.
   */
  private View viewTvMobile;

  private View viewTvAccount;

  private View viewSend;

  private View viewPwdCheckBox;

  private View viewForgetPwd;

  private View viewLoginBtn;

  private View viewRegAgree;

  private View viewRegPrivacy;

  /**
   * Every lookup is required: if an id is absent under source, or the view is not of the requested
   * class, the Utils call throws, and the quoted description names the field or method in the
   * error. All listeners call the same target.onClick, so that method must tell views apart by v's
   * id.
   */
  public WxLoginFragment_ViewBinding(final WxLoginFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tv_left field and its listener, which is why the view is fetched
    // untyped first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.f_login_tv_mobile, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.f_login_tv_mobile, "field 'tv_left'", TextView.class);
    viewTvMobile = view;
    // The debouncing wrapper drops clicks that arrive too soon after one already handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Line views are bound as fields only and get no listener.
    target.tv_left_line = Utils.findRequiredViewAsType(source, R.id.f_wx_login_tv_mobile_line, "field 'tv_left_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_login_tv_account, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.f_login_tv_account, "field 'tv_right'", TextView.class);
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_right_line = Utils.findRequiredViewAsType(source, R.id.f_wx_login_tv_account_line, "field 'tv_right_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_login_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.f_login_send, "field 'tv_send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.f_login_tip, "field 'tip'", TextView.class);
    target.account_mobile = Utils.findRequiredViewAsType(source, R.id.f_login_ct_mobile, "field 'account_mobile'", ClearEditText.class);
    target.account_code = Utils.findRequiredViewAsType(source, R.id.f_login_ct_code, "field 'account_code'", ClearEditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.f_login_account, "field 'account'", ClearEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.f_login_pwd, "field 'pwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.f_login_pwd_check_box, "field 'pwd_toggle' and method 'onClick'");
    target.pwd_toggle = Utils.castView(view, R.id.f_login_pwd_check_box, "field 'pwd_toggle'", ImageView.class);
    viewPwdCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_forget_pwd, "field 'forget' and method 'onClick'");
    target.forget = Utils.castView(view, R.id.f_login_forget_pwd, "field 'forget'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_btn, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.f_login_btn, "field 'login'", TextView.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.f_login_checkbox, "field 'checkBox'", CheckBox.class);
    // The agreement and privacy views are bound for clicks only; the fragment has no field for
    // them, so viewRegAgree and viewRegPrivacy are their only references.
    view = Utils.findRequiredView(source, R.id.f_login_reg_agree, "method 'onClick'");
    viewRegAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_reg_privacy, "method 'onClick'");
    viewRegPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WxLoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first, so even if a later step throws, any further unbind reports the bindings as
    // already cleared.
    this.target = null;

    target.tv_left = null;
    target.tv_left_line = null;
    target.tv_right = null;
    target.tv_right_line = null;
    target.tv_send = null;
    target.tip = null;
    target.account_mobile = null;
    target.account_code = null;
    target.account = null;
    target.pwd = null;
    target.pwd_toggle = null;
    target.forget = null;
    target.login = null;
    target.checkBox = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views.
    viewTvMobile.setOnClickListener(null);
    viewTvMobile = null;
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewPwdCheckBox.setOnClickListener(null);
    viewPwdCheckBox = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegAgree.setOnClickListener(null);
    viewRegAgree = null;
    viewRegPrivacy.setOnClickListener(null);
    viewRegPrivacy = null;
  }
}
