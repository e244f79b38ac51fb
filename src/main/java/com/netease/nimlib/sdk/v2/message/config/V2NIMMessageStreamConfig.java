/*
 * Holds the streaming state of a message: a status, the most recent chunk and a list of RAG info
 * objects. All three are set through constructors or setters and read back through plain getters.
 * Nothing is validated, and the list reference passed in is the one stored.
 */
package com.netease.nimlib.sdk.v2.message.config;

import com.netease.nimlib.sdk.v2.ai.model.V2NIMAIRAGInfo;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageStreamStatus;
import com.netease.nimlib.sdk.v2.message.model.V2NIMMessageStreamChunk;

import java.io.Serializable;
import java.util.List;

public class V2NIMMessageStreamConfig implements Serializable {

    /**
     * Defaults to the NONE status only for the no-argument constructor. Every other constructor
     * overwrites it, with null if null is passed.
     */
    private V2NIMMessageStreamStatus status = V2NIMMessageStreamStatus.V2NIM_MESSAGE_STREAM_STATUS_NONE;


    private V2NIMMessageStreamChunk lastChunk;


    private List<V2NIMAIRAGInfo> rags;

    public V2NIMMessageStreamConfig() {
    }

    public V2NIMMessageStreamConfig(V2NIMMessageStreamStatus status) {
        this.status = status;
    }

    public V2NIMMessageStreamConfig(V2NIMMessageStreamStatus status, V2NIMMessageStreamChunk lastChunk) {
        this.status = status;
        this.lastChunk = lastChunk;
    }

    /**
     * This is the fullest form. The shorter constructors leave lastChunk, and rags, null.
     */
    public V2NIMMessageStreamConfig(V2NIMMessageStreamStatus status, V2NIMMessageStreamChunk lastChunk, List<V2NIMAIRAGInfo> rags) {
        this.status = status;
        this.lastChunk = lastChunk;
        this.rags = rags;
    }

    public V2NIMMessageStreamStatus getStatus() {
        return status;
    }

    public void setStatus(V2NIMMessageStreamStatus status) {
        this.status = status;
    }

    public V2NIMMessageStreamChunk getLastChunk() {
        return lastChunk;
    }

    public void setLastChunk(V2NIMMessageStreamChunk lastChunk) {
        this.lastChunk = lastChunk;
    }

    public List<V2NIMAIRAGInfo> getRags() {
        return rags;
    }

    public void setRags(List<V2NIMAIRAGInfo> rags) {
        this.rags = rags;
    }
}
