// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMDataSyncType {
    V2NIM_DATA_SYNC_MAIN, V2NIM_DATA_SYNC_TEAM_MEMBER, V2NIM_DATA_SYNC_SUPER_TEAM_MEMBER
}
