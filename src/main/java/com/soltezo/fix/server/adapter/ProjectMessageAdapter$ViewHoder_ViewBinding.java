/*
 * Attaches the four views of a ProjectMessageAdapter.ViewHoder row to its fields and later
 * releases them. The constructor looks up each id under the source view and fails if one is
 * missing or of the wrong class. unbind nulls the same four fields, and a second unbind throws
 * because the stored target is already null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ProjectMessageAdapter$ViewHoder_ViewBinding implements Unbinder {
  private ProjectMessageAdapter.ViewHoder target;

  public ProjectMessageAdapter$ViewHoder_ViewBinding(ProjectMessageAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_project_message_image, "field 'imageView'", ImageView.class);
    target.imageViewPaly = Utils.findRequiredViewAsType(source, R.id.i_project_message_image_play, "field 'imageViewPaly'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.i_project_message_text, "field 'text'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.i_project_message_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectMessageAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewPaly = null;
    target.text = null;
    target.time = null;
  }
}
