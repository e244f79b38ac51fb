/*
 * Wires the eight views of a ServiceListAdapter.ViewHolder, seven text views and one logo image,
 * to the row layout by ID. The constructor fills every field, or throws when an ID is missing or
 * the view has another type. unbind nulls all of them once and rejects a second call.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.ViewHolder target;

  public ServiceListAdapter$ViewHolder_ViewBinding(ServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_id = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_company_id, "field 'tv_company_id'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.i_service_list_img_logo, "field 'img_logo'", ImageView.class);
    target.tv_useinfo = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_useinfo, "field 'tv_useinfo'", TextView.class);
    target.tv_core = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_core, "field 'tv_core'", TextView.class);
    target.tv_short = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_short, "field 'tv_short'", TextView.class);
    // The field named line is bound as a TextView, so the view with this ID must be a TextView or
    // a subclass to pass the type check.
    target.line = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_line, "field 'line'", TextView.class);
    target.tv_is_add = Utils.findRequiredViewAsType(source, R.id.i_service_list_tv_isadd, "field 'tv_is_add'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a new @BindView field needs a
    // matching line in both places.
    target.tv_company_name = null;
    target.tv_company_id = null;
    target.img_logo = null;
    target.tv_useinfo = null;
    target.tv_core = null;
    target.tv_short = null;
    target.line = null;
    target.tv_is_add = null;
  }
}
