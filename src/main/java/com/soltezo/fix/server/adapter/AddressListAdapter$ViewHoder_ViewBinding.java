/*
 * Links an AddressListAdapter row holder to the seven TextViews of an address row. The constructor
 * finds each view by id in the row and assigns it to the matching holder field, and unbind clears
 * them all so the row's views can be released.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AddressListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHoder target;

  public AddressListAdapter$ViewHoder_ViewBinding(AddressListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, so the layout must contain all
    // seven ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.i_address_list_name, "field 'name'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.i_address_list_mobile, "field 'mobile'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.i_address_list_phone, "field 'phone'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.i_address_list_tag, "field 'tag'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.i_address_list_address, "field 'address'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.i_address_list_edit, "field 'edit'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.i_address_list_delete, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.ViewHoder target = this.target;
    // Only the first unbind succeeds; after it, target is null and further calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first makes a repeated unbind fail at the check above
    // instead of touching the holder.
    this.target = null;

    target.name = null;
    target.mobile = null;
    target.phone = null;
    target.tag = null;
    target.address = null;
    target.edit = null;
    target.delete = null;
  }
}
