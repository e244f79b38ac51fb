/*
 * Connects AboutUsFragment's six view fields to the views with matching ids under the given root,
 * and clears them again in unbind. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type, so the layout must contain all six. unbind can run once
 * per binding; a second call throws because target is already null.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.f_aboutus_version, "field 'version'", TextView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.f_aboutus_weixin, "field 'weixin'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.f_aboutus_web, "field 'web'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.f_aboutus_phone, "field 'phone'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.f_aboutus_qq, "field 'qq'", TextView.class);
    target.checkUpdata = Utils.findRequiredViewAsType(source, R.id.f_aboutus_check_updata, "field 'checkUpdata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.version = null;
    target.weixin = null;
    target.web = null;
    target.phone = null;
    target.qq = null;
    target.checkUpdata = null;
  }
}
