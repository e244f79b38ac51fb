/*
 * Connects a BoardTimeView to its layout. The constructor finds the five period TextViews by id
 * and stores them in the view's package-private fields. It also gives each view a click listener
 * that forwards to BoardTimeView.onClick. The listeners extend ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until the current one has been handled.
 * Each found view is also kept here so unbind can remove its listener; unbind then nulls the
 * fields and may run only once.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class BoardTimeView_ViewBinding implements Unbinder {
    private BoardTimeView target;

    private View dayView;
    private View weekView;
    private View mouthView;
    private View yearView;
    private View customerView;

    public BoardTimeView_ViewBinding(BoardTimeView target) {
        // The one-argument form searches the target itself as the source of views.
        this(target, target);
    }

    public BoardTimeView_ViewBinding(BoardTimeView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, and its message uses the description
        // string. castView checks the view's type in the same way. The same steps repeat for each
        // of the five ids.
        view = Utils.findRequiredView(source, R.id.f_board_enginner_day, "field 'selectDay' and method 'onClick'");
        target.selectDay = Utils.castView(view, R.id.f_board_enginner_day, "field 'selectDay'", TextView.class);
        dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_board_enginner_week, "field 'selectWeek' and method 'onClick'");
        target.selectWeek = Utils.castView(view, R.id.f_board_enginner_week, "field 'selectWeek'", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_board_enginner_mouth, "field 'selectMouth' and method 'onClick'");
        target.selectMouth = Utils.castView(view, R.id.f_board_enginner_mouth, "field 'selectMouth'", TextView.class);
        mouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_board_enginner_year, "field 'selectYear' and method 'onClick'");
        target.selectYear = Utils.castView(view, R.id.f_board_enginner_year, "field 'selectYear'", TextView.class);
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.f_board_enginner_customer, "field 'selectCustomer' and method 'onClick'");
        target.selectCustomer = Utils.castView(view, R.id.f_board_enginner_customer, "field 'selectCustomer'", TextView.class);
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BoardTimeView target = this.target;
        // A second call fails with an exception instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.selectDay = null;
        target.selectWeek = null;
        target.selectMouth = null;
        target.selectYear = null;
        target.selectCustomer = null;

        // Removing the listeners drops the anonymous objects that capture target, so the bound
        // views no longer reference the BoardTimeView.
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        mouthView.setOnClickListener(null);
        mouthView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        customerView.setOnClickListener(null);
        customerView = null;
    }

}
