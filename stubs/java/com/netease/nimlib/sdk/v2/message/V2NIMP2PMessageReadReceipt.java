// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.message;

public class V2NIMP2PMessageReadReceipt {
}
