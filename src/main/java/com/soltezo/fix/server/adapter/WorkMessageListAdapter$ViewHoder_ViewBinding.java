/*
 * Attaches each view field of the work-message row holder to the view with the matching id inside
 * the inflated row, and detaches them all again on unbind. The constructor stores the holder as
 * target and then fills eighteen fields: the time, avatar and title views, the image and text
 * views, and the two groups of three buttons, each with its own line view. Each lookup names its
 * field in the third argument, so a layout that lacks an id, or has a view of the wrong type,
 * fails naming that field. unbind must be called at most once per binding.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class WorkMessageListAdapter$ViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, and that null is how a second unbind call is
   * detected.
   */
  private WorkMessageListAdapter.ViewHoder target;

  public WorkMessageListAdapter$ViewHoder_ViewBinding(WorkMessageListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Every field is looked up in the same source view, so all eighteen ids must exist in the row
    // layout given to the holder.
    target.time = Utils.findRequiredViewAsType(source, R.id.i_diy_list_time, "field 'time'", TextView.class);
    target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_diy_list_left_name_image, "field 'nameImage'", NameImage.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.i_diy_list_left_title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_image, "field 'imageView'", ImageView.class);
    target.imageText = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_image_text, "field 'imageText'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text, "field 'text'", TextView.class);
    target.textBtn1 = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text_btn_1, "field 'textBtn1'", TextView.class);
    target.textBtn2 = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text_btn_2, "field 'textBtn2'", TextView.class);
    target.textBtn3 = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text_btn_3, "field 'textBtn3'", TextView.class);
    target.textBtn1Line = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text_btn_1_line, "field 'textBtn1Line'", TextView.class);
    target.textBtn2Line = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text_btn_2_line, "field 'textBtn2Line'", TextView.class);
    target.textBtn3Line = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_text_btn_3_line, "field 'textBtn3Line'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_btn_1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_btn_2, "field 'btn2'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_btn_3, "field 'btn3'", TextView.class);
    target.btn1Line = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_btn_1_line, "field 'btn1Line'", TextView.class);
    target.btn2Line = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_btn_2_line, "field 'btn2Line'", TextView.class);
    target.btn3Line = Utils.findRequiredViewAsType(source, R.id.ii_diy_message_btn_3_line, "field 'btn3Line'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any holder field is touched,
    // so a repeated unbind throws at the check instead of clearing twice.
    WorkMessageListAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the holder's references to the row's views after
    // unbind. Any showPosition call after this would fail on the first field it touches.
    target.time = null;
    target.nameImage = null;
    target.title = null;
    target.imageView = null;
    target.imageText = null;
    target.text = null;
    target.textBtn1 = null;
    target.textBtn2 = null;
    target.textBtn3 = null;
    target.textBtn1Line = null;
    target.textBtn2Line = null;
    target.textBtn3Line = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn1Line = null;
    target.btn2Line = null;
    target.btn3Line = null;
  }
}
