/*
 * Immutable value object that carries one broadcast notification's id, sender id, timestamp and
 * content, set once by the constructor and exposed read-only through the
 * V2NIMBroadcastNotification getters.
 */
package com.netease.nimlib.v2.broadcast;

import com.netease.nimlib.sdk.v2.notification.V2NIMBroadcastNotification;

public class BroadcastNotificationImpl implements V2NIMBroadcastNotification {

    private final long id;
    private final String senderId;
    private final long timestamp;
    private final String content;

    /**
     * Stores the arguments as given, so a null sender id or content stays null and is returned
     * unchanged.
     */
    public BroadcastNotificationImpl(long id, String senderId, long timestamp, String content) {
        this.id = id;
        this.senderId = senderId;
        this.timestamp = timestamp;
        this.content = content;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getContent() {
        return content;
    }
}
