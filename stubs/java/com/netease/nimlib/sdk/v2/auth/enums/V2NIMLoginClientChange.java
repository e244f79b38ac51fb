// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginClientChange {
    V2NIM_LOGIN_CLIENT_CHANGE_LIST, V2NIM_LOGIN_CLIENT_CHANGE_LOGIN, V2NIM_LOGIN_CLIENT_CHANGE_LOGOUT
}
