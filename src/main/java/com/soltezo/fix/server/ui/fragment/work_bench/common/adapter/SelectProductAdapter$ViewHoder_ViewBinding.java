/*
 * Wires a SelectProductAdapter.ViewHoder to its row by finding the name text and the logo image by
 * id. unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectProductAdapter$ViewHoder_ViewBinding implements Unbinder {
  private SelectProductAdapter.ViewHoder target;

  public SelectProductAdapter$ViewHoder_ViewBinding(SelectProductAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw and name the
    // field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectProductAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.logoIv = null;
  }
}
