package com.soltezo.fix.server.utils;

import android.content.Context;

import com.soltezo.fix.server.bean.entity.IMBean;

/**
 * Shows a pushed message: as a dialog over the running screen when the app is in front, as a
 * system notification otherwise.
 */
public class ImNotifier {

    public static void notifyForeground(Context activity, IMBean imBean) {
        if (activity == null) {
            return;
        }
        NotifyManager.showNotifyDialog(activity, imBean);
    }

    public static void notifyBackground(Context context, IMBean imBean) {
        NotifyManager.showNotification(context, imBean);
    }
}
