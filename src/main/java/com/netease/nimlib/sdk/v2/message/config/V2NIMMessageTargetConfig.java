/*
 * Describes which accounts a message targets: a receiver list that is either included or excluded,
 * per the inclusive flag, plus whether new group members see the message. Both list-taking
 * constructors pass the list through setReceiverIds, which filters it. isValid and getInvalidMsg
 * then report on the filtered result, not on the caller's input.
 */
package com.netease.nimlib.sdk.v2.message.config;

import com.netease.nimlib.CurrentAccount;
import com.netease.nimlib.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2NIMMessageTargetConfig implements Serializable {

    /**
     * 标识是发送消息指定的账号列表还是排除的账号列表，默认为指定的账号列表。
     */
    private boolean inclusive = true;
    /**
     * 消息指定推送成员 accid 列表
     */
    private List<String> receiverIds;
    /**
     * 是否消息发给新群成员， 默认不发给新群成员
     */
    private boolean newMemberVisible = false;

    public V2NIMMessageTargetConfig() {
    }

    /**
     * Delegates to setReceiverIds so the list is filtered here as well.
     */
    public V2NIMMessageTargetConfig(List<String> receiverIds) {
        this.setReceiverIds(receiverIds);
    }

    public V2NIMMessageTargetConfig(boolean inclusive, List<String> receiverIds, boolean newMemberVisible) {
        // Runs the one-argument constructor first so the list is filtered before the two flags are
        // assigned.
        this(receiverIds);
        this.inclusive = inclusive;
        this.newMemberVisible = newMemberVisible;
    }

    public boolean isInclusive() {
        return inclusive;
    }

    public void setInclusive(boolean inclusive) {
        this.inclusive = inclusive;
    }

    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<String> receiverIds) {

        // A null or empty input is stored as null rather than as an empty list, so getInvalidMsg
        // reports it as null.
        if(CollectionUtils.isEmpty(receiverIds)) {
            this.receiverIds = null;
        }else {
            // 去除空字符串和自己
            this.receiverIds = new ArrayList<>(receiverIds.size());
            for (String accid : receiverIds) {
                // Drops null ids, empty ids and the current account's own id. For example, with
                // current account a, the input [a, "", b] becomes [b], while [a] alone becomes an
                // empty list that isValid rejects.
                if (accid != null && !accid.isEmpty() && !accid.equals(CurrentAccount.getAccountId())) {
                    this.receiverIds.add(accid);
                }
            }
        }
    }

    public boolean isNewMemberVisible() {
        return newMemberVisible;
    }

    public void setNewMemberVisible(boolean newMemberVisible) {
        this.newMemberVisible = newMemberVisible;
    }

    public boolean isValid() {
        return !CollectionUtils.isEmpty(this.receiverIds);
    }

    /**
     * Returns a reason only for the cases isValid rejects, otherwise null. An input filtered down
     * to nothing yields "receiverIds is empty".
     */
    public String getInvalidMsg() {
        if (this.receiverIds == null) {
            return "receiverIds is null";
        } else if (this.receiverIds.isEmpty()) {
            return "receiverIds is empty";
        }
        return null;
    }
}
