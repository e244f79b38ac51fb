// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.team.result;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;

import java.util.List;

public interface V2NIMCreateTeamResult {
    V2NIMTeam getTeam();

    List<String> getFailedList();
}
