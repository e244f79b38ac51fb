/*
 * Connects each annotated view field of ProblemDetailFragment to its view in the inflated layout
 * and clears them again on unbind. The constructor fills every field from the given root view;
 * unbind nulls the same fields and may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;

public class ProblemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ProblemDetailFragment target;

  /**
   * Each lookup requires the id to exist under source and the view to be of the given class,
   * otherwise ButterKnife throws, naming the field from the description string.
   */
  public ProblemDetailFragment_ViewBinding(ProblemDetailFragment target, View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.i_problem_tag, "field 'tag'", TextView.class);
    target.taks_name = Utils.findRequiredViewAsType(source, R.id.i_problem_taks_name_right, "field 'taks_name'", TextView.class);
    target.create_name = Utils.findRequiredViewAsType(source, R.id.i_problem_create_name_right, "field 'create_name'", TextView.class);
    // The label views use the plain ids and the value views the ids ending in _right, matching the
    // fragment's annotations.
    target.create_time_left = Utils.findRequiredViewAsType(source, R.id.i_problem_create_time, "field 'create_time_left'", AlignTextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.i_problem_create_time_right, "field 'create_time'", TextView.class);
    target.solve_time_left = Utils.findRequiredViewAsType(source, R.id.i_problem_solve_time, "field 'solve_time_left'", AlignTextView.class);
    target.solve_time = Utils.findRequiredViewAsType(source, R.id.i_problem_solve_time_right, "field 'solve_time'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.i_problem_phone_right, "field 'phone'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.i_problem_describe_right, "field 'describe'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.i_problem_image_list, "field 'imageList'", ImageList.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.i_problem_video_list, "field 'videoList'", VideoList.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.i_problem_btn, "field 'btn'", BottomButton.class);
  }

  @Override
  public void unbind() {
    ProblemDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the fragment from holding the layout after unbinding.
    target.tag = null;
    target.taks_name = null;
    target.create_name = null;
    target.create_time_left = null;
    target.create_time = null;
    target.solve_time_left = null;
    target.solve_time = null;
    target.phone = null;
    target.describe = null;
    target.imageList = null;
    target.videoList = null;
    target.btn = null;
  }
}
