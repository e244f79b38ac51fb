/*
 * Binds four views of the reject-acceptance layout to RejectAcceptanceFragment's fields and sends
 * the save view's clicks to its onClick. unbind clears those fields and the click listener, and it
 * may run only once: a second call finds target null and throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;

public class RejectAcceptanceFragment_ViewBinding implements Unbinder {
    private RejectAcceptanceFragment target;

    /**
     * Kept so unbind can remove the click listener it gets below.
     */
    private View saveView;

    public RejectAcceptanceFragment_ViewBinding(final RejectAcceptanceFragment target, View source) {
        this.target = target;

        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.f_reject_acceptance_order_number, "field 'orderNumber'", TextView.class);
        target.orderDetail = Utils.findRequiredViewAsType(source, R.id.f_reject_acceptance_detail, "field 'orderDetail'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.f_reject_acceptance_eta, "field 'remark'", EditTextAreaView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.f_reject_acceptance_image_list, "field 'imageList'", ImageList.class);
        // Throws if the id is missing; the message names the onClick method that needs this view.
        saveView = Utils.findRequiredView(source, R.id.f_reject_acceptance_save, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until a reset posted to the main thread
        // has run, so a fast double tap produces one onClick and one request.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RejectAcceptanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNumber = null;
        target.orderDetail = null;
        target.remark = null;
        target.imageList = null;

        // The listener is removed so the save view no longer refers back to the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
