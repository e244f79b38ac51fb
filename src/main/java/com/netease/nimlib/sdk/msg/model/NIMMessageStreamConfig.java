/*
 * Tracks a message's streaming state as three values: a status, the most recent chunk and a list
 * of RAG entries. Status starts as NIM_MESSAGE_STREAM_STATUS_NONE, and getStatus maps a stored
 * null back to that value, so callers never receive a null status. All fields are mutable through
 * setters, and copy produces a new object that shares the chunk and list instances.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.msg.enums.NIMMessageStreamStatus;

import java.io.Serializable;
import java.util.List;

/**
 * 消息流式配置。
 */
public class NIMMessageStreamConfig implements Serializable {
    private NIMMessageStreamStatus status = NIMMessageStreamStatus.NIM_MESSAGE_STREAM_STATUS_NONE;
    private NIMMessageStreamChunk lastChunk;
    private List<NIMAIRAGInfo> rags; // RAG信息

    public NIMMessageStreamConfig() {
    }

    /**
     * The shorter constructors leave lastChunk and rags null; only the three-argument form sets
     * all fields.
     */
    public NIMMessageStreamConfig(NIMMessageStreamStatus status) {
        this.status = status;
    }

    public NIMMessageStreamConfig(NIMMessageStreamStatus status, NIMMessageStreamChunk lastChunk) {
        this.status = status;
        this.lastChunk = lastChunk;
    }

    public NIMMessageStreamConfig(NIMMessageStreamStatus status, NIMMessageStreamChunk lastChunk, List<NIMAIRAGInfo> rags) {
        this.status = status;
        this.lastChunk = lastChunk;
        this.rags = rags;
    }

    public NIMMessageStreamStatus getStatus() {
        // A null passed to a constructor or setStatus is stored as-is; the null check happens only
        // here on read.
        return status == null ? NIMMessageStreamStatus.NIM_MESSAGE_STREAM_STATUS_NONE : status;
    }

    public void setStatus(NIMMessageStreamStatus status) {
        this.status = status;
    }

    public NIMMessageStreamChunk getLastChunk() {
        return lastChunk;
    }

    public void setLastChunk(NIMMessageStreamChunk lastChunk) {
        this.lastChunk = lastChunk;
    }

    public List<NIMAIRAGInfo> getRags() {
        return rags;
    }

    public void setRags(List<NIMAIRAGInfo> rags) {
        this.rags = rags;
    }

    /**
     * Shallow copy: the list and chunk objects are shared, so adding to getRags() on the copy also
     * changes the original. A null status is copied as null and still reads as NONE.
     */
    public NIMMessageStreamConfig copy() {
        return new NIMMessageStreamConfig(this.status, this.lastChunk, this.rags);
    }
}
