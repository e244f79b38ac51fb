/*
 * Binds the fragment's view fields to the inflated layout and sends clicks on the brand, product
 * and model rows to the fragment's onClick, while unbind undoes all of this. The constructor looks
 * up each view by id through ButterKnife's required-view helpers, which fail when an id is not
 * found in the source view. The three clickable views are kept in fields so their listeners can be
 * removed later. Clicks go through ButterKnife's debouncing listener, which collapses rapid
 * repeated taps.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class SearchSelectDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private SearchSelectDeviceFragment target;

  private View view2131297833;

  private View view2131297843;

  private View view2131297838;

  public SearchSelectDeviceFragment_ViewBinding(final SearchSelectDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_name, "field 'name'", RowEditView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_sn, "field 'sn'", RowEditView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_number, "field 'number'", RowEditView.class);
    // Each clickable row is found once as a plain View, cast into the fragment field, stored here
    // for unbind, and given a listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.f_search_select_device_brand, "field 'brandRV' and method 'onClick'");
    target.brandRV = Utils.castView(view, R.id.f_search_select_device_brand, "field 'brandRV'", RowView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_search_select_device_product, "field 'productRV' and method 'onClick'");
    target.productRV = Utils.castView(view, R.id.f_search_select_device_product, "field 'productRV'", RowView.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_search_select_device_model, "field 'modelRV' and method 'onClick'");
    target.modelRV = Utils.castView(view, R.id.f_search_select_device_model, "field 'modelRV'", RowView.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining rows and the search button need only field binding; no click handler is wired
    // for them here.
    target.address = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_address, "field 'address'", RowEditView.class);
    target.dec = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_dec, "field 'dec'", RowEditView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_area, "field 'area'", RowEditView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.f_search_select_device_btn_search, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SearchSelectDeviceFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sn = null;
    target.number = null;
    target.brandRV = null;
    target.productRV = null;
    target.modelRV = null;
    target.address = null;
    target.dec = null;
    target.area = null;
    target.button = null;

    // The listeners capture the fragment, so removing them drops the views' references back to it.
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
  }
}
