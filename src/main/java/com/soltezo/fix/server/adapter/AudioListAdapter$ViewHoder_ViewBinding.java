package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds the audio row's image, text and delete views to ViewHoder, and clears them on unbind.
 */
public class AudioListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private AudioListAdapter.ViewHoder target;

  public AudioListAdapter$ViewHoder_ViewBinding(AudioListAdapter.ViewHoder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.i_audio_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.i_audio_text, "field 'textView'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.i_audio_delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioListAdapter.ViewHoder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.delete = null;
  }
}
