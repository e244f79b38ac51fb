/*
 * Binds the fragment's three annotated view fields: the constructor looks each one up by id in the
 * inflated view and casts it, and Butter Knife throws if a view is missing or of another type.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectFaultPhenomenonFragment_ViewBinding implements Unbinder {
    private SelectFaultPhenomenonFragment target;

    public SelectFaultPhenomenonFragment_ViewBinding(SelectFaultPhenomenonFragment target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.f_select_product_grid_layout, "field 'gridView'", GridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_select_product_recycler, "field 'recyclerView'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectFaultPhenomenonFragment target = this.target;
        // unbind clears target first, so a second call throws instead of silently doing nothing;
        // the fields are then nulled so the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.recyclerView = null;
        target.linearLayout = null;
    }
}
