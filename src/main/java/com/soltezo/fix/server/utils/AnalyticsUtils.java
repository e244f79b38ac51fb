/*
 * Has no effect: onEvent takes a context and an event id, and its body is empty.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;

public class AnalyticsUtils {
    /**
     * 统计事件
     */
    public static void onEvent(Context context, String eventId) {

    }
}
