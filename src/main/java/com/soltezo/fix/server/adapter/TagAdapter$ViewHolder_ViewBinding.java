/*
 * Binds the four views of one tag-group row to a TagAdapter.ViewHolder and clears them again. The
 * constructor looks each view up under the given source view and stores it in the holder. A later
 * unbind() nulls the stored references, and it can run only once per binding.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's Utils puts the quoted field description into the error it raises when the id
    // is missing or the view is not a TextView. So a layout without this id fails here, during
    // binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.v_tag_title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.v_tag_title_info, "field 'info'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.v_tag, "field 'flowTagLayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind() throw instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.info = null;
    target.line = null;
    target.flowTagLayout = null;
  }
}
