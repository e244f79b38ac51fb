/*
 * Carries one SignalMessage to RoomManager.promoteProtocolRequest when run; the owner and message
 * are fixed at creation, and the same message is passed again if run is called more than once.
 */
package com.qiniu.droid.rtc.trace;

import com.qiniu.droid.rtc.model.SignalMessage;

final class MessageTaskRunnable implements Runnable {

    private final RoomManager owner;
    private final SignalMessage message;

    private MessageTaskRunnable(RoomManager owner, SignalMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static Runnable create(RoomManager owner, SignalMessage message) {
        return new MessageTaskRunnable(owner, message);
    }

    @Override
    public void run() {
        owner.promoteProtocolRequest(message);
    }
}
