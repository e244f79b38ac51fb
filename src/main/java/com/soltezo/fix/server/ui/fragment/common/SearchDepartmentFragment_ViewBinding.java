/*
 * Butter Knife binding for SearchDepartmentFragment. The constructor looks up each annotated view
 * by id in the inflated layout and assigns it to the matching fragment field. unbind later nulls
 * those fields so the views are no longer held.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;

public class SearchDepartmentFragment_ViewBinding implements Unbinder {
  private SearchDepartmentFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view type,
   * so the layout must contain all five views.
   */
  public SearchDepartmentFragment_ViewBinding(SearchDepartmentFragment target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.f_search_deparment_address, "field 'address'", MyTextViewForDelAddress.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.f_search_deparment_name, "field 'clearEditText'", ClearEditText.class);
    target.clearEditText_eng_name = Utils.findRequiredViewAsType(source, R.id.f_search_engineer_name, "field 'clearEditText_eng_name'", ClearEditText.class);
    target.ll_eng_name = Utils.findRequiredViewAsType(source, R.id.f_search_ll_engineer_name, "field 'll_eng_name'", LinearLayout.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_search_deparment_buttom, "field 'bottomButton'", BottomButton.class);
  }

  @Override
  public void unbind() {
    SearchDepartmentFragment target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.clearEditText = null;
    target.clearEditText_eng_name = null;
    target.ll_eng_name = null;
    target.bottomButton = null;
  }
}
