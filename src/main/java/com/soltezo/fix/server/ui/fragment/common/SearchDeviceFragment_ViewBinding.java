/*
 * Binds the nine view fields of SearchDeviceFragment from an inflated layout and clears them
 * again. The constructor looks up each view by its id in the source view, casts it to the expected
 * widget type and writes it straight into the fragment's field. unbind reverses this once, and the
 * cleared target reference marks the binding as finished.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class SearchDeviceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private SearchDeviceFragment target;

    public SearchDeviceFragment_ViewBinding(SearchDeviceFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field if the id is absent or
        // the view has another type, so layout and field types must stay in step.
        target.name = Utils.findRequiredViewAsType(source, R.id.f_search_name, "field 'name'", TextView.class);
        target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.f_search_device_number, "field 'deviceNumber'", ClearEditText.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.f_search_device_name, "field 'deviceName'", ClearEditText.class);
        target.deviceSn = Utils.findRequiredViewAsType(source, R.id.f_search_sn, "field 'deviceSn'", ClearEditText.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.f_search_select, "field 'select'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.f_search_address, "field 'address'", ClearEditText.class);
        target.dec = Utils.findRequiredViewAsType(source, R.id.f_search_dec, "field 'dec'", ClearEditText.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.f_search_device_area, "field 'area'", ClearEditText.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_search_btn, "field 'bottomButton'", BottomButton.class);
    }

    @Override
    public void unbind() {
        SearchDeviceFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed view tree.
        target.name = null;
        target.deviceNumber = null;
        target.deviceName = null;
        target.deviceSn = null;
        target.select = null;
        target.address = null;
        target.dec = null;
        target.area = null;
        target.bottomButton = null;
    }
}
