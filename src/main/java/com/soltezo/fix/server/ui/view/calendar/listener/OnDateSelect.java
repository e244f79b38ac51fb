package com.soltezo.fix.server.ui.view.calendar.listener;

import org.joda.time.LocalDate;

/**
 * Events of a CollapseCalendarView.
 */
public interface OnDateSelect {

    /** A day was tapped. */
    void onDateSelected(LocalDate date);

    /** Another week is shown (first and last day). */
    void onWeekChange(LocalDate start, LocalDate end);

    /** The calendar finished showing newly set data. */
    void onCalendarFinish();
}
