// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginClientType {
    V2NIM_LOGIN_CLIENT_TYPE_UNKNOWN, V2NIM_LOGIN_CLIENT_TYPE_ANDROID, V2NIM_LOGIN_CLIENT_TYPE_IOS, V2NIM_LOGIN_CLIENT_TYPE_PC, V2NIM_LOGIN_CLIENT_TYPE_WEB
}
