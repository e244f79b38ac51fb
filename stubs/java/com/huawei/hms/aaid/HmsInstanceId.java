// Stand-in for the Huawei HMS Core SDK (not served): only the members this app calls.
package com.huawei.hms.aaid;

import android.content.Context;
import android.provider.Settings;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) { this.context = context; }

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(context); }

    /** A device-local id (Android id) in place of the HMS AAID. */
    public String getId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
