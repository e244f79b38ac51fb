/*
 * Wires TaskFragment to its inflated layout by looking up each view by id, storing it in the
 * fragment's fields, and routing clicks from six views (the money check, the monthly data toggle,
 * and the day and month toggles of the pie and line charts) to the fragment's onClick. The
 * constructor must run once on the inflated root before the fragment uses any of these fields.
 * unbind reverses every step, and the class refuses a second unbind. Each lookup is "required", so
 * a layout that lacks one of these ids, or holds a view of another type under it, stops binding
 * with an exception.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.soltezo.fix.server.R;

public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null here means the bindings have already been cleared,
     * which unbind checks first.
     */
    private TaskFragment target;

    /**
     * The clickable views are kept here as well as in the fragment's fields, so unbind can still
     * reach them to detach their listeners after it has nulled the fragment's fields.
     */
    private View view7f090c3d;
    private View view7f090c25;
    private View view7f090b20;
    private View view7f090b21;
    private View view7f090a45;
    private View view7f090a4a;

    /**
     * source is the root of the fragment's inflated view tree, and every id below is searched for
     * under it. The quoted string passed to each lookup only names the field or method in the
     * error message when that lookup fails.
     */
    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        this.target = target;

        // These nine text fields (totals by status, then today's and this month's order counts)
        // are plain lookups with no click handling.
        target.addup_all = Utils.findRequiredViewAsType(source, R.id.addup_all, "field 'addup_all'", TextView.class);
        target.addup_error = Utils.findRequiredViewAsType(source, R.id.addup_error, "field 'addup_error'", TextView.class);
        target.addup_undeal = Utils.findRequiredViewAsType(source, R.id.addup_undeal, "field 'addup_undeal'", TextView.class);
        target.addup_doing = Utils.findRequiredViewAsType(source, R.id.addup_doing, "field 'addup_doing'", TextView.class);
        target.addup_finish = Utils.findRequiredViewAsType(source, R.id.addup_finish, "field 'addup_finish'", TextView.class);
        target.todayRepairOrderCount = Utils.findRequiredViewAsType(source, R.id.todayRepairOrderCount, "field 'todayRepairOrderCount'", TextView.class);

        target.todayFinishOrderCount = Utils.findRequiredViewAsType(source, R.id.todayFinishOrderCount, "field 'todayFinishOrderCount'", TextView.class);

        target.monthRepairOrderCount = Utils.findRequiredViewAsType(source, R.id.monthRepairOrderCount, "field 'monthRepairOrderCount'", TextView.class);

        target.monthFinishOrderCount = Utils.findRequiredViewAsType(source, R.id.monthFinishOrderCount, "field 'monthFinishOrderCount'", TextView.class);

        target.serverMoney = Utils.findRequiredViewAsType(source, R.id.server_money, "field 'serverMoney'", ConstraintLayout.class);

        target.moneyDay = Utils.findRequiredViewAsType(source, R.id.server_money_day, "field 'moneyDay'", TextView.class);

        target.moneyMonth = Utils.findRequiredViewAsType(source, R.id.server_money_month, "field 'moneyMonth'", TextView.class);

        // Clickable views are fetched as a plain View first and then cast, so that one reference
        // both fills the fragment's field and receives the listener. castView fails if the view
        // under this id is not a TextView.
        view7f090c3d = Utils.findRequiredView(source, R.id.server_money_check, "field 'moneyCheck' and method 'onClick'");
        target.moneyCheck = Utils.castView(view7f090c3d, R.id.server_money_check, "field 'moneyCheck'", TextView.class);
        // A debouncing listener ignores a fast repeat tap, so a double tap calls onClick once, not
        // twice.
        view7f090c3d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All six click listeners call this same onClick with the tapped view, so the
                // fragment has to tell them apart by the view's id.
                target.onClick(clicked);
            }
        });

        target.evaluateCount = Utils.findRequiredViewAsType(source, R.id.server_data_evaluate_count, "field 'evaluateCount'", TextView.class);

        target.evaluateAvg = Utils.findRequiredViewAsType(source, R.id.server_data_evaluate_avg, "field 'evaluateAvg'", TextView.class);

        target.evaluateMin = Utils.findRequiredViewAsType(source, R.id.server_data_evaluate_min, "field 'evaluateMin'", TextView.class);

        view7f090c25 = Utils.findRequiredView(source, R.id.server_data_month, "field 'serverDataMonth' and method 'onClick'");
        target.serverDataMonth = Utils.castView(view7f090c25, R.id.server_data_month, "field 'serverDataMonth'", TextView.class);
        view7f090c25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.server_data = Utils.findRequiredViewAsType(source, R.id.server_data, "field 'server_data'", ConstraintLayout.class);

        // The field name and the id differ here. The lookup goes only by R.id.pid_chart, so a
        // renamed layout id has to be changed here too.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pid_chart, "field 'pieChart'", PieChart.class);

        view7f090b20 = Utils.findRequiredView(source, R.id.pie_day, "field 'pieDay' and method 'onClick'");
        target.pieDay = Utils.castView(view7f090b20, R.id.pie_day, "field 'pieDay'", TextView.class);
        view7f090b20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view7f090b21 = Utils.findRequiredView(source, R.id.pie_month, "field 'pieMonth' and method 'onClick'");
        target.pieMonth = Utils.castView(view7f090b21, R.id.pie_month, "field 'pieMonth'", TextView.class);
        view7f090b21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.picInfo = Utils.findRequiredViewAsType(source, R.id.pic_info, "field 'picInfo'", TextView.class);

        // Each chart's surrounding ConstraintLayout is bound separately from the chart inside it.
        target.pie_data = Utils.findRequiredViewAsType(source, R.id.pid_chart_ly, "field 'pie_data'", ConstraintLayout.class);

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);

        view7f090a45 = Utils.findRequiredView(source, R.id.line_day, "field 'lineDay' and method 'onClick'");
        target.lineDay = Utils.castView(view7f090a45, R.id.line_day, "field 'lineDay'", TextView.class);
        view7f090a45.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view7f090a4a = Utils.findRequiredView(source, R.id.line_month, "field 'lineMonth' and method 'onClick'");
        target.lineMonth = Utils.castView(view7f090a4a, R.id.line_month, "field 'lineMonth'", TextView.class);
        view7f090a4a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.lineInfo = Utils.findRequiredViewAsType(source, R.id.line_info, "field 'lineInfo'", TextView.class);

        target.line_data = Utils.findRequiredViewAsType(source, R.id.line_chart_ly, "field 'line_data'", ConstraintLayout.class);

        // scrollView is bound last, after all the views it may contain.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Releases every view reference and listener so the fragment does not keep a destroyed view
     * tree alive. The fragment must not touch these fields after this runs.
     */
    @Override
    public void unbind() {
        TaskFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even if a later step throws, the next call sees
        // the bindings as cleared.
        this.target = null;

        // The same 29 fields set in the constructor are nulled, covering the clickable ones too.
        target.addup_all = null;
        target.addup_error = null;
        target.addup_undeal = null;
        target.addup_doing = null;
        target.addup_finish = null;
        target.todayRepairOrderCount = null;
        target.todayFinishOrderCount = null;
        target.monthRepairOrderCount = null;
        target.monthFinishOrderCount = null;
        target.serverMoney = null;
        target.moneyDay = null;
        target.moneyMonth = null;
        target.moneyCheck = null;
        target.evaluateCount = null;
        target.evaluateAvg = null;
        target.evaluateMin = null;
        target.serverDataMonth = null;
        target.server_data = null;
        target.pieChart = null;
        target.pieDay = null;
        target.pieMonth = null;
        target.picInfo = null;
        target.pie_data = null;
        target.lineChart = null;
        target.lineDay = null;
        target.lineMonth = null;
        target.lineInfo = null;
        target.line_data = null;
        target.scrollView = null;

        // Each listener captures the fragment, so detaching it keeps a view that outlives this
        // binding from holding the fragment. Nulling the view field then drops this object's own
        // reference.
        view7f090c3d.setOnClickListener(null);
        view7f090c3d = null;
        view7f090c25.setOnClickListener(null);
        view7f090c25 = null;
        view7f090b20.setOnClickListener(null);
        view7f090b20 = null;
        view7f090b21.setOnClickListener(null);
        view7f090b21 = null;
        view7f090a45.setOnClickListener(null);
        view7f090a45 = null;
        view7f090a4a.setOnClickListener(null);
        view7f090a4a = null;
    }
}
