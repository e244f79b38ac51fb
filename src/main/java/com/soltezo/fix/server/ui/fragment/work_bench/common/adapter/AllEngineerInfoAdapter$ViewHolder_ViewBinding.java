/*
 * Connects each view field of an engineer-list row holder to its view in the row layout, then
 * clears those fields later. The constructor looks up every required view by id under the source
 * view and casts it to the field's type. unbind drops the holder reference and nulls each field.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.CircleImageView;

public class AllEngineerInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllEngineerInfoAdapter.ViewHolder target;

  public AllEngineerInfoAdapter$ViewHolder_ViewBinding(AllEngineerInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is of
    // another type, so a layout change shows up here when the row is created.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_head_image, "field 'headImage'", CircleImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_head_name, "field 'headName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_phone, "field 'phone'", TextView.class);
    target.untreated_count = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_task_untreated_count, "field 'untreated_count'", TextView.class);
    target.underway_count = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_task_underway_count, "field 'underway_count'", TextView.class);
    target.depts = Utils.findRequiredViewAsType(source, R.id.i_all_engineer_info_dept, "field 'depts'", TextView.class);
  }

  @Override
  public void unbind() {
    AllEngineerInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.headName = null;
    target.name = null;
    target.phone = null;
    target.untreated_count = null;
    target.underway_count = null;
    target.depts = null;
  }
}
