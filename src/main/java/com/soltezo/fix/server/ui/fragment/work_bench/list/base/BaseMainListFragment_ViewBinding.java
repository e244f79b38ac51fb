/*
 * Generated ButterKnife binder that fills the bottom bar field of a BaseMainListFragment from its
 * view tree and clears it on unbind.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.list.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomBar;

public class BaseMainListFragment_ViewBinding implements Unbinder {
    private BaseMainListFragment target;

    public BaseMainListFragment_ViewBinding(BaseMainListFragment target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a BottomBar.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    public void unbind() {
        BaseMainListFragment target = this.target;
        // Nulling target makes a second unbind fail fast instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBar = null;
    }
}
