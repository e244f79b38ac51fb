/*
 * Defers PeerSession.gatherPeerTracks until run, keeping the same list object that the caller
 * passed to create.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

final class PeerListRunnableB implements Runnable {

    private final PeerSession owner;
    private final List list;

    private PeerListRunnableB(PeerSession owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    public static Runnable create(PeerSession owner, List list) {
        return new PeerListRunnableB(owner, list);
    }

    @Override
    public void run() {
        owner.gatherPeerTracks(list);
    }
}
