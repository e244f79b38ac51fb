/*
 * Binds the five views of an EvaluateFragmentAdapter.ViewHodel row to its fields through
 * ButterKnife, and unbind releases them again; the holder's fields stay null until this
 * constructor has run.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.EditTextAreaView;

public class EvaluateFragmentAdapter$ViewHodel_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are active; unbind sets it to null to mark them cleared.
   */
  private EvaluateFragmentAdapter.ViewHodel target;

  public EvaluateFragmentAdapter$ViewHodel_ViewBinding(EvaluateFragmentAdapter.ViewHodel target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing
    // view makes ButterKnife throw, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.f_evaluate_title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.f_evaluate_title2, "field 'title2'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.f_evaluate_score, "field 'score'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_evaluate_recycler, "field 'recyclerView'", RecyclerView.class);
    target.editTextAreaView = Utils.findRequiredViewAsType(source, R.id.f_evaluate_edit, "field 'editTextAreaView'", EditTextAreaView.class);
  }

  @Override
  public void unbind() {
    EvaluateFragmentAdapter.ViewHodel target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title2 = null;
    target.score = null;
    target.recyclerView = null;
    target.editTextAreaView = null;
  }
}
