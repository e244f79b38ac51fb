// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginStatus {
    V2NIM_LOGIN_STATUS_LOGOUT, V2NIM_LOGIN_STATUS_LOGINED, V2NIM_LOGIN_STATUS_LOGINING, V2NIM_LOGIN_STATUS_UNLOGIN
}
