// Stand-in for the WZ location/map SDK (not served): only the members this app calls.
package com.wz.location.map.util;

import android.content.Context;

public class WzManager {
    private static WzManager instance;
    private final Context context;

    private WzManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized WzManager getInstance(Context context) {
        if (instance == null) instance = new WzManager(context);
        return instance;
    }
}
