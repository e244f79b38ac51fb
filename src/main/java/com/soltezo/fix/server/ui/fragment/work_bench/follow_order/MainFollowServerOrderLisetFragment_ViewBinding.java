/*
 * Binds the fragment's mBottomBar to R.id.bottomBar inside source, throwing when that id is
 * missing. unbind nulls the field and throws if called a second time.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.follow_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainFollowServerOrderLisetFragment_ViewBinding implements Unbinder {
    private MainFollowServerOrderLisetFragment target;

    @UiThread
    public MainFollowServerOrderLisetFragment_ViewBinding(MainFollowServerOrderLisetFragment target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFollowServerOrderLisetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so a repeat call hits the check above.
        this.target = null;

        target.mBottomBar = null;
    }
}
