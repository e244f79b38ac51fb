package com.soltezo.fix.server.ui.view.calendar.manager;

import org.joda.time.LocalDate;

/**
 * State of a CollapseCalendarView: today, the selected day, the week or month shown and the
 * range the user may move in.
 */
public class CalendarManager {

    public enum State {
        MONTH, WEEK
    }

    private final LocalDate today = LocalDate.now();
    private final LocalDate minDate;
    private final LocalDate maxDate;
    private LocalDate selected;
    private State state;
    /** First day of the week or month shown. */
    private LocalDate shownStart;

    public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate) {
        this.selected = selected;
        this.state = state;
        this.minDate = minDate;
        this.maxDate = maxDate;
        showDate(selected);
    }

    public LocalDate getToday() {
        return today;
    }

    public LocalDate getSelectedDay() {
        return selected;
    }

    public void selectDay(LocalDate date) {
        this.selected = date;
    }

    public State getState() {
        return state;
    }

    public void toggleState() {
        state = state == State.WEEK ? State.MONTH : State.WEEK;
        showDate(selected != null ? selected : shownStart);
    }

    /** Shows the week (Monday first) or month holding date. */
    public void showDate(LocalDate date) {
        shownStart = state == State.WEEK ? date.withDayOfWeek(1) : date.withDayOfMonth(1);
    }

    public LocalDate getShownStart() {
        return shownStart;
    }

    /** Last day of the week or month shown. */
    public LocalDate getShownEnd() {
        return state == State.WEEK ? shownStart.plusDays(6) : shownStart.plusMonths(1).minusDays(1);
    }

    /** Moves to the next (1) or previous (-1) week or month, inside the range; false at the edge. */
    public boolean move(int step) {
        LocalDate next = state == State.WEEK ? shownStart.plusWeeks(step) : shownStart.plusMonths(step);
        LocalDate nextEnd = state == State.WEEK ? next.plusDays(6) : next.plusMonths(1).minusDays(1);
        if ((minDate != null && nextEnd.isBefore(minDate)) || (maxDate != null && next.isAfter(maxDate))) {
            return false;
        }
        shownStart = next;
        return true;
    }
}
