/*
 * Static helpers that convert epoch timestamps between seconds and milliseconds, format them with
 * SimpleDateFormat patterns in the device time zone, and build month, day, time-slot and KPI
 * ranges. Timestamps mostly travel as decimal strings. A seconds string becomes milliseconds by
 * appending the SECOND2MILLISECOND suffix, and goes back by dropping its last three characters, so
 * most methods depend on second2Millis and millis2Second. getRange groups calendar entries into
 * month ranges built by getFirstOfMonth and getLastOfMonth. The appointment methods pick the time
 * label shown for an order, and the java.time methods return day, week, month and year bounds in
 * epoch seconds. Each call creates its own Calendar or formatter, and the shown code only reads
 * the static fields.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.ListTimeBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ProjectCalendarListBean;
import com.soltezo.fix.server.bean.TimeBean;
import com.soltezo.fix.server.bean.entity.CalendarRangeBean;
import com.soltezo.fix.server.bean.entity.KPITimeBean;
import com.soltezo.fix.server.bean.entity.ProjectCalendarBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtils {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000. get30Day, getTomorrowTimeMillisLong and
     * ONEDAY_BIGDECIMAL use it.
     */
    public static long ONEDAY = 86400000L;
    /**
     * Seconds in a day. getMessageTime uses it to step back from today's midnight to yesterday's.
     */
    public static long ONEDAY_SECOND =86400L;
    /**
     * One hour in milliseconds. The product 3,600,000 is computed in int and fits before it is
     * widened to long.
     */
    public static long ONE_HOUR =60*60*1000;
    /**
     * Cache key that getServerTime reads through CacheUtils.
     */
    private static String SERVER_TIME = "SERVER_TIME";


    /**
     * BigDecimal copy of ONEDAY. checkTime uses it as the split threshold and getTimePoint(String)
     * as the backward step.
     */
    public static BigDecimal ONEDAY_BIGDECIMAL = new BigDecimal(ONEDAY);
    /**
     * A 5000 ms threshold compared against in checkTimeFiveSeconds and checkTimeFiveSeconds2.
     */
    public static BigDecimal FIVE_SECONDS_BIGDECIMAL = new BigDecimal(5000L);

    /**
     * Suffix that turns a seconds string into a milliseconds string, so "123" becomes "123000"
     * before Long.parseLong.
     */
    private static final String SECOND2MILLISECOND = "000";


    /** HH:mm:ss 时:分:秒 */
    public static final String HHMMSS = "HH:mm:ss";

    /** HH:mm 时:分 */
    public static final String HHMM = "HH:mm";
    /**
     * Hour of day only, 00 to 23.
     */
    public static final String HH = "HH";

    /** yyyy MM dd HH:mm:ss 年月日 时分秒 24小时 */
    public static final String YYYYMMDDHHMM = "yyyy MM dd HH:mm:ss";

    /** yyyyMMdd 年月日*/
    public static final String YYYYMMDD = "yyyyMMdd";

    /** yyyyMM 年月 */
    public static final String YYYYMM = "yyyyMM";

    /** yyyy 年 */
    public static final String YYYY = "yyyy";

    /** yyyy-MM-dd  HH:mm 年月日 时分 24小时*/
    public static final String YYYYMMDDHHMM_USE_LINE = "yyyy-MM-dd  HH:mm";
    /**
     * Month and day, two spaces, then 24-hour time. getMMDD_hhmmTime uses it.
     */
    public static final String YYYYMMDDHHMM_USE_LINE1 = "MM-dd  HH:mm";
    /**
     * Full date with dashes plus 24-hour time including seconds.
     */
    public static final String YYYYMMDDHHMM_USE_CHINESE = "yyyy-MM-dd HH:mm:ss";

    /** MM-dd */
    public static final String MMDD_USE_LINE = "MM-dd";

    /**
     * Month-day with 24-hour time including seconds, no year.
     */
    public static final String MM_dd_HH_mm_ss = "MM-dd HH:mm:ss";

    /** yyyy-MM-dd */
    public static final String YYYYMMDD_USE_LINE = "yyyy-MM-dd";

    /** yy/MM/dd */
    public static final String YYMMDD_USE_LINE = "yy/MM/dd";
    /**
     * Four-digit year with slash separators.
     */
    public static final String YYYYMMDD_USE_LINE2 = "yyyy/MM/dd";
    /**
     * Four-digit year with dot separators.
     */
    public static final String YYYYMMDD_USE_PROGRESS = "yyyy.MM.dd";

    /** yyyy年MM月dd日 */
    public static final String YYYYMMDD_USE_CHINESE = "yyyy年MM月dd日";
    /**
     * Chinese year-month-day followed by 24-hour hour and minute.
     */
    public static final String YYYYMMDD_USE_CHINESE2 = "yyyy年MM月dd日 HH:mm";

    /** MM月dd日 HH:mm*/
    public static final String MMDDHHMM_USE_CHINESE = "MM月dd日  HH:mm";

    /** dd日 */
    public static final String DD_USE_CHINESE = "dd日";
    /**
     * Chinese month and day without year. timesOne uses it for the day labels in getTimeList.
     */
    public static final String MMDD_USE_CHINESE = "MM月dd日";

    /**
     * Chinese month only.
     */
    public static final String MM_USE_CHINESE = "MM月";

    /**
     * Eight three-hour slots covering the whole day. Index i covers hours 3i to 3i+3, which is why
     * getTodayTimeList can use hour / 3 as the first index.
     */
    private static final String[] text = {"00:00 — 03:00",
            "03:00 — 06:00","06:00 — 09:00","09:00 — 12:00","12:00 — 15:00",
            "15:00 — 18:00","18:00 — 21:00","21:00 — 24:00"};

    /**
     * Seconds in an hour (3600), unlike ONE_HOUR which is in milliseconds. getColor and getColor2
     * compare deltas in seconds against it.
     */
    private static long hour = 60*60;

    /**
     * Builds one CalendarRangeBean per calendar month, from the month of min_datetime to the month
     * of max_datetime inclusive, both given as epoch seconds. It then gives each month the entries
     * from projectCalendar.getList() whose datetime lies between that month's first-day and
     * last-day midnights, stamping year, month and day onto each matched entry. For example, a min
     * in November and a max in February of the next year yield four ranges.
     */
    public static List<CalendarRangeBean> getRange(ProjectCalendarListBean projectCalendar){

        // A missing bean or a missing bound returns null, not an empty list.
        if (projectCalendar == null || projectCalendar.getMin_datetime() == null || projectCalendar.getMax_datetime() == null)
            return null;

        //最小值
        Calendar min = Calendar.getInstance();
        // The seconds string gets "000" appended and is read as milliseconds. The Calendar then
        // splits it into fields in the device's default zone.
        min.setTime(new Date(Long.parseLong(projectCalendar.getMin_datetime()+SECOND2MILLISECOND)));
        int min_year = min.get(Calendar.YEAR);
        int min_month = min.get(Calendar.MONTH)+1;
        int min_day = min.get(Calendar.DAY_OF_MONTH);

        //最大值
        Calendar max = Calendar.getInstance();
        max.setTime(new Date(Long.parseLong(projectCalendar.getMax_datetime() + SECOND2MILLISECOND)));
        int max_year = max.get(Calendar.YEAR);
        int max_month = max.get(Calendar.MONTH)+1;
        int max_day = max.get(Calendar.DAY_OF_MONTH);

        List<CalendarRangeBean> range = new ArrayList<>();

        // Only these copies are advanced by the loop. The unsuffixed values keep the original
        // bounds.
        int min_year_bak = min_year;
        int min_month_bak = min_month;
        int max_year_bak = max_year;
        int max_month_bak = max_month;

        // Compares (year, month) pairs. For November to February: 11, 12, then the year rolls to 1
        // and 2, and the loop stops at 3. If min is after max, no range is built and an empty list
        // is returned.
        while (min_year_bak < max_year_bak || (min_year_bak == max_year_bak && min_month_bak <= max_month_bak)){


            int[] first = getFirstOfMonth(min_year_bak,min_month_bak);
            int[] last = getLastOfMonth(min_year_bak,min_month_bak);

            // The bean receives year, month, day and midnight seconds of the first day, then the
            // same four values for the last day.
            range.add(new CalendarRangeBean(first[0],first[1],first[2],first[3],
                    last[0],last[1],last[2],last[3]));

            // After December the counter rolls to January of the following year.
            min_month_bak ++;
            if (min_month_bak > 12){
                min_year_bak ++;
                min_month_bak = 1;
            }
        }

        // Every entry is tested against every month range. Matching entries are mutated in place
        // rather than copied.
        List<ProjectCalendarBean> list = projectCalendar.getList();

        for (int i = 0;i < range.size();i++){
            List<ProjectCalendarBean> datas = new ArrayList<>();
            for (ProjectCalendarBean data : list){
                // Both bounds are inclusive: a day's entry is at its 00:00, and the upper bound is
                // 00:00 of the last day of the month.
                if (range.get(i).getMinTime() <= Integer.valueOf(data.getDatetime()) && Integer.valueOf(data.getDatetime()) <= range.get(i).getMaxTime()){
                    Calendar calendar = Calendar.getInstance();
                    // Re-splits the same seconds value into calendar fields so the entry carries
                    // its own year, month and day.
                    calendar.setTime(new Date(Long.parseLong(data.getDatetime()+SECOND2MILLISECOND)));
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    // These setters change the entry object from projectCalendar's list itself, so
                    // the caller's list sees the new fields.
                    data.setYear(year);
                    data.setMonth(month);
                    data.setDay(day);

                    datas.add(data);
                }
            }
            // Every range gets a fresh list, which stays empty when no entry falls in that month.
            range.get(i).setList(datas);
        }

        return range;
    }


















    /**
     *  获取指定日期第一天
     *  @param year 年
     *  @param month 月
     */
    public static int[] getFirstOfMonth(int year, int month) {

        // Result layout is [year, month 1 to 12, day of month, epoch seconds of that day's 00:00
        // in the device zone].
        int[] first = new int[4];

        Calendar cal_first = Calendar.getInstance();
        // clear() unsets every field, including milliseconds left over from getInstance(), so the
        // computed instant is exactly midnight.
        cal_first.clear();
        cal_first.set(Calendar.YEAR,year);
        // Calendar months are zero-based, so month 3 is stored as index 2.
        cal_first.set(Calendar.MONTH, month - 1);

        // The smallest valid day of any month is 1.
        cal_first.set(Calendar.DATE, cal_first.getActualMinimum(Calendar.DAY_OF_MONTH));//数值取当月的第一天

        cal_first.set(Calendar.HOUR_OF_DAY,0);
        cal_first.set(Calendar.MINUTE,0);
        cal_first.set(Calendar.SECOND,0);

        first[0] = cal_first.get(Calendar.YEAR);
        first[1] = cal_first.get(Calendar.MONTH)+1;
        first[2] = cal_first.get(Calendar.DAY_OF_MONTH);
        // Seconds are narrowed to int through a string. Integer.valueOf throws
        // NumberFormatException if the value does not fit.
        first[3] = Integer.valueOf(String.valueOf(cal_first.getTimeInMillis() / 1000));//秒

        return first;
    }

    /**
     *  获取指定日期最后一天
     *  @param year 年
     *  @param month 月
     */
    public static int[] getLastOfMonth(int year, int month) {

        // Same layout as getFirstOfMonth, but for the month's last day.
        int[] last = new int[4];

        Calendar cal_last = Calendar.getInstance();
        cal_last.clear();
        cal_last.set(Calendar.YEAR,year);
        cal_last.set(Calendar.MONTH, month - 1);

        // getActualMaximum honours month length and leap years, so February yields 29 in a leap
        // year and 28 otherwise.
        cal_last.set(Calendar.DATE, cal_last.getActualMaximum(Calendar.DAY_OF_MONTH));//数值取当月的最后一天

        // The time is set to 00:00, so last[3] marks the start of the last day, not its end.
        cal_last.set(Calendar.HOUR_OF_DAY,0);
        cal_last.set(Calendar.MINUTE,0);
        cal_last.set(Calendar.SECOND,0);

        last[0] = cal_last.get(Calendar.YEAR);
        last[1] = cal_last.get(Calendar.MONTH)+1;
        last[2] = cal_last.get(Calendar.DAY_OF_MONTH);
        // Same int narrowing as getFirstOfMonth. An out-of-range value throws
        // NumberFormatException.
        last[3] = Integer.valueOf(String.valueOf(cal_last.getTimeInMillis() / 1000));//秒

        return last;
    }

    /**
     *  最大时间最小时间
     *  @param time 秒
     */
    public static int[] getMinOrMaxTime(String time){
        // A null or empty input returns {0, 0, 0}.
        int[] date = new int[3];

        // TextUtils.isEmpty already covers null. The first test only short-circuits earlier.
        if (time == null || TextUtils.isEmpty(time))
            return date;

        //最小值
        Calendar min = Calendar.getInstance();
        // Treats the input as epoch seconds by appending "000", then reads year, 1-based month and
        // day in the device zone.
        min.setTime(new Date(Long.parseLong(time+SECOND2MILLISECOND)));
        int min_year = min.get(Calendar.YEAR);
        int min_month = min.get(Calendar.MONTH)+1;
        int min_day = min.get(Calendar.DAY_OF_MONTH);

        date[0] = min_year;
        date[1] = min_month;
        date[2] = min_day;

        return date;
    }

    /**
     * 获取服务器时间
     * @param context
     * @return
     */
    public static String getServerTime(Context context) {
        // Reads the cached value stored under SERVER_TIME, defaulting to null.
        String time = CacheUtils.getString(context, SERVER_TIME, null);

        // Null and empty are returned unchanged, so callers must handle both.
        if (TextUtils.isEmpty(time)){

            return time;

        }else {

            // A stored "0" counts as no server time and becomes null. A non-numeric value throws
            // NumberFormatException.
            if (Integer.valueOf(time) == 0)
                return null;

            return time;
        }

    }

    /**
     * 时间戳 秒 --> 指定格式 时间
     */
    public static String getTimeForSecond(Serializable time,String type){

        // -1 marks "no usable input". It is also the result for any Serializable other than Long
        // or String, such as an Integer, and that case ends in "".
        long time_result = -1;
        if (time != null){
            if (time instanceof Long){
                // A Long is taken as seconds and multiplied to milliseconds.
                time_result = (long)time * 1000;

            }else if (time instanceof String){
                // A String is taken as seconds and turned into milliseconds by appending three
                // zeros before parsing.
                time_result = Long.parseLong((String)time+SECOND2MILLISECOND);
            }
        }

        if (time_result != -1){
            // Formats in the device's default zone with the caller's pattern. An invalid pattern
            // makes the SimpleDateFormat constructor throw IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            return sdf.format(new Date(time_result));
        }else {
            return "";
        }

    }

    /**
     * 时间戳 毫秒 --> 指定格式 时间
     */
    public static String getTimeForMillis(Serializable time,String type){

        // Same -1 sentinel as getTimeForSecond, but both Long and String input are already in
        // milliseconds.
        long time_result = -1;

        if (time != null){
            if (time instanceof Long){
                time_result = (long)time;
            }else if (time instanceof String){
                time_result = Long.parseLong(String.valueOf(time));
            }
        }

        if (time_result != -1){
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            return sdf.format(new Date(time_result));
        }else {
            return "";
        }

    }

    /**
     * second 秒 - 毫秒
     * @param time
     * @return
     */
    public static String second2Millis(String time){
        // Pure string concatenation, so "45" becomes "45000". Null would become "null000".
        return time+SECOND2MILLISECOND;
    }

    /**
     * millis 毫秒 - 秒
     * @param time
     * @return
     */
    public static String millis2Second(String time){
        // Drops the last three characters, so "45999" becomes "45". The value truncates rather
        // than rounds, and input shorter than three characters throws
        // StringIndexOutOfBoundsException.
        return time.substring(0,(time.length()-3));
    }

    /**
     * 按type格式将时间转换为毫秒时间戳
     * @param time
     * @param type
     * @return
     */
    public static String dateToStamp(String time,String type) {

        try {
            // Parses in the device's default zone. The result is a milliseconds string, and a
            // ParseException yields "".
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            Date date = sdf.parse(time);
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据不同时间格式,返回字符串时间
     *
     * @return
     */
    public static String getYYYYMMDDHHMM(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDDHHMM_USE_LINE);// 这个是你要转成后的时间的格式
        Long timesamp = Long.valueOf(time);
        // Input is epoch seconds and must fit in an int, or parseInt throws. The multiply by 1000L
        // happens in long, so it does not overflow.
        String birthday = sdf.format(new Date(Integer.parseInt(time) * 1000L));
        return birthday;
    }

    /**
     * 根据不同时间格式,返回字符串时间
     *
     * @return
     */
    public static String getMMDD_hhmmTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDDHHMM_USE_LINE1);// 这个是你要转成后的时间的格式
        Long timesamp = Long.valueOf(time);
        // Same seconds-to-milliseconds path as getYYYYMMDDHHMM, with the month-day pattern.
        String birthday = sdf.format(new Date(Integer.parseInt(time) * 1000L));
        return birthday;
    }

    public static String getTime(String time,String type) {
        // Null or empty input yields the placeholder "--" instead of throwing.
        if (time != null && !TextUtils.isEmpty(time)){
            SimpleDateFormat sdf = new SimpleDateFormat(type);// 这个是你要转成后的时间的格式
            Long timesamp = Long.valueOf(time);
            // The seconds string must fit in an int. The 1000L factor keeps the product in long.
            String birthday = sdf.format(new Date(Integer.parseInt(time) * 1000L));
            return birthday;
        }

        return "--";

    }

    public static String getTime(long time, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);// 这个是你要转成后的时间的格式
        // time is in seconds. Multiplying a long by 1000 stays in long.
        String birthday = sdf.format(new Date(time * 1000));
        return birthday;
    }

    /**
     * 获取当前时间戳，以秒为单位
     *
     * @return
     */
    public static String getCurrentTime() {
        // Integer division truncates the current millisecond fraction.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 获取当前时间戳，以毫秒为单位
     *
     * @return
     */
    public static String getCurrentTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 获取当前时间戳,长整型
     *
     * @return
     */
    public static long getCurrentTimeMillisLong() {
        return  System.currentTimeMillis();
    }

    /**
     * 获取当前时间加一天，以毫秒为单位，长整型
     *
     * @return
     */
    public static long getTomorrowTimeMillisLong() {
        // Adds a fixed 24 hours, not one calendar day.
        return System.currentTimeMillis() + ONEDAY;
    }

    /**
     * 获取当前时间加一小时，以毫秒为单位，长整型
     *
     * @return
     */
    public static long getNextHourTimeMillisLong() {
        return System.currentTimeMillis() + ONE_HOUR;
    }

    /**
     * 获取当前时间后的30天的时间戳,以毫秒为单位
     * @return
     */
    public static List<String> get30Day(){

        // Returns 30 millisecond strings. The first is the current instant, and each next one is
        // 24 hours later.
        List<String> times = new ArrayList<>();

        long current = getCurrentTimeMillisLong();

        for (int i = 0; i < 30; i++) {

            // i is int but ONEDAY is long, so the product is computed in long.
            long time = current + i*ONEDAY;

            times.add(String.valueOf(time));

        }
        return times;
    }


    /**
     * 获取三十天的文字时期
     */
    public static List<TimeBean> getTimeList(){

        // Builds 30 TimeBeans from get30Day, each holding its millisecond string, a weekday label
        // from stringData and an MM月dd日 label from timesOne.
        List<TimeBean> timeList = new ArrayList<>();

        List<String> times = TimeUtils.get30Day();

        for (String time : times) {
            TimeBean bean =  new TimeBean();

            String week = TimeUtils.stringData(time);

            bean.setWeek(week);

            bean.setData(timesOne(time));

            bean.setTime(time);

            timeList.add(bean);
        }

        // The first three entries get the prefixes 今天, 明天 and 后天, so entry 0 shows as "今天(周X)" in
        // the list and "今天MM月dd日(周X)" in the dialog. Later entries show only the date and weekday.
        for (int i = 0; i < timeList.size(); i++) {

            switch (i){

                case 0:
                    timeList.get(i).setListShow("今天" + "(" + timeList.get(i).getWeek() + ")");

                    timeList.get(i).setDialogShow("今天"+timeList.get(i).getData()  + "(" + timeList.get(i).getWeek() + ")");

                    break;
                case 1:
                    timeList.get(i).setListShow("明天" + "(" + timeList.get(i).getWeek() + ")");

                    timeList.get(i).setDialogShow("明天"+timeList.get(i).getData()  + "(" + timeList.get(i).getWeek() + ")");

                    break;
                case 2:
                    timeList.get(i).setListShow("后天" + "(" + timeList.get(i).getWeek() + ")");

                    timeList.get(i).setDialogShow("后天"+timeList.get(i).getData()  + "(" + timeList.get(i).getWeek() + ")");

                    break;
                default:
                    timeList.get(i).setListShow(timeList.get(i).getData()  + "(" + timeList.get(i).getWeek() + ")");

                    timeList.get(i).setDialogShow(timeList.get(i).getData()  + "(" + timeList.get(i).getWeek() + ")");

                    break;
            }

        }

        return timeList;
    }

    /**
     * 获取八个时间段
     * @param time
     * @return
     */
    public static List<TimeBean> getTodayTimeList(String time){

        // time is a millisecond string, read in the device zone.
        Calendar cNow = Calendar.getInstance();

        cNow.setTime(new Date(Long.valueOf(time)));

        int hour = cNow.get(Calendar.HOUR_OF_DAY);

        // Example: 14:xx gives hour 14, 14 / 3 = 4, so the list starts at "12:00 — 15:00" and
        // holds four slots.
        return getTimeList(hour/3);

    }

    /**
     * Returns the slots from index what through the last one. A value of 8 or more gives an empty
     * list, and a negative value throws ArrayIndexOutOfBoundsException.
     */
    public static List<TimeBean> getTimeList(int what){

        List<TimeBean> timeList = new ArrayList();

        for (int i = what; i < text.length; i++) {

            timeList.add(new TimeBean(text[i]));

        }

        return timeList;

    }

    public static List<TimeBean> getTimeList(String time){

        int what = 0;

        // Starts at index 0, so all eight slots are returned.
        return getTimeList(what);

    }


    public static String timesOne(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(MMDD_USE_CHINESE);//这个是你要转成后的时间的格式
        Long timesamp = Long.valueOf(time);
        // Input is a millisecond string, formatted as month and day in the device zone.
        String birthday = sdf.format(new Date(timesamp));
        return birthday;
    }

    /**
     * 将传来的date 中已经保存的 时间 强制设置为 0
     *
     * @param time
     * @return
     */
    public static String taday0Time(String time) {
        // Formats the timestamp to yyyyMMdd and parses it back, which drops the time of day. The
        // result is local midnight of that day as a milliseconds string, or "" if parsing fails.
        String dateTime = getTimeForMillis(time, TimeUtils.YYYYMMDD);
        return dateToStamp(dateTime, TimeUtils.YYYYMMDD);
    }

    /**
     * 将date时间转化为周几
     */
    public static String stringData(String time){

        Calendar cNow = Calendar.getInstance();

        // time is a millisecond string.
        cNow.setTime(new Date(Long.valueOf(time)));

        String year = String.valueOf(cNow.get(Calendar.YEAR));

        String month = String.valueOf(cNow.get(Calendar.MONTH)+1);

        String day = String.valueOf(cNow.get(Calendar.DAY_OF_MONTH));

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The chain below maps it
        // to 日, then 一 through 六.
        String week = String.valueOf(cNow.get(Calendar.DAY_OF_WEEK));

        if("1".equals(week)){
            week = "日";
        }else if("2".equals(week)){
            week = "一";
        }else if("3".equals(week)){
            week = "二";
        }else if("4".equals(week)){
            week = "三";
        }else if("5".equals(week)){
            week = "四";
        }else if("6".equals(week)){
            week = "五";
        }else if("7".equals(week)){
            week = "六";
        }

        return "周" + week;

    }

    /**
     * = 根据消息时间 得到 消息应该显示的时间
     *     今天显示 10:10
     *     昨天显示 昨天 10:10
     *     更早显示 yyyy-MM-dd  HH:mm
     */
    public static String getMessageTime(String time){

        // time is a message timestamp in seconds, compared below against today's local midnight in
        // seconds.
        if (TextUtils.isEmpty(time))
            return "";

        String currentTimeMillis = TimeUtils.getCurrentTimeMillis();//当前时间
        if (TextUtils.isEmpty(currentTimeMillis)) return "";

        // Today's local midnight, in milliseconds.
        String taday0Time = TimeUtils.taday0Time(currentTimeMillis);//今天0点时间
        if (TextUtils.isEmpty(taday0Time))    return "";

        // Converts midnight to seconds so it matches the unit of time.
        String seconds = TimeUtils.millis2Second(taday0Time);
        if (TextUtils.isEmpty(seconds))    return "";


        BigDecimal bigTaday0Time = new BigDecimal(seconds);//今天0点时间
        BigDecimal bigmessageTime = new BigDecimal(time);//时间
        BigDecimal oneday = new BigDecimal(ONEDAY_SECOND);

        // Three cases. Before yesterday's midnight (today's midnight minus 86400 s) shows the full
        // date. Between yesterday's and today's midnight shows "昨天 HH:mm". Today or later shows
        // HH:mm only. A non-numeric time makes the BigDecimal constructor throw
        // NumberFormatException.
        if (bigmessageTime.compareTo(bigTaday0Time) < 0) {//消息时间 早于 今天0点时间
            if (bigmessageTime.compareTo(bigTaday0Time.subtract(oneday)) < 0) {//消息时间 早于 昨天0点时间
                return getTimeForSecond(bigmessageTime.toString(), TimeUtils.YYYYMMDDHHMM_USE_LINE);
            } else {
                return "昨天 " + getTimeForSecond(bigmessageTime.toString(), TimeUtils.HHMM);
            }
        } else {
            return getTimeForSecond(bigmessageTime.toString(), TimeUtils.HHMM);
        }
    }

    /**
     * Picks one time label for a task, first match wins. The order is: execution start time for
     * order type 4, then the service appointment time, then the customer appointment time, then
     * null if either task timeout flag is 1, else the task's state time. getOrder() and
     * getOrder_task() must be non-null, and isNull counts "0" as unset. Every label is black.
     */
    public static ListTimeBean getTaskAppointmentTime(OrderDetailBean bean) {
        ListTimeBean listTimeBean = null;
        //订单已完成
        boolean finish = OrderStatsUtils.isTaskFinish(bean.getOrder_task().getState());

        //执行时间
        if (bean.getOrder().getOrder_type() == 4 && !TimeUtils.isNull(bean.getOrder().getStart_time())){
            // Only order type 4 with a start time set reaches this branch.
            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("执行时间 " + bean.getOrder().getStart_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }else if(bean.getOrder_service() != null && !TimeUtils.isNull(bean.getOrder_service().getServicer_appointment_time())){

            // order_service is optional here. It is null-checked before its appointment time is
            // read.
            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("客服预约" +  bean.getOrder_service().getServicer_appointment_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        } else if (!TimeUtils.isNull(bean.getOrder().getAppointment_time())) {

            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("客户预约" + bean.getOrder().getAppointment_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }else if (bean.getOrder_task().getIs_unfinish_timeout() == 1 ||
                bean.getOrder_task().getIs_untreated_timeout() == 1){//逾时
            // null tells the caller to show no time label for an overdue task.
            return null;


        } else {
            listTimeBean = new ListTimeBean();
            // The state time is used as-is, with no prefix.
            listTimeBean.setTime(bean.getOrder_task().getState_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }

    }




    /**
     * Same priority as getTaskAppointmentTime. The differences are that the timeout test uses
     * order_service.is_timeout, which is null-checked first, and the fallback label is the order's
     * state time instead of the task's.
     */
    public static ListTimeBean getReportAppointmentTime(OrderDetailBean bean) {
        ListTimeBean listTimeBean = null;
        //订单已完成
        boolean finish = OrderStatsUtils.isFinish(bean.getOrder().getState());

        //执行时间
        if (bean.getOrder().getOrder_type() == 4 && !TimeUtils.isNull(bean.getOrder().getStart_time())){
            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("执行时间 " + bean.getOrder().getStart_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }else if(bean.getOrder_service() != null && !TimeUtils.isNull(bean.getOrder_service().getServicer_appointment_time())){

            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("客服预约" +  bean.getOrder_service().getServicer_appointment_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        } else if (!TimeUtils.isNull(bean.getOrder().getAppointment_time())) {

            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("客户预约" + bean.getOrder().getAppointment_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }else if (bean.getOrder_service() != null && bean.getOrder_service().getIs_timeout() == 1  ){//逾时
            // Reached only when none of the three times is set and order_service reports a
            // timeout.
            return null;


        } else {
            listTimeBean = new ListTimeBean();
            // The fallback label is the order's own state time, with no prefix.
            listTimeBean.setTime(bean.getOrder().getState_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }

    }

    /**
     * Same priority order again, but order_service is dereferenced without a null check, so it
     * must be non-null. The timeout test and the fallback both read order_service.
     */
    public static ListTimeBean getAppointmentTime(OrderDetailBean bean) {
        ListTimeBean listTimeBean = null;
        //订单已完成
        boolean finish = OrderStatsUtils.isFinish(bean.getOrder_service().getState());

        if (bean.getOrder().getOrder_type() == 4 && !TimeUtils.isNull(bean.getOrder().getStart_time())){
            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("执行时间 " + bean.getOrder().getStart_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }else if(!TimeUtils.isNull(bean.getOrder_service().getServicer_appointment_time())){

            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("客服预约" +  bean.getOrder_service().getServicer_appointment_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        } else if (!TimeUtils.isNull(bean.getOrder().getAppointment_time())) {

            listTimeBean = new ListTimeBean();
            listTimeBean.setTime("客户预约" + bean.getOrder().getAppointment_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }else if (bean.getOrder_service().getIs_timeout() == 1){//逾时
            // null again means no label for a timed-out service.
            return null;


        } else {
            listTimeBean = new ListTimeBean();
            // The fallback label is the service's state time.
            listTimeBean.setTime(bean.getOrder_service().getState_time());
            listTimeBean.setColorId(R.color.black);
            return listTimeBean;

        }


    }


    /**
     * Colors a deadline by how far ahead of now it is, in seconds. Finished items and unset times
     * return fixed colors first.
     */
    private static int getColor(String time, boolean is_finish) {

        if (is_finish) return R.color._898D99;

        if (TimeUtils.isNull(time)) return R.color.black;
        long time_Long = Long.parseLong(String.valueOf(time));

        long current = Long.parseLong(TimeUtils.getCurrentTime());

        // Example: a time three hours ahead gives delta 10800, which falls in the 2 to 4 hour
        // band.
        long delta = time_Long - current;
        // Bands: at least 4 hours ahead, 2 to 4 hours ahead, 0 to 2 hours ahead, and already past.
        // The last two share one color.
        if (delta >= 4 * hour) {
            return R.color._18cb9c;
        } else if (delta >= hour * 2 && delta < hour * 4) {
            return R.color.add_info_remark;
        } else if (delta >= 0 && delta < hour * 2) {
            return R.color._f7534f;
        } else if (delta < 0) {
            return R.color._f7534f;
        } else {
            return R.color.black;
        }
    }

    /**
     * The mirror of getColor: the delta is elapsed time since time, so older times move toward the
     * first color.
     */
    private static int getColor2(String time, boolean is_finish) {

        if (is_finish) return R.color._898D99;

        if (TimeUtils.isNull(time)) return R.color.black;
        long time_Long = Long.parseLong(String.valueOf(time));

        long current = Long.parseLong(TimeUtils.getCurrentTime());

        // A time in the future makes delta negative, and that falls to the final black branch.
        long delta = current - time_Long;
        if (delta >= 4 * hour) {
            return R.color._f7534f;
        } else if (delta >= hour * 2 && delta < hour * 4) {
            return R.color.add_info_remark;
        } else if (delta >= 0 && delta < hour * 2) {
            return R.color._18cb9c;
        }else{
            return R.color.black;
        }
    }


    private static boolean isNull(String time) {
        // Null, empty and the literal "0" all count as unset. Other zero-like strings such as "00"
        // do not.
        if (time == null || "".equals(time) || "0".equals(time) ||  TextUtils.isEmpty(time)){
            return true;
        }else {
            return false;
        }

    }

    /**
     * @todo 将时间段按天拆分
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return List<TimeBean>
     */
    public static List<TimeBean> checkDayTime(String startTime, String endTime) {

        // Takes start and end in seconds and returns milliseconds-string TimeBeans. A span of at
        // most one day gives a single bean, and longer spans are cut into day-long pieces.
        List<TimeBean> timeList = new ArrayList<>();

        // Both values are converted to milliseconds first, because checkTime compares against
        // ONEDAY_BIGDECIMAL in milliseconds.
        String startTime_Millis = TimeUtils.second2Millis(startTime);
        String endTime_Millis = TimeUtils.second2Millis(endTime);

        if(checkTime(startTime_Millis, endTime_Millis)){

            timeList = getTimeList(startTime_Millis,endTime_Millis);

        }else{

            TimeBean time = new TimeBean();
            time.setStartTime(startTime_Millis);
            time.setEndTime(endTime_Millis);

            timeList.add(time);

        }


        return timeList;

    }

    /**
     * @todo 拆分时间集合
     * @return
     */
    private static List<TimeBean> getTimeList(String startTime_Millis,String endTime_Millis){

        // Cuts backward from the end in 24-hour steps. Example: start 0 and end 216,000,000 gives
        // [129.6M, 216M], then [43.2M, 129.6M], then the remainder [0, 43.2M]. The list is ordered
        // latest first.
        List<TimeBean> timeList = new ArrayList<>();

        while(checkTime(startTime_Millis,endTime_Millis)){

            String startTime = getTimePoint(endTime_Millis);

            TimeBean timeBean = new TimeBean();
            timeBean.setStartTime(startTime);
            timeBean.setEndTime(endTime_Millis);

            timeList.add(timeBean);

            // The piece just added begins where the next, earlier piece will end, so the pieces
            // join without gaps.
            endTime_Millis = startTime;

        }

        // What is left, one day or less, becomes the last bean and starts at the original start.
        TimeBean timeBean = new TimeBean();
        timeBean.setStartTime(startTime_Millis);
        timeBean.setEndTime(endTime_Millis);

        timeList.add(timeBean);

        return timeList;

    }

    /**
     * @todo 判断结束时间与开始时间间隔是否大于一天
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean checkTime(String startTime,String endTime){

        // Both strings must be millisecond integers, or the BigDecimal constructor throws
        // NumberFormatException.
        BigDecimal bigStartTime = new BigDecimal(startTime);
        BigDecimal bigEndTime = new BigDecimal(endTime);

        // The comparison is strictly greater, so a span of exactly one day returns false.
        if ((bigEndTime.subtract(bigStartTime)).compareTo(ONEDAY_BIGDECIMAL)>0){
            return true;
        }else{
            return false;
        }

    }
    public static boolean checkTimeFiveSeconds(String startTime,String endTime){

        // Both inputs are seconds strings and are converted to milliseconds before comparing.
        BigDecimal bigStartTime = new BigDecimal(TimeUtils.second2Millis(startTime));
        BigDecimal bigEndTime = new BigDecimal(TimeUtils.second2Millis(endTime));

        // True only beyond 5000 ms. Six seconds apart gives 6000 > 5000, while exactly five
        // seconds gives false.
        if ((bigEndTime.subtract(bigStartTime)).compareTo(FIVE_SECONDS_BIGDECIMAL)>0){
            return true;
        }else{
            return false;
        }

    }

    public static boolean checkTimeFiveSeconds2(long startTime,String endTime){

        // Here startTime is already in milliseconds. Only endTime is a seconds string.
        BigDecimal bigStartTime = new BigDecimal(startTime);
        BigDecimal bigEndTime = new BigDecimal(TimeUtils.second2Millis(endTime));

        if ((bigEndTime.subtract(bigStartTime)).compareTo(FIVE_SECONDS_BIGDECIMAL)>0){
            return true;
        }else{
            return false;
        }

    }

    /**
     * @todo 前一天
     */
    private static String getTimePoint(String time){

        BigDecimal bigTime = new BigDecimal(time);

        // Returns the value minus 86,400,000 ms as a string. getTimeList(String, String) uses it
        // to step backward.
        return (bigTime.subtract(ONEDAY_BIGDECIMAL)).toString();

    }
    /**
     * @todo 原样返回时间
     */
    private static long getTimePoint(long time){

        BigDecimal bigTime = new BigDecimal(time);

        // Returns the value unchanged. addYear and subtractYear pass their date through it.
        return (bigTime).longValue();

    }

    /**
     * @todo 判断传入时间加一年后是否不早于removeDate
     * @param date  需要判断的时间
     * @param removeDate
     * @return
     */
    public static boolean checkTimeInYear(Date date, Date removeDate) {
        // Builds the same wall-clock moment one year later, then reports whether it is at or after
        // removeDate.
        Calendar cal = Calendar.getInstance();//使用日历类
        cal.setTime(date);//设置起时间
        int year = cal.get(Calendar.YEAR);//得到年

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        // The year is swapped by string formatting. The milliseconds of date are dropped because
        // the pattern stops at seconds. With the default lenient parsing, a February 29 source
        // rolls to March 1 in a non-leap year.
        String timeString = (year + 1) + "-" + sdf.format(date);//得到需要添加一年的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date d = formatter.parse(timeString);//格式化新时间

            // Logs both instants in milliseconds through Logutils.
            Logutils.e(""+d.getTime());
            Logutils.e(""+removeDate.getTime());

            if (d.getTime() >= removeDate.getTime()) {
                return true;
            }else{
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A ParseException results in false.
        return false;
    }

    /**
     * @todo 给时间加一年
     * @param date
     * @return
     */
    public static Date addYear(Date date){

        // The value passes through unchanged, so minusDate equals date.
        long minusTime = getTimePoint(date.getTime());

        Date minusDate = new Date(minusTime);

        Calendar cal = Calendar.getInstance();//使用日历类
        cal.setTime(minusDate);//设置起时间
        int year = cal.get(Calendar.YEAR);//得到年

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        // Same year-swap technique as checkTimeInYear: the time of day is kept to the second and
        // the milliseconds are lost.
        String timeString = (year + 1) + "-" + sdf.format(minusDate);//得到需要添加一年的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = formatter.parse(timeString);//格式化新时间
            return d;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns null if the rebuilt string cannot be parsed.
        return null;

    }

    /**
     * @todo 给时间减一年
     * @param date
     * @return
     */
    public static Date subtractYear(Date date){

        long minusTime = getTimePoint(date.getTime());

        Date minusDate = new Date(minusTime);

        Calendar cal = Calendar.getInstance();//使用日历类
        cal.setTime(minusDate);//设置起时间
        int year = cal.get(Calendar.YEAR);//得到年

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        // The year minus one is combined with the same month, day and time, so a February 29 rolls
        // forward to March 1 under lenient parsing.
        String timeString = (year - 1) + "-" + sdf.format(minusDate);//得到需要减去一年的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = formatter.parse(timeString);//格式化新时间
            return d;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;

    }



    /**
     * 工单离线时长，不足一天展示小时，不足小时 展示分钟
     * 开始到结束时间，从第一个时间比较到第二个
     * @return
     */
    public static SpannableStringBuilder checkTime(String name,long timeMillis) {
        // Names longer than five characters are cut to their first five before the label is built.
        String name_result = name;
        if (name.length() > 5) {
            name_result = name.substring(0, 5);
        }

        // 0 means no timestamp, and the label shows 离线 in the given color.
        if (timeMillis == 0){

            return getSpannableStringBuilder(name_result, "离线", 0xFF999999);
        }

        // timeMillis is read at a fixed UTC+8 offset while now comes from the device's default
        // zone. The two line up exactly only when the device zone is UTC+8.
        LocalDateTime sobLTD = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneOffset.ofHours(8));
        LocalDateTime sofLTD = LocalDateTime.now();
        // A timeMillis later than now gives a negative duration, so minutes is never above 59 and the
        // label reads as a negative number of minutes.
        Duration duration = Duration.between(sobLTD, sofLTD);

        // toMinutes truncates. Under 60 minutes shows minutes, under 24 hours shows hours,
        // otherwise days. So 90 minutes reads "1小时" and 30 hours reads "1天".
        long minutes = duration.toMinutes();

        if (minutes > 59) {
            long hours = duration.toHours();
            if (hours > 23) {
                return getSpannableStringBuilder(name_result, duration.toDays() + "天", 0xFFFF0000);
            } else {
                return getSpannableStringBuilder(name_result, hours + "小时", 0xFFF0623D);
            }
        } else {

            // Less than a full minute of difference shows 刚刚 instead of "0分钟".
            if (minutes == 0) {

                return getSpannableStringBuilder(name_result, "刚刚",
                        0xFF31C27C);
            } else {
                return getSpannableStringBuilder(name_result, minutes + "分钟",
                        0xFF31C27C);
            }

        }
    }

    private static SpannableStringBuilder getSpannableStringBuilder(String name, String time, int color) {
        // The text is name immediately followed by time. The two spans below split it at
        // name.length().
        SpannableStringBuilder builder = new SpannableStringBuilder(name + time);
        ForegroundColorSpan blackColor =
                new ForegroundColorSpan(0xFF262626);
        // EXCLUSIVE_EXCLUSIVE keeps each color from spreading onto text inserted at its edges.
        builder.setSpan(blackColor, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redColor = new ForegroundColorSpan(color);
        // The end index equals the builder's full length, so the second span covers all of time.
        builder.setSpan(redColor, name.length(), name.length() + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 获取今日时间段
     */
    public static KPITimeBean getToday(){

        // Start of today in the device zone, in milliseconds.
        long startTimes = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

        // 23:59:59 today, but the nanoseconds from now() are kept, so the milliseconds carry the
        // current fraction. millis2Second then drops that fraction.
        long endTimes = LocalDateTime.now().withHour(23).withMinute(59).withSecond(59)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();


        // Both bounds are passed as epoch-second strings.
        return new KPITimeBean(millis2Second(String.valueOf(startTimes)),millis2Second(String.valueOf(endTimes)));

    }

    /**
     * 获取本月的时间段
     */
    public static KPITimeBean getMouth(){

        LocalDate now = LocalDate.now();

        // Midnight of the first day of the current month.
        long startTimes = now.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

        // LocalTime.MAX is 23:59:59.999999999, so the result ends in 999 ms, which millis2Second
        // strips off.
        long endTimes = LocalDateTime.of(LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()), LocalTime.MAX)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        return new KPITimeBean(millis2Second(String.valueOf(startTimes)),millis2Second(String.valueOf(endTimes)));

    }



    /**
     * @todo 获取下一天的时间
     * @param date
     * @return
     */
    public static Date getNextDay(Date date){

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add rolls month and year as needed, so the last day of a month moves to the
        // first of the next.
        cal.add(Calendar.DATE, 1);

        return cal.getTime();

    }

    /**
     * 用于excel中时间的转换，秒为单位
     *
     * @param timeType 时间标记
     * @return 时间戳
     */
    public static long[] changeExcelTimeToTimeRange(int timeType) {
        // Codes 1 to 4 choose day, week, month or year bounds in epoch seconds. Any other code,
        // including 5 and 6, returns an empty array, so callers must check the length.
        switch (timeType) {
            case 1:
                return getThisDayTimeRange();
            case 2:
                return getThisWeekTimeRange();
            case 3:
                return getThisMonthTimeRange();
            case 4:
                return getThisYearTimeRange();
            case 5:
            case 6:
            default:
                return new long[0];
        }
    }


    /**
     * 当前日 时间戳范围 KPI
     * @param
     * @return
     */
    public static long[] getThisDayTimeRange() {
        LocalDate localDate = LocalDate.now(ZoneId.systemDefault());
        // Today from 00:00:00 to 23:59:59 local time, as epoch seconds.
        long startTs = LocalDateTime.of(localDate, LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        long endTs = LocalDateTime.of(localDate, LocalTime.of(23, 59, 59)).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        return new long[]{startTs, endTs};
    }

    /**
     * 当前周 时间戳范围
     * @param
     * @return
     */
    public static long[] getThisWeekTimeRange() {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        // ISO numbering: Monday is 1 and Sunday is 7.
        int todayOfWeek = today.getDayOfWeek().getValue();
        // Steps back to Monday. Wednesday (3) moves back 2 days, and Sunday (7) moves back 6,
        // which is what the general formula also gives.
        LocalDate firstDayOfWeek = today.plusDays(todayOfWeek == 7 ? -6 : -(todayOfWeek - 1));
        long startTs = LocalDateTime.of(firstDayOfWeek, LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        LocalDate lastDayOfWeek = firstDayOfWeek.plusDays(6);
        // The week ends on Sunday at 23:59:59 local time.
        long endTs = LocalDateTime.of(lastDayOfWeek, LocalTime.of(23, 59, 59)).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        return new long[]{startTs, endTs};
    }

    /**
     * 当前月 时间戳范围
     * @param
     * @return
     */
    public static long[] getThisMonthTimeRange() {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        // First day of the current month at local midnight.
        LocalDate firstDayOfMonth = LocalDate.of(today.getYear(), today.getMonthValue(), 1);
        long startTs = LocalDateTime.of(firstDayOfMonth, LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        // lastDayOfMonth accounts for month length and leap years.
        LocalDate lastDayOfMonth = today.with(TemporalAdjusters.lastDayOfMonth());
        long endTs = LocalDateTime.of(lastDayOfMonth, LocalTime.of(23, 59, 59)).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        return new long[]{startTs, endTs};
    }

    /**
     * 当前年 时间戳范围
     * @param
     * @return
     */
    public static long[] getThisYearTimeRange() {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        int year = today.getYear();
        // January 1 at 00:00:00 through December 31 at 23:59:59 of the current year, local time.
        long startTs = LocalDateTime.of(LocalDate.of(year, 1, 1), LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        long endTs = LocalDateTime.of(LocalDate.of(year, 12, 31), LocalTime.of(23, 59, 59)).atZone(ZoneId.systemDefault()).toInstant().getEpochSecond();
        return new long[]{startTs, endTs};
    }



    public static String[] get3MonthTime(){

        ZoneId zone = ZoneId.systemDefault();
        LocalDate now = LocalDate.now(zone);

        // minusMonths clamps to the last valid day, so the 31st of a month can land on the 28th,
        // 29th or 30th three months earlier.
        LocalDate localDate = now.minusMonths(3);

        // The window ends at 23:59:59 today and starts at midnight of the earlier date.
        LocalDateTime localDateTime = LocalDateTime.of(now, LocalTime.of(23, 59, 59));
        LocalDateTime localDateTime1 = LocalDateTime.of(localDate, LocalTime.MIDNIGHT);

        long endTime = ZonedDateTime.of(localDateTime, zone ).toInstant().toEpochMilli();
        long startTime = ZonedDateTime.of(localDateTime1, zone ).toInstant().toEpochMilli();

        // Division truncates to whole epoch seconds. The result is {start, end} as strings.
        String timeStart =  String.valueOf(startTime/(long)1000);
        String timeEnd =  String.valueOf(endTime/(long)1000);

        return new String[]{timeStart,timeEnd};
    }

}
