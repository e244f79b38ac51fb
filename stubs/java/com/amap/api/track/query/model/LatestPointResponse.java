// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.LatestPoint;

public class LatestPointResponse extends BaseResponse {
    public LatestPointResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    private LatestPoint latestPoint;

    public LatestPoint getLatestPoint() { return latestPoint; }

    public void setLatestPoint(LatestPoint latestPoint) { this.latestPoint = latestPoint; }

    /** The terminal the point belongs to, as text. */
    public String getTermainl() { return latestPoint == null ? null : String.valueOf(latestPoint.getTid()); }
}
