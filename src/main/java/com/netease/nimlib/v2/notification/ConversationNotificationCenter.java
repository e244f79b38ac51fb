/*
 * Static hub that forwards cloud conversation events to registered V2NIMConversationListener
 * instances: sync start, finish and failure, conversation creation, deletion and change, unread
 * count changes and read-time updates. Each notify method returns without logging unless NimSwitch
 * reports the SDK initialized and cloud conversations enabled. It then validates its argument
 * where one exists, logs, and schedules a private dispatch method on CallbackExecutor. Each
 * dispatch method iterates the shared copy-on-write listener set and invokes the callback of the
 * same name.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.NimSwitch;
import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds no instance state; all members are static and share one listener set.
 */
public class ConversationNotificationCenter {

    private static final String TAG = "V2NIMConversationNotificationCenter";

    /**
     * Copy-on-write, so a listener that registers or unregisters during a callback does not
     * disturb the running iteration. Add and remove return false when nothing changed, for example
     * when adding a listener that is already registered.
     */
    private static final CopyOnWriteArraySet<V2NIMConversationListener> listeners = new CopyOnWriteArraySet<V2NIMConversationListener>();

    /**
     * 添加监听器
     */
    public static boolean addListener(V2NIMConversationListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除
     */
    public static boolean removeListener(V2NIMConversationListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 开始同步
     */
    public static void notifySyncStarted() {
        // The initialization check comes first, then the cloud-conversation check; failing either
        // drops the event before it is logged or dispatched.
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onSyncStarted");
        // Sync start and finish carry no payload, so only the two switch checks stand between the
        // call and dispatch.
        CallbackExecutor.execute(() -> dispatchSyncStarted());
    }

    private static void dispatchSyncStarted() {
        for (V2NIMConversationListener listener : listeners) {
            listener.onSyncStarted();
        }
    }

    /**
     * 同步完成
     */
    public static void notifySyncFinished() {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onSyncFinished");
        CallbackExecutor.execute(() -> dispatchSyncFinished());
    }

    private static void dispatchSyncFinished() {
        for (V2NIMConversationListener listener : listeners) {
            listener.onSyncFinished();
        }
    }

    /**
     * 会话同步错误。
     */
    public static void notifySyncFailed(final V2NIMError error) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        // The error is passed through as given, null included; no check is made on it.
        NimLog.info(TAG, "onSyncFailed" + ", error: " + error);
        CallbackExecutor.execute(() -> dispatchSyncFailed(error));
    }

    private static void dispatchSyncFailed(V2NIMError error) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onSyncFailed(error);
        }
    }

    /**
     * 创建过会话。
     */
    public static void notifyConversationCreated(final V2NIMConversation conversation) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        // A null conversation is reported with a warning before returning, unlike the empty-list
        // cases below, which return silently.
        if (conversation == null) {
            NimLog.warn(TAG, "onConversationCreated" + ", conversation is null");
            return;
        }

        NimLog.info(TAG, "onConversationCreated" + ", conversation: " + conversation);
        CallbackExecutor.execute(() -> dispatchConversationCreated(conversation));
    }

    /**
     * Listeners run in the set's iteration order, which for a copy-on-write set is registration
     * order.
     */
    private static void dispatchConversationCreated(V2NIMConversation conversation) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationCreated(conversation);
        }
    }

    /**
     * 删除过会话。
     */
    public static void notifyConversationDeleted(final List<String> conversationIds) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        // A null or empty id list is dropped silently, without a log line.
        if (CollectionUtils.isEmpty(conversationIds)) {
            return;
        }

        NimLog.info(TAG, "onConversationDeleted" + ", conversationIds: " + conversationIds);
        CallbackExecutor.execute(() -> dispatchConversationDeleted(conversationIds));
    }

    private static void dispatchConversationDeleted(List<String> conversationIds) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationDeleted(conversationIds);
        }
    }

    /**
     * 会话有更新。
     */
    public static void notifyConversationChanged(List<V2NIMConversation> conversations) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        // A null or empty list returns before the start marker is logged.
        if (CollectionUtils.isEmpty(conversations)) {
            return;
        }

        NimLog.info(TAG, "onConversationChanged start");

        // The list size is logged at info level and each conversation at debug level, between
        // start and end markers, so the entries of one batch can be found together.
        NimLog.info(TAG, "onConversationChanged" + ", conversationList.size: " + conversations.size());
        for (V2NIMConversation conversation : conversations) {
            NimLog.debug(TAG, "onConversationChanged" + ", conversation = " + conversation);
        }

        NimLog.info(TAG, "onConversationChanged end");

        // Listeners receive the caller's list instance itself, not a copy.
        CallbackExecutor.execute(() -> dispatchConversationChanged(conversations));
    }

    private static void dispatchConversationChanged(List<V2NIMConversation> conversations) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationChanged(conversations);
        }
    }

    /**
     * 总未读数发生变更
     */
    public static void notifyTotalUnreadCountChanged(final int unreadCount) {
        // Any int is accepted, including zero; no range check is applied before dispatch.
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onTotalUnreadCountChanged" + ", unreadCount: " + unreadCount);
        CallbackExecutor.execute(() -> dispatchTotalUnreadCountChanged(unreadCount));
    }

    private static void dispatchTotalUnreadCountChanged(int unreadCount) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onTotalUnreadCountChanged(unreadCount);
        }
    }

    /**
     * 根据会话过滤条件过滤出来的会话未读数发生变更
     */
    public static void notifyUnreadCountChangedByFilter(final V2NIMConversationFilter filter, final int unreadCount) {
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onUnreadCountChangedByFilter"
                + ", filter: " + filter
                + ", unreadCount: " + unreadCount);

        // The filter and count are forwarded without validation, so a null filter reaches
        // listeners as null.
        CallbackExecutor.execute(() -> dispatchUnreadCountChangedByFilter(filter, unreadCount));
    }

    private static void dispatchUnreadCountChangedByFilter(V2NIMConversationFilter filter, int unreadCount) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    /**
     * 标记会话已读时间变更
     * @param conversationId 会话ID
     * @param readTime 会话已读时间戳
     */
    public static void notifyConversationReadTimeUpdated(String conversationId, long readTime){
        // Neither the conversation id nor the read timestamp is checked; both go to listeners
        // exactly as passed.
        if (!NimSwitch.isInitialized()) {
            return;
        }
        if (!NimSwitch.isCloudConversationEnabled()) {
            return;
        }

        NimLog.info(TAG, "onConversationReadTimeUpdated" +
                ", conversationId: " + conversationId +
                ", readTime: " + readTime);
        CallbackExecutor.execute(() -> dispatchConversationReadTimeUpdated(conversationId,readTime));
    }

    private static void dispatchConversationReadTimeUpdated(String conversationId, long readTime) {
        for (V2NIMConversationListener listener : listeners) {
            listener.onConversationReadTimeUpdated(conversationId, readTime);
        }
    }



}
