// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.executor;

import android.os.Handler;
import android.os.Looper;

/** Runs listener callbacks on the main thread. */
public class CallbackExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable r) { MAIN.post(r); }
}
