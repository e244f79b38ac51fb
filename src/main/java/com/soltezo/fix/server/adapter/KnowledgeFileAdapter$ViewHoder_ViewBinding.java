/*
 * Wires the three views of one knowledge-file row into a KnowledgeFileAdapter.ViewHoder and later
 * clears them. The constructor finds each view by id in the row's root view and casts it to the
 * field's type. It throws if an id is missing or the view has another type.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class KnowledgeFileAdapter$ViewHoder_ViewBinding implements Unbinder {
  private KnowledgeFileAdapter.ViewHoder target;

  public KnowledgeFileAdapter$ViewHoder_ViewBinding(KnowledgeFileAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_icon, "field 'imageView'", ImageView.class);
    target.imageViewVide = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_icon_vide, "field 'imageViewVide'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_file_name, "field 'fileName'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeFileAdapter.ViewHoder target = this.target;
    // The target reference is nulled before the fields, so a second unbind fails this check
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewVide = null;
    target.fileName = null;
  }
}
