// Stand-in for the OPPO (Heytap) push SDK (not served): only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    private static boolean debug;

    public static void init(Context context, boolean needLog) { debug = needLog; }
}
