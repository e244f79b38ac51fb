/*
 * Binds seven views of the scan fragment into its fields by resource ID. They are an outer frame
 * plus two matching groups, top and bottom, each a layout holding a ClearEditText and a TextView
 * bound as its button. Each lookup is required, so a missing ID or wrong view class fails at
 * construction. unbind nulls the same fields and clears the target, so it can run only once.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class ScanFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Its being null marks the bindings as released.
     */
    private ScanFragment target;

    public ScanFragment_ViewBinding(ScanFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rim, "field 'frameLayout'", FrameLayout.class);
        target.toply = Utils.findRequiredViewAsType(source, R.id.f_scan_top_ly, "field 'toply'", LinearLayout.class);
        // The view under this ID must be the project's ClearEditText class, not a plain EditText,
        // or the typed lookup fails.
        target.topEditText = Utils.findRequiredViewAsType(source, R.id.f_scan_top_edit, "field 'topEditText'", ClearEditText.class);
        // The button is bound as a TextView, so the layout may use any TextView subclass for it.
        target.topBtn = Utils.findRequiredViewAsType(source, R.id.f_scan_top_btn, "field 'topBtn'", TextView.class);
        target.bottomly = Utils.findRequiredViewAsType(source, R.id.f_scan_bottom_ly, "field 'bottomly'", LinearLayout.class);
        target.bottomEditText = Utils.findRequiredViewAsType(source, R.id.f_scan_bottom_edit, "field 'bottomEditText'", ClearEditText.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.f_scan_bottom_btn, "field 'bottomBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields below can
        // still be nulled through it.
        ScanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.toply = null;
        target.topEditText = null;
        target.topBtn = null;
        target.bottomly = null;
        target.bottomEditText = null;
        target.bottomBtn = null;
    }
}
