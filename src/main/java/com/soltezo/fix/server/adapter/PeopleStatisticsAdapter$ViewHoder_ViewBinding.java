/*
 * Wires the rank image, rank number, name and order count views of a user ranking row into the
 * holder by id, and nulls them again in unbind. Each lookup throws an exception naming the field
 * if its id is missing or the view has the wrong type. The holder reference is cleared before the
 * fields, so a second unbind throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class PeopleStatisticsAdapter$ViewHoder_ViewBinding implements Unbinder {
  private PeopleStatisticsAdapter.ViewHoder target;

  public PeopleStatisticsAdapter$ViewHoder_ViewBinding(PeopleStatisticsAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.i_people_statistics_img, "field 'img'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.i_people_statistics_number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.i_people_statistics_name, "field 'name'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.i_people_statistics_order, "field 'order'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleStatisticsAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.number = null;
    target.name = null;
    target.order = null;
  }
}
