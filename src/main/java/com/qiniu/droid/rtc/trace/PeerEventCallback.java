/*
 * Adapts SignalCallback to the static PeerSession.dispatchPeerEvent. It binds a peer id,
 * connection listener and latch at creation, so each later event and JSON body reaches the
 * dispatcher with that context.
 */
package com.qiniu.droid.rtc.trace;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import com.qiniu.droid.rtc.signal.SignalCallback;
import com.qiniu.droid.rtc.signal.SignalEvent;

final class PeerEventCallback implements SignalCallback {

    private final String peerId;
    private final ConnectionManager.ConnectionListener listener;
    private final CountDownLatch latch;

    private PeerEventCallback(String peerId, ConnectionManager.ConnectionListener listener, CountDownLatch latch) {
        this.peerId = peerId;
        this.listener = listener;
        this.latch = latch;
    }

    public static SignalCallback create(String peerId, ConnectionManager.ConnectionListener listener, CountDownLatch latch) {
        return new PeerEventCallback(peerId, listener, latch);
    }

    @Override
    public void onEvent(SignalEvent event, JSONObject sdp) {
        // The latch is only forwarded; any count-down happens in dispatchPeerEvent.
        PeerSession.dispatchPeerEvent(peerId, listener, latch, event, sdp);
    }
}
