// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
    public String userId;
    public QNTrackKind trackKind;
    public int audioBitrate, videoBitrate, width, height, frameRate;
    public float audioPacketLostRate, videoPacketLostRate;
}
