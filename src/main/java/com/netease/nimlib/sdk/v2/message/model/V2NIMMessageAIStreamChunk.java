/*
 * Immutable value for one chunk of an AI streamed message: text content, message time, chunk time,
 * a type code and a sequence index. All are fixed by the public constructor and exposed through
 * getters, with no setters. toString prints the content as-is only when debug logging is on, and
 * otherwise passes it through LogMasker before it reaches a log line.
 */
package com.netease.nimlib.sdk.v2.message.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

/**
 * 消息AI流式段落
 */
public class V2NIMMessageAIStreamChunk implements Serializable {

    /**
     * 文本内容
     */
    private String content;

    private long messageTime;

    /**
     * 消息段落生成时间
     */
    private long chunkTime;

    /**
     * 文本类型
     */
    private int type = 0;

    /**
     * 段落序号
     */
    private int index;

    /**
     * This private no-argument constructor leaves content null, both times and the index at zero,
     * and type at 0.
     */
    private V2NIMMessageAIStreamChunk() {
    }

    public V2NIMMessageAIStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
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
        // Only content is masked. Times, type and index appear unmasked in both branches.
        if(NimLog.isDebug()){
            return "V2NIMMessageAIStreamChunk{" +
                "content='" + content + '\'' +
                ", messageTime=" + messageTime +
                ", chunkTime=" + chunkTime +
                ", type=" + type +
                ", index=" + index +
                '}';
        }else{
            return "V2NIMMessageAIStreamChunk{" +
                "content='" + LogMasker.mask(content) + '\'' +
                ", messageTime=" + messageTime +
                ", chunkTime=" + chunkTime +
                ", type=" + type +
                ", index=" + index +
                '}';
        }
    }
}
