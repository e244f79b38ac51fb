package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds DataFragment's views to its @BindView fields and routes its @OnClick views to the click method.
 */
public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  private View view_company_month;
  private View view_line_month;
  private View view_pie_month;
  private View view_company_day;
  private View view_line_day;
  private View view_pie_day;

  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.addup_all = Utils.findRequiredViewAsType(source, R.id.addup_all, "field 'addup_all'", TextView.class);
    target.addup_error = Utils.findRequiredViewAsType(source, R.id.addup_error, "field 'addup_error'", TextView.class);
    target.addup_undeal = Utils.findRequiredViewAsType(source, R.id.addup_undeal, "field 'addup_undeal'", TextView.class);
    target.addup_doing = Utils.findRequiredViewAsType(source, R.id.addup_doing, "field 'addup_doing'", TextView.class);
    target.addup_finish = Utils.findRequiredViewAsType(source, R.id.addup_finish, "field 'addup_finish'", TextView.class);
    target.todayRepairOrderCount = Utils.findRequiredViewAsType(source, R.id.todayRepairOrderCount, "field 'todayRepairOrderCount'", TextView.class);
    target.todayFinishOrderCount = Utils.findRequiredViewAsType(source, R.id.todayFinishOrderCount, "field 'todayFinishOrderCount'", TextView.class);
    target.monthRepairOrderCount = Utils.findRequiredViewAsType(source, R.id.monthRepairOrderCount, "field 'monthRepairOrderCount'", TextView.class);
    target.monthFinishOrderCount = Utils.findRequiredViewAsType(source, R.id.monthFinishOrderCount, "field 'monthFinishOrderCount'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.lineInfo = Utils.findRequiredViewAsType(source, R.id.line_info, "field 'lineInfo'", TextView.class);
    target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.pieMonth = Utils.findRequiredViewAsType(source, R.id.pie_month, "field 'pieMonth'", TextView.class);
    target.companyMonth = Utils.findRequiredViewAsType(source, R.id.company_month, "field 'companyMonth'", TextView.class);
    target.lineDay = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'lineDay'", TextView.class);
    target.pieDay = Utils.findRequiredViewAsType(source, R.id.pie_day, "field 'pieDay'", TextView.class);
    target.companyDay = Utils.findRequiredViewAsType(source, R.id.company_day, "field 'companyDay'", TextView.class);
    target.picInfo = Utils.findRequiredViewAsType(source, R.id.pic_info, "field 'picInfo'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pid_chart, "field 'pieChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.company_recycler, "field 'recyclerView'", MaxRecyclerView.class);
    target.companyNull = Utils.findRequiredViewAsType(source, R.id.company_null, "field 'companyNull'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.company_list_ly, "field 'constraintLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.company_month, "method 'onClick'");
    view_company_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_month, "method 'onClick'");
    view_line_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pie_month, "method 'onClick'");
    view_pie_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_day, "method 'onClick'");
    view_company_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_day, "method 'onClick'");
    view_line_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pie_day, "method 'onClick'");
    view_pie_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.addup_all = null;
    target.addup_error = null;
    target.addup_undeal = null;
    target.addup_doing = null;
    target.addup_finish = null;
    target.todayRepairOrderCount = null;
    target.todayFinishOrderCount = null;
    target.monthRepairOrderCount = null;
    target.monthFinishOrderCount = null;
    target.lineChart = null;
    target.lineInfo = null;
    target.lineMonth = null;
    target.pieMonth = null;
    target.companyMonth = null;
    target.lineDay = null;
    target.pieDay = null;
    target.companyDay = null;
    target.picInfo = null;
    target.pieChart = null;
    target.recyclerView = null;
    target.companyNull = null;
    target.constraintLayout = null;
    view_company_month.setOnClickListener(null);
    view_company_month = null;
    view_line_month.setOnClickListener(null);
    view_line_month = null;
    view_pie_month.setOnClickListener(null);
    view_pie_month = null;
    view_company_day.setOnClickListener(null);
    view_company_day = null;
    view_line_day.setOnClickListener(null);
    view_line_day = null;
    view_pie_day.setOnClickListener(null);
    view_pie_day = null;
  }
}
