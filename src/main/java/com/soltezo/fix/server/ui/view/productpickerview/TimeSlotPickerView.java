/*
 * Picks a start and end date with two tappable panels above a single WheelTime wheel. Tapping a
 * panel makes it the active side (slot 0 or 1) and moves the wheel to that side's stored time.
 * Each wheel change parses the wheel's time and writes it into the active side's Date, label and
 * seconds value; if the other side's label is blank, that side is derived through
 * TimeUtils.addYear or subtractYear. The constructor defaults the end to today's midnight and
 * derives the start from it. Submit checks the order and then TimeUtils.checkTimeInYear before
 * handing both Dates to the listener, and any error keeps the picker open.
 */
package com.soltezo.fix.server.ui.view.productpickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.productpickerview.view.BasePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.view.WheelTime;
import com.soltezo.fix.server.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSlotPickerView extends BasePickerView implements View.OnClickListener {

    WheelTime wheelTime;
    private LinearLayout left, right;
    private TextView star_title, start, end_title, end;
    private OnTimeSelectListener timeSelectListener;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * The Dates handed to the listener; starttime and endtime mirror them in epoch seconds, and
     * setCalendarTime and the order check use those seconds.
     */
    private Date startTimeDate, endTimeDate;
    /**
     * 0 means the start panel is active and 1 the end panel; onChange updates only the active
     * side.
     */
    private int slot = 0;
    private long starttime = 0, endtime = 0;
    private Context context;

    public TimeSlotPickerView(Context context, TimePickerView.Type type, String title) {
        super(context);
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.pickerview_time_slot, contentContainer);
        left = (LinearLayout) findViewByIdForContent(R.id.left);
        right = (LinearLayout) findViewByIdForContent(R.id.right);
        star_title = (TextView) findViewByIdForContent(R.id.star_time_title);
        start = (TextView) findViewByIdForContent(R.id.star_time);
        end_title = (TextView) findViewByIdForContent(R.id.end_time_title);
        end = (TextView) findViewByIdForContent(R.id.end_time);

        btnSubmit = findViewByIdForContent(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewByIdForContent(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Highlights the start panel in blue, greys the end panel, and reloads the wheel from
        // starttime.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slot = 0;
                star_title.setTextColor(context.getResources().getColor(R.color.blue_2180));
                start.setTextColor(context.getResources().getColor(R.color.blue_2180));
                end_title.setTextColor(context.getResources().getColor(R.color._262626));
                end.setTextColor(context.getResources().getColor(R.color._262626));
                setCalendarTime(String.valueOf(starttime));
            }
        });
        // Mirror of the left handler for the end side, reloading the wheel from endtime.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slot = 1;
                star_title.setTextColor(context.getResources().getColor(R.color._262626));
                start.setTextColor(context.getResources().getColor(R.color._262626));
                end_title.setTextColor(context.getResources().getColor(R.color.blue_2180));
                end.setTextColor(context.getResources().getColor(R.color.blue_2180));
                setCalendarTime(String.valueOf(endtime));

            }
        });
        tvTitle = (TextView) findViewByIdForContent(R.id.tvTitle);

        View view = findViewByIdForContent(R.id.timepicker);

        wheelTime = new WheelTime(view, type);
        // Fires when the wheel moves and keeps the active side in step with it.
        wheelTime.setOnChange(new WheelTime.OnChange() {
            @Override
            public void onChange() {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                Date date = null;
                try {
                    // Parses with WheelTime's shared format; an unparsable value is logged and
                    // leaves all fields unchanged.
                    date = WheelTime.dateFormat.parse(wheelTime.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date == null)
                    return;
                switch (slot) {
                    case 0:
                        startTimeDate = date;
                        start.setText(dateFormat.format(startTimeDate));
                        // Stored in seconds, so 1700000000000 ms becomes 1700000000.
                        starttime = startTimeDate.getTime() / 1000;
                        // Fills the end side only while its label is blank, so an end date already
                        // chosen is not overwritten.
                        if (TextUtils.isEmpty(end.getText().toString().trim())) {
                            Date date1 = TimeUtils.addYear(date);
                            end.setText(dateFormat.format(date1));
                            endtime = date1.getTime() / 1000;
                        }
                        break;
                    case 1:
                        if (date == null)
                            return;
                        endTimeDate = date;
                        end.setText(dateFormat.format(endTimeDate));
                        endtime = endTimeDate.getTime() / 1000;
                        if (TextUtils.isEmpty(start.getText().toString().trim())) {
                            Date date1 = TimeUtils.subtractYear(date);
                            start.setText(dateFormat.format(date1));
                            starttime = date1.getTime() / 1000;
                        }
                        break;
                }
            }
        });

        //默认设置为系统当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // The format/parse round trip cuts the current moment down to midnight of today in the
        // default time zone.
        try {
            endTimeDate = dateFormat.parse(dateFormat.format(new Date()));
            end.setText(dateFormat.format(endTimeDate));
            endtime = endTimeDate.getTime() / 1000;
            // The start defaults from the end through subtractYear, unless the layout already gave
            // its label text.
            if (TextUtils.isEmpty(start.getText().toString().trim())) {
                startTimeDate = TimeUtils.subtractYear(endTimeDate);
                start.setText(dateFormat.format(startTimeDate));
                starttime = startTimeDate.getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The wheel opens on the start date, which matches the initial slot of 0.
        setCalendarTime(String.valueOf(starttime));
    }

    /**
     * times holds epoch seconds as a decimal string. Empty input falls back to
     * TimeUtils.getServerTime, or to the device clock in seconds when that is empty too.
     */
    private void setCalendarTime(String times) {
        Calendar calendar = Calendar.getInstance();
        String time = null;
        //默认设置为系统当前时间
        if (TextUtils.isEmpty(times))
            if (TextUtils.isEmpty(TimeUtils.getServerTime(context)))
                time = System.currentTimeMillis() / 1000 + "";
            else
                time = TimeUtils.getServerTime(context);
        else
            time = times;
        // Appending "000" turns seconds into milliseconds, so "1700000000" becomes 1700000000000.
        calendar.setTimeInMillis(Long.valueOf(time + "000"));
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based (March is 2) and are passed to setPicker unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute, time);
    }

    public void setRange(int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    /**
     * Moves the wheel only; the start/end fields and labels stay as they were. A null date means
     * now.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute, String.valueOf(calendar.getTimeInMillis() / 1000));
    }

    /**
     * Replaces both sides and their labels, then shows the start date on the wheel; slot is left
     * unchanged.
     */
    public void setTime(Date startTime, Date endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        startTimeDate = startTime;
        start.setText(dateFormat.format(startTimeDate));
        starttime = startTimeDate.getTime() / 1000;
        endTimeDate = endTime;
        end.setText(dateFormat.format(endTimeDate));
        endtime = endTimeDate.getTime() / 1000;
        Calendar calendar = Calendar.getInstance();
        if (startTime == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(startTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute, String.valueOf(startTimeDate.getTime() / 1000));
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    /**
     * Cancel closes. Submit with a listener first rejects a start after the end (a zero endtime
     * skips this check), then asks TimeUtils.checkTimeInYear about the span; either failure sends
     * a message to onTimeShowError and keeps the picker open. Without a listener, submit just
     * closes.
     */
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (timeSelectListener != null) {
                // For example, a starttime of 1700086400 with an endtime of 1700000000 gives the
                // order error.
                if (starttime > endtime && endtime != 0) {
                    timeSelectListener.onTimeShowError("结束时间需在开始时间之后");
                    return;
                }
                if (TimeUtils.checkTimeInYear(startTimeDate, endTimeDate))
                    timeSelectListener.onTimeSelect(startTimeDate, endTimeDate);
                else {
                    timeSelectListener.onTimeShowError("时间最大查询跨度为1年");
                    return;
                }

            }
        }
        dismiss();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * onTimeSelect receives the validated range; onTimeShowError receives a user-facing message
     * when validation fails.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date startTime, Date endTime);

        void onTimeShowError(String msg);

    }


}
