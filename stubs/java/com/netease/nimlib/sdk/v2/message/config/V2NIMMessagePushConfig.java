// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.message.config;

public class V2NIMMessagePushConfig {
    private String pushPayload;

    public String getPushPayload() { return pushPayload; }

    public void setPushPayload(String pushPayload) { this.pushPayload = pushPayload; }
}
