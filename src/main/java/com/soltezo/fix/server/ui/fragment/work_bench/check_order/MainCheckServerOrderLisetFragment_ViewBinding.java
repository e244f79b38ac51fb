/*
 * Binds the mBottomBar field of a MainCheckServerOrderLisetFragment to the view with ID bottomBar
 * under the given root, and throws if that view is missing or is not a BottomBar. unbind clears
 * the field and the stored fragment, and a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class MainCheckServerOrderLisetFragment_ViewBinding implements Unbinder {
    private MainCheckServerOrderLisetFragment target;

    @UiThread
    public MainCheckServerOrderLisetFragment_ViewBinding(MainCheckServerOrderLisetFragment target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainCheckServerOrderLisetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field makes any later unbind call fail at the null check above.
        this.target = null;

        target.mBottomBar = null;
    }
}
