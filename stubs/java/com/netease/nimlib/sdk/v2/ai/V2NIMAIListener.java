// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.ai;

import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;

public interface V2NIMAIListener {
    void onProxyAIModelCall(V2NIMAIModelCallResult result);

    void onProxyAIModelStreamCall(V2NIMAIModelStreamCallResult result);
}
