// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.report.time;

public class TimeUtil {
    public static long currentTime() { return System.currentTimeMillis(); }
}
