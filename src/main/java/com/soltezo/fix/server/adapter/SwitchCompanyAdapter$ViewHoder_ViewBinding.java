/*
 * Ties the four view fields of a SwitchCompanyAdapter row holder to the company list row layout,
 * and clears them on unbind. Construction resolves every view once. unbind nulls the fields and
 * the target, and it may be called only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SwitchCompanyAdapter$ViewHoder_ViewBinding implements Unbinder {
  private SwitchCompanyAdapter.ViewHoder target;

  public SwitchCompanyAdapter$ViewHoder_ViewBinding(SwitchCompanyAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.i_switch_company_list_img_logo, "field 'logo'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.i_switch_company_list_tv, "field 'tv'", TextView.class);
    // The field named img is bound as a TextView, and the lookup checks that class, so the layout
    // must keep a TextView under this id.
    target.img = Utils.findRequiredViewAsType(source, R.id.i_switch_company_list_tv_right, "field 'img'", TextView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.i_switch_company_list_red_point, "field 'red_point'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchCompanyAdapter.ViewHoder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.tv = null;
    target.img = null;
    target.red_point = null;
  }
}
