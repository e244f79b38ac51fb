// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.HistoryTrack;

public class HistoryTrackResponse extends BaseResponse {
    public HistoryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    private HistoryTrack historyTrack;

    public HistoryTrack getHistoryTrack() { return historyTrack; }

    public void setHistoryTrack(HistoryTrack historyTrack) { this.historyTrack = historyTrack; }
}
