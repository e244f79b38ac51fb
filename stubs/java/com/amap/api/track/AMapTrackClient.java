// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.BaseResponse;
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
import com.soltezo.fix.server.utils.NetUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The track service is the backend stand-in's (at the app's API root, NetUtils.getApiUrl): terminals, latest
 * points and histories are read from the points it stores (paths Track/terminal, Track/latestPoint,
 * Track/history), off the main thread, and answered to the listener on the main thread; an unreachable or
 * refusing service answers UNAVAILABLE or its code. Adding terminals, starting and stopping report UNAVAILABLE.
 */
public class AMapTrackClient {
    public static final int UNAVAILABLE = -1;
    static final String MSG = "track service not available";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private int gatherInterval, packInterval, cacheSize;

    public AMapTrackClient(Context context) {
        this.context = context.getApplicationContext();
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
        ask("Track/terminal?sid=" + request.serviceId + "&name=" + request.terminalName, env -> {
            QueryTerminalResponse response = new QueryTerminalResponse(code(env), msg(env));
            if (response.isSuccess()) response.setTid(env.getJSONObject("data").getLongValue("tid"));
            listener.onQueryTerminalCallback(response);
        });
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        main.post(() -> listener.onCreateTerminalCallback(new AddTerminalResponse(UNAVAILABLE, MSG)));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        ask("Track/history?sid=" + request.serviceId + "&tid=" + request.terminalId + "&starttime=" + request.startTime
                + "&endtime=" + request.endTime + "&page=" + request.page + "&pagesize=" + request.pageSize, env -> {
            HistoryTrackResponse response = new HistoryTrackResponse(code(env), msg(env));
            if (response.isSuccess()) {
                HistoryTrack track = new HistoryTrack();
                JSONObject data = env.getJSONObject("data");
                track.setCount(data.getIntValue("count"));
                for (int i = 0; i < data.getJSONArray("points").size(); i++) track.getPoints().add(point(data.getJSONArray("points").getJSONObject(i)));
                response.setHistoryTrack(track);
            }
            listener.onHistoryTrackCallback(response);
        });
    }

    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        main.post(() -> listener.onQueryTrackCallback(new QueryTrackResponse(UNAVAILABLE, MSG)));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        ask("Track/latestPoint?sid=" + request.serviceId + "&tid=" + request.terminalId, env -> {
            LatestPointResponse response = new LatestPointResponse(code(env), msg(env));
            if (response.isSuccess()) response.setLatestPoint(new LatestPoint(request.terminalId, point(env.getJSONObject("data"))));
            listener.onLatestPointCallback(response);
        });
    }

    /** GETs the path of the backend stand-in off the main thread and hands its envelope (null if unreachable) to the answer on the main thread. */
    private void ask(String path, java.util.function.Consumer<JSONObject> answer) {
        new Thread(() -> {
            JSONObject env;
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(NetUtils.getApiUrl(context) + path).openConnection();
                try (InputStream in = con.getInputStream()) {
                    env = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                env = null;
            }
            JSONObject result = env;
            main.post(() -> answer.accept(result));
        }).start();
    }

    private static int code(JSONObject env) {
        return env == null ? UNAVAILABLE : env.getIntValue("code") == 0 ? BaseResponse.SUCCESS : env.getIntValue("code");
    }

    private static String msg(JSONObject env) {
        return env == null ? MSG : env.getString("msg");
    }

    private static Point point(JSONObject p) {
        return new Point(p.getDoubleValue("lat"), p.getDoubleValue("lng"), p.getLongValue("time"));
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
