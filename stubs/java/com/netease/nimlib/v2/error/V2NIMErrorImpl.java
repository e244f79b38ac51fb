// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.v2.error;

import com.netease.nimlib.sdk.v2.V2NIMError;

public class V2NIMErrorImpl extends V2NIMError {
    public V2NIMErrorImpl(int code, String desc) { super(code, desc); }
}
