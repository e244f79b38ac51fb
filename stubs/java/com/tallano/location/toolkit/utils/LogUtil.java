// Stand-in for the Tallano location SDK toolkit (not served): only the members the partial com/tallano tree calls.
package com.tallano.location.toolkit.utils;

public class LogUtil {
    public interface LogCallback {
        void onLogReceived(int level, String module, String message);
    }

    private static volatile boolean enabled;
    private static volatile LogCallback callback;

    public static void setLogEnabled(boolean on) { enabled = on; }

    public static boolean isLogEnabled() { return enabled; }

    public static void setLogCallback(LogCallback cb) { callback = cb; }
}
