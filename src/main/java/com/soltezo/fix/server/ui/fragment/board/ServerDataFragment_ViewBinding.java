package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view_2176.MaxRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

/**
 * Binds ServerDataFragment's views to its @BindView fields and routes its @OnClick views to the click method.
 */
public class ServerDataFragment_ViewBinding implements Unbinder {
  private ServerDataFragment target;

  private View view_company_month;
  private View view_company_day;
  private View view_pie_month;
  private View view_pie_day;
  private View view_company_month2;
  private View view_company_day2;
  private View view_company_month3;
  private View view_company_day3;
  private View view_pie_check;
  private View view_line_month;
  private View view_company_month4;
  private View view_company_day4;
  private View view_line_day;

  public ServerDataFragment_ViewBinding(final ServerDataFragment target, View source) {
    this.target = target;

    target.addup_all = Utils.findRequiredViewAsType(source, R.id.addup_all, "field 'addup_all'", TextView.class);
    target.addup_error = Utils.findRequiredViewAsType(source, R.id.addup_error, "field 'addup_error'", TextView.class);
    target.addup_undeal = Utils.findRequiredViewAsType(source, R.id.addup_undeal, "field 'addup_undeal'", TextView.class);
    target.addup_doing = Utils.findRequiredViewAsType(source, R.id.addup_doing, "field 'addup_doing'", TextView.class);
    target.addup_finish = Utils.findRequiredViewAsType(source, R.id.addup_finish, "field 'addup_finish'", TextView.class);
    target.flowTagConstraintLayout = Utils.findRequiredViewAsType(source, R.id.f_btn_layout, "field 'flowTagConstraintLayout'", ConstraintLayout.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_btn_fl, "field 'flowTagLayout'", FlowTagLayout.class);
    target.todayRepairOrderCount = Utils.findRequiredViewAsType(source, R.id.todayRepairOrderCount, "field 'todayRepairOrderCount'", TextView.class);
    target.todayFinishOrderCount = Utils.findRequiredViewAsType(source, R.id.todayFinishOrderCount, "field 'todayFinishOrderCount'", TextView.class);
    target.monthRepairOrderCount = Utils.findRequiredViewAsType(source, R.id.monthRepairOrderCount, "field 'monthRepairOrderCount'", TextView.class);
    target.monthFinishOrderCount = Utils.findRequiredViewAsType(source, R.id.monthFinishOrderCount, "field 'monthFinishOrderCount'", TextView.class);
    target.picInfo = Utils.findRequiredViewAsType(source, R.id.pic_info, "field 'picInfo'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pid_chart, "field 'pieChart'", PieChart.class);
    target.pieCheck = Utils.findRequiredViewAsType(source, R.id.pie_check, "field 'pieCheck'", TextView.class);
    target.pieDay = Utils.findRequiredViewAsType(source, R.id.pie_day, "field 'pieDay'", TextView.class);
    target.pieMonth = Utils.findRequiredViewAsType(source, R.id.pie_month, "field 'pieMonth'", TextView.class);
    target.lineInfo = Utils.findRequiredViewAsType(source, R.id.line_info, "field 'lineInfo'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.lineDay = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'lineDay'", TextView.class);
    target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.company_list_ly, "field 'constraintLayout'", ConstraintLayout.class);
    target.companyNull = Utils.findRequiredViewAsType(source, R.id.company_null, "field 'companyNull'", TextView.class);
    target.companyMonth = Utils.findRequiredViewAsType(source, R.id.company_month, "field 'companyMonth'", TextView.class);
    target.companyDay = Utils.findRequiredViewAsType(source, R.id.company_day, "field 'companyDay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.company_recycler, "field 'recyclerView'", MaxRecyclerView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.company_list2_ly, "field 'constraintLayout2'", ConstraintLayout.class);
    target.companyNull2 = Utils.findRequiredViewAsType(source, R.id.company_null2, "field 'companyNull2'", TextView.class);
    target.companyMonth2 = Utils.findRequiredViewAsType(source, R.id.company_month2, "field 'companyMonth2'", TextView.class);
    target.companyDay2 = Utils.findRequiredViewAsType(source, R.id.company_day2, "field 'companyDay2'", TextView.class);
    target.recyclerTitle2 = Utils.findRequiredViewAsType(source, R.id.company_title2, "field 'recyclerTitle2'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.company_recycler2, "field 'recyclerView2'", MaxRecyclerView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.company_list3_ly, "field 'constraintLayout3'", ConstraintLayout.class);
    target.companyNull3 = Utils.findRequiredViewAsType(source, R.id.company_null3, "field 'companyNull3'", TextView.class);
    target.companyMonth3 = Utils.findRequiredViewAsType(source, R.id.company_month3, "field 'companyMonth3'", TextView.class);
    target.companyDay3 = Utils.findRequiredViewAsType(source, R.id.company_day3, "field 'companyDay3'", TextView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.company_recycler3, "field 'recyclerView3'", MaxRecyclerView.class);
    target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.company_list4_ly, "field 'constraintLayout4'", ConstraintLayout.class);
    target.companyNull4 = Utils.findRequiredViewAsType(source, R.id.company_null4, "field 'companyNull4'", TextView.class);
    target.companyMonth4 = Utils.findRequiredViewAsType(source, R.id.company_month4, "field 'companyMonth4'", TextView.class);
    target.companyDay4 = Utils.findRequiredViewAsType(source, R.id.company_day4, "field 'companyDay4'", TextView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.company_recycler4, "field 'recyclerView4'", MaxRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.current_dept = Utils.findRequiredViewAsType(source, R.id.current_dept, "field 'current_dept'", LinearLayout.class);
    target.current_dept_name = Utils.findRequiredViewAsType(source, R.id.current_dept_name, "field 'current_dept_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.company_month, "method 'onClick'");
    view_company_month = view;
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
    view = Utils.findRequiredView(source, R.id.pie_month, "method 'onClick'");
    view_pie_month = view;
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
    view = Utils.findRequiredView(source, R.id.company_month2, "method 'onClick'");
    view_company_month2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_day2, "method 'onClick'");
    view_company_day2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_month3, "method 'onClick'");
    view_company_month3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_day3, "method 'onClick'");
    view_company_day3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pie_check, "method 'onClick'");
    view_pie_check = view;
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
    view = Utils.findRequiredView(source, R.id.company_month4, "method 'onClick'");
    view_company_month4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_day4, "method 'onClick'");
    view_company_day4 = view;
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
  }

  @Override
  public void unbind() {
    ServerDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addup_all = null;
    target.addup_error = null;
    target.addup_undeal = null;
    target.addup_doing = null;
    target.addup_finish = null;
    target.flowTagConstraintLayout = null;
    target.flowTagLayout = null;
    target.todayRepairOrderCount = null;
    target.todayFinishOrderCount = null;
    target.monthRepairOrderCount = null;
    target.monthFinishOrderCount = null;
    target.picInfo = null;
    target.pieChart = null;
    target.pieCheck = null;
    target.pieDay = null;
    target.pieMonth = null;
    target.lineInfo = null;
    target.lineChart = null;
    target.lineDay = null;
    target.lineMonth = null;
    target.constraintLayout = null;
    target.companyNull = null;
    target.companyMonth = null;
    target.companyDay = null;
    target.recyclerView = null;
    target.constraintLayout2 = null;
    target.companyNull2 = null;
    target.companyMonth2 = null;
    target.companyDay2 = null;
    target.recyclerTitle2 = null;
    target.recyclerView2 = null;
    target.constraintLayout3 = null;
    target.companyNull3 = null;
    target.companyMonth3 = null;
    target.companyDay3 = null;
    target.recyclerView3 = null;
    target.constraintLayout4 = null;
    target.companyNull4 = null;
    target.companyMonth4 = null;
    target.companyDay4 = null;
    target.recyclerView4 = null;
    target.scrollView = null;
    target.current_dept = null;
    target.current_dept_name = null;
    view_company_month.setOnClickListener(null);
    view_company_month = null;
    view_company_day.setOnClickListener(null);
    view_company_day = null;
    view_pie_month.setOnClickListener(null);
    view_pie_month = null;
    view_pie_day.setOnClickListener(null);
    view_pie_day = null;
    view_company_month2.setOnClickListener(null);
    view_company_month2 = null;
    view_company_day2.setOnClickListener(null);
    view_company_day2 = null;
    view_company_month3.setOnClickListener(null);
    view_company_month3 = null;
    view_company_day3.setOnClickListener(null);
    view_company_day3 = null;
    view_pie_check.setOnClickListener(null);
    view_pie_check = null;
    view_line_month.setOnClickListener(null);
    view_line_month = null;
    view_company_month4.setOnClickListener(null);
    view_company_month4 = null;
    view_company_day4.setOnClickListener(null);
    view_company_day4 = null;
    view_line_day.setOnClickListener(null);
    view_line_day = null;
  }
}
