// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * No track server is reached: every query answers its listener (on the main thread) with an
 * unsuccessful response, and start/stop calls report UNAVAILABLE to the lifecycle listener.
 */
public class AMapTrackClient {
    public static final int UNAVAILABLE = -1;
    static final String MSG = "track service not available";
    private final Handler main = new Handler(Looper.getMainLooper());
    private int gatherInterval, packInterval, cacheSize;

    public AMapTrackClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setInterval(int gatherIntervalSeconds, int packIntervalSeconds) {
        gatherInterval = gatherIntervalSeconds;
        packInterval = packIntervalSeconds;
    }

    public void setCacheSize(int sizeMb) { cacheSize = sizeMb; }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        main.post(() -> listener.onQueryTerminalCallback(new QueryTerminalResponse(UNAVAILABLE, MSG)));
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        main.post(() -> listener.onCreateTerminalCallback(new AddTerminalResponse(UNAVAILABLE, MSG)));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        main.post(() -> listener.onHistoryTrackCallback(new HistoryTrackResponse(UNAVAILABLE, MSG)));
    }

    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        main.post(() -> listener.onQueryTrackCallback(new QueryTrackResponse(UNAVAILABLE, MSG)));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        main.post(() -> listener.onLatestPointCallback(new LatestPointResponse(UNAVAILABLE, MSG)));
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        main.post(() -> listener.onStartTrackCallback(UNAVAILABLE, MSG));
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        main.post(() -> listener.onStopTrackCallback(UNAVAILABLE, MSG));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        main.post(() -> listener.onStartGatherCallback(UNAVAILABLE, MSG));
    }
}
