package com.soltezo.fix.server.ui.view.citypickerview;

import android.content.Context;

import java.util.Date;

/**
 * Appointment time picker of the order pages: an AppointmentTimePicker (date and time wheels in a
 * popup, shown as soon as it is built) whose result goes to an OnCityPickListener as
 * ("yyyy-MM-dd HH:mm", "yyyy-MM-dd").
 */
public class CityPicker {

    /** The pages override onSelected or onPicked. */
    public static abstract class OnCityPickListener {
        public void onSelected(String... values) {
        }

        public void onPicked(String... values) {
        }

        public void onCancel() {
        }
    }

    private final AppointmentTimePicker picker;
    private OnCityPickListener listener;

    private CityPicker(Builder builder) {
        AppointmentTimePicker.Builder b = new AppointmentTimePicker.Builder(builder.context)
                .textSize(builder.textSize)
                .backgroundPop(builder.backgroundColor)
                .itemPadding(builder.padding);
        if (builder.minDate != null) {
            b.setTime(builder.minDate);
        }
        picker = b.build();
        picker.setOnPickItemClickListener(new AppointmentTimePicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... values) {
                if (listener != null) {
                    listener.onSelected(values);
                    listener.onPicked(values);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void show() {
        picker.show();
    }

    public void setOnCityPickListener(OnCityPickListener listener) {
        this.listener = listener;
    }

    public void setOnPickListener(OnCityPickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final Context context;
        private int textSize = AppointmentTimePicker.DEFAULT_TEXT_SIZE;
        private int backgroundColor = 0xa0000000;
        private int padding = 5;
        private int visibleItems = 5;
        private Date minDate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textSize(int textSize) {
            return setTextSize(textSize);
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            return setBackgroundColor(color);
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder padding(int padding) {
            return setPadding(padding);
        }

        /** Rows shown per wheel; the appointment wheels keep their own count. */
        public Builder setVisibleItems(int count) {
            this.visibleItems = count;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return setVisibleItems(count);
        }

        /** Earliest time offered; the wheels start there. */
        public Builder setMinDate(Date date) {
            this.minDate = date;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
