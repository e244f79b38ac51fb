package com.soltezo.fix.server.bean.video_call;

import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users in the call (the local user included) and the tracks each has published, in the order
 * they joined, so the merged stream lays them out in that order.
 */
public class RemoteUserList {

    private final Map<String, List<RemoteTrack>> userTracks = new LinkedHashMap<>();

    public void onUserJoined(String userId, String userData) {
        if (!userTracks.containsKey(userId)) {
            userTracks.put(userId, new ArrayList<RemoteTrack>());
        }
    }

    public void onUserLeft(String userId) {
        userTracks.remove(userId);
    }

    public void onTracksPublished(String userId, List<QNTrackInfo> trackInfos) {
        onUserJoined(userId, "");
        List<RemoteTrack> tracks = userTracks.get(userId);
        for (QNTrackInfo trackInfo : trackInfos) {
            tracks.add(new RemoteTrack(trackInfo));
        }
    }

    public void onTracksUnPublished(String userId, List<QNTrackInfo> trackInfos) {
        List<RemoteTrack> tracks = userTracks.get(userId);
        if (tracks == null) {
            return;
        }
        for (QNTrackInfo trackInfo : trackInfos) {
            for (int i = tracks.size() - 1; i >= 0; i--) {
                if (tracks.get(i).getTrackInfo().equals(trackInfo)) {
                    tracks.remove(i);
                }
            }
        }
    }

    public List<RemoteTrack> getRemoteVideoTracks() {
        return getTracks(true);
    }

    public List<RemoteTrack> getRemoteAudioTracks() {
        return getTracks(false);
    }

    private List<RemoteTrack> getTracks(boolean video) {
        List<RemoteTrack> result = new ArrayList<>();
        for (List<RemoteTrack> tracks : userTracks.values()) {
            for (RemoteTrack track : tracks) {
                if ((track.getTrackInfo().getSourceType() != QNSourceType.AUDIO) == video) {
                    result.add(track);
                }
            }
        }
        return result;
    }
}
