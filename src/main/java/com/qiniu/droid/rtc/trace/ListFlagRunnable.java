/*
 * Captures a list and a boolean so RoomManager.measurePreciseBitrateForTrackIds(list, flag) can
 * run later as a Runnable.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

final class ListFlagRunnable implements Runnable {

    private final RoomManager owner;
    private final List list;
    private final boolean flag;

    private ListFlagRunnable(RoomManager owner, List list, boolean flag) {
        this.owner = owner;
        this.list = list;
        this.flag = flag;
    }

    public static Runnable create(RoomManager owner, List list, boolean flag) {
        return new ListFlagRunnable(owner, list, flag);
    }

    @Override
    public void run() {
        // This calls the two-argument overload, while ListRunnable calls the one-argument form.
        owner.measurePreciseBitrateForTrackIds(list, flag);
    }
}
