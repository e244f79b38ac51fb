package com.soltezo.fix.server.bean;

/**
 * The result of one request, as every loader hands it on (JsonUtil.jsonErrorCheck builds it from
 * the server's answer). type 0 means success and json then holds the payload, which callers parse
 * into their own bean; type 1 means failure, with the server's code and codemsg.
 */
public class NetReturnBean {

    private int type; //0 成功 1 失败
    private int code;
    private String codemsg;
    private String json;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCodemsg() {
        return codemsg;
    }

    public void setCodemsg(String codemsg) {
        this.codemsg = codemsg;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Message of a failed answer; the same text as codemsg.
     */
    public String getRetmsg() {
        return codemsg;
    }
}
