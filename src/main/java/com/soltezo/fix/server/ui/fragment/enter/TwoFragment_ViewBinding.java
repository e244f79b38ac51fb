/*
 * Links TwoFragment's f_three_btn button to its onClick. The constructor looks the view up in the
 * given root, keeps a reference to it and sets a debouncing listener that forwards clicks to
 * target.onClick. unbind clears both references and removes the listener, and it may be called at
 * most once.
 */
package com.soltezo.fix.server.ui.fragment.enter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  private View view7f0906a8;

  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // A missing f_three_btn view in source makes this throw; the text names the target method for
    // that message.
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
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
  }
}
