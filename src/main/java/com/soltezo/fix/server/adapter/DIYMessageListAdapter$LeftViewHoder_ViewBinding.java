/*
 * Attaches a LeftViewHoder to the views of its inflated row and later releases them. The
 * constructor finds each view by id under the source view and stores it in the matching holder
 * field. Between construction and unbind() the holder's seven view fields are non-null; unbind()
 * nulls them again.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class DIYMessageListAdapter$LeftViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets this to null so that a second call can be detected.
   */
  private DIYMessageListAdapter.LeftViewHoder target;

  public DIYMessageListAdapter$LeftViewHoder_ViewBinding(DIYMessageListAdapter.LeftViewHoder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row has no view with that id,
    // or if the view is of another type.
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_bbs_left_name_img, "field 'nameImage'", NameImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_bbs_left_name, "field 'name'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.i_bbs_ly1, "field 'linearLayout1'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.i_bbs_text, "field 'text'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.i_bbs_ly2, "field 'linearLayout2'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_bbs_image, "field 'imageView'", PhotoView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.i_bbs_left_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    DIYMessageListAdapter.LeftViewHoder target = this.target;
    // A second call to unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameImage = null;
    target.name = null;
    target.linearLayout1 = null;
    target.text = null;
    target.linearLayout2 = null;
    target.imageView = null;
    target.time = null;
  }
}
