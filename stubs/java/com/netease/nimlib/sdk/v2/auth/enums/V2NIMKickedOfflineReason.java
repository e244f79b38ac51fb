// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMKickedOfflineReason {
    V2NIM_KICKED_OFFLINE_REASON_CLIENT_EXCLUSIVE, V2NIM_KICKED_OFFLINE_REASON_SERVER, V2NIM_KICKED_OFFLINE_REASON_CLIENT
}
