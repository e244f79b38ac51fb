/*
 * Receives a WebRTC stats report when collection finishes and forwards it to
 * ConnectionManager.logWebRTCStats, together with the stream ids captured at creation.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

final class StatsCallback implements RTCStatsCollectorCallback {

    private final ConnectionManager owner;
    private final List streamIds;

    private StatsCallback(ConnectionManager owner, List streamIds) {
        this.owner = owner;
        this.streamIds = streamIds;
    }

    public static RTCStatsCollectorCallback create(ConnectionManager owner, List streamIds) {
        return new StatsCallback(owner, streamIds);
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        // The same streamIds list is reused for every report delivered to this callback instance.
        owner.logWebRTCStats(streamIds, report);
    }
}
