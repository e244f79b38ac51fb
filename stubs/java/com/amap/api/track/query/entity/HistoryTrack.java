// Stand-in for the AMap track SDK (not served): only the members this app calls.
package com.amap.api.track.query.entity;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrack {
    private final List<Point> points = new ArrayList<>();
    private int count;

    public List<Point> getPoints() { return points; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
