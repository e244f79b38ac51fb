/*
 * Wraps the AMap track service for one fixed service id: it resolves a terminal name to its id,
 * reads a terminal's latest point, pages through its history track, and queries one day of a
 * track. Every query is asynchronous and reports through an OnTrackListener, and the one callback
 * that matters forwards to a small listener interface declared here with an int status code.
 * getTerminalId and getLatestPoint build a shared static client on first use, while the history
 * and track queries use the client obtained from App. History pages are fetched one after another
 * by recursion, appending into a list the caller supplies.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.TimeBean;
import com.soltezo.fix.server.bean.entity.LatLng;

import java.util.List;

public class TrackUtils {

    /**
     * Service id sent with every request built in this class.
     */
    public static final long serviceId = 6616;
    /**
     * Built lazily by getTerminalId or getLatestPoint, whichever runs first, and then reused;
     * getHistoryTrack and getTerminalTrack do not use it.
     */
    private static AMapTrackClient aMapTrackClient;
    /**
     * 每页请求数
     */
    public static final int PAGE_SIZE = 999;
    /**
     * Set to the page argument on each getHistoryTrack call; the callback there reads the
     * parameter, not this field.
     */
    private static int page = 1;

    /**
     * 初始化track Client，并按终端名查询终端id
     */
    public static void getTerminalId(Context context, String terminalName, TerminalIdListener terminalIdListener) {
        //初始化track Client
        if (aMapTrackClient == null) {
            // The two privacy calls come before the constructor because the AMap SDK requires
            // privacy consent to be recorded before a client is created. If anything here throws,
            // the stack trace is printed and the field stays null.
            try {
                AMapTrackClient.updatePrivacyShow(context, true, true);
                AMapTrackClient.updatePrivacyAgree(context, true);
                aMapTrackClient = new AMapTrackClient(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The result arrives asynchronously; only onQueryTerminalCallback forwards to the
        // listener, and the other callbacks just log or do nothing.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(serviceId, terminalName), new OnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                if (queryTerminalResponse.isSuccess()) {
                    Logutils.e("map**" + queryTerminalResponse.getTid());
                    // A successful query returns tid -1 when no terminal has that name, so that
                    // case is reported as code -1 with id 0, the same as a failed request.
                    if (queryTerminalResponse.getTid() != -1) {
                        terminalIdListener.getTerminalId(0, queryTerminalResponse.getTid());
                    } else {
                        terminalIdListener.getTerminalId(-1, 0);
                    }
                } else {
                    terminalIdListener.getTerminalId(-1, 0);
                    Logutils.e("请求失败");
                    Logutils.e("map**" + queryTerminalResponse.getErrorCode());
                    Logutils.e("map**" + queryTerminalResponse.getErrorDetail());
                    Logutils.e("map**" + queryTerminalResponse.getErrorMsg());
                }
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                Logutils.e("map*********" + latestPointResponse.getErrorCode());
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                Logutils.e(addTrackResponse.toString());
            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }
        });
    }


    /**
     * Requests one page of PAGE_SIZE points for the terminal between the bean's start and end
     * times, converted with Long.valueOf, and appends each point to latLngs. Pages are chained:
     * each successful callback either calls this method again with page + 1 on the same list, or
     * hands the whole accumulated list to the listener with code 0. A failed page ends the chain
     * with code 1 and a null response and list, while points from earlier pages stay in the
     * caller's list.
     */
    public static void getHistoryTrack(List<LatLng> latLngs, TimeBean timeBean, int page, long terminalId, TerminalHistoryTrackListener terminalHistoryTrackListener){
        TrackUtils.page=page;
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(
                serviceId,
                terminalId,
                Long.valueOf(timeBean.getStartTime()),
                Long.valueOf(timeBean.getEndTime()),
                0,
                0,
                5000,
                0,
                page,
                PAGE_SIZE, "");
        // Uses the client held by App rather than the static field of this class, so it does not
        // depend on getTerminalId or getLatestPoint having run.
        App.getaMapTrackClient().queryHistoryTrack(historyTrackRequest, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                if (historyTrackResponse.isSuccess()) {
                    HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                    for (int i=0;i<historyTrack.getPoints().size();i++){
                        // LatLng is constructed with longitude first and latitude second.
                        latLngs.add(new LatLng(historyTrack.getPoints().get(i).getLng(),historyTrack.getPoints().get(i).getLat()));

                    }
                    // The total point count divided by PAGE_SIZE is compared with the current page
                    // to decide whether another page is requested; on completion the listener
                    // receives only the response of the last page fetched.
                    if (Math.ceil(historyTrack.getCount() / PAGE_SIZE) >= page) {
                        //继续请求下一页轨迹数据
                        getHistoryTrack(latLngs,timeBean,page+1,terminalId,terminalHistoryTrackListener);
                    } else {
                        //下载完成
                        terminalHistoryTrackListener.getTerminalHistoryTrack(0,historyTrackResponse,latLngs);
                    }
                } else {
                    terminalHistoryTrackListener.getTerminalHistoryTrack(1,null,null);
                }
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }
        });
    }



    /**
     * 查询终端最近一天的轨迹
     */
    public static void getTerminalTrack() {
        // The window covers the last 24 hours, starting 24 * 60 * 60 * 1000 = 86,400,000 ms before
        // now and ending now. Terminal and track ids are fixed in the request rather than passed
        // in.
        long startTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        long endTime = System.currentTimeMillis();
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                serviceId,
                1485098,//终端id
                1640,//轨迹id
                startTime,
                endTime,
                0,
                0,
                0,
                0,
                0,
                5000,
                1,
                1,
                100

        );
        // Results go to the shared onTrackListener below, not to any caller-supplied listener.
        App.getaMapTrackClient().queryTerminalTrack(queryTrackRequest, onTrackListener);
    }

    private static OnTrackListener onTrackListener = new OnTrackListener() {
        @Override
        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

        }

        @Override
        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
            if (queryTrackResponse.isSuccess()) {
                queryTrackResponse.getTracks();
            }
        }

        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
            if (historyTrackResponse.isSuccess()) {
                historyTrackResponse.getHistoryTrack();
            }
        }

        @Override
        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

        }

        @Override
        public void onDistanceCallback(DistanceResponse distanceResponse) {

        }

        @Override
        public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

        }

        @Override
        public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

        }

        @Override
        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

        }
    };


    /**
     * 查询终端最后一个点
     */
    public static void getLatestPoint(Context context, long terminalId, LatestPointCallback latestPointCallback) {

        // An id of -1 is answered at once with code -1 and a null response, without building the
        // client or sending a request.
        if (terminalId == -1) {
            latestPointCallback.getLatestPointCallback(-1, null);
            return;
        }

        if (aMapTrackClient == null) {
            try {
                AMapTrackClient.updatePrivacyShow(context, true, true);
                AMapTrackClient.updatePrivacyAgree(context, true);
                aMapTrackClient = new AMapTrackClient(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logutils.e("//6616//" + terminalId);
        // Only onLatestPointCallback forwards to the caller. The status is 0 only when the request
        // succeeded and the point has a nonzero latitude and a nonzero longitude.
        aMapTrackClient.queryLatestPoint(new LatestPointRequest(serviceId, terminalId), new OnTrackListener() {
            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                if (latestPointResponse.isSuccess()) {
                    Logutils.e("map**latestPointResponseSuccess");
                    // A point at latitude or longitude exactly 0 is treated as having no fix yet:
                    // it gets code -1, but unlike a failed request the response is still passed
                    // along.
                    if (latestPointResponse.getLatestPoint().getPoint().getLat() != 0 && latestPointResponse.getLatestPoint().getPoint().getLng() != 0) {
                        latestPointCallback.getLatestPointCallback(0, latestPointResponse);
                    } else {
                        //尚未有定位点数据
                        latestPointCallback.getLatestPointCallback(-1, latestPointResponse);
                    }
                } else {
                    Logutils.e("map**" + latestPointResponse.getErrorCode());
                    Logutils.e("map**" + latestPointResponse.getErrorMsg());
                    latestPointCallback.getLatestPointCallback(-1, null);
                }
            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }
        });
    }

    /**
     * Callers get either (0, tid) or (-1, 0).
     */
    public interface TerminalIdListener {
        /**
         * @param errorCode 0成功，-1失败
         */
        void getTerminalId(int errorCode, long terminalId);
    }

    public interface TerminalHistoryTrackListener{
        /**
         * @param errorCode 0成功，1报错
         */
        void getTerminalHistoryTrack(int errorCode,HistoryTrackResponse historyTrackResponse,List<LatLng> latLngs);
    }

    /**
     * Code 0 comes with the response. Code -1 comes with a null response for a rejected id or a
     * failed request, or with the response when the point has no coordinates yet.
     */
    public interface LatestPointCallback {
        void getLatestPointCallback(int errorCode, LatestPointResponse latestPointResponse);
    }


}
