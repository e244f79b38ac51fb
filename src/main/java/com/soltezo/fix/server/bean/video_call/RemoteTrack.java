package com.soltezo.fix.server.bean.video_call;

import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

/**
 * A track published in the call, with the place it takes in the merged stream.
 */
public class RemoteTrack {

    private final QNTrackInfo trackInfo;
    private QNMergeTrackOption mergeTrackOption = new QNMergeTrackOption();
    /**
     * Every track goes into the merged stream; nothing in the call screen leaves one out.
     */
    private final boolean trackInclude = true;

    public RemoteTrack(QNTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public QNTrackInfo getTrackInfo() {
        return trackInfo;
    }

    public QNMergeTrackOption getQNMergeTrackOption() {
        return mergeTrackOption;
    }

    public boolean isTrackInclude() {
        return trackInclude;
    }

    /**
     * Takes the given layout cell (position and size) as this track's place in the merged stream.
     */
    public void updateQNMergeTrackOption(QNMergeTrackOption option) {
        mergeTrackOption = option;
    }
}
