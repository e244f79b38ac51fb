/*
 * Binds the four views of the problem screen onto the fragment's fields by id when constructed
 * with the root view, and fails if a required view is missing or has the wrong type. unbind clears
 * those fields and can run only once.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;

public class AddProblemFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; setting it to null is what lets a second unbind be detected.
     */
    private AddProblemFragment target;

    public AddProblemFragment_ViewBinding(AddProblemFragment target, View source) {
        this.target = target;

        target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_add_problem_edit, "field 'editTextAreaView'", EditTextAreaView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.f_add_problem_image_list, "field 'imageList'", ImageList.class);
        target.videoList = Utils.findRequiredViewAsType(source, R.id.f_add_problem_video_list, "field 'videoList'", VideoList.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_problem_btn, "field 'bottomButton'", BottomButton.class);
    }

    @Override
    public void unbind() {
        AddProblemFragment target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of silently nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.editTextAreaView = null;
            target.imageList = null;
            target.videoList = null;
            target.bottomButton = null;
        }
    }
}
