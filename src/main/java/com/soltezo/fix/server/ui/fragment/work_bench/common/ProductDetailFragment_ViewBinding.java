/*
 * Binds the four rows of the product-detail layout to the fields of a ProductDetailFragment and
 * nulls them again in unbind().
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  /**
   * A missing id or a wrong view class in source makes the matching lookup throw, naming the
   * field.
   */
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    target.brand_name = Utils.findRequiredViewAsType(source, R.id.f_produce_brand_name, "field 'brand_name'", ConfirmedInfoTextView.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.f_produce_model_name, "field 'model_name'", ConfirmedInfoTextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.f_product_product_name, "field 'product_name'", ConfirmedInfoTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.f_product_number, "field 'number'", ConfirmedInfoTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    // target is cleared first, so unbind() succeeds only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.brand_name = null;
    target.model_name = null;
    target.product_name = null;
    target.number = null;
  }
}
