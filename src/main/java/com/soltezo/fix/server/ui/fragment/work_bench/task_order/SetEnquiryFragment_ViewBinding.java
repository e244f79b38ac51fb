/*
 * Binds eight views of the enquiry-setting fragment to its fields in the same way: image list,
 * parts and price headers with their expandable details, the add-info view, and two text views.
 * The constructor must run before the fragment uses them, and unbind clears them once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;

public class SetEnquiryFragment_ViewBinding implements Unbinder {
  private SetEnquiryFragment target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws when binding,
   * naming the field.
   */
  public SetEnquiryFragment_ViewBinding(SetEnquiryFragment target, View source) {
    this.target = target;

    target.imageList = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_image_list, "field 'imageList'", ImageList.class);
    target.parts = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_parts, "field 'parts'", RowViewTitle.class);
    target.parts_detail = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_parts_detail, "field 'parts_detail'", BaseExpandView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_price, "field 'price'", RowViewTitle.class);
    target.price_detail = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_price_detail, "field 'price_detail'", BaseExpandView.class);
    target.addInfoView = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_info, "field 'addInfoView'", AddInfoView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_money, "field 'money'", TextView.class);
    target.create = Utils.findRequiredViewAsType(source, R.id.f_set_enquiry_create, "field 'create'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException. After the first
    // call, the fragment's eight view fields are null and must not be used.
    SetEnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageList = null;
    target.parts = null;
    target.parts_detail = null;
    target.price = null;
    target.price_detail = null;
    target.addInfoView = null;
    target.money = null;
    target.create = null;
  }
}
