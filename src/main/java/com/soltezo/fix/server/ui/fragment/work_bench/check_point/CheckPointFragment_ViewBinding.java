/*
 * Binds each view field of CheckPointFragment to a child of the inflated root by resource id, and
 * sets them back to null on unbind. The constructor looks up every id with findRequiredViewAsType,
 * which fails when a view is missing or of the wrong class and names the field in its message.
 * unbind clears target first, so a second call throws instead of running twice.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_point;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;

public class CheckPointFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by the first unbind; null means the bindings are
     * already cleared.
     */
    private CheckPointFragment target;

    public CheckPointFragment_ViewBinding(CheckPointFragment target, View source) {
        this.target = target;

        // Each id here must match the @BindView id on the same field in CheckPointFragment. The
        // quoted text is used only in the failure message.
        target.state_ly = Utils.findRequiredViewAsType(source, R.id.i_check_save_state_ly, "field 'state_ly'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.i_check_save_state_gp, "field 'radioGroup'", RadioGroup.class);
        target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.i_check_save_state_1, "field 'radioButton1'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.i_check_save_state_2, "field 'radioButton2'", RadioButton.class);
        target.remark_ly = Utils.findRequiredViewAsType(source, R.id.i_check_save_detail_ly, "field 'remark_ly'", LinearLayout.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.i_check_save_detail, "field 'remarkEt'", EditText.class);
        target.value_ly = Utils.findRequiredViewAsType(source, R.id.i_check_save_value_ly, "field 'value_ly'", LinearLayout.class);
        target.valueEt = Utils.findRequiredViewAsType(source, R.id.i_check_save_value, "field 'valueEt'", ClearEditText.class);
        target.image_ly = Utils.findRequiredViewAsType(source, R.id.i_check_save_btn_photo_ly, "field 'image_ly'", LinearLayout.class);
        target.takePhoto = Utils.findRequiredViewAsType(source, R.id.i_check_save_btn_photo_take, "field 'takePhoto'", ImageView.class);
        target.mediaDetailView_image = Utils.findRequiredViewAsType(source, R.id.i_check_media_detail_view, "field 'mediaDetailView_image'", MediaDetailView.class);
        target.video_ly = Utils.findRequiredViewAsType(source, R.id.i_check_save_btn_video_ly, "field 'video_ly'", LinearLayout.class);
        target.takeVideo = Utils.findRequiredViewAsType(source, R.id.i_check_save_btn_video_take, "field 'takeVideo'", ImageView.class);
        target.mediaDetailView_video = Utils.findRequiredViewAsType(source, R.id.i_check_media_detail_view_video, "field 'mediaDetailView_video'", MediaDetailView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.i_check_save_btn, "field 'bottomButton'", BottomButton.class);
    }

    @Override
    public void unbind() {
        CheckPointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the null check above and
        // throws.
        this.target = null;

        // Setting every bound view to null stops the fragment from keeping a released view tree
        // alive through these fields.
        target.state_ly = null;
        target.radioGroup = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.remark_ly = null;
        target.remarkEt = null;
        target.value_ly = null;
        target.valueEt = null;
        target.image_ly = null;
        target.takePhoto = null;
        target.mediaDetailView_image = null;
        target.video_ly = null;
        target.takeVideo = null;
        target.mediaDetailView_video = null;
        target.bottomButton = null;
    }
}
