/*
 * Holds the outcome of a team creation: the created team and a list of member strings that failed.
 * Both are set once through the two-argument constructor and returned as stored.
 */
package com.netease.nimlib.v2.team.impl;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;

import java.util.List;

public class CreateTeamResultImpl implements V2NIMCreateTeamResult {

    private V2NIMTeam team;
    private List<String> failedList;

    /**
     * No setters exist, so both getters return null for an instance built this way.
     */
    public CreateTeamResultImpl() {
    }

    public CreateTeamResultImpl(V2NIMTeam team, List<String> failedList) {
        this.team = team;
        this.failedList = failedList;
    }

    /**
     * 创建的群组详情
     *
     * @return 群组信息
     */
    @Override
    public V2NIMTeam getTeam() {
        return team;
    }

    /**
     * 创建失败的成员（添加时）
     *
     * @return 创建失败的成员
     */
    @Override
    public List<String> getFailedList() {
        return failedList;
    }
}
