/*
 * Value object for one chunk of a streamed message, carrying the text, the message time, the
 * chunk's creation time, a type code and an ordinal index. Fields are set once by the public
 * constructor and only read afterwards, since no setters exist. toString switches on
 * NimLog.isDebug to print the content raw in debug mode and masked by LogMasker otherwise.
 */
package com.netease.nimlib.sdk.v2.message.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

/**
 * 消息流式段落
 */
public class V2NIMMessageStreamChunk implements Serializable {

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
     * Yields null content, zero times and index, and type 0. It is callable only from inside the
     * class.
     */
    private V2NIMMessageStreamChunk() {
    }

    public V2NIMMessageStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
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
        // The debug branch builds the same string as the masked branch except for how content is
        // appended.
        if(NimLog.isDebug()){
            return "V2NIMMessageStreamChunk{" +
                "content='" + content + '\'' +
                ", messageTime=" + messageTime +
                ", chunkTime=" + chunkTime +
                ", type=" + type +
                ", index=" + index +
                '}';
        }else{
            return "V2NIMMessageStreamChunk{" +
                "content='" + LogMasker.mask(content) + '\'' +
                ", messageTime=" + messageTime +
                ", chunkTime=" + chunkTime +
                ", type=" + type +
                ", index=" + index +
                '}';
        }
    }
}
