// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib;

/** Cloud conversations are not offered by this stand-in. */
public class NimSwitch {
    public static boolean isInitialized() { return com.netease.nimlib.sdk.NIMClient.isInitialized(); }

    public static boolean isCloudConversationEnabled() { return false; }
}
