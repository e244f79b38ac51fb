/*
 * Defers ConnectionManager.onSignallingThreadMessage for one SignalMessage until run, so handling
 * that message can be posted to another thread instead of done inline.
 */
package com.qiniu.droid.rtc.trace;

import com.qiniu.droid.rtc.model.SignalMessage;

final class MessageRunnable implements Runnable {

    private final ConnectionManager owner;
    private final SignalMessage message;

    private MessageRunnable(ConnectionManager owner, SignalMessage message) {
        this.owner = owner;
        this.message = message;
    }

    public static Runnable create(ConnectionManager owner, SignalMessage message) {
        return new MessageRunnable(owner, message);
    }

    @Override
    public void run() {
        // If run is called more than once, the same message is handled again.
        owner.onSignallingThreadMessage(message);
    }
}
