/*
 * Connects the nine view fields of a MyDeviceListAdapter.ViewHoder to the views inside one item
 * layout, and later releases them. The constructor must run against the inflated item view before
 * showPosition reads any field. unbind reverses the binding and may run only once, since the
 * binding keeps the holder only until then.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class MyDeviceListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private MyDeviceListAdapter.ViewHoder target;

  public MyDeviceListAdapter$ViewHoder_ViewBinding(MyDeviceListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.serverName = Utils.findRequiredViewAsType(source, R.id.i_my_device_server_name, "field 'serverName'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.i_my_device_server_name_line, "field 'line'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_my_device_checkbox, "field 'checkBox'", CheckBox.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_my_device_number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_my_device_name, "field 'name'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.i_my_device_sn, "field 'sn'", TextView.class);
    target.prodect = Utils.findRequiredViewAsType(source, R.id.i_my_device_prodect, "field 'prodect'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDeviceListAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.serverName = null;
    target.line = null;
    target.checkBox = null;
    target.number = null;
    target.name = null;
    target.sn = null;
    target.prodect = null;
    target.left = null;
    target.right = null;
  }
}
