// Stand-in for the JPush SDK (not served): only the members this app calls, and the service's deliveries.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * No push server is reached. The two deliveries are the push service's side: what JPush hands the app, as broadcasts
 * to the app's own receivers (declared in its manifest for these actions).
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** The action of the service's callbacks to the app's JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** The service delivering a custom message with its extras (JSON) to the app. */
    public static void deliverMessage(Context context, String extras) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    /** The service reporting the result of an alias operation (its error code, 0 for success) to the app. */
    public static void deliverAliasResult(Context context, int errorCode) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra("alias_error_code", errorCode);
        context.sendBroadcast(intent);
    }
}
