/*
 * Connects the add-brand screen's views to AddBrandFragment. Six text rows for choosing or adding
 * a brand, product and model are bound to fields. Each of them also gets a click listener that
 * forwards to the fragment's single onClick. Seven more views are bound as plain fields without
 * listeners. The binding keeps its own references to the six clickable views, so unbind can remove
 * their listeners after it has cleared the fragment's fields. Construct once and unbind once; a
 * second unbind throws.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AmountView;

public class AddBrandFragment_ViewBinding implements Unbinder {
  private AddBrandFragment target;

  /**
   * References to the clickable views, held apart from the fragment's fields because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View selectBrandView;
  private View addBrandView;
  private View selectProductView;
  private View addProductView;
  private View selectModelView;
  private View addModelView;

  public AddBrandFragment_ViewBinding(final AddBrandFragment target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the same raw view is both stored in the
    // field and given a listener. The description names both, so a missing id reports the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.f_add_brand_brand, "field 'selectBrand' and method 'onClick'");
    target.selectBrand = Utils.castView(view, R.id.f_add_brand_brand, "field 'selectBrand'", TextView.class);
    selectBrandView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step it posts, so a fast double tap runs onClick once. It passes the clicked view on,
    // letting the one handler tell the six rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_brand_add_brand, "field 'addBrand' and method 'onClick'");
    target.addBrand = Utils.castView(view, R.id.f_add_brand_add_brand, "field 'addBrand'", TextView.class);
    addBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_brand_product, "field 'selectProduct' and method 'onClick'");
    target.selectProduct = Utils.castView(view, R.id.f_add_brand_product, "field 'selectProduct'", TextView.class);
    selectProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_brand_add_product, "field 'addProduct' and method 'onClick'");
    target.addProduct = Utils.castView(view, R.id.f_add_brand_add_product, "field 'addProduct'", TextView.class);
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_brand_model, "field 'selectModel' and method 'onClick'");
    target.selectModel = Utils.castView(view, R.id.f_add_brand_model, "field 'selectModel'", TextView.class);
    selectModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_add_brand_add_model, "field 'addModel' and method 'onClick'");
    target.addModel = Utils.castView(view, R.id.f_add_brand_add_model, "field 'addModel'", TextView.class);
    addModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views, bound as fields with a class check and no listener.
    target.numberLy = Utils.findRequiredViewAsType(source, R.id.f_add_brand_number_ly, "field 'numberLy'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.f_add_brand_number_tv, "field 'number'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.f_add_brand_number_del, "field 'del'", ImageView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.f_add_brand_number_amoount, "field 'amountView'", AmountView.class);
    target.rowTitle = Utils.findRequiredViewAsType(source, R.id.f_add_brand_brand_titile, "field 'rowTitle'", TextView.class);
    target.rowTitle2 = Utils.findRequiredViewAsType(source, R.id.f_add_brand_product_titile, "field 'rowTitle2'", TextView.class);
    target.rowTitle3 = Utils.findRequiredViewAsType(source, R.id.f_add_brand_model_titile, "field 'rowTitle3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind hit this check and throw.
    AddBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBrand = null;
    target.addBrand = null;
    target.selectProduct = null;
    target.addProduct = null;
    target.selectModel = null;
    target.addModel = null;
    target.numberLy = null;
    target.number = null;
    target.del = null;
    target.amountView = null;
    target.rowTitle = null;
    target.rowTitle2 = null;
    target.rowTitle3 = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, so the views no
    // longer keep it reachable.
    selectBrandView.setOnClickListener(null);
    selectBrandView = null;
    addBrandView.setOnClickListener(null);
    addBrandView = null;
    selectProductView.setOnClickListener(null);
    selectProductView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    selectModelView.setOnClickListener(null);
    selectModelView = null;
    addModelView.setOnClickListener(null);
    addModelView = null;
  }
}
