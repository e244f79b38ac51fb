/*
 * Binds MainArraignmentOrderListFragment's mBottomBar to the bottomBar view, throwing
 * IllegalStateException if that id is missing or not a BottomBar; unbind() nulls the field again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.arraignment_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainArraignmentOrderListFragment_ViewBinding implements Unbinder {
    private MainArraignmentOrderListFragment target;

    @UiThread
    public MainArraignmentOrderListFragment_ViewBinding(MainArraignmentOrderListFragment target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainArraignmentOrderListFragment target = this.target;
        // Because target is cleared first, a second unbind() throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBar = null;
    }
}
