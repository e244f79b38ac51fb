package com.soltezo.fix.server.utils;

import android.util.Log;

/**
 * App log: writes only when init(true) was called (App passes Constants.isAPPDEBUG()).
 */
public class Logutils {

    private static final String TAG = "soltezo";
    private static boolean enabled;

    public static void init(boolean debug) {
        enabled = debug;
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
