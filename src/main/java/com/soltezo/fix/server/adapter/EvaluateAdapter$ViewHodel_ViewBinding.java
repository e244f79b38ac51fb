/*
 * Binds the evaluation row holder's title text and rating bar by id under the row view, and clears
 * both on unbind. The lookup throws if either view is missing or has the wrong type.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.EvaluteBar;

public class EvaluateAdapter$ViewHodel_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHodel target;

  public EvaluateAdapter$ViewHodel_ViewBinding(EvaluateAdapter.ViewHodel target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.i_evaluate_title, "field 'title'", TextView.class);
    target.evaluteBar = Utils.findRequiredViewAsType(source, R.id.i_evaluate_bar, "field 'evaluteBar'", EvaluteBar.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.ViewHodel target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.evaluteBar = null;
  }
}
