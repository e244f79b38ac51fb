/*
 * Attaches the name text, address text and selection image of a SerchLocationAdatper.ViewHoder to
 * views found by ID in the row, throwing if any is absent or of another type. unbind detaches all
 * three, so the holder drops its view references.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SerchLocationAdatper$ViewHoder_ViewBinding implements Unbinder {
  private SerchLocationAdatper.ViewHoder target;

  public SerchLocationAdatper$ViewHoder_ViewBinding(SerchLocationAdatper.ViewHoder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.i_sign_location, "field 'textView'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.i_sign_location_address, "field 'address'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_sign_location_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SerchLocationAdatper.ViewHoder target = this.target;
    // Guards against a repeated unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.address = null;
    target.imageView = null;
  }
}
