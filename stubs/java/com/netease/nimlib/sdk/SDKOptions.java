// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public boolean preloadAttach;
    public boolean sessionReadAck;
    public boolean asyncInitSDK;
    public boolean checkManifestConfig;
    public boolean notifyStickTopSession;
    public boolean consoleLogEnabled;
    public boolean disableAwake;
    public String databaseEncryptKey;
    public boolean enableDatabaseBackup;
    public Object serverConfig;
    public MixPushConfig mixPushConfig;
}
