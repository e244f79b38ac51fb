/*
 * Connects StatisticsWorkFragment's annotated fields to views in its layout. The constructor looks
 * up each id in source, and findRequiredViewAsType fails when a view is missing or of the wrong
 * type. unbind clears the fields once and drops the fragment reference, so the views are not kept
 * after the layout goes away.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.V157LegendView;
import com.soltezo.fix.server.ui.view.v157HistogramView;

public class StatisticsWorkFragment_ViewBinding implements Unbinder {
  private StatisticsWorkFragment target;

  public StatisticsWorkFragment_ViewBinding(StatisticsWorkFragment target, View source) {
    this.target = target;

    // All nine fields are assigned here, so the fragment's view code can use them without null
    // checks after binding.
    target.legendView1 = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_legend1, "field 'legendView1'", V157LegendView.class);
    target.histogramView = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_histogram_chart, "field 'histogramView'", v157HistogramView.class);
    target.legendView2 = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_legend2, "field 'legendView2'", V157LegendView.class);
    target.allWork = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_all_work, "field 'allWork'", TextView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_finish, "field 'finish'", TextView.class);
    target.unFinish = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_unfinish, "field 'unFinish'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_close, "field 'close'", TextView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_up, "field 'up'", TextView.class);
    target.turn = Utils.findRequiredViewAsType(source, R.id.f_statistics_work_turn, "field 'turn'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsWorkFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legendView1 = null;
    target.histogramView = null;
    target.legendView2 = null;
    target.allWork = null;
    target.finish = null;
    target.unFinish = null;
    target.close = null;
    target.up = null;
    target.turn = null;
  }
}
