/*
 * Connects SelectPartMultiAdapter.ViewHolder to the views of its item layout. The constructor
 * finds each view by id inside source and assigns it to the holder field of the same declared
 * type, and unbind later sets all of them to null. unbind can run once per instance: target is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectPartMultiAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectPartMultiAdapter.ViewHolder target;

    public SelectPartMultiAdapter$ViewHolder_ViewBinding(SelectPartMultiAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException quoting the field description if the id is
        // absent from source or the view is not the requested class, so a layout missing one of
        // these views fails at construction.
        target.bg = Utils.findRequiredViewAsType(source, R.id.i_select_multi_bg, "field 'bg'", LinearLayout.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.i_select_multi_check, "field 'check'", TextView.class);
        target.nameTitle = Utils.findRequiredViewAsType(source, R.id.i_select_multi_name_title, "field 'nameTitle'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.i_select_multi_name, "field 'name'", TextView.class);
        target.path = Utils.findRequiredViewAsType(source, R.id.i_select_multi_path, "field 'path'", TextView.class);
        target.enginnerAdd = Utils.findRequiredViewAsType(source, R.id.i_select_multi_enginner, "field 'enginnerAdd'", TextView.class);
        target.snLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_multi_sn_ly, "field 'snLinearLayout'", LinearLayout.class);
        target.sn = Utils.findRequiredViewAsType(source, R.id.i_select_multi_sn, "field 'sn'", TextView.class);
        target.detailLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_multi_detail_ly, "field 'detailLinearLayout'", LinearLayout.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.i_select_multi_detail, "field 'detail'", TextView.class);
        target.priceLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_multi_price_ly, "field 'priceLinearLayout'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.i_select_multi_price, "field 'price'", TextView.class);
        // arrow is the only ImageView here, so the layout's arrow id must resolve to one.
        target.arrow = Utils.findRequiredViewAsType(source, R.id.i_select_multi_arrow, "field 'arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectPartMultiAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means this binding holds no reference to the holder
        // after unbind.
        this.target = null;

        target.bg = null;
        target.check = null;
        target.nameTitle = null;
        target.name = null;
        target.path = null;
        target.enginnerAdd = null;
        target.snLinearLayout = null;
        target.sn = null;
        target.detailLinearLayout = null;
        target.detail = null;
        target.priceLinearLayout = null;
        target.price = null;
        target.arrow = null;
    }
}
