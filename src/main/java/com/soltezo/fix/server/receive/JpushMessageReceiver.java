/*
 * Receives JPush SDK callbacks. Notification arrivals and tag results are only logged. Each alias
 * result sets the alias to the stored user id again and, when its error code is 6002, forces a
 * logout through ForceLogoutHelper. A static counter skips that logout check on one alias callback
 * in five.
 */
package com.soltezo.fix.server.receive;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.push.ForceLogoutHelper;
import com.soltezo.fix.server.utils.push.JPushAliasHelper;

public class JpushMessageReceiver extends JPushMessageReceiver {

    /**
     * Starts at 1 and is incremented before the test, so the 4th, 9th and 14th alias callbacks in
     * a process (counter 5, 10, 15) return early.
     */
    private static int aliasCount = 1;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Logutils.d(notificationMessage.toString());
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Logutils.d(jPushMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Runs on every alias result, before the counter and error checks, so the alias is set
        // again even when the early return is taken.
        JPushAliasHelper.setAlias(context, UserUtils.getUserId(context));
        Logutils.d(jPushMessage.getErrorCode() + "+++");
        try {
            aliasCount++;
            if (aliasCount % 5 == 0) {
                return;
            }
        } catch (Exception e) {
        }

        // Only code 6002 leads to the forced logout; every other code just ends the method.
        if (jPushMessage.getErrorCode() == 6002) {

            ForceLogoutHelper.handle(context);
        }
    }

}
