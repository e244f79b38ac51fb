/*
 * Broadcast receiver for JPush intents that acts only on custom messages. When the user is logged
 * in and the stored message state is 0, it logs the extra payload, parses it with Gson into an
 * IMBean and hands it to ImNotifier. It uses the foreground path with MainActivity.instance when
 * the app's own UI is in front, and the background path with the receiving context otherwise.
 * Registration, notification, rich-push and connection actions have no effect.
 */
package com.soltezo.fix.server.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.soltezo.fix.server.MainActivity;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.utils.IsOurViewUtils;
import com.soltezo.fix.server.utils.ImNotifier;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;

public class JPushReceiver extends BroadcastReceiver {

    static int count = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // A logged-out user or any message state other than 0 drops the message without
            // logging or notifying.
            if (UserUtils.isLogin(context) && UserUtils.getMessageState(context) == 0) {
                Logutils.d(bundle.getString(JPushInterface.EXTRA_EXTRA));
                // Each branch parses the EXTRA_EXTRA JSON string into a new IMBean; only the
                // choice of notifier and its context differ.
                if (IsOurViewUtils.isInOurUserInterface(context)) {//true 前台
                    ImNotifier.notifyForeground(MainActivity.instance, new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), IMBean.class));
                } else {
                    ImNotifier.notifyBackground(context, new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), IMBean.class));

                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {

        }
    }
}
