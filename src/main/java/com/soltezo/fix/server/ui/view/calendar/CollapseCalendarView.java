package com.soltezo.fix.server.ui.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.bean.entity.CalendarBean;
import com.soltezo.fix.server.ui.view.calendar.listener.OnDateSelect;
import com.soltezo.fix.server.ui.view.calendar.manager.CalendarManager;
import com.soltezo.fix.server.ui.view.calendar.widget.DayView;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Calendar showing one week (or a month, toggled by tapping the title) with arrows to move on.
 * Days that have an entry in the calendar list are marked, selected entries are highlighted,
 * today is drawn as current. Tapping a day and changing the week are reported to OnDateSelect.
 */
public class CollapseCalendarView extends LinearLayout {

    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private CalendarManager manager;
    private OnDateSelect listener;
    private List<CalendarBean> calendarList;
    private boolean showChinaDay;
    private final TextView title;
    private final LinearLayout grid;

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(arrow("<", -1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager != null) {
                    manager.toggleState();
                    shownChanged();
                }
            }
        });
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", 1));
        addView(header);
        LinearLayout names = new LinearLayout(context);
        for (String d : WEEK_DAYS) {
            TextView t = new TextView(context);
            t.setText(d);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.GRAY);
            names.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
    }

    private TextView arrow(String text, final int step) {
        TextView t = new TextView(getContext());
        t.setText(text);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager != null && manager.move(step)) {
                    shownChanged();
                }
            }
        });
        return t;
    }

    public void init(CalendarManager manager) {
        this.manager = manager;
        shownChanged();
    }

    public CalendarManager getManager() {
        return manager;
    }

    /** Whether lunar days are wanted under the dates (not drawn by this view). */
    public void showChinaDay(boolean show) {
        this.showChinaDay = show;
    }

    public void setDateSelectListener(OnDateSelect listener) {
        this.listener = listener;
    }

    /** Moves to the week or month holding the date ("yyyy-MM-dd"). */
    public void changeDate(String date) {
        if (manager == null) {
            return;
        }
        LocalDate d = LocalDate.parse(date);
        manager.selectDay(d);
        manager.showDate(d);
        shownChanged();
    }

    public List<CalendarBean> getCalendarListBean() {
        return calendarList;
    }

    /** The days with entries in the shown range; marks them and reports onCalendarFinish. */
    public void setCalendarList(List<CalendarBean> list) {
        this.calendarList = list;
        populateLayout();
        if (listener != null) {
            listener.onCalendarFinish();
        }
    }

    private void shownChanged() {
        populateLayout();
        if (listener != null && manager.getState() == CalendarManager.State.WEEK) {
            listener.onWeekChange(manager.getShownStart(), manager.getShownEnd());
        }
    }

    private CalendarBean entry(LocalDate day) {
        for (int i = 0; calendarList != null && i < calendarList.size(); i++) {
            if (day.toString().equals(calendarList.get(i).getDatetime())) {
                return calendarList.get(i);
            }
        }
        return null;
    }

    /** Redraws the days (e.g. after the selection in the calendar list changed). */
    public void populateLayout() {
        grid.removeAllViews();
        if (manager == null) {
            return;
        }
        LocalDate start = manager.getShownStart();
        title.setText(start.getYear() + "年" + start.getMonthOfYear() + "月");
        LocalDate end = manager.getShownEnd();
        LocalDate day = start.withDayOfWeek(1);
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        while (!day.isAfter(end)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final LocalDate d = day;
                DayView cell = new DayView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, p, 0, p);
                boolean inRange = !d.isBefore(start) && !d.isAfter(end);
                cell.setText(inRange ? String.valueOf(d.getDayOfMonth()) : "");
                cell.setCurrent(d.equals(manager.getToday()));
                CalendarBean e = entry(d);
                if (e != null) {
                    cell.setText(d.getDayOfMonth() + "\n•");
                    if (e.isSelect()) {
                        cell.setBackgroundColor(Color.parseColor("#1E88E5"));
                        cell.setTextColor(Color.WHITE);
                    }
                } else if (d.equals(manager.getToday())) {
                    cell.setTextColor(Color.parseColor("#1E88E5"));
                }
                if (inRange) {
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            manager.selectDay(d);
                            if (listener != null) {
                                listener.onDateSelected(d);
                            }
                        }
                    });
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day = day.plusDays(1);
            }
            grid.addView(row);
        }
    }
}
