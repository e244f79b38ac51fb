/*
 * Links OneFragment's f_three_btn button to its onClick. The constructor finds the view in the
 * fragment's root, keeps it, and sets a debouncing listener that forwards each click to
 * target.onClick. unbind may run only once: it drops the target and removes the listener, so the
 * view stops holding the fragment.
 */
package com.soltezo.fix.server.ui.fragment.enter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  private View view7f0906a8;

  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the text only names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.f_three_btn, "method 'onClick'");
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
  }
}
