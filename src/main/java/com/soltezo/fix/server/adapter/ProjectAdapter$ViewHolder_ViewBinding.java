/*
 * Wires each view field of a ProjectAdapter.ViewHolder to its child view inside a list row, and
 * later clears those references. The constructor looks up every id under the given source view
 * with Butter Knife's Utils helpers and casts it to the field's declared widget type. unbind then
 * nulls the same fields so the holder no longer keeps the row's views reachable. The constructor
 * must run before the holder's fields are read, and unbind may be called only once, because the
 * first call clears the stored target.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.PercentTextLayout;

public class ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind resets it to null, which is how a
   * second unbind is detected.
   */
  private ProjectAdapter.ViewHolder target;

  public ProjectAdapter$ViewHolder_ViewBinding(ProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing id or a view of the wrong class makes the Utils
    // helper throw, with the quoted field name in its message. The row layout must therefore
    // contain every one of these ids.
    target.customer_left = Utils.findRequiredViewAsType(source, R.id.i_project_customer_left, "field 'customer_left'", AlignTextView.class);
    target.customer_right = Utils.findRequiredViewAsType(source, R.id.i_project_customer_right, "field 'customer_right'", TextView.class);
    target.name_left = Utils.findRequiredViewAsType(source, R.id.i_project_name_left, "field 'name_left'", AlignTextView.class);
    target.name_right = Utils.findRequiredViewAsType(source, R.id.i_project_name_right, "field 'name_right'", TextView.class);
    target.number_left = Utils.findRequiredViewAsType(source, R.id.i_project_number_left, "field 'number_left'", AlignTextView.class);
    target.number_right = Utils.findRequiredViewAsType(source, R.id.i_project_number_right, "field 'number_right'", TextView.class);
    target.manager_left = Utils.findRequiredViewAsType(source, R.id.i_project_manager_left, "field 'manager_left'", AlignTextView.class);
    target.manager_right = Utils.findRequiredViewAsType(source, R.id.i_project_manager_right, "field 'manager_right'", TextView.class);
    target.start_left = Utils.findRequiredViewAsType(source, R.id.i_project_start_left, "field 'start_left'", AlignTextView.class);
    target.start_right = Utils.findRequiredViewAsType(source, R.id.i_project_start_right, "field 'start_right'", TextView.class);
    target.start_tag = Utils.findRequiredViewAsType(source, R.id.i_project_start_tag, "field 'start_tag'", TextView.class);
    target.end_left = Utils.findRequiredViewAsType(source, R.id.i_project_end_left, "field 'end_left'", AlignTextView.class);
    target.end_right = Utils.findRequiredViewAsType(source, R.id.i_project_end_right, "field 'end_right'", TextView.class);
    target.end_tag = Utils.findRequiredViewAsType(source, R.id.i_project_end_tag, "field 'end_tag'", TextView.class);
    target.finish_left = Utils.findRequiredViewAsType(source, R.id.i_project_finish_left, "field 'finish_left'", AlignTextView.class);
    // Both percent fields are cast to the custom PercentTextLayout class, so these ids must point
    // at views of that type rather than at a plain TextView.
    target.finish_percent = Utils.findRequiredViewAsType(source, R.id.i_project_finish_percent, "field 'finish_percent'", PercentTextLayout.class);
    target.finish_percent_text = Utils.findRequiredViewAsType(source, R.id.i_project_finish_percent_text, "field 'finish_percent_text'", TextView.class);
    target.delay_left = Utils.findRequiredViewAsType(source, R.id.i_project_delay_left, "field 'delay_left'", AlignTextView.class);
    target.delay_percent = Utils.findRequiredViewAsType(source, R.id.i_project_delay_percent, "field 'delay_percent'", PercentTextLayout.class);
    target.delay_percent_text = Utils.findRequiredViewAsType(source, R.id.i_project_delay_percent_text, "field 'delay_percent_text'", TextView.class);
    target.describe_left = Utils.findRequiredViewAsType(source, R.id.i_project_describe_left, "field 'describe_left'", AlignTextView.class);
    target.describe_right = Utils.findRequiredViewAsType(source, R.id.i_project_describe_right, "field 'describe_right'", TextView.class);
    target.describe_right_arr = Utils.findRequiredViewAsType(source, R.id.i_project_describe_right_arr, "field 'describe_right_arr'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.i_project_btn, "field 'btn'", TextView.class);
    // The problem field is fetched as a plain View with no cast, so any view type is accepted for
    // this id; the adapter only attaches a click listener to it.
    target.problem = Utils.findRequiredView(source, R.id.i_project_describe_right_click, "field 'problem'");
  }

  @Override
  public void unbind() {
    ProjectAdapter.ViewHolder target = this.target;
    // Copying the target into a local and checking it first makes a repeated unbind fail with
    // IllegalStateException instead of running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so this binding no longer
    // holds the holder once unbind returns.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor's list
    // should also be added below so that its view is released.
    target.customer_left = null;
    target.customer_right = null;
    target.name_left = null;
    target.name_right = null;
    target.number_left = null;
    target.number_right = null;
    target.manager_left = null;
    target.manager_right = null;
    target.start_left = null;
    target.start_right = null;
    target.start_tag = null;
    target.end_left = null;
    target.end_right = null;
    target.end_tag = null;
    target.finish_left = null;
    target.finish_percent = null;
    target.finish_percent_text = null;
    target.delay_left = null;
    target.delay_percent = null;
    target.delay_percent_text = null;
    target.describe_left = null;
    target.describe_right = null;
    target.describe_right_arr = null;
    target.btn = null;
    target.problem = null;
  }
}
