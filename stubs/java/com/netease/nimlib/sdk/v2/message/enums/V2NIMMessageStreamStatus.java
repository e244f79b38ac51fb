// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageStreamStatus {
    V2NIM_MESSAGE_STREAM_STATUS_NONE
}
