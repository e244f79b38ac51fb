/*
 * Wires a SelectProductAdapter_v2115.ViewHoder to its row: it finds the name, logo, background
 * container, selected mark and selected color label by id and stores them in the holder, which its
 * showPosition needs before it runs. unbind nulls those five fields and the target, so calling it
 * twice throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectProductAdapter_v2115$ViewHoder_ViewBinding implements Unbinder {
  private SelectProductAdapter_v2115.ViewHoder target;

  public SelectProductAdapter_v2115$ViewHoder_ViewBinding(SelectProductAdapter_v2115.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted field
    // name goes into the message. The first failure stops the lookups after it.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoIv'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.i_select_product_selected_im, "field 'selected'", ImageView.class);
    target.selectedColor = Utils.findRequiredViewAsType(source, R.id.i_select_product_selected_color, "field 'selectedColor'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectProductAdapter_v2115.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.logoIv = null;
    target.bg = null;
    target.selected = null;
    target.selectedColor = null;
  }
}
