/*
 * Describes a pass-through request: an optional zone, a fixed path, a method, a header string and
 * a body string. The public constructors chain down to the five-argument one, filling in a null
 * zone and POST when those are left out. The Builder starts from the path-only constructor and
 * applies setters. isValid checks the path, then the body against the method, then the header
 * format, logging a warning and returning false at the first rule that fails.
 */
package com.netease.nimlib.sdk.v2.passthrough.model;

import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.JsonUtils;
import com.netease.nimlib.sdk.v2.passthrough.enums.V2NIMProxyRequestMethod;

import java.io.Serializable;

public class V2NIMProxyRequest implements Serializable {

    private static final String TAG = "V2NIMProxyRequest";

    /**
     * 客户端请求的服务端区域名称
     */
    private String zone;

    /**
     * 客户端请求的服务端URI路径
     */
    private final String path;

    /**
     * 客户端请求方式
     */
    private V2NIMProxyRequestMethod method  = V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_POST;

    /**
     * header 透传以字符串的上传
     */
    private String header;

    /**
     * 客户端携带的body内容。以字符串的形式上传。
     */
    private String body;


    /**
     * path is final, so this private constructor must assign it even though it leaves it null.
     */
    private V2NIMProxyRequest(){
        this.path = null;
        this.method = V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_POST;
    }

    /**
     * Stores method as given, including null, replacing the POST field default. getMethod maps a
     * stored null back to POST.
     */
    public V2NIMProxyRequest(String zone, String path, V2NIMProxyRequestMethod method, String header, String body){

        this.zone = zone;
        this.path = path;
        this.method = method;
        this.header = header;
        this.body = body;

    }

    public V2NIMProxyRequest(String path, V2NIMProxyRequestMethod method, String header, String body){
        // The zone is passed on as null.
        this(null,path,method,header,body);
    }

    public V2NIMProxyRequest(String path, String header, String body){
        // Falls back to POST when no method is given.
        this(path,V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_POST,header,body);
    }

    /**
     * Ends with zone, header and body null and method POST. isValid rejects such a request until a
     * body is set, because POST requires one.
     */
    public V2NIMProxyRequest(String path){
        this(path,null,null);
    }


    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getPath() {
        return path;
    }

    public V2NIMProxyRequestMethod getMethod() {
        // A null stored method reads as POST, so isValid and callers never see null from here.
        return method == null ? V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_POST : method;
    }

    public void setMethod(V2NIMProxyRequestMethod method) {
        this.method = method;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isValid(){
        // TextUtils.isEmpty treats null and "" alike, so both fail this check.
        if(TextUtils.isEmpty(this.path)){
            NimLog.warn(TAG,"path is empty");
            return false;
        }
        // GET must carry no body. For example, a GET with body "{}" fails here.
        if(this.getMethod() == V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_GET){
            if(!TextUtils.isEmpty(this.body)){
                NimLog.warn(TAG,"body is not empty when method is GET");
                return false;
            }
        }
        // POST, like PUT below, requires a non-empty body. Any method other than GET, POST and PUT
        // has no body rule in this method.
        if(this.getMethod() == V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_POST){
            if(TextUtils.isEmpty(this.body)){
                NimLog.warn(TAG,"body is empty when method is POST");
                return false;
            }
        }
        if(this.getMethod() == V2NIMProxyRequestMethod.V2NIM_PROXY_REQUEST_METHOD_PUT){
            if(TextUtils.isEmpty(this.body)){
                NimLog.warn(TAG,"body is empty when method is PUT");
                return false;
            }
        }
        // The header is optional, but when present it must pass JsonUtils.isJson.
        if(!TextUtils.isEmpty(this.header)){
            if(!JsonUtils.isJson(this.header)){
                NimLog.warn(TAG,"header is not json");
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps one request created from the path. Each with* call mutates that request and returns
     * the builder so calls can be chained.
     */
    public static class Builder{

        private final V2NIMProxyRequest params;

        public Builder(String path){
            params = new V2NIMProxyRequest(path);
        }

        public Builder withZone(String zone){
            params.setZone(zone);
            return this;
        }

        public Builder withMethod(V2NIMProxyRequestMethod method){
            params.setMethod(method);
            return this;
        }

        public Builder withHeader(String header){
            params.setHeader(header);
            return this;
        }

        public Builder withBody(String body){
            params.setBody(body);
            return this;
        }

        /**
         * Returns the instance the builder holds, not a copy, so later with* calls on the same
         * builder still change it.
         */
        public V2NIMProxyRequest build(){
            return params;
        }
    }

}
