/*
 * Binds the workbench fragment's banner and "more" text to their views in the source layout, and
 * clears both on unbind.
 */
package com.soltezo.fix.server.ui.fragment.work_bench;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.youth.banner.Banner;

public class MainWorkBenchFragment_ViewBinding implements Unbinder {
  private MainWorkBenchFragment target;

  public MainWorkBenchFragment_ViewBinding(MainWorkBenchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.f_main_work_bench_banner, "field 'banner'", Banner.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.f_main_work_bench_more, "field 'more'", TextView.class);
  }

  @Override
  public void unbind() {
    MainWorkBenchFragment target = this.target;
    // A second unbind throws, since the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.more = null;
  }
}
