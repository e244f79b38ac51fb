/*
 * Shows push messages held in an IMBean as system notifications or an in-app dialog, with sound
 * and vibration to match. The notification methods share their steps: on Android O and later a
 * channel is created first, picked by getChannelId() from the bean's sound code. getNotification()
 * then builds a notification whose tap opens MainActivity with the bean under "jpush_bean", and it
 * is posted through the cached NotificationManager. showNotification and showVideCallNotification
 * advance the static notifyId after each post. Dialog button presses go to the single listener
 * registered through callback().
 */
package com.soltezo.fix.server.utils;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.MainActivity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.push.PushDoingUtils;

public class NotifyManager {
    /**
     * Id of the next posted notification, also used as the request code of the content
     * PendingIntent in getNotification. showNotification and showVideCallNotification increment it
     * after each post, so earlier notifications stay on screen instead of being replaced. It
     * starts at 0, the same id that showInitSuccessNotification always uses.
     */
    static int notifyId;
    /**
     * Fallback channel for beans whose sound code is neither "1" nor "2", including a null bean.
     */
    private final static String CHANNEL_ID = "1";
    private final static String CHANNEL_NAME = "新消息通知";

    /**
     * Filled lazily by getManager from the first Context passed in, then reused by every later
     * call.
     */
    private static NotificationManager mManager;
    /**
     * Single listener for dialog button presses; a later callback() call replaces the earlier one.
     * It must be set before a button is pressed, because onLeftClick and onRightClick call it
     * directly.
     */
    private static onClickEvent onClickEvent;

    public static void callback(NotifyManager.onClickEvent onClickEvent) {
        NotifyManager.onClickEvent = onClickEvent;
    }

    /**
     * Order channels get high importance and their own raw-resource sound in
     * createNotificationChannel; getChannelId maps sound code "2" to this channel and "1" to
     * new_order.
     */
    private static final String CHANNEL_ID_SEND_ORDER = "send_order";
    private static final String CHANNEL_ID_NEW_ORDER = "new_order";


    /**
     * 声音
     * @param context
     * @param imBean
     */
    public static void sound(Context context, IMBean imBean) {
        // Null, empty or "0" plays nothing, and any code other than "1" or "2" also falls through
        // silently.
        String sound = imBean.getAndroid_sound();
        if (sound == null
                || TextUtils.isEmpty(sound)
                || "0".equals(sound)) {

        } else if ("1".equals(sound)) { //新建订单
            SoundUtils.play(context,SoundUtils.PLAY_TYPE.NEW_ORDER);
        } else if ("2".equals(sound)) { //派单
            SoundUtils.play(context,SoundUtils.PLAY_TYPE.SEND_ORDER);
        }
    }

    /**
     * Creates both order channels ahead of time, so their custom sounds exist before any order
     * push arrives; versions before O have no channels.
     */
    public static void ensureChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, CHANNEL_ID_NEW_ORDER);
            createNotificationChannel(context, CHANNEL_ID_SEND_ORDER);
        }
    }

    /**
     * For example, a bean with android_sound "1" posts on new_order and "2" on send_order. "0",
     * null or a null bean posts on the default channel. The same code picks the sound in sound(),
     * so the channel and the in-app sound stay in step.
     */
    private static String getChannelId(IMBean imBean) {
        String type = imBean == null ? null : imBean.getAndroid_sound();
        if ("1".equals(type)) {
            return CHANNEL_ID_NEW_ORDER;
        }
        if ("2".equals(type)) {
            return CHANNEL_ID_SEND_ORDER;
        }
        return CHANNEL_ID;
    }

    /**
     * 震动
     * @param context
     */
    public static void vibrator(Context context) {
        // Follows the user setting read through SoundUtils; nothing vibrates when it is off.
        if (!SoundUtils.isVibrator(context)) {
            return;
        }

        try {
            // With vibrate(pattern, -1), the first value is the delay before starting, then on and
            // off times alternate, and -1 means no repeat. Here that is wait 1 s, buzz 1 s, pause
            // 1 s, buzz 1 s, about 4 s in all.
            long[] pattern = {1000, 1000, 1000, 1000};   // 停止 开启 停止 开启
            // Any failure here, such as the service lookup returning null, is caught and ignored,
            // so it does not reach the caller.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
        }
    }

    /**
     * 测试用的
     * @param context
     */
    public static void test(Context context) {
        // Builds a bean with sound code "1" to play the new-order sound and vibrate without a real
        // push.
        IMBean imBean = new IMBean();
        imBean.setAndroid_sound("1");
        sound(context, imBean);
        vibrator(context);
    }


    /**
     * 弹出弹窗
     *
     * @param context
     * @param imBean
     */
    public static void showNotifyDialog(Context context, IMBean imBean) {
        // Plays the feedback first, then shows the in-app dialog; this path posts no system
        // notification.
        sound(context, imBean);
        vibrator(context);
        showDialog(context, imBean);
    }

    public static void showNotification(Context context, IMBean imBean) {
        sound(context, imBean);
        vibrator(context);

        // On Android O and later the channel must exist before posting, or the system does not
        // show the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, getChannelId(imBean));
        }
        Notification notification = getNotification(context, imBean).build();
        // When checkIsMainCompany is false, the custom two-button layout replaces both the
        // collapsed and the expanded view. Otherwise the standard title and text from
        // getNotification are shown.
        if (!PushDoingUtils.checkIsMainCompany(imBean)) {
            RemoteViews remoteViews = showCustomerNotification(context, imBean);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = remoteViews;
            }
            notification.contentView = remoteViews;
        }
        try {
            // A failed badge update is printed and does not stop the post.
            App.setBadgeCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posting with notifyId and then incrementing it keeps notifications apart; starting from
        // 0, three pushes use ids 0, 1 and 2.
        getManager(context).notify(notifyId, notification);
        notifyId++;
    }

    /**
     * 显示自定义 Notification
     *
     * @param context
     * @param imBean
     */
    public static RemoteViews showCustomerNotification(Context context, IMBean imBean) {
        // The title falls back to the fixed default text when the bean has none, the content is
        // shown as it is, and the time comes from TimeUtils.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        remoteViews.setTextViewText(R.id.title_tv, !TextUtils.isEmpty(imBean.getTitle()) ? imBean.getTitle() : "消息通知");
        remoteViews.setTextViewText(R.id.content_tv, imBean.getContent());
        remoteViews.setTextViewText(R.id.time_tv, TimeUtils.getMessageTime(TimeUtils.getCurrentTime()));
        // The two buttons use requestCode and requestCode + 1 so their PendingIntents stay
        // distinct. Intents that differ only in extras match, so with one shared code
        // FLAG_CANCEL_CURRENT would cancel the confirm intent when the cancel intent is made.
        int requestCode = Integer.valueOf(TimeUtils.getCurrentTime());
        remoteViews.setOnClickPendingIntent(R.id.comform, getPendingIntent(context, imBean, 1, requestCode));
        // The type 2 call changes the shared bean's jump type, so the confirm intent is made
        // first. The bean stays changed after this method returns.
        remoteViews.setOnClickPendingIntent(R.id.cancel, getPendingIntent(context, imBean, 2, requestCode+1));
        return remoteViews;
    }

    /**
     * @param context
     * @param type    1 接单  2 拒单
     * @param id
     * @return
     */
    private static PendingIntent getPendingIntent(Context context, IMBean imBean, int type, int id) {
        // Opens MainActivity with the bean under "jpush_bean"; any type other than 2 leaves the
        // bean as given.
        Intent auxiliaryIntent = new Intent(context, MainActivity.class);
        Bundle auxiliaryBundle = new Bundle();
        if (type == 2) {
            imBean.setJump_type(Constants.PUSHJUMP_APP_CLICK_CANCEL);
        }
        auxiliaryBundle.putSerializable("jpush_bean", imBean);
        auxiliaryIntent.putExtras(auxiliaryBundle);
        auxiliaryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent with the same request
        // code. An older notification's button that used that code stops working, and only the
        // newest extras are delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, auxiliaryIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * 展示语音 视频 Notification
     *
     * @param context
     * @param imBean
     */
    public static void showVideCallNotification(Context context, IMBean imBean) {
        // Follows the same path as showNotification without its sound, vibration and custom
        // layout; the ring chosen through RTCSettingUtils plays after the post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, getChannelId(imBean));
        }
        Notification notification = getNotification(context, imBean).build();

        try {
            App.setBadgeCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getManager(context).notify(notifyId, notification);
        notifyId++;
        SoundUtils.playRing(context, RTCSettingUtils.getRtcRing(context));
    }

    /**
     * 展示开工提醒
     *
     * @param context
     * @param imBean
     */
    public static void showInitSuccessNotification(Context context, IMBean imBean) {
        // Posts with the fixed id 0 and leaves notifyId unchanged, so a repeated reminder replaces
        // the previous one instead of stacking. No sound or vibration call is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, getChannelId(imBean));
        }
        Notification notification = getNotification(context, imBean).build();

        try {
            App.setBadgeCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getManager(context).notify(0, notification);
    }

    /**
     * Builds a heads-up notification from a custom layout whose answer and reject buttons open
     * MainActivity. It posts with id 0 through the manager passed in, not the cached one, and the
     * full-screen intent doubles as the tap action.
     */
    public static void android80(Context context, NotificationManager notificationManager, IMBean imBean) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);

        Intent answer = new Intent(context, MainActivity.class);
        Bundle auxiliaryBundle = new Bundle();
        // Both bundles hold the same bean, so the answer PendingIntent is created before the
        // later setNotification_type(0) runs.
        imBean.setNotification_type(1);
        auxiliaryBundle.putSerializable("jpush_bean", imBean);
        answer.putExtras(auxiliaryBundle);
        answer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent answerPendingIntent = PendingIntent.getActivity(context, 0,
                answer, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent reject = new Intent(context, MainActivity.class);
        Bundle auxiliaryBundle1 = new Bundle();
        imBean.setNotification_type(0);
        auxiliaryBundle1.putSerializable("jpush_bean", imBean);
        reject.putExtras(auxiliaryBundle);
        reject.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 1 keeps this PendingIntent apart from the answer one, which uses 0.
        PendingIntent rejectPendingIntent = PendingIntent.getActivity(context, 1,
                reject, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.custom_heads_up_layout);

        contentView.setOnClickPendingIntent(R.id.iv_answer, answerPendingIntent);
        contentView.setOnClickPendingIntent(R.id.iv_reject, rejectPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, getChannelId(imBean));
        }
        Notification notification = new NotificationCompat.Builder(context, getChannelId(imBean))
                .setSmallIcon(R.drawable.notification_ser)
                .setContentTitle("Custom heads up notification")
                .setContentText("Demo for custom heads up notification !")
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(fullScreenPendingIntent)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setCustomHeadsUpContentView(contentView)
                .build();
        notificationManager.notify(0, notification);
    }


    /**
     * 创建 Channel
     *
     * @param context
     */
    @TargetApi(26)
    private static void createNotificationChannel(Context context, String channelId) {
        // Returns early when the channel already exists, because Android keeps a created channel's
        // sound and importance fixed; settings applied again would not take effect.
        if (getManager(context).getNotificationChannel(channelId) != null) {
            return;
        }
        NotificationChannel channel;
        if (CHANNEL_ID_NEW_ORDER.equals(channelId) || CHANNEL_ID_SEND_ORDER.equals(channelId)) {
            boolean newOrder = CHANNEL_ID_NEW_ORDER.equals(channelId);
            String name = newOrder ? "订单推送" : "任务推送";
            channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);

            // 设置自定义声音, 使用 res/raw 中的 send_order 和 new_order
            Uri mp3 = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + (newOrder ? R.raw.new_order : R.raw.send_order));
            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            // The sound is paired with default audio attributes.
            AudioAttributes audioAttributes = audioAttributesBuilder.build();
            channel.setSound(mp3, audioAttributes);
        } else {
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager
                    .IMPORTANCE_DEFAULT);
        }
        // These settings apply to all three channels: a red light, and vibration of 100 ms wait,
        // 100 ms on and 200 ms off. They also request a Do Not Disturb bypass and set secret
        // lock-screen visibility, which hides the notifications on a secure lock screen.
        channel.enableLights(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setBypassDnd(true);
        channel.setVibrationPattern(new long[]{100, 100, 200});
        getManager(context).createNotificationChannel(channel);
    }

    /**
     * 获取 Manager
     *
     * @param context
     */
    private static NotificationManager getManager(Context context) {
        if (mManager == null) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * 获取 Notification
     *
     * @param context
     */
    private static NotificationCompat.Builder getNotification(Context context, IMBean imBean) {
        NotificationCompat.Builder builder;

        // Below Android O the constructor without a channel is used. On O and later the channel
        // from getChannelId decides sound and importance, and the defaults and priority set below
        // only affect older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, getChannelId(imBean));
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        // The ticker takes the content as it is, the title falls back to the fixed default text,
        // and empty content leaves the text unset.
        builder.setTicker(imBean.getContent());
        if (!TextUtils.isEmpty(imBean.getTitle())) {
            builder.setContentTitle(imBean.getTitle());
        } else {
            builder.setContentTitle("消息通知");
        }
        if (!TextUtils.isEmpty(imBean.getContent())) {
            builder.setContentText(imBean.getContent());
        }
        builder.setSmallIcon(R.drawable.notification_ser);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);

        Intent auxiliaryIntent = new Intent(context, MainActivity.class);
        Bundle auxiliaryBundle = new Bundle();

        auxiliaryBundle.putSerializable("jpush_bean", imBean);
        auxiliaryIntent.putExtras(auxiliaryBundle);
        auxiliaryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Using notifyId as the request code gives each notification its own PendingIntent. With
        // one shared code, FLAG_UPDATE_CURRENT would overwrite the bean extra of earlier
        // notifications, because intents that differ only in extras match.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, auxiliaryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        return builder;
    }


    private static void showDialog(Context context, final IMBean imBean) {
        try {
            // Inflated with a null parent because the view becomes the dialog's custom content.
            View view = LayoutInflater.from(context).inflate(R.layout.dv_push, null);
            TextView textView = view.findViewById(R.id.dv_push_text);
            textView.setText(imBean.getContent());
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            builder.titleShow(false);
            builder.customView(view);
            // When pushShow is not 1 the dialog has a single acknowledge button. When it is 1, it
            // has a close button and a view button whose label depends on checkIsMainCompany.
            if (PushDoingUtils.pushShow(imBean) != 1) {
                builder.rightText("我知道了");
                builder.leftShow(false);
            } else {
                if (PushDoingUtils.checkIsMainCompany(imBean)) {
                    builder.rightText("查看");
                } else {
                    builder.rightText("切换并查看");
                }
                builder.leftText("关闭");
            }

            // Each button dismisses the dialog before passing the bean to the registered
            // onClickEvent.
            builder.callback(new MessageDialog.ButtonCallback() {
                @Override
                public void onLeft(final MessageDialog dialog, View view) {
                    super.onLeft(dialog, view);
                    dialog.dismiss();
                    NotifyManager.onLeftClick(dialog, imBean);
                }

                @Override
                public void onRight(MessageDialog dialog, View view) {
                    super.onRight(dialog, view);
                    dialog.dismiss();
                    NotifyManager.onRightClick(dialog, imBean);
                }
            });

            builder.build().show();
        } catch (Exception e) {
            // Failures, such as a Context that cannot host a dialog, are logged; sound and
            // vibration have already played by then.
            Logutils.e(e.toString());
        }
    }

    private static void onRightClick(MessageDialog dialog, IMBean imBean) {
        NotifyManager.onClickEvent.onRightClick(dialog, imBean);
    }

    private static void onLeftClick(MessageDialog dialog, IMBean imBean) {
        NotifyManager.onClickEvent.onLeftClick(dialog, imBean);
    }


    /**
     * Receives the dialog and the bean behind it: onRightClick for the view or acknowledge button,
     * onLeftClick for the close button.
     */
    public interface onClickEvent {
        void onRightClick(Dialog dialog, IMBean imBean);

        void onLeftClick(Dialog dialog, IMBean imBean);
    }
}
