package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.HorizontalListView;

/**
 * Butter Knife binder that wires three views of the layout into the fragment's fields.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain all three.
   */
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.f_feedback_et, "field 'editText'", EditText.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_feedback_btn, "field 'bottomButton'", BottomButton.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.f_finish_listview_pic, "field 'horizontalListView'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.bottomButton = null;
    target.horizontalListView = null;
  }
}
