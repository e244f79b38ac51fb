// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

public class QNTrackInfo {
    private final QNSourceType sourceType;
    private final boolean master;
    private final String tag;
    private final int bitrate;
    private final QNVideoFormat format;
    private boolean muted;

    QNTrackInfo(QNSourceType sourceType, boolean master, String tag, int bitrate, QNVideoFormat format) {
        this.sourceType = sourceType;
        this.master = master;
        this.tag = tag;
        this.bitrate = bitrate;
        this.format = format;
    }

    public QNSourceType getSourceType() { return sourceType; }

    public void setMuted(boolean muted) { this.muted = muted; }

    @Override
    public String toString() {
        return "QNTrackInfo{" + sourceType + ", tag=" + tag + ", master=" + master + ", muted=" + muted + "}";
    }

    public static class Builder {
        private QNSourceType sourceType = QNSourceType.AUDIO;
        private boolean master;
        private String tag;
        private int bitrate;
        private QNVideoFormat format;

        public Builder setSourceType(QNSourceType type) { sourceType = type; return this; }

        public Builder setMaster(boolean master) { this.master = master; return this; }

        public Builder setTag(String tag) { this.tag = tag; return this; }

        public Builder setBitrate(int bitrate) { this.bitrate = bitrate; return this; }

        public Builder setVideoPreviewFormat(QNVideoFormat format) { this.format = format; return this; }

        public QNTrackInfo create() { return new QNTrackInfo(sourceType, master, tag, bitrate, format); }
    }
}
