/*
 * Immutable record of a pass-through notification: sender account id, body text and send time, all
 * final and set once by the public constructor. toString masks the body with LogMasker unless
 * debug logging is on. The sender id and time are printed unmasked in both modes.
 */
package com.netease.nimlib.sdk.v2.passthrough.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

public class V2NIMProxyNotify implements Serializable {

    /**
     * 发送方账号
     */
    private final String fromAccountId;

    /**
     * 透传通知体
     */
    private final String body;

    /**
     * 发送时间
     */
    private final long time;


    public V2NIMProxyNotify(String fromAccountId, String body, long time) {
        this.fromAccountId = fromAccountId;
        this.body = body;
        this.time = time;
    }

    /**
     * Final fields must be assigned in every constructor, so this private one fills them with null
     * and zero.
     */
    private V2NIMProxyNotify() {

        this.fromAccountId = null;
        this.body = null;
        this.time = 0;
    }


    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getBody() {
        return body;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {

        // The two branches differ only in whether the body is appended raw or masked.
        if(NimLog.isDebug()){
            StringBuilder builder = new StringBuilder("V2NIMProxyNotify{");
            builder.append("fromAccountId='").append(fromAccountId).append('\'');
            builder.append(", body='").append(body).append('\'');
            builder.append(", time=").append(time);
            builder.append('}');
            return builder.toString();
        }else {
            StringBuilder builder = new StringBuilder("V2NIMProxyNotify{");
            builder.append("fromAccountId='").append(fromAccountId).append('\'');
            builder.append(", body='").append(LogMasker.mask(body)).append('\'');
            builder.append(", time=").append(time);
            builder.append('}');
            return builder.toString();
        }
    }

}
