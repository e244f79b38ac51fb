// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.util.List;

public interface QNRTCEngineEventListener {
    void onRoomStateChanged(QNRoomState state);

    void onRemoteUserJoined(String remoteUserId, String userData);

    void onRemoteUserLeft(String remoteUserId);

    void onLocalPublished(List<QNTrackInfo> tracks);

    void onRemotePublished(String remoteUserId, List<QNTrackInfo> tracks);

    void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> tracks);

    void onRemoteUserMuted(String remoteUserId, List<QNTrackInfo> tracks);

    void onSubscribed(String remoteUserId, List<QNTrackInfo> tracks);

    void onKickedOut(String userId);

    void onStatisticsUpdated(QNStatisticsReport report);

    void onAudioRouteChanged(QNAudioDevice device);

    void onCreateMergeJobSuccess(String mergeJobId);

    void onMessageReceived(QNCustomMessage message);

    void onError(int errorCode, String description);
}
