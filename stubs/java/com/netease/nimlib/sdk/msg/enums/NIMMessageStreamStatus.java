// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.msg.enums;

public enum NIMMessageStreamStatus {
    NIM_MESSAGE_STREAM_STATUS_NONE
}
