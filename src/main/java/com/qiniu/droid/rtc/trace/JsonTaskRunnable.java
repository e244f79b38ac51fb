/*
 * Wraps a JSON payload and its signal event in a Runnable that calls
 * RoomManager.pullJsonSignallingEvent when run, so the call can be scheduled for later instead of
 * made inline.
 */
package com.qiniu.droid.rtc.trace;

import org.json.JSONObject;

import com.qiniu.droid.rtc.signal.SignalEvent;

final class JsonTaskRunnable implements Runnable {

    private final RoomManager owner;
    private final JSONObject payload;
    private final SignalEvent peer;

    private JsonTaskRunnable(RoomManager owner, JSONObject payload, SignalEvent peer) {
        this.owner = owner;
        this.payload = payload;
        this.peer = peer;
    }

    public static Runnable create(RoomManager owner, JSONObject payload, SignalEvent peer) {
        return new JsonTaskRunnable(owner, payload, peer);
    }

    @Override
    public void run() {
        // Both values are passed on unchanged, in the order they were captured, and none is
        // checked for null here.
        owner.pullJsonSignallingEvent(payload, peer);
    }
}
