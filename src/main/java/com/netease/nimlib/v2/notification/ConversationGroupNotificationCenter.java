/*
 * Static hub that relays conversation group events to registered V2NIMConversationGroupListener
 * instances: a group created, deleted or changed, and conversations added to or removed from a
 * group. Each notify method returns silently unless the SDK is initialized and cloud conversations
 * are enabled. It then logs the event, drops it on a null or empty argument, and otherwise
 * schedules the matching private dispatch method on CallbackExecutor. Each dispatch method walks
 * the shared copy-on-write listener set and calls the callback of the same name on every listener.
 */
package com.netease.nimlib.v2.notification;

import android.text.TextUtils;

import com.netease.nimlib.NimSwitch;
import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversationGroup;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 会话分组的通知推送和监听器管理
 */
public class ConversationGroupNotificationCenter {

    private static final String TAG = "V2NIMConversationGroupNotificationCenter";

    /**
     * Shared by all notify methods. Copy-on-write iteration lets listeners register or unregister
     * during a dispatch without a ConcurrentModificationException, and a listener that is already
     * present is not added twice.
     */
    private static final Set<V2NIMConversationGroupListener> listeners = new CopyOnWriteArraySet<V2NIMConversationGroupListener>();

    /**
     * 添加监听器
     */
    public static boolean addListener(V2NIMConversationGroupListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除
     */
    public static boolean removeListener(V2NIMConversationGroupListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 创建会话分组
     */
    public static void notifyGroupCreated(final V2NIMConversationGroup conversationGroup) {
        // Both switch checks run before logging, so an event raised before initialization, or
        // while cloud conversations are disabled, leaves no log trace.
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        // The log is written before the null check, so a null group is still recorded before it is
        // discarded.
        NimLog.info(TAG, "onConversationGroupCreated" + ", conversationGroup: " + conversationGroup);

        if (conversationGroup == null) {
            return;
        }

        CallbackExecutor.execute(() -> dispatchGroupCreated(conversationGroup));
    }

    private static void dispatchGroupCreated(V2NIMConversationGroup conversationGroup) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupCreated(conversationGroup);
        }
    }

    /**
     * 删除会话分组
     */
    public static void notifyGroupDeleted(final String conversationGroupId) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onConversationGroupDeleted" + ", groupId: " + conversationGroupId);

        // TextUtils.isEmpty rejects both a null id and an empty id, so no deletion is dispatched
        // without a group id.
        if (TextUtils.isEmpty(conversationGroupId)) {
            return;
        }

        CallbackExecutor.execute(() -> dispatchGroupDeleted(conversationGroupId));

    }

    private static void dispatchGroupDeleted(String conversationGroupId) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupDeleted(conversationGroupId);
        }
    }

    /**
     * 修改会话分组
     */
    public static void notifyGroupChanged(final V2NIMConversationGroup conversationGroup) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onConversationGroupChanged" + ", group: " + conversationGroup);

        if (conversationGroup == null) {
            return;
        }

        // The group is passed to listeners unchanged; this class neither copies nor validates its
        // fields.
        CallbackExecutor.execute(() -> dispatchGroupChanged(conversationGroup));
    }

    private static void dispatchGroupChanged(V2NIMConversationGroup conversationGroup) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationGroupChanged(conversationGroup);
        }
    }

    /**
     * 添加会话
     */
    public static void notifyConversationsAddedToGroup(final String conversationGroupId, final List<V2NIMConversation> conversations) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onConversationsAddedToGroup" + " start");

        // Logs the list size, or the text null when the list itself is null, before the id and
        // list are validated.
        NimLog.info(TAG, "onConversationsAddedToGroup"
                + ", groupId: " + conversationGroupId
                + ", conversations.size: " + (conversations != null ? conversations.size() : null));

        if (TextUtils.isEmpty(conversationGroupId)) {
            return;
        }

        // A null or empty conversation list is dropped without dispatch and without the closing
        // end log. Only a non-empty list has each conversation logged at debug level before
        // dispatch.
        if (CollectionUtils.isNotEmpty(conversations)) {
            for (V2NIMConversation conversation : conversations) {
                NimLog.debug(TAG, "onConversationsAddedToGroup" + ", conversation = " + conversation);
            }

            NimLog.info(TAG, "onConversationsAddedToGroup" + " end");

            // Listeners receive the caller's list instance itself.
            CallbackExecutor.execute(() -> dispatchConversationsAddedToGroup(conversationGroupId, conversations));
        }
    }

    private static void dispatchConversationsAddedToGroup(String conversationGroupId, List<V2NIMConversation> conversations) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationsAddedToGroup(conversationGroupId, conversations);
        }
    }

    /**
     * 移除会话
     */
    public static void notifyConversationsRemovedFromGroup(final String conversationGroupId, final List<String> conversationIds) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onConversationsRemovedFromGroup"
                + ", groupId: " + conversationGroupId
                + ", conversationIds: " + conversationIds);

        if (TextUtils.isEmpty(conversationGroupId)) {
            return;
        }

        // Both the group id and the id list must be non-empty; if either is missing, the callback
        // is suppressed.
        if (CollectionUtils.isEmpty(conversationIds)) {
            return;
        }
        CallbackExecutor.execute(() -> dispatchConversationsRemovedFromGroup(conversationGroupId, conversationIds));

    }

    private static void dispatchConversationsRemovedFromGroup(String conversationGroupId, List<String> conversationIds) {
        for (V2NIMConversationGroupListener listener : listeners) {
            listener.onConversationsRemovedFromGroup(conversationGroupId, conversationIds);
        }
    }

}
