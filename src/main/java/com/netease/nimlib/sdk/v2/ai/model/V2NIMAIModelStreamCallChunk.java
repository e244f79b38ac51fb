/*
 * Describes one piece of an AI model's streamed reply: the text, the piece's time, a type code and
 * the order index. The public constructor is the only setter and there are no mutators, so
 * instances do not change after construction. toString builds the same layout in both branches,
 * printing content raw when NimLog.isDebug() is true and through LogMasker.mask otherwise.
 * V2NIMAIModelStreamCallContent keeps one of these as its last chunk.
 */
package com.netease.nimlib.sdk.v2.ai.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

/**
 * V2NIMAIModelStreamCallChunk类，分片信息
 */
public class V2NIMAIModelStreamCallChunk implements Serializable {
    private String content; // 分片内容
    private long chunkTime; // 分片时间
    private int type; // 分片类型
    /**
     * Order of this piece within the streamed reply.
     */
    private int index; // 消息分片顺序

    /**
     * Unreachable from other classes; it leaves content null and the numbers 0.
     */
    private V2NIMAIModelStreamCallChunk() {
    }

    public V2NIMAIModelStreamCallChunk(String content, long chunkTime, int type, int index) {
        this.content = content;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    public String getContent() {
        return content;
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
        // The two branches differ only in how content is appended; chunkTime, type and index are
        // always printed unchanged.
        if (NimLog.isDebug()) {
            final StringBuilder sb = new StringBuilder("V2NIMAIModelStreamCallChunk{");
            sb.append("content='").append(content).append('\'');
            sb.append(", chunkTime=").append(chunkTime);
            sb.append(", type=").append(type);
            sb.append(", index=").append(index);
            sb.append('}');
            return sb.toString();
        } else {
            final StringBuilder sb = new StringBuilder("V2NIMAIModelStreamCallChunk{");
            sb.append("content='").append(LogMasker.mask(content)).append('\'');
            sb.append(", chunkTime=").append(chunkTime);
            sb.append(", type=").append(type);
            sb.append(", index=").append(index);
            sb.append('}');
            return sb.toString();
        }
    }
}
