/*
 * Static hub for local conversation events that also keeps ConversationCache in step before
 * notifying V2NIMLocalConversationListener instances, unlike the cloud conversation center. Each
 * notify method logs the event and updates the cache where the event changes it: the syncing flag,
 * or created, deleted and changed conversations. It then hands the listener loop to
 * CallbackExecutor. No initialization or feature-switch check guards these methods; only a null or
 * empty argument on the create, delete and change events stops a call.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;
import com.netease.nimlib.v2.conversation.cache.ConversationCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 会话的通知推送
 */
public class LocalConversationNotificationCenter {

    private static final String TAG = "V2NIMLocalConversationNotificationCenter";

    /**
     * Shared copy-on-write listener set. Each dispatch method iterates over a snapshot, so
     * registration changes during a callback do not affect the current loop.
     */
    private static final CopyOnWriteArraySet<V2NIMLocalConversationListener> listeners = new CopyOnWriteArraySet<V2NIMLocalConversationListener>();

    /**
     * 添加监听器
     */
    public static boolean addListener(V2NIMLocalConversationListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除
     */
    public static boolean removeListener(V2NIMLocalConversationListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 开始同步
     */
    public static void notifySyncStarted() {
        NimLog.info(TAG, "onSyncStarted");
        // The syncing flag is set in this call, before listeners are scheduled, so cache readers
        // already see syncing as true when any onSyncStarted callback runs.
        ConversationCache.getInstance().setSyncing(true);
        CallbackExecutor.execute(() -> dispatchSyncStarted());
    }

    private static void dispatchSyncStarted() {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onSyncStarted();
        }
    }

    /**
     * 同步完成
     */
    public static void notifySyncFinished() {
        NimLog.info(TAG, "onSyncFinished");
        // The flag is cleared first. ConversationCache.onSyncFinished then runs on the calling
        // thread after the dispatch has been handed off, so whether listeners see its effects
        // depends on when CallbackExecutor runs the task.
        ConversationCache.getInstance().setSyncing(false);
        CallbackExecutor.execute(() -> dispatchSyncFinished());
        ConversationCache.getInstance().onSyncFinished();
    }

    private static void dispatchSyncFinished() {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onSyncFinished();
        }
    }

    /**
     * 会话同步错误。
     */
    public static void notifySyncFailed(final V2NIMError error) {
        NimLog.info(TAG, "onSyncFailed" + ", error: " + error);
        // A failed sync also clears the syncing flag, but unlike a finished sync it does not call
        // ConversationCache.onSyncFinished.
        ConversationCache.getInstance().setSyncing(false);
        CallbackExecutor.execute(() -> dispatchSyncFailed(error));
    }

    private static void dispatchSyncFailed(V2NIMError error) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onSyncFailed(error);
        }
    }

    /**
     * 创建会话。
     */
    public static void notifyConversationCreated(final V2NIMLocalConversation conversation) {
        // A null conversation is logged as a warning and is neither cached nor dispatched.
        if (conversation == null) {
            NimLog.warn(TAG, "onConversationCreated" + ", conversation is null");
            return;
        }
        // The cache is written before dispatch is scheduled, so a listener that reads the cache in
        // onConversationCreated finds the new conversation.
        ConversationCache.getInstance().putConversation(conversation);
        NimLog.info(TAG, "onConversationCreated" + ", conversation: " + conversation);
        CallbackExecutor.execute(() -> dispatchConversationCreated(conversation));
    }

    private static void dispatchConversationCreated(V2NIMLocalConversation conversation) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onConversationCreated(conversation);
        }
    }

    /**
     * 删除过会话。
     */
    public static void notifyConversationDeleted(final List<String> conversationIds) {
        // A null or empty id list returns before the cache is touched.
        if (CollectionUtils.isEmpty(conversationIds)) {
            return;
        }

        // The cache removal call is made before dispatch is scheduled, so listeners run after it.
        ConversationCache.getInstance().removeConversations(conversationIds);
        NimLog.info(TAG, "onConversationDeleted" + ", conversationIds: " + conversationIds);
        CallbackExecutor.execute(() -> dispatchConversationDeleted(conversationIds));
    }

    private static void dispatchConversationDeleted(List<String> conversationIds) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onConversationDeleted(conversationIds);
        }
    }

    /**
     * 会话有更新
     */
    public static void notifyConversationChanged(List<V2NIMLocalConversation> conversations) {
        if (CollectionUtils.isEmpty(conversations)) {
            return;
        }

        // The whole batch is stored in the cache before logging and dispatch, using the same list
        // instance that listeners later receive.
        ConversationCache.getInstance().putConversations(conversations);
        NimLog.info(TAG, "onConversationChanged start");

        NimLog.info(TAG, "onConversationChanged" + ", conversationList.size: " + conversations.size());
        for (V2NIMLocalConversation conversation : conversations) {
            NimLog.debug(TAG, "onConversationChanged" + ", conversation = " + conversation);
        }

        NimLog.info(TAG, "onConversationChanged end");

        CallbackExecutor.execute(() -> dispatchConversationChanged(conversations));
    }

    private static void dispatchConversationChanged(List<V2NIMLocalConversation> conversations) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onConversationChanged(conversations);
        }
    }

    /**
     * 总未读数发生变更
     */
    public static void notifyTotalUnreadCountChanged(final int unreadCount) {
        // Unread counts are only logged and forwarded; the cache is not updated here, and any int
        // value, zero included, passes through.
        NimLog.info(TAG, "onTotalUnreadCountChanged" + ", unreadCount: " + unreadCount);
        CallbackExecutor.execute(() -> dispatchTotalUnreadCountChanged(unreadCount));
    }

    private static void dispatchTotalUnreadCountChanged(int unreadCount) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onTotalUnreadCountChanged(unreadCount);
        }
    }

    /**
     * 根据会话过滤条件过滤出来的会话未读数发生变更
     */
    public static void notifyUnreadCountChangedByFilter(final V2NIMLocalConversationFilter filter, final int unreadCount) {
        NimLog.info(TAG, "onUnreadCountChangedByFilter"
                + ", filter: " + filter
                + ", unreadCount: " + unreadCount);

        // The filter is forwarded as given, with no null check.
        CallbackExecutor.execute(() -> dispatchUnreadCountChangedByFilter(filter, unreadCount));
    }

    private static void dispatchUnreadCountChangedByFilter(V2NIMLocalConversationFilter filter, int unreadCount) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onUnreadCountChangedByFilter(filter, unreadCount);
        }
    }

    /**
     * 标记会话已读时间变更
     * @param conversationId 会话ID
     * @param readTime 会话已读时间戳
     */
    public static void notifyConversationReadTimeUpdated(String conversationId, long readTime){
        NimLog.info(TAG, "onConversationReadTimeUpdated" +
                ", conversationId: " + conversationId +
                ", readTime: " + readTime);
        // This method does not store the read time in the cache; it only logs and dispatches it.
        CallbackExecutor.execute(() -> dispatchConversationReadTimeUpdated(conversationId,readTime));
    }

    private static void dispatchConversationReadTimeUpdated(String conversationId, long readTime) {
        for (V2NIMLocalConversationListener listener : listeners) {
            listener.onConversationReadTimeUpdated(conversationId, readTime);
        }
    }
}
