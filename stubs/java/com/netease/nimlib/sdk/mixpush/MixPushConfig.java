// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String hwAppId, hwCertificateName;
    public String xmAppId, xmAppKey, xmCertificateName;
    public String oppoAppId, oppoAppKey, oppoAppSercet, oppoCertificateName;
    public String honorCertificateName;
    public String vivoCertificateName;
}
