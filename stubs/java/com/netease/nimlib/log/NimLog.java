// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.log;

import android.util.Log;

/** Writes to logcat under the caller's tag; debug output only when the "NIM" tag is loggable at DEBUG. */
public class NimLog {
    public static boolean isDebug() { return Log.isLoggable("NIM", Log.DEBUG); }

    public static boolean isDebugMode() { return isDebug(); }

    public static void verbose(String tag, String msg) { Log.v(tag, msg); }

    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    public static void info(String tag, String msg) { Log.i(tag, msg); }

    public static void warn(String tag, String msg) { Log.w(tag, msg); }

    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
