// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth.option;

import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncLevel;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginAuthType;

public class V2NIMLoginOption {
    private int retryCount;
    private V2NIMLoginAuthType authType;
    private V2NIMDataSyncLevel syncLevel;

    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }

    public void setAuthType(V2NIMLoginAuthType authType) { this.authType = authType; }

    public void setSyncLevel(V2NIMDataSyncLevel syncLevel) { this.syncLevel = syncLevel; }
}
