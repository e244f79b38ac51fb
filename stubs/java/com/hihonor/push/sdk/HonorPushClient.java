// Stand-in for the Honor push SDK (not served): only the members this app calls.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private boolean autoInit;

    public static HonorPushClient getInstance() { return INSTANCE; }

    public void init(Context context, boolean autoInit) { this.autoInit = autoInit; }
}
