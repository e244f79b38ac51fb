/*
 * Connects PriceCenterOverviewFragment's annotated fields and click handler to the views under a
 * root view. The constructor looks up each view by id and stores it in the fragment's field. For
 * the six clickable ids, it attaches a DebouncingOnClickListener that forwards to target.OnClick.
 * unbind reverses this once: it clears every field, removes each listener and drops the stored
 * views, so neither the views nor the fragment stay referenced here.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;

public class PriceCenterOverviewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private PriceCenterOverviewFragment target;

    private View view7f08021b;
    private View view7f080234;
    private View view7f08021c;
    private View view7f08022d;
    private View view7f080235;
    private View view7f08021a;

    public PriceCenterOverviewFragment_ViewBinding(final PriceCenterOverviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.f_customer_price_btn_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.f_customer_price_btn_fl, "field 'flowTagLayout'", FlowTagLayout.class);
        target.partsLayout = Utils.findRequiredViewAsType(source, R.id.f_customer_price_parts, "field 'partsLayout'", ConstraintLayout.class);
        target.otherLayout = Utils.findRequiredViewAsType(source, R.id.f_customer_price_other, "field 'otherLayout'", ConstraintLayout.class);
        View view;
        // A select view is both a field and a click source, so it is found once as a plain View,
        // then cast into the field, then given the listener.
        view = Utils.findRequiredView(source, R.id.f_customer_price_overview_select, "field 'overViewSelect' and method 'OnClick'");
        target.overViewSelect = Utils.castView(view, R.id.f_customer_price_overview_select, "field 'overViewSelect'", TextView.class);
        view7f080234 = view;
        // DebouncingOnClickListener ignores a click that arrives right after an accepted one, so a
        // quick double tap opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_customer_price_parts_line_select, "field 'partsViewSelect' and method 'OnClick'");
        target.partsViewSelect = Utils.castView(view, R.id.f_customer_price_parts_line_select, "field 'partsViewSelect'", TextView.class);
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_customer_price_other_line_select, "field 'otherViewSelect' and method 'OnClick'");
        target.otherViewSelect = Utils.castView(view, R.id.f_customer_price_other_line_select, "field 'otherViewSelect'", TextView.class);
        view7f080235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.sumPrice = Utils.findRequiredViewAsType(source, R.id.f_customer_price_overview_price, "field 'sumPrice'", TextView.class);
        target.partsPrice = Utils.findRequiredViewAsType(source, R.id.f_customer_price_overview_parts_price, "field 'partsPrice'", TextView.class);
        target.otherPrice = Utils.findRequiredViewAsType(source, R.id.f_customer_price_overview_other_price, "field 'otherPrice'", TextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.f_customer_price_overview_order, "field 'order'", TextView.class);
        target.partsPriceLineChart = Utils.findRequiredViewAsType(source, R.id.f_customer_price_parts_line_chart, "field 'partsPriceLineChart'", LineChart.class);
        target.partsPriceLineChartInfo = Utils.findRequiredViewAsType(source, R.id.f_customer_price_parts_line_chart_info, "field 'partsPriceLineChartInfo'", TextView.class);
        target.otherPriceLineChart = Utils.findRequiredViewAsType(source, R.id.f_customer_price_other_line_chart, "field 'otherPriceLineChart'", LineChart.class);
        target.otherPriceLineChartInfo = Utils.findRequiredViewAsType(source, R.id.f_customer_price_other_line_chart_info, "field 'otherPriceLineChartInfo'", TextView.class);
        // The check views have click handling only. No fragment field receives them.
        view = Utils.findRequiredView(source, R.id.f_customer_price_overview_check, "method 'OnClick'");
        view7f08021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_customer_price_parts_line_check, "method 'OnClick'");
        view7f08021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_customer_price_other_line_check, "method 'OnClick'");
        view7f08021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PriceCenterOverviewFragment target = this.target;
        // Calling unbind twice throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from keeping views after they are destroyed.
        target.constraintLayout = null;
        target.flowTagLayout = null;
        target.partsLayout = null;
        target.otherLayout = null;
        target.overViewSelect = null;
        target.partsViewSelect = null;
        target.otherViewSelect = null;
        target.sumPrice = null;
        target.partsPrice = null;
        target.otherPrice = null;
        target.order = null;
        target.partsPriceLineChart = null;
        target.partsPriceLineChartInfo = null;
        target.otherPriceLineChart = null;
        target.otherPriceLineChartInfo = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the fragment.
        view7f080234.setOnClickListener(null);
        view7f080234 = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f080235.setOnClickListener(null);
        view7f080235 = null;
        view7f08021b.setOnClickListener(null);
        view7f08021b = null;
        view7f08021c.setOnClickListener(null);
        view7f08021c = null;
        view7f08021a.setOnClickListener(null);
        view7f08021a = null;
    }
}
