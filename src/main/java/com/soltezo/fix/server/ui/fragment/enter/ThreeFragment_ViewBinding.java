/*
 * Links ThreeFragment's f_three_btn button to its onClick. The constructor finds the view in the
 * given root, stores it, and attaches a debouncing click listener that calls target.onClick.
 * unbind may run only once; it clears the target and detaches the listener so the view no longer
 * refers to the fragment.
 */
package com.soltezo.fix.server.ui.fragment.enter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  private View view7f0906a8;

  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // This throws if source has no view with id f_three_btn; the string only labels the bound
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
    // Calling unbind twice throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
  }
}
