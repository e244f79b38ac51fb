package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds the background, name and selection-marker views of a product row by id.
 */
public class SelectProductAdapter_v2115_2$ViewHoder_ViewBinding implements Unbinder {
  private SelectProductAdapter_v2115_2.ViewHoder target;

  public SelectProductAdapter_v2115_2$ViewHoder_ViewBinding(SelectProductAdapter_v2115_2.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.i_select_product_selected_im, "field 'selected'", ImageView.class);
    target.selectedColor = Utils.findRequiredViewAsType(source, R.id.i_select_product_selected_color, "field 'selectedColor'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectProductAdapter_v2115_2.ViewHoder target = this.target;
    // Unbinding a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released once the holder is unbound.
    target.bg = null;
    target.nameTv = null;
    target.selected = null;
    target.selectedColor = null;
  }
}
