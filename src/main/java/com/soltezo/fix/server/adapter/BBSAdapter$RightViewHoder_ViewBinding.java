/*
 * Wires the views of one right-side message row into a BBSAdapter.RightViewHoder and clears them
 * again. The constructor finds each view by id under the given root and assigns it to the holder's
 * matching field; unbind nulls the fields and the stored holder. Only the avatar, name and time
 * ids differ from the left row, while both rows share the body ids.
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

public class BBSAdapter$RightViewHoder_ViewBinding implements Unbinder {

    private BBSAdapter.RightViewHoder target;

    /**
     * Each lookup throws, naming the field, when the id is missing or the view is not of the
     * stated class, so the right-row layout must define all seven ids.
     */
    public BBSAdapter$RightViewHoder_ViewBinding(BBSAdapter.RightViewHoder target, View source) {
        this.target = target;

        target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_bbs_right_name_img, "field 'nameImage'", NameImage.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.i_bbs_right_name, "field 'name'", TextView.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.i_bbs_ly1, "field 'linearLayout1'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.i_bbs_text, "field 'text'", TextView.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.i_bbs_ly2, "field 'linearLayout2'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.i_bbs_image, "field 'imageView'", PhotoView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.i_bbs_right_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        BBSAdapter.RightViewHoder target = this.target;
        // The stored target is nulled on the first call, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameImage = null;
        target.name = null;
        target.linearLayout1 = null;
        target.text = null;
        target.linearLayout2 = null;
        target.imageView = null;
        target.time = null;
    }
}
