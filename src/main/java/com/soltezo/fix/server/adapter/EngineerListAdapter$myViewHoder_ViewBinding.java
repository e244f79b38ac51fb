package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Connects the ten view fields of an EngineerListAdapter.myViewHoder to its row: a check box,
 * several TextViews, an arrow image and two LinearLayouts. The constructor resolves them from the
 * row view. unbind nulls every field, after which another unbind throws.
 */
public class EngineerListAdapter$myViewHoder_ViewBinding implements Unbinder {
  private EngineerListAdapter.myViewHoder target;

  public EngineerListAdapter$myViewHoder_ViewBinding(EngineerListAdapter.myViewHoder target,
      View source) {
    this.target = target;

    // Each id must be in the row layout with the matching type. A missing or mismatched view
    // throws during construction, before the row can be shown.
    target.cb = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_cb, "field 'cb'", CheckBox.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_name, "field 'tv_name'", TextView.class);
    target.tv_top_num = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_number, "field 'tv_top_num'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_state, "field 'tv_state'", TextView.class);
    target.img_arr = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_arr, "field 'img_arr'", ImageView.class);
    target.tv_bottom_left = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_bottom_left, "field 'tv_bottom_left'", TextView.class);
    target.tv_bottom_number = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_bottom_number, "field 'tv_bottom_number'", TextView.class);
    target.tv_bottom_department = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_bottom_department, "field 'tv_bottom_department'", TextView.class);
    // The adapter shows and hides ll_bottom when the arrow is tapped, and ll_top carries the row's
    // item-click listener.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.i_engineer_lv0_ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EngineerListAdapter.myViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of touching the
    // holder again.
    this.target = null;

    target.cb = null;
    target.tv_name = null;
    target.tv_top_num = null;
    target.tv_state = null;
    target.img_arr = null;
    target.tv_bottom_left = null;
    target.tv_bottom_number = null;
    target.tv_bottom_department = null;
    target.ll_bottom = null;
    target.ll_top = null;
  }
}
