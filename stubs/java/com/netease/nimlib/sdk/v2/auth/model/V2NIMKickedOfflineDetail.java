// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth.model;

import com.netease.nimlib.sdk.v2.auth.enums.V2NIMKickedOfflineReason;

public class V2NIMKickedOfflineDetail {
    private final V2NIMKickedOfflineReason reason;

    public V2NIMKickedOfflineDetail(V2NIMKickedOfflineReason reason) { this.reason = reason; }

    public V2NIMKickedOfflineReason getReason() { return reason; }
}
