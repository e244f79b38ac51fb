/*
 * Connects the enquiry row holder's ten view fields to the views under the row's root, and
 * detaches them again. The constructor looks up each id with Butter Knife's required lookup, which
 * throws when a view is missing or has the wrong type. unbind nulls every field, so the holder no
 * longer references the row's views.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;

public class EnquiryListAdapter$ViewHodel_ViewBinding implements Unbinder {
  private EnquiryListAdapter.ViewHodel target;

  /**
   * Both arguments must be non-null. Every field is assigned here, so the holder is usable as soon
   * as this binding exists.
   */
  public EnquiryListAdapter$ViewHodel_ViewBinding(EnquiryListAdapter.ViewHodel target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.i_enquiry_time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_enquiry_name, "field 'name'", TextView.class);
    target.sumPrice = Utils.findRequiredViewAsType(source, R.id.i_enquiry_sum_price, "field 'sumPrice'", TextView.class);
    target.pdf = Utils.findRequiredViewAsType(source, R.id.i_enquiry_pdf, "field 'pdf'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.i_enquiry_btn, "field 'btn'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.i_enquiry_image_list, "field 'imageList'", ImageList.class);
    target.parts = Utils.findRequiredViewAsType(source, R.id.i_enquiry_parts, "field 'parts'", RowViewTitle.class);
    target.parts_detail = Utils.findRequiredViewAsType(source, R.id.i_enquiry_parts_detail, "field 'parts_detail'", BaseExpandView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.i_enquiry_price, "field 'price'", RowViewTitle.class);
    target.price_detail = Utils.findRequiredViewAsType(source, R.id.i_enquiry_price_detail, "field 'price_detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnquiryListAdapter.ViewHodel target = this.target;
    // unbind works once. The target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.name = null;
    target.sumPrice = null;
    target.pdf = null;
    target.btn = null;
    target.imageList = null;
    target.parts = null;
    target.parts_detail = null;
    target.price = null;
    target.price_detail = null;
  }
}
