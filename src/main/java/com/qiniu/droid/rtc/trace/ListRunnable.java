/*
 * Defers RoomManager.measurePreciseBitrateForTrackIds(list) until run; the list is held by
 * reference, so changes made to it before run are seen by the call.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

final class ListRunnable implements Runnable {

    private final RoomManager owner;
    private final List list;

    private ListRunnable(RoomManager owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    public static Runnable create(RoomManager owner, List list) {
        return new ListRunnable(owner, list);
    }

    @Override
    public void run() {
        owner.measurePreciseBitrateForTrackIds(list);
    }
}
