// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.List;

/**
 * No RTC server or camera is reached: joining a room (a room token as Qiniu issues them: access key, signature and the
 * room's JSON base64-url encoded, whose userId is the local user) reports CONNECTING and CONNECTED; the tracks then
 * published are reported published, and one remote user (REMOTE_USER) joins the room. All is posted to the main
 * thread; a token that can't be read reports UNAVAILABLE through onError and IDLE.
 */
public class QNRTCEngine {
    public static final int UNAVAILABLE = -1;
    /** The remote user that joins each room. */
    public static final String REMOTE_USER = "remote";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final QNRTCSetting setting;
    private QNRTCEngineEventListener listener;
    private final List<String> users = new ArrayList<>();
    private QNBeautySetting beauty;
    private boolean capturing, remoteAudioMuted;
    private String localUser;

    private QNRTCEngine(QNRTCSetting setting, QNRTCEngineEventListener listener) {
        this.setting = setting;
        this.listener = listener;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(setting, listener);
    }

    public QNTrackInfo.Builder createTrackInfoBuilder() { return new QNTrackInfo.Builder(); }

    public void joinRoom(String roomToken, String userData) {
        String user = null;
        try {
            String[] parts = roomToken.split(":");
            user = com.alibaba.fastjson.JSON.parseObject(new String(java.util.Base64.getUrlDecoder().decode(parts[2]),
                    java.nio.charset.StandardCharsets.UTF_8)).getString("userId");
        } catch (RuntimeException e) {
            user = null;
        }
        String joined = user;
        main.post(() -> {
            if (listener == null) return;
            listener.onRoomStateChanged(QNRoomState.CONNECTING);
            if (joined == null) {
                listener.onError(UNAVAILABLE, "RTC room token not valid");
                listener.onRoomStateChanged(QNRoomState.IDLE);
                return;
            }
            localUser = joined;
            users.add(joined);
            listener.onRoomStateChanged(QNRoomState.CONNECTED);
        });
    }

    public void leaveRoom() {
        users.clear();
        localUser = null;
    }

    public List<String> getUserList() { return new ArrayList<>(users); }

    public void publishTracks(List<QNTrackInfo> tracks) {
        main.post(() -> {
            if (listener == null || localUser == null) return;
            listener.onLocalPublished(tracks);
            if (!users.contains(REMOTE_USER)) {
                users.add(REMOTE_USER);
                listener.onRemoteUserJoined(REMOTE_USER, "");
            }
        });
    }

    public void muteTracks(List<QNTrackInfo> tracks) {
    }

    public void muteRemoteAudio(boolean muted) { remoteAudioMuted = muted; }

    public void setBeauty(QNBeautySetting beautySetting) { beauty = beautySetting; }

    public void startCapture() { capturing = true; }

    public void stopCapture() { capturing = false; }

    public void switchCamera(QNCameraSwitchResultCallback callback) {
        if (callback != null) callback.onCameraSwitchError("no camera in this stand-in");
    }

    public void enableStatistics() {
    }

    public void kickOutUser(String userId) {
    }

    public void setMergeStreamLayouts(List<QNMergeTrackOption> options, String mergeJobId) {
    }

    public void stopMergeStream(String mergeJobId) {
    }

    public void destroy() {
        users.clear();
        listener = null;
    }
}
