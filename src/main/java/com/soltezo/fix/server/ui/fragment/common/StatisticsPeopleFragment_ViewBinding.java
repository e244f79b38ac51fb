/*
 * ButterKnife binding for StatisticsPeopleFragment. The constructor looks up each view by id in
 * source and assigns it to the fragment's field, and unbind later clears those fields.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.V157LegendView;
import com.soltezo.fix.server.ui.view.V157LineChartView;
import com.soltezo.fix.server.ui.view.V157PieChartView;

public class StatisticsPeopleFragment_ViewBinding implements Unbinder {
  private StatisticsPeopleFragment target;

  public StatisticsPeopleFragment_ViewBinding(StatisticsPeopleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.f_statistics_people_name, "field 'name'", TextView.class);
    target.legendView1 = Utils.findRequiredViewAsType(source, R.id.f_statistics_people_legend1, "field 'legendView1'", V157LegendView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.f_statistics_people_line_chart, "field 'lineChartView'", V157LineChartView.class);
    target.legendView2 = Utils.findRequiredViewAsType(source, R.id.f_statistics_people_legend2, "field 'legendView2'", V157LegendView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.f_statistics_people_pie_chart, "field 'pieChartView'", V157PieChartView.class);
  }

  @Override
  public void unbind() {
    StatisticsPeopleFragment target = this.target;
    // A second call to unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    target.name = null;
    target.legendView1 = null;
    target.lineChartView = null;
    target.legendView2 = null;
    target.pieChartView = null;
  }
}
