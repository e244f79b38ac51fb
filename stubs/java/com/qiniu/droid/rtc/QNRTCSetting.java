// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

public class QNRTCSetting {
    public enum CAMERA_FACING_ID { BACK, FRONT }

    private CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.FRONT;
    private boolean hwCodec, maintainResolution;
    private int videoBitrate;
    private QNVideoFormat encodeFormat, previewFormat;

    public QNRTCSetting setCameraID(CAMERA_FACING_ID id) { cameraId = id; return this; }

    public QNRTCSetting setHWCodecEnabled(boolean on) { hwCodec = on; return this; }

    public QNRTCSetting setMaintainResolution(boolean on) { maintainResolution = on; return this; }

    public QNRTCSetting setVideoBitrate(int bps) { videoBitrate = bps; return this; }

    public QNRTCSetting setVideoEncodeFormat(QNVideoFormat format) { encodeFormat = format; return this; }

    public QNRTCSetting setVideoPreviewFormat(QNVideoFormat format) { previewFormat = format; return this; }
}
