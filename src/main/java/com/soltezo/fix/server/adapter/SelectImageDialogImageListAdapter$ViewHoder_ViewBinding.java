/*
 * Finds the PhotoView and LinearLayout of a SelectImageDialogImageListAdapter.ViewHoder by id in
 * its item view and nulls both on unbind. The constructor fails if either id is missing or has the
 * wrong view class.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class SelectImageDialogImageListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private SelectImageDialogImageListAdapter.ViewHoder target;

  public SelectImageDialogImageListAdapter$ViewHoder_ViewBinding(
      SelectImageDialogImageListAdapter.ViewHoder target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.i_image_list_image, "field 'photoView'", PhotoView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.i_image_list_take, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectImageDialogImageListAdapter.ViewHoder target = this.target;
    // After the first unbind target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.linearLayout = null;
  }
}
