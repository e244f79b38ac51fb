/*
 * Defers PeerSession.syncPeerTracks with the captured list. The list is not copied, so the call
 * sees its contents as they are at run time.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

final class PeerListRunnableAlt implements Runnable {

    private final PeerSession owner;
    private final List list;

    private PeerListRunnableAlt(PeerSession owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    public static Runnable create(PeerSession owner, List list) {
        return new PeerListRunnableAlt(owner, list);
    }

    @Override
    public void run() {
        owner.syncPeerTracks(list);
    }
}
