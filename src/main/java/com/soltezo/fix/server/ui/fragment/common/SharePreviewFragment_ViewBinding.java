/*
 * Connects SharePreviewFragment's @BindView fields and its @OnClick handler to the inflated
 * preview layout, and undoes that in unbind. Ten views are bound by type. The share button is
 * bound both as a BottomButton field and as the one clickable view, whose debounced listener
 * forwards to the fragment's onClick. unbind may run only once; it nulls every field and detaches
 * the listener.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;

public class SharePreviewFragment_ViewBinding implements Unbinder {
    private SharePreviewFragment target;

    /**
     * Kept only so unbind can remove the listener, which captures the fragment.
     */
    private View view2131297900;

    public SharePreviewFragment_ViewBinding(final SharePreviewFragment target, View source) {
        this.target = target;

        // A missing id or a mismatched view type raises an exception naming the field, so the
        // layout must contain all these ids.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.f_share_sv, "field 'scrollView'", ScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.f_share_title, "field 'title'", TextView.class);
        target.numberLy = Utils.findRequiredViewAsType(source, R.id.f_share_title_number, "field 'numberLy'", LinearLayout.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.f_share_title_number_text, "field 'numberText'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.f_share_info, "field 'info'", LinearLayout.class);
        target.evaluateLy = Utils.findRequiredViewAsType(source, R.id.f_share_evaluate_keyword_ly, "field 'evaluateLy'", LinearLayout.class);
        target.evaluateText = Utils.findRequiredViewAsType(source, R.id.f_share_evaluate_keyword_text, "field 'evaluateText'", TextView.class);
        target.imageLy = Utils.findRequiredViewAsType(source, R.id.f_share_pre_img_ly, "field 'imageLy'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.f_share_pre_img, "field 'img'", ImageView.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.f_share_company_name, "field 'company_name'", TextView.class);
        View view;
        // Fetched once untyped, then cast to BottomButton for the field and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.f_share_pre_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.f_share_pre_btn, "field 'btn'", BottomButton.class);
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SharePreviewFragment target = this.target;
        // Nulling target before clearing the fields makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.title = null;
        target.numberLy = null;
        target.numberText = null;
        target.info = null;
        target.evaluateLy = null;
        target.evaluateText = null;
        target.imageLy = null;
        target.img = null;
        target.company_name = null;
        target.btn = null;

        // Clearing the listener stops the button from holding a reference to a released fragment.
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
    }
}
