/*
 * Holds a list by reference and passes it to PeerSession.fetchServerPeerTracks when run, so the
 * call can be scheduled instead of made inline.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

final class PeerListRunnable implements Runnable {

    private final PeerSession owner;
    private final List list;

    private PeerListRunnable(PeerSession owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    public static Runnable create(PeerSession owner, List list) {
        return new PeerListRunnable(owner, list);
    }

    @Override
    public void run() {
        owner.fetchServerPeerTracks(list);
    }
}
