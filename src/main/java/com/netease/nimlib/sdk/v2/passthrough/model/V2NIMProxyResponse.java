/*
 * Immutable pair of response header and body strings from a pass-through request, set once by the
 * public constructor and read through getters. toString masks only the body with LogMasker when
 * debug logging is off. In debug mode it prints both fields raw.
 */
package com.netease.nimlib.sdk.v2.passthrough.model;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.LogMasker;

import java.io.Serializable;

public class V2NIMProxyResponse implements Serializable {
    /**
     * 响应头
     */
    private final String header;

    /**
     * 响应体
     */
    private final String body;

    public V2NIMProxyResponse(String header, String body){
        this.header = header;
        this.body = body;
    }

    /**
     * The final fields must be assigned, so this private constructor sets both to null.
     */
    private V2NIMProxyResponse(){
        header = null;
        body = null;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {

        // The header is never masked. Only the body's handling changes with the debug flag.
        if(NimLog.isDebug()){
            StringBuilder builder = new StringBuilder("V2NIMProxyResponse{");
            builder.append("header='").append(header).append('\'');
            builder.append(", body='").append(body).append('\'');
            builder.append('}');
            return builder.toString();
        }else {
            StringBuilder builder = new StringBuilder("V2NIMProxyResponse{");
            builder.append("header='").append(header).append('\'');
            builder.append(", body='").append(LogMasker.mask(body)).append('\'');
            builder.append('}');
            return builder.toString();
        }


    }
}
