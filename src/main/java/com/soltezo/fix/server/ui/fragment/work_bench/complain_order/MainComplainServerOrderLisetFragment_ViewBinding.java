/*
 * Connects the bottom bar field of MainComplainServerOrderLisetFragment to its view by id when
 * constructed, and sets that field back to null on unbind.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.complain_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainComplainServerOrderLisetFragment_ViewBinding implements Unbinder {
    private MainComplainServerOrderLisetFragment target;

    @UiThread
    public MainComplainServerOrderLisetFragment_ViewBinding(MainComplainServerOrderLisetFragment target, View source) {
        this.target = target;

        // Throws if the view has no bottomBar of type BottomBar; the message names the field.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainComplainServerOrderLisetFragment target = this.target;
        // A second unbind fails because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBar = null;
    }
}
