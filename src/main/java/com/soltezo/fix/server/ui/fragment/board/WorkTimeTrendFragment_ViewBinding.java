/*
 * Binds WorkTimeTrendFragment's chart, picker buttons, info text and legend container by id, and
 * wires the back button to onBackClick. unbind reverses this.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.soltezo.fix.server.R;

public class WorkTimeTrendFragment_ViewBinding implements Unbinder {
  private WorkTimeTrendFragment target;

  private View btnBackView;

  /**
   * findRequiredViewAsType fails on a missing or wrongly typed view, naming the field in its
   * message.
   */
  public WorkTimeTrendFragment_ViewBinding(final WorkTimeTrendFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.btnTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btnTime'", TextView.class);
    target.btnDept = Utils.findRequiredViewAsType(source, R.id.btn_dept, "field 'btnDept'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.legendList = Utils.findRequiredViewAsType(source, R.id.legend_list, "field 'legendList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBackView = view;
    // The debouncing listener drops repeated rapid taps, so pop is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkTimeTrendFragment target = this.target;
    // A second unbind throws. Otherwise the fields and the back listener are cleared so the views
    // can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.btnTime = null;
    target.btnDept = null;
    target.tvInfo = null;
    target.legendList = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
