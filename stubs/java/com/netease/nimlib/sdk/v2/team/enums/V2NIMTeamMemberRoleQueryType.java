// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamMemberRoleQueryType {
    V2NIM_TEAM_MEMBER_ROLE_QUERY_TYPE_ALL, V2NIM_TEAM_MEMBER_ROLE_QUERY_TYPE_NORMAL, V2NIM_TEAM_MEMBER_ROLE_QUERY_TYPE_MANAGER
}
