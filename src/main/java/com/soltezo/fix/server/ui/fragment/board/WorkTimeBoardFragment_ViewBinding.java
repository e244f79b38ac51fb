/*
 * Binds the one trend button of WorkTimeBoardFragment's layout into its field and sends each tap
 * to onWorkTimeTrendClick. unbind detaches the listener, clears the field, and throws if it is
 * called again.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class WorkTimeBoardFragment_ViewBinding implements Unbinder {
    private WorkTimeBoardFragment target;

    private View view7f09017d;

    public WorkTimeBoardFragment_ViewBinding(final WorkTimeBoardFragment target, View source) {
        this.target = target;

        // This lookup fails with an exception if the layout has no view with this id.
        view7f09017d = Utils.findRequiredView(source, R.id.btn_work_time_trend, "field 'btnWorkTimeTrend' and method 'onWorkTimeTrendClick'");
        target.btnWorkTimeTrend = Utils.castView(view7f09017d, R.id.btn_work_time_trend, "field 'btnWorkTimeTrend'", TextView.class);
        view7f09017d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWorkTimeTrendClick();
            }
        });
    }

    @Override
    public void unbind() {
        WorkTimeBoardFragment target = this.target;
        // The target is checked and cleared first, so a repeated unbind throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnWorkTimeTrend = null;

        // The listener captures the fragment, so it is detached before this reference to the view
        // is dropped.
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
    }
}
