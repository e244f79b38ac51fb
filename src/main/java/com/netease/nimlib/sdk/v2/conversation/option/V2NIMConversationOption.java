/*
 * Holds the filters for a conversation query: which conversation types to include, whether to keep
 * only conversations with unread messages, and which cloud conversation group IDs to match. The
 * lists start null and onlyUnread starts false. Each overloaded constructor sets one more field
 * than the last, and setters can change any of them later.
 */
package com.netease.nimlib.sdk.v2.conversation.option;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

import java.util.List;

public class V2NIMConversationOption {

    /**
     * Both lists are kept by reference, not copied, by the constructors and setters.
     */
    private List<V2NIMConversationType> conversationTypes = null; // 目标会话类型集合
    private boolean onlyUnread = false; // 是否只拉取有未读的会话，默认为false
    private List<String> conversationGroupIds = null; // 云端会话分组ID列表

    public V2NIMConversationOption() {

    }

    public V2NIMConversationOption(List<V2NIMConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }

    public V2NIMConversationOption(List<V2NIMConversationType> conversationTypes, boolean onlyUnread) {
        this.conversationTypes = conversationTypes;
        this.onlyUnread = onlyUnread;
    }

    /**
     * The only constructor that sets conversationGroupIds; the shorter ones leave it null.
     */
    public V2NIMConversationOption(List<V2NIMConversationType> conversationTypes, boolean onlyUnread, List<String> conversationGroupIds) {
        this.conversationTypes = conversationTypes;
        this.onlyUnread = onlyUnread;
        this.conversationGroupIds = conversationGroupIds;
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

    public void setConversationGroupIds(List<String> conversationGroupIds) {
        this.conversationGroupIds = conversationGroupIds;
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

    /**
     * 获取云端会话分组Id
     * @return 云端会话分组Id列表
     */
    public List<String> getConversationGroupIds() {
        return conversationGroupIds;
    }


    @Override
    public String toString() {
        // Lists are printed through their own toString, so a null list shows as null.
        return "V2NIMConversationOption{" +
                "conversationTypes=" + conversationTypes +
                ", onlyUnread=" + onlyUnread +
                ", conversationGroupIds=" + conversationGroupIds +
                '}';
    }
}
