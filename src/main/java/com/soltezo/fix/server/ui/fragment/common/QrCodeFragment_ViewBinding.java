/*
 * Binds the QR fragment's company name text, QR image and the layout it captures for sharing into
 * its fields by resource ID. unbind nulls those fields again. A second unbind throws, because the
 * first one clears the target reference.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class QrCodeFragment_ViewBinding implements Unbinder {
    private QrCodeFragment target;

    public QrCodeFragment_ViewBinding(QrCodeFragment target, View source) {
        this.target = target;

        // All three lookups are required, so the root view must carry these IDs, as the
        // f_qr_code_right_top layout used by the fragment does.
        target.textView = Utils.findRequiredViewAsType(source, R.id.f_qr_code_company_name, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.f_qr_code_img_code, "field 'imageView'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.qr_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QrCodeFragment target = this.target;
        // Only the first unbind gets past this check, since the next line clears the stored
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.imageView = null;
        target.linearLayout = null;
    }
}
