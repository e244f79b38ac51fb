/*
 * Attaches the PhotoView, take cell and play icon of a VideoListAdapter.ViewHoder to the
 * i_video_list row through ButterKnife. Construction fails if any id is absent or bound to another
 * view class, and unbind nulls the fields and refuses a second call.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class VideoListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private VideoListAdapter.ViewHoder target;

  public VideoListAdapter$ViewHoder_ViewBinding(VideoListAdapter.ViewHoder target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.i_video_list_video, "field 'photoView'", PhotoView.class);
    // This is the holder's own linearLayout; showPosition copies it to the adapter's field of the
    // same name when a take row is bound.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.i_video_list_take, "field 'linearLayout'", LinearLayout.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.i_video_list_play, "field 'play'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.linearLayout = null;
    target.play = null;
  }
}
