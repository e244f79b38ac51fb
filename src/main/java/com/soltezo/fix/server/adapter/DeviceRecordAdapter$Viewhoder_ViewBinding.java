/*
 * Fills the five TextView fields of a DeviceRecordAdapter.Viewhoder from the views of one record
 * row. unbind nulls them again so the holder stops referencing the views. The constructor must run
 * before the holder shows data, and unbind may be called only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class DeviceRecordAdapter$Viewhoder_ViewBinding implements Unbinder {
  private DeviceRecordAdapter.Viewhoder target;

  public DeviceRecordAdapter$Viewhoder_ViewBinding(DeviceRecordAdapter.Viewhoder target,
      View source) {
    this.target = target;

    // order_type and tv_order_type are different views: the adapter puts an order-kind label in
    // the first and the order number in the second.
    target.order_type = Utils.findRequiredViewAsType(source, R.id.i_device_record_order_type, "field 'order_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.i_device_record_item_time, "field 'tv_time'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.i_device_record_item_describe, "field 'tv_describe'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.i_device_record_item_order_type, "field 'tv_order_type'", TextView.class);
    // Each lookup throws if its id is missing from the row or is not a TextView.
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.i_device_record_item_service, "field 'tv_service'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRecordAdapter.Viewhoder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_type = null;
    target.tv_time = null;
    target.tv_describe = null;
    target.tv_order_type = null;
    target.tv_service = null;
  }
}
