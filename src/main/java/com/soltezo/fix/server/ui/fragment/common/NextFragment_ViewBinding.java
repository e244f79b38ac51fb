/*
 * Wires the NextFragment layout to that fragment's fields. The constructor looks up each required
 * view in source and stores it on the target. The three order buttons also get a debounced click
 * listener that forwards to target.onClick. Their views are kept in viewB1 to viewB3 so unbind can
 * detach those listeners. unbind nulls the target first, so a second call throws.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class NextFragment_ViewBinding implements Unbinder {
  private NextFragment target;

  /**
   * Kept only so unbind can remove the listener, because target.button1 is nulled separately.
   */
  private View viewB1;

  private View viewB2;

  private View viewB3;

  public NextFragment_ViewBinding(final NextFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.f_next_img, "field 'imageView'", ImageView.class);
    target.orderStats = Utils.findRequiredViewAsType(source, R.id.f_next_order_stats, "field 'orderStats'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.f_next_order_tip, "field 'tip'", TextView.class);
    // A missing id throws here, at bind time, rather than on first use. The same view is then cast
    // and stored as button1.
    view = Utils.findRequiredView(source, R.id.f_next_order_b1, "field 'button1' and method 'onClick'");
    target.button1 = Utils.castView(view, R.id.f_next_order_b1, "field 'button1'", TextView.class);
    viewB1 = view;
    // All three buttons share target.onClick, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_next_order_b2, "field 'button2' and method 'onClick'");
    target.button2 = Utils.castView(view, R.id.f_next_order_b2, "field 'button2'", TextView.class);
    viewB2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_next_order_b3, "field 'button3' and method 'onClick'");
    target.button3 = Utils.castView(view, R.id.f_next_order_b3, "field 'button3'", TextView.class);
    viewB3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.f_next_order_t1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.f_next_order_t2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.f_next_order_t3, "field 'text3'", TextView.class);
  }

  @Override
  public void unbind() {
    NextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.orderStats = null;
    target.tip = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views stop
    // keeping the fragment reachable.
    viewB1.setOnClickListener(null);
    viewB1 = null;
    viewB2.setOnClickListener(null);
    viewB2 = null;
    viewB3.setOnClickListener(null);
    viewB3 = null;
  }
}
