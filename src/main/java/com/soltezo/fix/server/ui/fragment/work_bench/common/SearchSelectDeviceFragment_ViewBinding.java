/*
 * Binds the six views of a device search form (five RowEditView rows and one search Button) into
 * fields of SearchSelectDeviceFragment, and clears those fields again on unbind. The constructor
 * needs a source view that already holds every listed id.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;

public class SearchSelectDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SearchSelectDeviceFragment target;

  public SearchSelectDeviceFragment_ViewBinding(SearchSelectDeviceFragment target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_name, "field 'name'", RowEditView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_location, "field 'location'", RowEditView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_point, "field 'point'", RowEditView.class);
    target.manufacturer = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_manufacturer, "field 'manufacturer'", RowEditView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_other, "field 'other'", RowEditView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_btn_search, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SearchSelectDeviceFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.location = null;
    target.point = null;
    target.manufacturer = null;
    target.other = null;
    target.button = null;
  }
}
