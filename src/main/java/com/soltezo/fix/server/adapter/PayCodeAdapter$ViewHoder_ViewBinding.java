/*
 * Looks up a payment code row's single image view by id into the holder and nulls it in unbind. A
 * second unbind throws IllegalStateException because the holder reference is cleared first.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PayCodeAdapter$ViewHoder_ViewBinding implements Unbinder {
  private PayCodeAdapter.ViewHoder target;

  public PayCodeAdapter$ViewHoder_ViewBinding(PayCodeAdapter.ViewHoder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_pay_code_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayCodeAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
