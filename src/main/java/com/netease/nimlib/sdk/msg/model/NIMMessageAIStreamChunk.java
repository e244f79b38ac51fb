/*
 * Holds one piece of a streamed AI message: its text, the message and chunk timestamps, a type
 * code and its position index. Fields are set only by the five-argument constructor and there are
 * no setters, so an instance never changes after construction. toString prints content raw only
 * when NimLog.isDebug() is true and otherwise passes it through LogMasker.mask. The numeric fields
 * are printed unchanged in both branches.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

/**
 * AI消息分片
 */
public class NIMMessageAIStreamChunk implements Serializable {
    private String content; // 分片内容
    private long messageTime; // 消息时间
    private long chunkTime; // 分片时间
    /**
     * The public constructor always overwrites this 0, so it only remains when the private
     * constructor is used.
     */
    private int type = 0; // 类型
    /**
     * Position of this piece within its message, so pieces can be ordered by it.
     */
    private int index; // 消息分片顺序

    /**
     * Leaves content null and all numbers 0; other classes cannot call it.
     */
    private NIMMessageAIStreamChunk() {
    }

    public NIMMessageAIStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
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
        // Only content changes between the two branches; the timestamps, type and index print the
        // same either way.
        if (NimLog.isDebug()) {
            return "NIMMessageAIStreamChunk{" +
                    "content='" + content + '\'' +
                    ", messageTime=" + messageTime +
                    ", chunkTime=" + chunkTime +
                    ", type=" + type +
                    ", index=" + index +
                    '}';
        }
        return "NIMMessageAIStreamChunk{" +
                "content='" + LogMasker.mask(content) + '\'' +
                ", messageTime=" + messageTime +
                ", chunkTime=" + chunkTime +
                ", type=" + type +
                ", index=" + index +
                '}';
    }
}
