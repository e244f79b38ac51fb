// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMQueryDirection {
    V2NIM_QUERY_DIRECTION_DESC, V2NIM_QUERY_DIRECTION_ASC
}
