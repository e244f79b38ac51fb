/*
 * Attaches a KnowledgeAdapter.ViewHoder to its row layout. The constructor finds the icon, video
 * overlay, menu icon, file name, time, user name and menu container by id and stores them in the
 * holder, so those fields are set before showPosition uses them. unbind sets them all back to
 * null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class KnowledgeAdapter$ViewHoder_ViewBinding implements Unbinder {
  private KnowledgeAdapter.ViewHoder target;

  public KnowledgeAdapter$ViewHoder_ViewBinding(KnowledgeAdapter.ViewHoder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing from the row layout or names a view
    // of another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_icon, "field 'imageView'", ImageView.class);
    target.imageViewVide = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_icon_vide, "field 'imageViewVide'", ImageView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_menu, "field 'menu'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_file_name, "field 'fileName'", TextView.class);
    target.fileTime = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_file_time, "field 'fileTime'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_user_name, "field 'userName'", TextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.i_kenowledge_menu_ly, "field 'menuLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeAdapter.ViewHoder target = this.target;
    // The target is nulled on the first unbind, so a second call throws IllegalStateException
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewVide = null;
    target.menu = null;
    target.fileName = null;
    target.fileTime = null;
    target.userName = null;
    target.menuLayout = null;
  }
}
