/*
 * Connects UserInfoFragment's annotated fields to the views in its layout and routes clicks on
 * five of them to its onClick. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. It also keeps the five clickable views in its own fields so
 * unbind can detach their listeners. unbind nulls every target field and listener, and may run
 * only once.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.UseInfoCompanyListView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private UserInfoFragment target;

  /**
   * Kept only so unbind can remove the avatar row's click listener. view7f0906b1, view7f0906b0,
   * view7f0906b4 and view7f0906b2 do the same for name, mobile, WeChat and sex.
   */
  private View view7f0906ac;

  private View view7f0906b1;

  private View view7f0906b0;

  private View view7f0906b4;

  private View view7f0906b2;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.f_user_info_ll_avatar, "field 'll_avatar' and method 'onClick'");
    target.ll_avatar = Utils.castView(view, R.id.f_user_info_ll_avatar, "field 'll_avatar'", LinearLayout.class);
    view7f0906ac = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and need no stored reference.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.f_user_info_img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.f_user_info_tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_acount = Utils.findRequiredViewAsType(source, R.id.f_user_info_tv_acount, "field 'tv_acount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_user_info_tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.f_user_info_tv_name, "field 'tv_name'", TextView.class);
    view7f0906b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_user_info_tv_mobile, "field 'tv_mobile' and method 'onClick'");
    target.tv_mobile = Utils.castView(view, R.id.f_user_info_tv_mobile, "field 'tv_mobile'", TextView.class);
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_user_info_tv_wx, "field 'tv_wx' and method 'onClick'");
    target.tv_wx = Utils.castView(view, R.id.f_user_info_tv_wx, "field 'tv_wx'", TextView.class);
    view7f0906b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.f_user_info_ll_wx, "field 'll_wx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_user_info_tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.f_user_info_tv_sex, "field 'tv_sex'", TextView.class);
    view7f0906b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.useInfoCompanyListView = Utils.findRequiredViewAsType(source, R.id.f_user_info_ll_company, "field 'useInfoCompanyListView'", UseInfoCompanyListView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_avatar = null;
    target.img_avatar = null;
    target.tv_user_id = null;
    target.tv_acount = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_wx = null;
    target.ll_wx = null;
    target.tv_sex = null;
    target.useInfoCompanyListView = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // fragment.
    view7f0906ac.setOnClickListener(null);
    view7f0906ac = null;
    view7f0906b1.setOnClickListener(null);
    view7f0906b1 = null;
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
    view7f0906b4.setOnClickListener(null);
    view7f0906b4 = null;
    view7f0906b2.setOnClickListener(null);
    view7f0906b2 = null;
  }
}
