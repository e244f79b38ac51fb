/*
 * Binds the three views of one location row holder by resource id when constructed, and clears
 * them again in unbind so the holder no longer points at the row's views. Each lookup throws if
 * its id is missing or the view has the wrong type, and the error names the quoted field.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SignLocationAdatper$ViewHoder_ViewBinding implements Unbinder {
  private SignLocationAdatper.ViewHoder target;

  public SignLocationAdatper$ViewHoder_ViewBinding(SignLocationAdatper.ViewHoder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_sign_location, "field 'textView'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.i_sign_location_address, "field 'address'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_sign_location_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignLocationAdatper.ViewHoder target = this.target;
    // The target is taken into a local and the field cleared first, so a second unbind fails here
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.address = null;
    target.imageView = null;
  }
}
