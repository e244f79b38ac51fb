/*
 * Binds and releases the single view field of a NeedDealtAdapter row holder: the constructor looks
 * up the list item view by id inside the row and stores it in the holder, and unbind clears it
 * again.
 */
package com.soltezo.fix.server.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.need_dealt_order_list_item.NeedDealtOrderListItem;

public class NeedDealtAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NeedDealtAdapter.ViewHolder target;

    @UiThread
    public NeedDealtAdapter$ViewHolder_ViewBinding(NeedDealtAdapter.ViewHolder target, View source) {
        this.target = target;

        target.needDealtOrderListItem = Utils.findRequiredViewAsType(source, R.id.i_need_dealt_order_item, "field 'needDealtOrderListItem'", NeedDealtOrderListItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeedDealtAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.needDealtOrderListItem = null;
    }
}
