/*
 * Connects one SelectPartContentAdapter.ViewHolder to the views of its item layout. The
 * constructor looks up each view by id inside source and stores it in the matching holder field,
 * and unbind later clears those fields. Construction must come before unbind. unbind works once
 * per instance, because target is kept only until the first unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class SelectPartContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. It stays non-null from construction until unbind, and unbind
     * uses null here to detect a repeated call.
     */
    private SelectPartContentAdapter.ViewHolder target;

    public SelectPartContentAdapter$ViewHolder_ViewBinding(SelectPartContentAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result. It throws
        // IllegalStateException quoting the given field description when the view is missing or is
        // of another type, so a layout lacking any of these ids fails here rather than at first
        // use. The image id must resolve to a PhotoView.
        target.check = Utils.findRequiredViewAsType(source, R.id.part_check, "field 'check'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_content_bg, "field 'linearLayout'", LinearLayout.class);
        target.name_title = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_name_title, "field 'name_title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_name, "field 'name'", TextView.class);
        target.enginnerAdd = Utils.findRequiredViewAsType(source, R.id.i_select_content_enginner, "field 'enginnerAdd'", TextView.class);
        target.snLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_sn_ly, "field 'snLinearLayout'", LinearLayout.class);
        target.sn_title = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_sn_title, "field 'sn_title'", TextView.class);
        target.sn = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_sn, "field 'sn'", TextView.class);
        target.detailLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_detail_ly, "field 'detailLinearLayout'", LinearLayout.class);
        target.detail_title = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_detail_title, "field 'detail_title'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_detail, "field 'detail'", TextView.class);
        target.priceLinearLayout = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_price_ly, "field 'priceLinearLayout'", LinearLayout.class);
        target.price_title = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_price_title, "field 'price_title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_price, "field 'price'", TextView.class);
        target.image_title = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_img_title, "field 'image_title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.i_select_content_part_img, "field 'image'", PhotoView.class);
    }

    @Override
    public void unbind() {
        SelectPartContentAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently over a holder that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped before its fields are cleared, so afterwards this binding keeps no
        // reference to the holder.
        this.target = null;

        // Nulling each view field means the holder stops referencing the item views, so a
        // showPosition call after unbind would find these fields null.
        target.check = null;
        target.linearLayout = null;
        target.name_title = null;
        target.name = null;
        target.enginnerAdd = null;
        target.snLinearLayout = null;
        target.sn_title = null;
        target.sn = null;
        target.detailLinearLayout = null;
        target.detail_title = null;
        target.detail = null;
        target.priceLinearLayout = null;
        target.price_title = null;
        target.price = null;
        target.image_title = null;
        target.image = null;
    }
}
