/*
 * Carries paging parameters for listing team members: a required role filter, a muted-only flag, a
 * sort direction, a continuation token and a page size. Defaults are false for the muted-only
 * flag, descending for the direction and an empty token. Role and limit stay null when the
 * no-argument constructor is used. isValid checks only the role and the limit, while direction and
 * token are stored exactly as given.
 */
package com.netease.nimlib.sdk.v2.team.option;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMQueryDirection;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRoleQueryType;

/**
 * 以查询方式获取群（超大群）成员列表的参数
 */
public class V2NIMTeamMemberQueryOption {

    /**
     * 群角色，必填项
     */
    private V2NIMTeamMemberRoleQueryType roleQueryType;

    /**
     * 是否是禁言用户
     */
    private Boolean onlyChatBanned = false;

    /**
     * 分页查询时的方向（新到旧/旧到新），<p/>
     * 默认降序 {@link V2NIMQueryDirection#V2NIM_QUERY_DIRECTION_DESC}
     */
    private V2NIMQueryDirection direction = V2NIMQueryDirection.V2NIM_QUERY_DIRECTION_DESC;

    /**
     * 首次无需传，可以分页查询一个标记，请各开发者使用 resp.nextToken 进行赋值，无需理解值的意义和格式
     */
    private String nextToken = "";

    /**
     * 每次分页查询群成员的数量
     */
    private Integer limit;

    /**
     * Leaves roleQueryType null, so isValid fails until setRoleQueryType is called; limit also
     * stays null, which isValid accepts.
     */
    public V2NIMTeamMemberQueryOption() {

    }

    /**
     * 构造函数
     *
     * @param roleQueryType  群角色
     * @param onlyChatBanned 是否是禁言用户
     * @param direction      分页查询时的方向（新到旧/旧到新）
     * @param nextToken      首次无需传，可以分页查询一个标记，请各开发者使用 resp.nextToken 进行赋值
     * @param limit          每次分页查询群成员的数量
     */
    public V2NIMTeamMemberQueryOption(V2NIMTeamMemberRoleQueryType roleQueryType, boolean onlyChatBanned, V2NIMQueryDirection direction, String nextToken, int limit) {
        // The primitive onlyChatBanned and limit are autoboxed, so after this constructor neither
        // is null; direction and nextToken are taken as passed, including null.
        this.roleQueryType = roleQueryType;
        this.onlyChatBanned = onlyChatBanned;
        this.direction = direction;
        this.nextToken = nextToken;
        this.limit = limit;
    }

    /**
     * 获取查询群成员的群角色
     *
     * @return 查询群成员的群角色
     */
    public V2NIMTeamMemberRoleQueryType getRoleQueryType() {
        return roleQueryType;
    }

    /**
     * 设置查询群成员的群角色
     *
     * @param roleQueryType 查询群成员的群角色
     */
    public void setRoleQueryType(V2NIMTeamMemberRoleQueryType roleQueryType) {
        this.roleQueryType = roleQueryType;
    }

    /**
     * 是否是禁言用户
     *
     * @return true 表示禁言用户，false 表示非禁言用户
     */
    public Boolean isOnlyChatBanned() {
        // Returns the boxed field; the constructors and setter shown here only ever store
        // primitive values, so it is never null.
        return onlyChatBanned;
    }

    /**
     * 设置是否是禁言用户
     *
     * @param onlyChatBanned 是否是禁言用户
     */
    public void setOnlyChatBanned(boolean onlyChatBanned) {
        this.onlyChatBanned = onlyChatBanned;
    }

    /**
     * 查询的方向
     *
     * @return 查询的方向
     */
    public V2NIMQueryDirection getDirection() {
        return direction;
    }

    /**
     * 设置查询的方向
     * <p>默认{@link V2NIMQueryDirection#V2NIM_QUERY_DIRECTION_DESC}</p>
     *
     * @param direction 查询的方向
     */
    public void setDirection(V2NIMQueryDirection direction) {
        this.direction = direction;
    }

    /**
     * 查询的nextToken
     *
     * @return 查询的nextToken
     */
    public String getNextToken() {
        return nextToken;
    }

    /**
     * 设置查询的nextToken
     * <p>之后每次传 resp.nextToken</p>
     *
     * @param nextToken 查询的nextToken
     */
    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    /**
     * 分页查询群成员的数量
     *
     * @return 分页查询群成员的数量
     */
    public Integer getLimit() {
        // Returns null when no limit was ever set, so a caller that unboxes the value must check
        // for null first.
        return limit;
    }

    /**
     * 设置分页查询群成员的数量
     *
     * @param limit 分页查询群成员的数量
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * A null role fails. A null limit passes, but any limit that has been set must be positive: 0
     * or -5 fail while 1 passes.
     */
    public boolean isValid() {
        if (roleQueryType == null) {
            return false;
        }
        if (limit != null && limit <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("V2NIMTeamMemberQueryOption{");
        sb.append("roleQueryType=").append(roleQueryType);
        sb.append(", onlyChatBanned=").append(onlyChatBanned);
        sb.append(", direction=").append(direction);
        sb.append(", nextToken='").append(nextToken).append('\'');
        sb.append(", limit=").append(limit);
        sb.append('}');
        return sb.toString();
    }
}
