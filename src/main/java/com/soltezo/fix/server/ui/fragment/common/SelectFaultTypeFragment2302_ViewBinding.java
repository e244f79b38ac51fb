/*
 * Binds the views of SelectFaultTypeFragment2302. The constructor finds recyclerView and the
 * b_refresh_fragment_customer_view layout in source and assigns them to the target, failing if
 * either is missing or has the wrong type. unbind clears both fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectFaultTypeFragment2302_ViewBinding implements Unbinder{
    private SelectFaultTypeFragment2302 target;

    public SelectFaultTypeFragment2302_ViewBinding(SelectFaultTypeFragment2302 target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectFaultTypeFragment2302 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.linearLayout = null;
    }
}
