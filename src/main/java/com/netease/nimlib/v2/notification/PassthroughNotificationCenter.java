/*
 * Static hub that relays proxy passthrough notifications to registered V2NIMPassthroughListener
 * instances. notifyProxyNotify logs the notification and, when it is not null, schedules
 * dispatchProxyNotify on CallbackExecutor. dispatchProxyNotify then calls onProxyNotify on each
 * listener in the shared copy-on-write set.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughListener;
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 代理透传相关的消息通知中心
 */
public class PassthroughNotificationCenter {
    private static final String TAG = "V2NIMPassthroughNotificationCenter";

    /**
     * Add and remove report whether the set changed, so adding a listener that is already
     * registered returns false.
     */
    private static final CopyOnWriteArraySet<V2NIMPassthroughListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听回调
     *
     * @param listener 事件监听回调函数
     */
    public static boolean addListener(V2NIMPassthroughListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除监听回调
     *
     * @param listener 事件监听回调函数
     */
    public static boolean removeListener(V2NIMPassthroughListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 代理透传通知
     *
     * @param proxyNotify 代理透传通知 {@link V2NIMProxyNotify}
     */
    public static void notifyProxyNotify(V2NIMProxyNotify proxyNotify) {
        // Logging comes before the null check, so a null notification is still recorded before it
        // is dropped.
        NimLog.info(TAG, "onProxyNotify" + ", proxyNotify: " + proxyNotify);
        if (proxyNotify == null) {
            return;
        }
        CallbackExecutor.execute(() -> dispatchProxyNotify(proxyNotify));
    }

    private static void dispatchProxyNotify(V2NIMProxyNotify proxyNotify) {
        for(V2NIMPassthroughListener listener : listeners) {
            listener.onProxyNotify(proxyNotify);
        }
    }
}
