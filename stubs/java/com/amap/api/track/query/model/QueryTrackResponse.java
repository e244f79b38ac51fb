// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.ArrayList;
import java.util.List;

public class QueryTrackResponse extends BaseResponse {
    public QueryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    private List<Track> tracks = new ArrayList<>();

    public List<Track> getTracks() { return tracks; }
}
