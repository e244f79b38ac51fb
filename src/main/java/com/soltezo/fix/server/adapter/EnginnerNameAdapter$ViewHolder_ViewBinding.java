/*
 * Looks up the single text view of an engineer-name row by id and stores it in the holder, and
 * clears that field again on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class EnginnerNameAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EnginnerNameAdapter.ViewHolder target;

    public EnginnerNameAdapter$ViewHolder_ViewBinding(EnginnerNameAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.i_tag_info_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        EnginnerNameAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
