// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.notification;

public interface V2NIMBroadcastNotification {
    long getId();

    String getSenderId();

    long getTimestamp();

    String getContent();
}
