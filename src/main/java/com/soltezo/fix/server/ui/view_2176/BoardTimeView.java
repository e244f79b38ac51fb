/*
 * A row of five period buttons (day, week, month, year and a custom range) that highlights one
 * button at a time and reports the choice through an OnSelect listener. Clicks and setSelect both
 * go through setColor. setColor paints every button grey, paints the chosen one blue and, for the
 * four fixed periods, passes the button's text to onSelect. The custom button also opens a
 * TimeSlotPickerView. Its callback repaints the row, writes the chosen range into the custom
 * button and reports it through onTimeSelect as type 5. setOnSelect must be called before setData,
 * which uses the listener without a null check. onDestroy dismisses the picker if it is still
 * showing.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.TimeSlotPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BoardTimeView extends LinearLayout {
    private Context context;
    private View baseView;
    private OnSelect onSelect;

    @BindView(R.id.f_board_enginner_week)
    TextView selectWeek;
    @BindView(R.id.f_board_enginner_day)
    TextView selectDay;
    @BindView(R.id.f_board_enginner_mouth)
    TextView selectMouth;
    @BindView(R.id.f_board_enginner_year)
    TextView selectYear;
    @BindView(R.id.f_board_enginner_customer)
    TextView selectCustomer;

    private List<TextView> textViewList = new ArrayList<>();
    private TimeSlotPickerView timePicker;


    public BoardTimeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BoardTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_board_time, this, true);
        ButterKnife.bind(this, baseView);
        // The list order fixes the type codes: indices 0 to 4 hold day, week, month, year and
        // custom, so type n selects index n - 1. It is filled only after binding, so it holds the
        // bound views.
        textViewList = new ArrayList<>();
        textViewList.add(selectDay);
        textViewList.add(selectWeek);
        textViewList.add(selectMouth);
        textViewList.add(selectYear);
        textViewList.add(selectCustomer);
        // The picker offers years from 1990 to the current year, read once when the view is built,
        // and its wheels do not wrap around.
        timePicker = new TimeSlotPickerView(context, TimePickerView.Type.YEAR_MONTH_DAY, null);
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        timePicker.setRange(1990, nowYear);
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new TimeSlotPickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date starTime, Date endTime) {
                // Without a listener the chosen range is dropped entirely, including the repaint.
                if (onSelect != null) {
                    for (TextView textView : textViewList) {
                        textView.setBackground(context.getResources().getDrawable(R.drawable.bg_c_gray));
                        textView.setTextColor(context.getResources().getColor(R.color._262626));
                    }
                    String text = getTimeString(starTime, endTime);
                    TextView textView = textViewList.get(4);
                    textView.setText(text);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_c));
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    // A smaller size lets a two-date text such as "03/05 ~ 03/12" fit inside the
                    // button.
                    textView.setTextSize(8);
                    onSelect.onTimeSelect(5, text, starTime, endTime);
                }
            }

            @Override
            public void onTimeShowError(String text) {
                onSelect.onTimeShowError(text);
            }

        });
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        if (timePicker.isShowing()) {
            timePicker.dismiss();
        }
    }

    /**
     * 设置默认数据
     *
     * @param startTime
     * @param endTime
     */
    public void setData(Date startTime, Date endTime) {
        // setColor with 5 only repaints, since type 5 is never reported there. The range is then
        // written, pushed into the picker as its current value and reported once through
        // onTimeSelect.
        setColor(5, selectCustomer.getText().toString());
        String text = getTimeString(startTime, endTime);
        TextView textView = textViewList.get(4);
        textView.setText(text);
        textView.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_c));
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setTextSize(8);
        timePicker.setTime(startTime, endTime);
        onSelect.onTimeSelect(5, text, startTime, endTime);
    }

    private String getTimeString(Date startTime, Date endTime) {
        // Only month and day are kept, so the year is lost: 5 March to 12 March gives "03/05 ~
        // 03/12". SimpleDateFormat uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        String startStr = format.format(startTime);
        String endStr = format.format(endTime);
        String text = startStr + " ~ " + endStr;
        return text;

    }

    @OnClick({R.id.f_board_enginner_week, R.id.f_board_enginner_day, R.id.f_board_enginner_mouth, R.id.f_board_enginner_year, R.id.f_board_enginner_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_board_enginner_week:
                setColor(2, selectWeek.getText().toString());
                break;
            case R.id.f_board_enginner_day:
                setColor(1, selectDay.getText().toString());
                break;
            case R.id.f_board_enginner_mouth:
                setColor(3, selectMouth.getText().toString());
                break;
            case R.id.f_board_enginner_year:
                setColor(4, selectYear.getText().toString());
                break;
            case R.id.f_board_enginner_customer:
                setColor(5, selectCustomer.getText().toString());
                timePicker.show();
                break;
        }
    }

    private void setColor(int number, String text) {
        for (TextView textView : textViewList) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_c_gray));
            textView.setTextColor(context.getResources().getColor(R.color._262626));
        }
        // Worked case: the week button passes 2, which picks index 1, selectWeek. For types 1 to 4
        // the custom button gets back its default label and size, which clears any range shown.
        // Type 5 keeps the range.
        TextView textView = textViewList.get(number - 1);
        textView.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_blue_c));
        textView.setTextColor(context.getResources().getColor(R.color.white));
        if (number != 5) {
            TextView textView1 = textViewList.get(4);
            textView1.setTextSize(15L);
            textView1.setText("自定义");
        }

        // Type 5 is not reported here; a custom range reaches the listener only through
        // onTimeSelect.
        if (onSelect != null) {
            if (number <= 4) {
                onSelect.onSelect(number, text);
            }
        }
    }

    /**
     * Values outside 1 to 5 are ignored and leave the highlight unchanged.
     */
    public void setSelect(int select) {
        switch (select) {
            case 1:
                setColor(1, selectDay.getText().toString());
                break;
            case 2:
                setColor(2, selectWeek.getText().toString());
                break;
            case 3:
                setColor(3, selectMouth.getText().toString());
                break;
            case 4:
                setColor(4, selectYear.getText().toString());
                break;
            case 5:
                setColor(5, selectCustomer.getText().toString());
                break;
        }
    }


    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }

    public interface OnSelect {
        /**
         * selectType is 1 to 4 for day, week, month and year, with the button's text as the second
         * argument. onTimeSelect always receives 5 and the formatted range.
         */
        void onSelect(int selectType, String weekDay);

        void onTimeSelect(int selectType, String weekDay, Date startTime, Date endTime);

        void onTimeShowError(String text);
    }

}
