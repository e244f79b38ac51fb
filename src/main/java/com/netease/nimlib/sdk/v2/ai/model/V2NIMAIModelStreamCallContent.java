/*
 * Mutable holder for the text of a streamed AI model call, its type code and the last chunk
 * received. Every field has a setter. toString never prints the text itself, and it prints the
 * chunk through the chunk's own toString, which applies its own debug-dependent masking.
 */
package com.netease.nimlib.sdk.v2.ai.model;

import java.io.Serializable;

/**
 * AI模型流式调用内容
 */
public class V2NIMAIModelStreamCallContent implements Serializable {

    private String msg; // 消息内容
    private int type; // 消息类型
    private V2NIMAIModelStreamCallChunk lastChunk; // 最后一条消息片


    public V2NIMAIModelStreamCallContent() {
    }

    public V2NIMAIModelStreamCallContent(String msg, int type, V2NIMAIModelStreamCallChunk lastChunk) {
        this.msg = msg;
        this.type = type;
        this.lastChunk = lastChunk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public V2NIMAIModelStreamCallChunk getLastChunk() {
        return lastChunk;
    }

    public void setLastChunk(V2NIMAIModelStreamCallChunk lastChunk) {
        this.lastChunk = lastChunk;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("V2NIMAIModelStreamCallContent{");
        // Prints a fixed placeholder instead of msg in every mode, including debug.
        sb.append("msg='******").append('\'');
        sb.append(", type=").append(type);
        // A null lastChunk is printed as "null".
        sb.append(", lastChunk=").append(lastChunk);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Shallow copy: msg and type are copied, but lastChunk is the same instance, shared with the
     * original.
     */
    public V2NIMAIModelStreamCallContent copy() {
        V2NIMAIModelStreamCallContent records = new V2NIMAIModelStreamCallContent();
        records.msg = this.msg;
        records.type = this.type;
        records.lastChunk = this.lastChunk;
        return records;
    }
}
