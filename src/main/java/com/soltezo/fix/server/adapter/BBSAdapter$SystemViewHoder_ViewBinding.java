/*
 * Binds the one text view of a system-notice row into BBSAdapter.SystemViewHoder's name field and
 * nulls it in unbind, which throws if called a second time.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BBSAdapter$SystemViewHoder_ViewBinding implements Unbinder {

    private BBSAdapter.SystemViewHoder target;

    public BBSAdapter$SystemViewHoder_ViewBinding(BBSAdapter.SystemViewHoder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or it is not a TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.i_bbs_system_text, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        BBSAdapter.SystemViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
