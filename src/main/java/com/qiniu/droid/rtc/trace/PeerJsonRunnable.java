/*
 * Defers PeerSession.handleJsonEnvelope for one JSON payload and its signal event until run, so
 * the envelope is handled on whichever thread runs this task.
 */
package com.qiniu.droid.rtc.trace;

import org.json.JSONObject;

import com.qiniu.droid.rtc.signal.SignalEvent;

final class PeerJsonRunnable implements Runnable {

    private final PeerSession owner;
    private final JSONObject payload;
    private final SignalEvent peer;

    private PeerJsonRunnable(PeerSession owner, JSONObject payload, SignalEvent peer) {
        this.owner = owner;
        this.payload = payload;
        this.peer = peer;
    }

    public static Runnable create(PeerSession owner, JSONObject payload, SignalEvent peer) {
        return new PeerJsonRunnable(owner, payload, peer);
    }

    @Override
    public void run() {
        // The arguments are forwarded unchanged, in the order they were captured.
        owner.handleJsonEnvelope(payload, peer);
    }
}
