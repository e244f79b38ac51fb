package com.soltezo.fix.server.ui.view.productpickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.ui.view.productpickerview.view.BasePickerView;
import com.soltezo.fix.server.ui.view.productpickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Date picker: cancel, title and confirm over the year/month/day wheels; confirm hands the chosen
 * day to the listener. Its Type also tells the other pickers what their wheel shows.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, ORDERTYPE, PRODUCT, REPORTCOMPANY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final WheelTime wheelTime;
    private final TextView title;
    private OnTimeSelectListener listener;

    /**
     * @param showTime unused by the day wheels; kept for the callers' signature
     */
    public TimePickerView(Context context, Type type, String title, boolean showTime) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(p, p, p, p);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        bar.addView(cancel);
        this.title = new TextView(context);
        this.title.setGravity(Gravity.CENTER);
        this.title.setText(title);
        bar.addView(this.title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextColor(Color.parseColor("#1E88E5"));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        contentContainer.addView(root);
        wheelTime = new WheelTime(wheels, type);
        setTime(null);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        listener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()));
                    } catch (ParseException e) {
                        listener.onTimeSelect(null);
                    }
                }
                dismiss();
            }
        });
    }

    /** Shows the given day, today when null. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), String.valueOf(c.getTimeInMillis() / 1000));
    }

    public void setRange(int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
        setTime(null);
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}
