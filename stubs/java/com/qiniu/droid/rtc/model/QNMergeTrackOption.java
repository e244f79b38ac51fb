// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc.model;

public class QNMergeTrackOption {
    private int x, y, width, height;

    public void setX(int x) { this.x = x; }

    public void setY(int y) { this.y = y; }

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    @Override
    public String toString() { return "QNMergeTrackOption{x=" + x + ", y=" + y + ", " + width + "x" + height + "}"; }
}
