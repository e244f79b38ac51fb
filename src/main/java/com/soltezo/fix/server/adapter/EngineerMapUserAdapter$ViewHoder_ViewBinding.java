/*
 * Connects one row of the engineer map list to its views. The constructor looks up the image view
 * and the two text views by id in the row and stores them in the holder's fields, and unbind later
 * sets those fields back to null.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.CircleImageView;

public class EngineerMapUserAdapter$ViewHoder_ViewBinding implements Unbinder {
    private EngineerMapUserAdapter.ViewHoder target;

    public EngineerMapUserAdapter$ViewHoder_ViewBinding(EngineerMapUserAdapter.ViewHoder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.map_ponit_img, "field 'imageView'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.map_ponit_name, "field 'name'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.map_ponit_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        EngineerMapUserAdapter.ViewHoder target = this.target;
        // Unbinding is allowed only once; a second call finds the target already cleared and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.name = null;
        target.text = null;
    }
}
