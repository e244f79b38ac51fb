/*
 * Connects the fragment's annotated view fields to its inflated layout. The constructor looks up
 * each view in source by id and casts it to the field's type, and unbind releases the views again.
 * findRequiredViewAsType throws when a view is missing or has another type, and names the field in
 * its message, so every id used here must exist in the layout the fragment inflates.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;

public class BatchLogisticsFragment_ViewBinding implements Unbinder {
    private BatchLogisticsFragment target;

    public BatchLogisticsFragment_ViewBinding(BatchLogisticsFragment target, View source) {
        this.target = target;

        // The views are assigned straight into the fragment's fields, which is why those fields
        // cannot be private.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_logistics_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mun = Utils.findRequiredViewAsType(source, R.id.f_logistics_mun, "field 'mun'", TextView.class);

        target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_logistics_province_address, "field 'tv_province'", MyTextViewForDelAddress.class);

        target.address_ce = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_address, "field 'address_ce'", ClearEditText.class);
        target.address_img = Utils.findRequiredViewAsType(source, R.id.f_logistics_img_address_next, "field 'address_img'", ImageView.class);

        target.userName = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_usename, "field 'userName'", ClearEditText.class);
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_usemobile, "field 'userMobile'", ClearEditText.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_logistics_ct_usephone, "field 'userPhone'", ClearEditText.class);

        target.send_company = Utils.findRequiredViewAsType(source, R.id.f_logistics_send_company, "field 'send_company'", ClearEditText.class);
        target.send_number = Utils.findRequiredViewAsType(source, R.id.f_logistics_send_number, "field 'send_number'", ClearEditText.class);
        target.scan = Utils.findRequiredViewAsType(source, R.id.f_logistics_send_number_scan, "field 'scan'", ImageView.class);

        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_search_btn, "field 'bottomButton'", BottomButton.class);
    }

    @Override
    public void unbind() {
        BatchLogisticsFragment target = this.target;
        // Calling unbind a second time throws. The target reference is dropped first, so this
        // binding no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view is nulled so the layout can be released while the fragment lives on. After
        // this, the fragment sees null in these fields.
        target.recyclerView = null;
        target.mun = null;

        target.tv_province = null;

        target.address_ce = null;
        target.address_img = null;

        target.userName = null;
        target.userMobile = null;
        target.userPhone = null;

        target.send_company = null;
        target.send_number = null;
        target.scan = null;

        target.bottomButton = null;
    }
}
