// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

/** Only stores the keys; no platform is reached with them. */
public class PlatformConfig {
    private static String weixinId, weixinSecret, wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
