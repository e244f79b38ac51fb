/*
 * Defers RoomManager.pullPreciseBitrateExchange with the captured list until the Runnable runs,
 * keeping the list by reference rather than copying it.
 */
package com.qiniu.droid.rtc.trace;

import java.util.List;

final class ListRunnableAlt implements Runnable {

    private final RoomManager owner;
    private final List list;

    private ListRunnableAlt(RoomManager owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    public static Runnable create(RoomManager owner, List list) {
        return new ListRunnableAlt(owner, list);
    }

    @Override
    public void run() {
        owner.pullPreciseBitrateExchange(list);
    }
}
