/*
 * Wires each view field of a CustomerListAdapter.ViewHolder to its widget in an inflated row, and
 * later clears those fields again. The constructor looks up every id under the source view through
 * ButterKnife's Utils.findRequiredViewAsType, which checks the widget's class and names the field
 * in its error when the lookup fails. unbind sets every field back to null so the holder no longer
 * refers to the row's views. A binding can be unbound only once, because unbind drops its stored
 * target first and throws if that target is already gone.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CustomerListAdapter.ViewHolder target;

  public CustomerListAdapter$ViewHolder_ViewBinding(CustomerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a widget of another class, makes the lookup throw rather than leave a null
    // field; the quoted text is the field name used in that error.
    target.top = Utils.findRequiredViewAsType(source, R.id.i_customer_list_top_ly, "field 'top'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.i_customer_list_bottom_ly, "field 'bottom'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_customer_list_check, "field 'checkBox'", CheckBox.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_company_vip, "field 'vip'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_lower_count = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_lower_count, "field 'tv_lower_count'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.i_customer_list_manager_ly, "field 'linearLayout'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_phone, "field 'tv_phone'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.i_customer_list_img_share, "field 'img_share'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_address, "field 'tv_address'", TextView.class);
    target.tv_cus_order = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_cus_order, "field 'tv_cus_order'", TextView.class);
    // The field names and ids do not match one to one: detail takes the
    // i_customer_list_tv_cus_order2 id and arr takes i_customer_list_type, so go by the id when
    // editing the layout.
    target.detail = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_cus_order2, "field 'detail'", TextView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.i_customer_list_type, "field 'arr'", ImageView.class);
    target.level_layout = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_level_ly, "field 'level_layout'", LinearLayout.class);
    target.level_text = Utils.findRequiredViewAsType(source, R.id.i_customer_list_tv_level, "field 'level_text'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListAdapter.ViewHolder target = this.target;
    // The target is copied to a local and checked before anything is cleared, so a second unbind
    // fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent for the check above.
    this.target = null;

    target.top = null;
    target.bottom = null;
    target.checkBox = null;
    target.vip = null;
    target.tv_company_name = null;
    target.tv_lower_count = null;
    target.linearLayout = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.img_share = null;
    target.tv_address = null;
    target.tv_cus_order = null;
    target.detail = null;
    target.arr = null;
    target.level_layout = null;
    target.level_text = null;
  }
}
