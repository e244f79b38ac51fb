package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.soltezo.fix.server.ui.view.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds LoginFragment's views to its @BindView fields and routes its @OnClick views to the click method.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view_f_login_btn;
  private View view_f_login_regist;
  private View view_f_login_btn_wx;
  private View view_f_login_forget_pwd;
  private View view_f_login_tv_mobile;
  private View view_f_login_tv_account;
  private View view_f_login_reg_agree;
  private View view_f_login_reg_privacy;
  private View view_f_login_pwd_check_box;
  private View view_f_login_send;
  private View view_f_login_account_select;
  private View view_f_login_ba;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.f_login_account, "field 'account'", ClearEditText.class);
    target.account_mobile = Utils.findRequiredViewAsType(source, R.id.f_login_ct_mobile, "field 'account_mobile'", ClearEditText.class);
    target.account_code = Utils.findRequiredViewAsType(source, R.id.f_login_ct_code, "field 'account_code'", ClearEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.f_login_send, "field 'tv_send'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.f_login_pwd, "field 'pwd'", ClearEditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.f_login_btn, "field 'login'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.f_login_btn_wx, "field 'wx'", ImageView.class);
    target.pwd_toggle = Utils.findRequiredViewAsType(source, R.id.f_login_pwd_check_box, "field 'pwd_toggle'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.f_login_checkbox, "field 'checkBox'", CheckBox.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.f_login_version, "field 'version'", TextView.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.f_login_forget_pwd, "field 'forget'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.f_login_tv_mobile, "field 'tv_left'", TextView.class);
    target.tv_left_line = Utils.findRequiredViewAsType(source, R.id.f_wx_login_tv_mobile_line, "field 'tv_left_line'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.f_login_tv_account, "field 'tv_right'", TextView.class);
    target.tv_right_line = Utils.findRequiredViewAsType(source, R.id.f_wx_login_tv_account_line, "field 'tv_right_line'", TextView.class);
    target.mobile_ly = Utils.findRequiredViewAsType(source, R.id.f_login_ly_mobile, "field 'mobile_ly'", LinearLayout.class);
    target.ll_account_select = Utils.findRequiredViewAsType(source, R.id.f_login_ll_account_select, "field 'll_account_select'", LinearLayout.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.f_login_account_select, "field 'img_arrow'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.f_login_tip, "field 'tip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.f_login_btn, "method 'onClick'");
    view_f_login_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_regist, "method 'onClick'");
    view_f_login_regist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_btn_wx, "method 'onClick'");
    view_f_login_btn_wx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_forget_pwd, "method 'onClick'");
    view_f_login_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_tv_mobile, "method 'onClick'");
    view_f_login_tv_mobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_tv_account, "method 'onClick'");
    view_f_login_tv_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_reg_agree, "method 'onClick'");
    view_f_login_reg_agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_reg_privacy, "method 'onClick'");
    view_f_login_reg_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_pwd_check_box, "method 'onClick'");
    view_f_login_pwd_check_box = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_send, "method 'onClick'");
    view_f_login_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_account_select, "method 'onClick'");
    view_f_login_account_select = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_login_ba, "method 'onClick'");
    view_f_login_ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.account_mobile = null;
    target.account_code = null;
    target.tv_send = null;
    target.pwd = null;
    target.login = null;
    target.wx = null;
    target.pwd_toggle = null;
    target.checkBox = null;
    target.version = null;
    target.forget = null;
    target.tv_left = null;
    target.tv_left_line = null;
    target.tv_right = null;
    target.tv_right_line = null;
    target.mobile_ly = null;
    target.ll_account_select = null;
    target.img_arrow = null;
    target.tip = null;
    view_f_login_btn.setOnClickListener(null);
    view_f_login_btn = null;
    view_f_login_regist.setOnClickListener(null);
    view_f_login_regist = null;
    view_f_login_btn_wx.setOnClickListener(null);
    view_f_login_btn_wx = null;
    view_f_login_forget_pwd.setOnClickListener(null);
    view_f_login_forget_pwd = null;
    view_f_login_tv_mobile.setOnClickListener(null);
    view_f_login_tv_mobile = null;
    view_f_login_tv_account.setOnClickListener(null);
    view_f_login_tv_account = null;
    view_f_login_reg_agree.setOnClickListener(null);
    view_f_login_reg_agree = null;
    view_f_login_reg_privacy.setOnClickListener(null);
    view_f_login_reg_privacy = null;
    view_f_login_pwd_check_box.setOnClickListener(null);
    view_f_login_pwd_check_box = null;
    view_f_login_send.setOnClickListener(null);
    view_f_login_send = null;
    view_f_login_account_select.setOnClickListener(null);
    view_f_login_account_select = null;
    view_f_login_ba.setOnClickListener(null);
    view_f_login_ba = null;
  }
}
