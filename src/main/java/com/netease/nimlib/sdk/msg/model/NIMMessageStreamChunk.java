/*
 * Carries one piece of a streamed message: the text fragment, the message's time, the piece's own
 * time, a type code and its order index. The only way in from outside is the five-argument
 * constructor and there are no setters, so values are fixed once built. toString prints the
 * content unchanged in debug mode (NimLog.isDebug()) and otherwise passes it through
 * LogMasker.mask. This type is what NIMMessageStreamConfig keeps as its last chunk.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

/**
 * NIMMessageStreamChunk类，分片信息
 */
public class NIMMessageStreamChunk implements Serializable {
    private String content; // 分片内容
    private long messageTime; // 消息时间
    private long chunkTime; // 分片时间
    /**
     * The 0 default survives only on the private constructor path, because the public constructor
     * assigns type directly.
     */
    private int type = 0; // 类型
    private int index; // 消息分片顺序

    /**
     * Private, so outside code must supply all five values; every field stays at its default here.
     */
    private NIMMessageStreamChunk() {
    }

    public NIMMessageStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
        this.content = content;
        this.messageTime = messageTime;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public long getChunkTime() {
        return chunkTime;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Only the content field differs between branches; the numeric fields are never masked.
        if (NimLog.isDebug()) {
            return "NIMMessageStreamChunk{" +
                    "content='" + content + '\'' +
                    ", messageTime=" + messageTime +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        } else {
            return "NIMMessageStreamChunk{" +
                    "content='" + LogMasker.mask(content) + '\'' +
                    ", messageTime=" + messageTime +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        }
    }
}
