// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.message;

import com.netease.nimlib.sdk.v2.message.config.V2NIMMessagePushConfig;

public class V2NIMMessage {
    private V2NIMMessagePushConfig pushConfig = new V2NIMMessagePushConfig();

    public V2NIMMessagePushConfig getPushConfig() { return pushConfig; }

    public void setPushConfig(V2NIMMessagePushConfig pushConfig) { this.pushConfig = pushConfig; }
}
