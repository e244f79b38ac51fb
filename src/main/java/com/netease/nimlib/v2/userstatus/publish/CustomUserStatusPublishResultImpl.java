/*
 * Carries the result of publishing a custom user status: the three values given to the
 * constructor. They are held in final fields, so the object cannot change after it is built, and
 * each getter returns its value as stored.
 */
package com.netease.nimlib.v2.userstatus.publish;

import com.netease.nimlib.sdk.v2.subscription.result.V2NIMCustomUserStatusPublishResult;

public class CustomUserStatusPublishResultImpl implements V2NIMCustomUserStatusPublishResult {

    private final String uniqueId;
    private final String serverId;
    private final long publishTime;

    public CustomUserStatusPublishResultImpl(String uniqueId, String serverId, long publishTime) {
        this.uniqueId = uniqueId;
        this.serverId = serverId;
        this.publishTime = publishTime;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public long getPublishTime() {
        return publishTime;
    }
}
