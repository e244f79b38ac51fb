/*
 * Compile-time keys for crash reporting and for several push channels: a long business id per
 * channel, plus string credentials for some of them.
 */
package com.soltezo.fix.server.constants;

public class PrivateConstants {
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";

    /**
     * Fields sharing a prefix such as HW, OPPO or XM belong to the same channel, and the long ids
     * here sit apart from that channel's string ids below.
     */
    public static final long HW_PUSH_BUZID = 18411;
    public static final long OPPO_PUSH_BUZID = 18412;
    public static final long VIVO_PUSH_BUZID = 0;
    public static final long XM_PUSH_BUZID = 18421;
    public static final long MZ_PUSH_BUZID = 0;
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";

    /**
     * The OPPO channel carries three credentials (id, key and secret), the XM channel two, and the
     * HW channel one.
     */
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";

    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";

    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";

    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
}
