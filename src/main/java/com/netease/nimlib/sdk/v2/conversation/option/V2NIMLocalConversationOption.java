/*
 * Holds the filters for a local conversation query: the conversation types to include and whether
 * to keep only conversations with unread messages. It has the same type and unread fields as
 * V2NIMConversationOption but no group ID list.
 */
package com.netease.nimlib.sdk.v2.conversation.option;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

import java.util.List;

public class V2NIMLocalConversationOption {

    /**
     * Null by default; the constructors and setter store the given list by reference.
     */
    private List<V2NIMConversationType> conversationTypes = null; // 目标会话类型集合
    private boolean onlyUnread = false; // 是否只拉取有未读的会话，默认为false

    public V2NIMLocalConversationOption() {

    }

    public V2NIMLocalConversationOption(List<V2NIMConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }

    /**
     * The two-argument form sets both fields; the one-argument form leaves onlyUnread false.
     */
    public V2NIMLocalConversationOption(List<V2NIMConversationType> conversationTypes, boolean onlyUnread) {
        this.conversationTypes = conversationTypes;
        this.onlyUnread = onlyUnread;
    }

    /**
     * 获取会话类型
     * @return 会话类型
     */
    public List<V2NIMConversationType> getConversationTypes() {
        return conversationTypes;
    }

    /**
     * 设置会话类型
     * @param conversationTypes 会话类型
     */
    public void setConversationTypes(List<V2NIMConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }

    /**
     * 是否只拉取有未读的会话
     * @return 是否只拉取有未读的会话，默认为false
     */
    public boolean isOnlyUnread() {
        return onlyUnread;
    }

    /**
     * 设置是否只拉取有未读的会话
     * @param onlyUnread 是否只拉取有未读的会话，默认为false
     */
    public void setOnlyUnread(boolean onlyUnread) {
        this.onlyUnread = onlyUnread;
    }


    @Override
    public String toString() {
        return "V2NIMConversationOption{" +
                "conversationTypes=" + conversationTypes +
                ", onlyUnread=" + onlyUnread +
                '}';
    }
}
