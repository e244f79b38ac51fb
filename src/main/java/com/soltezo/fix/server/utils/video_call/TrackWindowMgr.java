package com.soltezo.fix.server.utils.video_call;

import android.view.View;

import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.soltezo.fix.server.ui.view.video_call.UserTrackView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Gives each user of a call a window: the first user gets the full-screen window, the others the
 * small windows in order. cheange(user) puts that user in full screen and the one there before
 * into the user's small window; a user who leaves frees his window (a freed full screen is taken
 * over by a user from a small window).
 */
public class TrackWindowMgr {

    private final UserTrackView fullScreen;
    private final LinkedList<UserTrackView> freeWindows;
    private final Map<String, UserTrackView> userWindows = new HashMap<>();

    public TrackWindowMgr(String userId, int screenWidth, int screenHeight, float density,
                          QNRTCEngine engine, UserTrackView fullScreen, List<UserTrackView> windows) {
        this.fullScreen = fullScreen;
        this.freeWindows = new LinkedList<>(windows);
        for (UserTrackView window : windows) {
            window.setVisibility(View.GONE);
        }
    }

    public void addTrackInfo(String userId, List<QNTrackInfo> tracks) {
        if (userWindows.containsKey(userId)) {
            return;
        }
        UserTrackView window;
        if (!userWindows.containsValue(fullScreen)) {
            window = fullScreen;
        } else if (!freeWindows.isEmpty()) {
            window = freeWindows.removeFirst();
        } else {
            return;
        }
        show(window, userId);
    }

    public void removeTrackInfo(String userId, List<QNTrackInfo> tracks) {
        UserTrackView window = userWindows.remove(userId);
        if (window == null) {
            return;
        }
        window.dispose();
        if (window != fullScreen) {
            freeWindows.addFirst(window);
            return;
        }
        // Someone in a small window moves up into the freed full screen.
        for (Map.Entry<String, UserTrackView> entry : userWindows.entrySet()) {
            UserTrackView small = entry.getValue();
            String other = entry.getKey();
            small.dispose();
            freeWindows.addFirst(small);
            show(fullScreen, other);
            return;
        }
    }

    /** A user's tracks were muted; his window stays where it is. */
    public void onTrackInfoMuted(String userId) {
    }

    public void cheange(String userId) {
        UserTrackView window = userWindows.get(userId);
        if (window == null || window == fullScreen) {
            return;
        }
        String before = fullScreen.getUserId();
        show(fullScreen, userId);
        if (before != null) {
            show(window, before);
        } else {
            window.dispose();
            freeWindows.addFirst(window);
        }
    }

    private void show(UserTrackView window, String userId) {
        window.setUserId(userId);
        window.setVisibility(View.VISIBLE);
        userWindows.put(userId, window);
    }
}
