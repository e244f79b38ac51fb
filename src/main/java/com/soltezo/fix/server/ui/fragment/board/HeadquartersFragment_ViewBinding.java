/*
 * Connects HeadquartersFragment's annotated fields to views in an inflated layout and routes taps
 * on its two month labels to the fragment's onClick. The constructor looks up every required view
 * by id and casts it into a target field. It also keeps the two clickable views, so that unbind
 * can later detach their listeners and null every field.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.soltezo.fix.server.R;

public class HeadquartersFragment_ViewBinding implements Unbinder {
  private HeadquartersFragment target;

  private View pieMonthClickView;

  private View lineMonthClickView;

  public HeadquartersFragment_ViewBinding(final HeadquartersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.pieChart_ly = Utils.findRequiredViewAsType(source, R.id.pid_chart_ly, "field 'pieChart_ly'", ConstraintLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pid_chart, "field 'pieChart'", PieChart.class);
    target.pieDay = Utils.findRequiredViewAsType(source, R.id.pie_day, "field 'pieDay'", TextView.class);
    // The view is looked up once, cast for the field and given a DebouncingOnClickListener, which
    // drops repeated taps arriving together, so one burst opens a single selector.
    view = Utils.findRequiredView(source, R.id.pie_month, "field 'pieMonth' and method 'onClick'");
    target.pieMonth = Utils.castView(view, R.id.pie_month, "field 'pieMonth'", TextView.class);
    pieMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'pieCheck'", TextView.class);
    target.picInfo = Utils.findRequiredViewAsType(source, R.id.pic_info, "field 'picInfo'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.lineDay = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'lineDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_month, "field 'lineMonth' and method 'onClick'");
    target.lineMonth = Utils.castView(view, R.id.line_month, "field 'lineMonth'", TextView.class);
    lineMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineInfo = Utils.findRequiredViewAsType(source, R.id.line_info, "field 'lineInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException because target is cleared on the first call.
    // The fields are nulled so the fragment holds no views after unbinding.
    HeadquartersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart_ly = null;
    target.pieChart = null;
    target.pieDay = null;
    target.pieMonth = null;
    target.pieCheck = null;
    target.picInfo = null;
    target.lineChart = null;
    target.lineDay = null;
    target.lineMonth = null;
    target.lineInfo = null;

    // Removing the listeners drops the views' references back to the fragment.
    pieMonthClickView.setOnClickListener(null);
    pieMonthClickView = null;
    lineMonthClickView.setOnClickListener(null);
    lineMonthClickView = null;
  }
}
