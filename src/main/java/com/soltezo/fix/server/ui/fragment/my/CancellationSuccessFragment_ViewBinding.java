/*
 * Connects the cancellation button in the fragment's layout to its onClick handler, holding the
 * button only here rather than in a fragment field, and detaches the listener on unbind.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CancellationSuccessFragment_ViewBinding implements Unbinder {
    private CancellationSuccessFragment target;

    private View cancellationBtnView;

    public CancellationSuccessFragment_ViewBinding(final CancellationSuccessFragment target,
                                                   View source) {
        this.target = target;

        View view;
        // Throws if the button id is absent under source, naming the method that needed it.
        view = Utils.findRequiredView(source, R.id.f_cancellation_btn, "method 'onClick'");
        cancellationBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes a second unbind throw.
        target = null;

        cancellationBtnView.setOnClickListener(null);
        cancellationBtnView = null;
    }
}
