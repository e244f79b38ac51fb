/*
 * Reads RTC settings that CacheUtils stores as strings and returns each one with a built-in
 * default when no value is stored. Each integer getter calls get with its own key and default,
 * such as 640 and 480 for width and height, 15 for frame rate, and 480 and 600 for the remind and
 * end seconds. The alert message is read directly as a string and falls back to empty.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

public class RTCSettingUtils {

    /**
     * --------------------------rtc设置--------------------------
     * @param context
     * @return
     */
    public static int getRtcRing(Context context){

        // Returns 40 when nothing is cached under the key passed here.
        int ring = get(context, 40, "RTC_CONFIG_WAITING");

        return ring;

    }

    /**
     * --------------------------rtc设置--------------------------
     * @param context
     * @return
     */
    public static int getRtcWaiting(Context context){

        int waiting = get(context, 60, "RTC_CONFIG_WAITING");

        return waiting;

    }

    /**
     * --------------------------rtc设置--------------------------
     * @param context
     * @return
     */
    public static int getRtcWidth(Context context){

        int width = get(context, 640, "RTC_CONFIG_WIDTH");
        return width;

    }

    /**
     * --------------------------rtc设置--------------------------
     * @param context
     * @return
     */
    public static int getRtcHeight(Context context){

        int height = get(context, 480, "RTC_CONFIG_HEIGHT");

        return height;

    }

    /**
     * --------------------------rtc设置--------------------------
     * @param c
     * @return
     */
    public static int getRtcRate(Context c){

        int rate = get(c, 15, "RTC_CONFIG_FRAME_RATE");

        return rate;
    }

    /**
     * --------------------------rtc设置--------------------------
     * @param c
     * @return
     */
    public static int getRtcRemind(Context c){

        //提醒秒
        int remind = get(c, 480, "RTC_CONFIG_REMIND_SECONDS");

        return remind;

    }

    /**
     * --------------------------rtc设置--------------------------
     * @param c
     * @return
     */
    public static int getRtcEnd(Context c){

        //结束秒
        int end = get(c, 600, "RTC_CONFIG_END_SECONDS");

        return end;

    }

    /**
     * --------------------------rtc设置--------------------------
     * @param c
     * @return
     */
    public static String getRtcAlert_Message(Context c){

        //正文
        String alert_Message = CacheUtils.getString(c, "RTC_CONFIG_ALERT_MESSAGE", "");

        return alert_Message;

    }

    /**
     * An empty or absent entry returns defInt, so getRtcEnd gives 600 until a value is stored. A
     * stored "900" gives 900, but non-numeric text throws NumberFormatException instead of falling
     * back to the default.
     */
    private static int get(Context context,int defInt,String key){

        int result = defInt;

        String str = CacheUtils.getString(context, key, "");
        if (!TextUtils.isEmpty(str)) {
            result = Integer.valueOf(str);
        }
        return result;

    }
}
