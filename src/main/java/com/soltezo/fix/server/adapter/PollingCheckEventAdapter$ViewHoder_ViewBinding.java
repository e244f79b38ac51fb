/*
 * Looks up each view of one polling-check row inside the row's root view and stores it in the
 * matching field of the holder passed in, then clears those fields again on unbind. The
 * constructor does all lookups at once, so the row layout must contain every listed id. A missing
 * id stops construction with an exception that names the field. The binding keeps the holder only
 * so that unbind can reach it. Unbind may run once per binding, and afterwards the holder's view
 * fields stay null until a new binding is built.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;

public class PollingCheckEventAdapter$ViewHoder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set in the constructor and nulled by unbind, so a null here
   * marks a binding that is already released.
   */
  private PollingCheckEventAdapter.ViewHoder target;

  public PollingCheckEventAdapter$ViewHoder_ViewBinding(PollingCheckEventAdapter.ViewHoder target,
      View source) {
    this.target = target;

    // Each lookup searches under source by id and checks the found view's type; the quoted text
    // appears only in the error raised when the id is missing or the type differs, so it should
    // match the field name.
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_title_ly, "field 'titleLy'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_title, "field 'title'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_info, "field 'explain'", TextView.class);
    target.stateLy = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_state_ly, "field 'stateLy'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_state_rg, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_state_rb1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_state_rb2, "field 'radioButton2'", RadioButton.class);
    target.detailLy = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_detail_ly, "field 'detailLy'", LinearLayout.class);
    // The detail and value fields use the custom ClearEditText type, so the views at these ids
    // must be of that type for the lookup to succeed.
    target.detail = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_detail_cet, "field 'detail'", ClearEditText.class);
    target.valueLy = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_value_ly, "field 'valueLy'", LinearLayout.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_value_cet, "field 'value'", ClearEditText.class);
    target.valueUnit = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_value_unit, "field 'valueUnit'", TextView.class);
    target.photoLy = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_image_ly, "field 'photoLy'", LinearLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_image_list, "field 'photo'", ImageList.class);
    target.state_red = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_state_red, "field 'state_red'", TextView.class);
    target.detail_red = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_detail_red, "field 'detail_red'", TextView.class);
    target.value_red = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_value_red, "field 'value_red'", TextView.class);
    target.photo_red = Utils.findRequiredViewAsType(source, R.id.v_polling_check_edit_image_red, "field 'photo_red'", TextView.class);
  }

  @Override
  public void unbind() {
    PollingCheckEventAdapter.ViewHoder target = this.target;
    // A second call finds the target already null and throws instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so this binding no longer holds the holder; the local copy is
    // what the lines below clear.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be cleared
    // here, or it keeps its view after unbind.
    target.titleLy = null;
    target.title = null;
    target.explain = null;
    target.stateLy = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.detailLy = null;
    target.detail = null;
    target.valueLy = null;
    target.value = null;
    target.valueUnit = null;
    target.photoLy = null;
    target.photo = null;
    target.state_red = null;
    target.detail_red = null;
    target.value_red = null;
    target.photo_red = null;
  }
}
