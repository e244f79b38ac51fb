/*
 * Describes which join-application or invitation records to clear: those up to a cutoff timestamp,
 * for a chosen team type. Both constructors and both setters normalize their input, so the object
 * never holds a non-positive timestamp or a null type. A missing value becomes the current time
 * from TimeUtil or the all-team-types value.
 */
package com.netease.nimlib.sdk.v2.team.option;

import com.netease.nimlib.report.time.TimeUtil;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionTeamType;

/**
 * 清空群或超大群申请或邀请记录参数
 */
public class V2NIMTeamClearJoinActionInfoOption {

    /**
     * 删除申请或邀请记录的截止时间
     */
    private long timestamp;

    /**
     * 需要清空记录的群类型
     */
    private V2NIMTeamJoinActionTeamType type;

    /**
     * Defaults match what the setters produce for empty input: the current time and all team
     * types.
     */
    public V2NIMTeamClearJoinActionInfoOption() {
        this.timestamp = TimeUtil.currentTime();
        this.type = V2NIMTeamJoinActionTeamType.V2NIM_TEAM_JOIN_ACTION_TEAM_TYPE_ALL;
    }

    /**
     * 构造函数
     *
     * @param timestamp 删除申请或邀请记录的截止时间
     * @param type      需要清空记录的群类型
     */
    public V2NIMTeamClearJoinActionInfoOption(long timestamp, V2NIMTeamJoinActionTeamType type) {
        // Routes through the setters so the same normalization applies; for example, (0, null)
        // yields the current time and all team types.
        setTimestamp(timestamp);
        setType(type);
    }

    /**
     * 获取删除申请或邀请记录的截止时间
     *
     * @return 删除申请或邀请记录的截止时间
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 设置删除申请或邀请记录的截止时间
     *
     * <p>小于等于0时由SDK刷新为当前时间</p>
     *
     * @param timestamp 删除申请或邀请记录的截止时间
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Zero and negative values both count as unset, while any positive value is kept exactly
        // as given.
        if (this.timestamp <= 0) {
            this.timestamp = TimeUtil.currentTime();
        }
    }

    /**
     * 获取需要清空记录的群类型
     *
     * @return 需要清空记录的群类型
     */
    public V2NIMTeamJoinActionTeamType getType() {
        return type;
    }

    /**
     * 设置需要清空记录的群类型
     *
     * <p>如果为空，即为{@link V2NIMTeamJoinActionTeamType#V2NIM_TEAM_JOIN_ACTION_TEAM_TYPE_ALL}</p>
     *
     * @param type 需要清空记录的群类型
     */
    public void setType(V2NIMTeamJoinActionTeamType type) {
        this.type = type;
        if (this.type == null) {
            this.type = V2NIMTeamJoinActionTeamType.V2NIM_TEAM_JOIN_ACTION_TEAM_TYPE_ALL;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("V2NIMTeamClearJoinActionInfoOption{");
        sb.append("timestamp=").append(timestamp);
        sb.append(", type=").append(type);
        sb.append('}');
        return sb.toString();
    }
}
