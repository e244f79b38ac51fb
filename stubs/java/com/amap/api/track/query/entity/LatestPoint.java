// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.entity;

public class LatestPoint {
    private final long tid;
    private final Point point;

    public LatestPoint(long tid, Point point) {
        this.tid = tid;
        this.point = point;
    }

    public long getTid() { return tid; }

    public Point getPoint() { return point; }
}
