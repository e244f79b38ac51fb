/*
 * Looks up six views of a DealOrderOtherFragment layout by id and stores them in that fragment's
 * fields when constructed, then sets the same fields back to null in unbind. The source view must
 * be the fragment's inflated root, and unbind works once: it drops its target reference, so a
 * second call throws IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class DealOrderOtherFragment_ViewBinding implements Unbinder {
    private DealOrderOtherFragment target;

    public DealOrderOtherFragment_ViewBinding(DealOrderOtherFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, with the quoted
        // field name in the message, so the layout must contain all six ids.
        target.editText = Utils.findRequiredViewAsType(source, R.id.f_add_brand_edit, "field 'editText'", EditTextAreaView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.f_add_brand_select, "field 'linearLayout'", LinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.f_add_brand_name, "field 'textView'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.f_add_brand_edit_text, "field 'message'", TextView.class);

        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.f_deal_other_tag_ly, "field 'tagLayout'", LinearLayout.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_deal_other_flow_tag, "field 'flowTagLayout'", FlowTagLayout.class);

    }

    @Override
    public void unbind() {
        DealOrderOtherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before the field resets is what makes a repeated unbind reach the
        // exception above.
        this.target = null;

        target.editText = null;
        target.linearLayout = null;
        target.textView = null;
        target.message = null;

        target.tagLayout = null;
        target.flowTagLayout = null;
    }
}
