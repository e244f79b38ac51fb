/*
 * Drives two sound features that share static state. For ringing, playRing loops the default
 * ringtone and repeats a vibration pattern, while a Timer posts a tick each second to a Handler
 * that counts ticks and calls stopRing once the count reaches end. For order alerts, init loads
 * two raw clips and the notification ringtone. play either plays the ringtone at once or appends a
 * type to a queue, whose head clip check starts, and each clip's completion listener drops the
 * head and checks again, so queued alerts play in turn. init must run before play or destroy,
 * since both use the queue and the players it creates. The on/off switches are stored through
 * CacheUtils.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

import com.soltezo.fix.server.R;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class SoundUtils {

    private static QueryTimerTask queryTask;
    private static Timer timer;
    /**
     * Counts the one-second ticks since playRing reset it.
     */
    private static int ringSeconds = 0;
    /**
     * Tick limit in seconds before the ring stops. It defaults to 40 and is overwritten by every
     * playRing call.
     */
    private static int end = 40;

    /**
     * Preference keys read and written through CacheUtils by the getters and setters at the end of
     * the class.
     */
    private static final String PLAYSOUND = "playsound";
    private static final String VIBRATOR = "vibrator_state";
    private static final String SYSTEM_SOUND = "system_sound";

    /**
     * The TimerTask runs on the Timer's background thread, so it only posts message 0, and the
     * counting is done in the handler.
     */
    static class QueryTimerTask extends TimerTask {

        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes SoundUtils,
     * so the ticks are counted and stopRing is called on that thread.
     */
    static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ringSeconds++;
            // For example, with end set to 30 the first tick arrives 1 s after playRing and the
            // 30th at about 30 s, which stops the ring.
            if (ringSeconds >= end) {
                stopRing();
            }
        }
    };

    private static MediaPlayer mMediaPlayer;
    private static Vibrator mVibrator;

    public static void playRing(Context context, int end) {
        // The limit is set first. A value of 0 or less stops the ring on the first tick.
        SoundUtils.end = end;
        try {
            // A TimerTask can be scheduled only once and a cancelled Timer accepts no new tasks,
            // which is why stopRing nulls both fields and this code recreates them.
            if (queryTask == null) {
                queryTask = new QueryTimerTask();
            }
            if (timer == null) {
                timer = new Timer();
            }
            ringSeconds = 0;
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // The first tick comes after 1000 ms, then one every 1000 ms.
            timer.schedule(queryTask, 1000, 1000);

            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(context, ringtoneUri);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();

            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 1000 ms, vibrates 1000 ms, pauses 1000 ms and vibrates 1000 ms.
            // The repeat index 0 replays it from the start until cancel() is called.
            long[] pattern = {1000, 1000, 1000, 1000};
            mVibrator.vibrate(pattern, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void stopRing() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            queryTask = null;
            ringSeconds = 0;
            // The player is stopped and released only when it reports that it is playing, and the
            // field keeps its reference either way.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
            if (mVibrator != null) {
                mVibrator.cancel();
                mVibrator = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static MediaPlayer newOrder;
    private static MediaPlayer sendOrder;
    private static Ringtone systemSound;
    /**
     * Queue of pending order alerts. The head is the alert whose clip is currently started.
     */
    private static LinkedList<PLAY_TYPE> list;


    /**
     * Each player and the ringtone is created only once and kept across calls, but the completion
     * listeners are reattached on every call, capturing the latest context.
     */
    public static void init(final Context context) {

        if (list == null) {
            list = new LinkedList<>();
        }
        if (newOrder == null) {
            newOrder = MediaPlayer.create(context, R.raw.new_order);//重新加载音频,

        }

        if (sendOrder == null) {
            sendOrder = MediaPlayer.create(context, R.raw.send_order);//重新加载音频,

        }

        if (systemSound == null) {
            systemSound = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // On completion the finished head is removed and the next queued type, if any, is started.
        newOrder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                remove();
                check(context);
            }
        });

        sendOrder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                remove();
                check(context);
            }
        });

    }

    /**
     * Stops and releases both clips and empties the queue, leaving systemSound untouched. Because
     * the fields become null, a later init creates new players. If init never ran, the
     * NullPointerException is caught and printed.
     */
    public static void destroy() {
        try {
            newOrder.stop();
            sendOrder.stop();
            newOrder.release();
            sendOrder.release();
            newOrder = null;
            sendOrder = null;
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void play(Context context, PLAY_TYPE type) {
        try {
            // Does nothing when sound is switched off. In system-sound mode the notification
            // ringtone plays directly and the queue is bypassed.
            if (isPlaySound(context)) {
                if (isSystemPlaySound(context)) {
                    systemSound.play();
                } else {
                    // The type is appended and check runs. When the queue was empty, this alert
                    // starts at once.
                    list.add(type);
                    check(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void remove() {
        // Guards removeFirst, which throws on an empty LinkedList.
        if (list.isEmpty()) {
            return;
        }
        list.removeFirst();
    }


    /**
     * Only starts the player that matches the head and never removes it. Removal is left to the
     * completion listeners.
     */
    private static void check(Context context) {
        if (list.isEmpty()) {
            return;
        }
        PLAY_TYPE first = list.getFirst();
        switch (first) {
            case NEW_ORDER:
                playNewOrder(context);
                break;

            case SEND_ORDER:
                playSendOrder(context);
                break;

        }
    }


    public static void playNewOrder(Context context) {
        newOrder.start();
    }

    public static void playSendOrder(Context context) {
        sendOrder.start();
    }

    public enum PLAY_TYPE {
        NEW_ORDER, SEND_ORDER
    }

    /**
     * Sets the music stream to its maximum volume, passing 0 flags so no volume UI is shown.
     */
    private static void setMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    /**
     * When a key has never been stored, the defaults are sound on, system sound off and vibration
     * on.
     */
    public static boolean isPlaySound(Context context) {
        return CacheUtils.getBoolean(context, PLAYSOUND, true);
    }

    public static void setPlaySound(Context context, boolean isPlaySound) {
        CacheUtils.putBoolean(context, PLAYSOUND, isPlaySound);
    }

    public static boolean isSystemPlaySound(Context context) {
        return CacheUtils.getBoolean(context, SYSTEM_SOUND, false);
    }

    public static void setSystemPlaySound(Context context, boolean isPlaySound) {
        CacheUtils.putBoolean(context, SYSTEM_SOUND, isPlaySound);
    }

    public static boolean isVibrator(Context context) {
        return CacheUtils.getBoolean(context, VIBRATOR, true);
    }

    public static void setVibrator(Context context, boolean isPlaySound) {
        CacheUtils.putBoolean(context, VIBRATOR, isPlaySound);
    }
}
