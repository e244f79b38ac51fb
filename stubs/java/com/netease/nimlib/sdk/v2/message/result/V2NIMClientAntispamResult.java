// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.message.result;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMClientAntispamOperateType;

public interface V2NIMClientAntispamResult {
    V2NIMClientAntispamOperateType getOperateType();

    String getReplacedText();
}
