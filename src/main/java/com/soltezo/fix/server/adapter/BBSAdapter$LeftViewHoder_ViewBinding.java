/*
 * Wires the views of one left-side message row into a BBSAdapter.LeftViewHoder and clears them
 * again. The constructor looks up each view by resource id under the given root and stores it
 * straight into the holder's package-visible fields. unbind nulls those same seven fields and
 * drops the holder reference, so each binding can be cleared only once.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

public class BBSAdapter$LeftViewHoder_ViewBinding implements Unbinder {

    private BBSAdapter.LeftViewHoder target;

    /**
     * Each lookup throws with the quoted field name if the id is absent or the view has another
     * class, so the row layout must contain all seven ids.
     */
    public BBSAdapter$LeftViewHoder_ViewBinding(BBSAdapter.LeftViewHoder target, View source) {
        this.target = target;

        target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_bbs_left_name_img, "field 'nameImage'", NameImage.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.i_bbs_left_name, "field 'name'", TextView.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.i_bbs_ly1, "field 'linearLayout1'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.i_bbs_text, "field 'text'", TextView.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.i_bbs_ly2, "field 'linearLayout2'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.i_bbs_image, "field 'imageView'", PhotoView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.i_bbs_left_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        BBSAdapter.LeftViewHoder target = this.target;
        // A second unbind call ends here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder keep no view once the row is unbound; any later
        // showPosition on it would then fail on null views.
        target.nameImage = null;
        target.name = null;
        target.linearLayout1 = null;
        target.text = null;
        target.linearLayout2 = null;
        target.imageView = null;
        target.time = null;
    }
}
