package com.soltezo.fix.server.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Weekday of a visit day and the earliest time an appointment may be set to. Dates as text go
 * through TimeUtils.getTime.
 */
public class DateUtils {

    /** Short weekday name of a timestamp in seconds, e.g. "周二"; "" when it is not a number. */
    public static String getWeekDay(String seconds) {
        try {
            return new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public static String getWeek(String seconds) {
        return getWeekDay(seconds);
    }

    /** No appointment in the past: the current time in milliseconds. */
    public static long getMinAppointmentTime() {
        return System.currentTimeMillis();
    }
}
