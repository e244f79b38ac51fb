/*
 * Parameters for clearing locally stored messages: a time anchor and whether the conversation is
 * deleted as well. The setter clamps the anchor to zero or more, and isValid checks that same
 * bound. equals and hashCode both use the two fields, so equal instances hash alike.
 */
package com.netease.nimlib.sdk.v2.message.params;

import java.util.Objects;

public class V2NIMClearLocalMessageParams {

    /**
     * 消息删除的锚点
     */
    private long anchorTime = 0;

    /**
     * 是否同时删除会话
     */
    private boolean deleteConversation = false;

    public V2NIMClearLocalMessageParams() {

    }

    /**
     * Assigns directly with no clamping, so a negative anchor given here makes isValid return
     * false. For example, -5 stays -5 here but becomes 0 through setAnchorTime.
     */
    public V2NIMClearLocalMessageParams(long anchorTime, boolean deleteConversation) {
        this.anchorTime = anchorTime;
        this.deleteConversation = deleteConversation;
    }

    public long getAnchorTime() {
        return anchorTime;
    }

    public void setAnchorTime(long anchorTime) {
        this.anchorTime = anchorTime;
        if(anchorTime < 0){
            this.anchorTime = 0;
        }
    }

    public boolean isDeleteConversation() {
        return deleteConversation;
    }

    public void setDeleteConversation(boolean deleteConversation) {
        this.deleteConversation = deleteConversation;
    }

    public boolean isValid() {
        return anchorTime >= 0;
    }

    @Override
    public String toString() {
        return "V2NIMClearLocalMessageParams{" +
                "anchorTime=" + anchorTime +
                ", deleteConversation=" + deleteConversation +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V2NIMClearLocalMessageParams that = (V2NIMClearLocalMessageParams) o;
        return anchorTime == that.anchorTime
                && deleteConversation == that.deleteConversation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(anchorTime, deleteConversation);
    }
}
