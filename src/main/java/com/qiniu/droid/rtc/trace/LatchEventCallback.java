/*
 * Adapts SignalMessageCallback to the static ConnectionManager.onAcceptCommand, so each delivered
 * event, message and JSON body reaches that handler with the listener and latch fixed at creation.
 */
package com.qiniu.droid.rtc.trace;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import com.qiniu.droid.rtc.model.SignalMessage;
import com.qiniu.droid.rtc.signal.SignalEvent;
import com.qiniu.droid.rtc.signal.SignalMessageCallback;

final class LatchEventCallback implements SignalMessageCallback {

    private final ConnectionManager.ConnectionListener listener;
    private final CountDownLatch latch;

    private LatchEventCallback(ConnectionManager.ConnectionListener listener, CountDownLatch latch) {
        this.listener = listener;
        this.latch = latch;
    }

    public static SignalMessageCallback create(ConnectionManager.ConnectionListener listener, CountDownLatch latch) {
        return new LatchEventCallback(listener, latch);
    }

    @Override
    public void onEvent(SignalEvent event, SignalMessage message, JSONObject sdp) {
        // The latch is only passed on, never counted down here, so releasing any thread waiting on
        // it depends on onAcceptCommand.
        ConnectionManager.onAcceptCommand(listener, latch, event, message, sdp);
    }
}
