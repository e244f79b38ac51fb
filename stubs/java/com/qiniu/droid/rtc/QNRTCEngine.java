// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.List;

/**
 * No RTC server or camera is reached: joinRoom reports CONNECTING, then UNAVAILABLE through
 * onError, then IDLE (all posted to the main thread); the room's user list stays empty.
 */
public class QNRTCEngine {
    public static final int UNAVAILABLE = -1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final QNRTCSetting setting;
    private QNRTCEngineEventListener listener;
    private final List<String> users = new ArrayList<>();
    private QNBeautySetting beauty;
    private boolean capturing, remoteAudioMuted;

    private QNRTCEngine(QNRTCSetting setting, QNRTCEngineEventListener listener) {
        this.setting = setting;
        this.listener = listener;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(setting, listener);
    }

    public QNTrackInfo.Builder createTrackInfoBuilder() { return new QNTrackInfo.Builder(); }

    public void joinRoom(String roomToken, String userData) {
        main.post(() -> {
            if (listener == null) return;
            listener.onRoomStateChanged(QNRoomState.CONNECTING);
            listener.onError(UNAVAILABLE, "RTC service not available");
            listener.onRoomStateChanged(QNRoomState.IDLE);
        });
    }

    public void leaveRoom() { users.clear(); }

    public List<String> getUserList() { return new ArrayList<>(users); }

    public void publishTracks(List<QNTrackInfo> tracks) {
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
