/*
 * Binds AccountCancellationFragment's text view and routes clicks on its cancel and cancellation
 * buttons to onClick. Both button views are kept so that unbind can detach their listeners. The
 * listeners are DebouncingOnClickListener instances, which ignore clicks that follow one another
 * too quickly, so a fast double tap is not dispatched twice. unbind clears the field, removes both
 * listeners and throws if it is called a second time.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AccountCancellationFragment_ViewBinding implements Unbinder {
  private AccountCancellationFragment target;

  private View view7f090174;

  private View view7f090175;

  public AccountCancellationFragment_ViewBinding(final AccountCancellationFragment target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // The error text names the method rather than a field because this view is used only for its
    // click.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancellation, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Removing the listeners drops their references to the fragment, which they captured as
    // target.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
