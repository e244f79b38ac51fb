/*
 * Connects an ImageListAdapter.ViewHoder to its row views. The constructor finds the photo view,
 * the image container, the caption text and the add tile by id and assigns them to the holder, and
 * unbind sets them back to null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class ImageListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHoder target;

  public ImageListAdapter$ViewHoder_ViewBinding(ImageListAdapter.ViewHoder target, View source) {
    this.target = target;

    // Each lookup is required, so building the holder fails here if the row layout lacks one of
    // these ids or uses a different view type for it.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.i_image_list_image, "field 'photoView'", PhotoView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.i_image_list_rl, "field 'relativeLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_image_list_text, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.i_image_list_take, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageListAdapter.ViewHoder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.relativeLayout = null;
    target.textView = null;
    target.linearLayout = null;
  }
}
