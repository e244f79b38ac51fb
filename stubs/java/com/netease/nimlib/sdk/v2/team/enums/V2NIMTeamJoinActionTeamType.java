// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamJoinActionTeamType {
    V2NIM_TEAM_JOIN_ACTION_TEAM_TYPE_ALL, V2NIM_TEAM_JOIN_ACTION_TEAM_TYPE_NORMAL, V2NIM_TEAM_JOIN_ACTION_TEAM_TYPE_SUPER
}
