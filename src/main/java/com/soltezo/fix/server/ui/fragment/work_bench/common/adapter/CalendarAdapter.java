/*
 * Shows a list of month calendars, one per CalendarRangeBean. Each has a year-month title, a
 * selectable date range, and marked dates taken from the bean's ProjectCalendarBean list. Marked
 * dates carry a non-empty scheme. Only selections of such dates reach the OnCalendarClick callback
 * set on the adapter, whether the library reports the date as inside or outside the range.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CalendarRangeBean;
import com.soltezo.fix.server.bean.entity.ProjectCalendarBean;
import com.soltezo.fix.server.utils.Logutils;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    private OnCalendarClick onCalendarClick;

    public CalendarAdapter(Context context, List listBeen) {
        super(context, listBeen);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_project_calendar;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.calendarView)
        CalendarView calendarView;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            final CalendarRangeBean calendarBean = (CalendarRangeBean) getItemBean(position);
            Logutils.e(calendarBean.toString());
            // The title uses only the start of the range: minimum year Y and month M give "Y年M月".
            title.setText(calendarBean.getMinYear() + "年" + calendarBean.getMinMonth() + "月");
            // The selectable range runs from the bean's minimum year, month and day to its maximum
            // year, month and day.
            calendarView.setRange(calendarBean.getMinYear(), calendarBean.getMinMonth(), calendarBean.getMinDay(), calendarBean.getMaxYear(), calendarBean.getMaxMonth(), calendarBean.getMaxDay());
            // Each listed date becomes a Calendar with a scheme and is added to the view as a
            // marked date.
            for (ProjectCalendarBean calendarBean1 : calendarBean.getList()) {
                Calendar calendar = getSchemeCalendar(calendarBean1.getYear(), calendarBean1.getMonth(), calendarBean1.getDay());
                calendarView.addSchemeDate(calendar);
            }
            // The listener is replaced on each bind. It forwards a date only when a callback is
            // set and the date carries a scheme, so unmarked days are ignored.
            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                    if (onCalendarClick != null && !TextUtils.isEmpty(calendar.getScheme())) {
                        onCalendarClick.onCalendarClick(calendar);
                    }
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    if (onCalendarClick != null && !TextUtils.isEmpty(calendar.getScheme())) {
                        onCalendarClick.onCalendarClick(calendar);
                    }
                }
            });
        }

        /**
         * The fixed scheme text makes getScheme non-empty, and that is the test the select
         * listener applies.
         */
        private Calendar getSchemeCalendar(int year, int month, int day) {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            calendar.setScheme("有");
            return calendar;
        }

    }

    /**
     * Read when a date is selected, so this may be set after rows are bound.
     */
    public void setOnCalendarClick(OnCalendarClick onCalendarClick) {
        this.onCalendarClick = onCalendarClick;
    }

    public interface OnCalendarClick {
        void onCalendarClick(Calendar calendar);
    }
}
