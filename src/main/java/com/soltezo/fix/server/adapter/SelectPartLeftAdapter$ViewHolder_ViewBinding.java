/*
 * Connects SelectPartLeftAdapter.ViewHolder to its item layout: the constructor finds four views
 * by id in source and assigns them to the holder, and unbind clears them once.
 * findRequiredViewAsType throws IllegalStateException naming the field if an id is missing or the
 * view has another type.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectPartLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectPartLeftAdapter.ViewHolder target;

    public SelectPartLeftAdapter$ViewHolder_ViewBinding(SelectPartLeftAdapter.ViewHolder target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.i_select_left_bg, "field 'relativeLayout'", RelativeLayout.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_check, "field 'check'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_name, "field 'name'", TextView.class);
        target.enginnerAdd = Utils.findRequiredViewAsType(source, R.id.i_select_left_part_name_enginner, "field 'enginnerAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPartLeftAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.check = null;
        target.name = null;
        target.enginnerAdd = null;
    }
}
