/*
 * Static registry that fans AI model call results out to every registered V2NIMAIListener. Callers
 * hand a result to notifyModelCall or notifyModelStreamCall, which log it and pass a dispatch task
 * to CallbackExecutor. The dispatch task loops over the shared listener set and invokes the
 * matching callback on each listener.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 代理 AI 相关的消息通知中心
 */
public class AINotificationCenter {
    private static final String TAG = "V2NIMAINotificationCenter";
    /**
     * A copy-on-write set, so listeners can be added or removed while a dispatch loop iterates,
     * and one listener instance is registered at most once. Add and remove return whether the set
     * changed.
     */
    private static final CopyOnWriteArraySet<V2NIMAIListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 添加监听回调
     */
    public static boolean addListener(V2NIMAIListener listener) {
        return listeners.add(listener);
    }

    /**
     * 移除监听回调
     */
    public static boolean removeListener(V2NIMAIListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 代理 AI 模型调用接口
     * @param v2NIMAIModelCallResult AI模型回调回复
     */
    public static void notifyModelCall(V2NIMAIModelCallResult v2NIMAIModelCallResult) {
        NimLog.info(TAG, "onProxyAIModelCall" + ", result: " + v2NIMAIModelCallResult);
        CallbackExecutor.execute(() -> dispatchModelCall(v2NIMAIModelCallResult));
    }

    private static void dispatchModelCall(V2NIMAIModelCallResult v2NIMAIModelCallResult) {
        for(V2NIMAIListener listener : listeners) {
            listener.onProxyAIModelCall(v2NIMAIModelCallResult);
        }
    }

    /**
     * 代理 AI 模型流式调用接口
     * @param v2NIMAIModelStreamCallResult AI模型流式回复
     */
    public static void notifyModelStreamCall(V2NIMAIModelStreamCallResult v2NIMAIModelStreamCallResult) {
        // Stream results are logged at verbose level rather than info. Neither notify method
        // checks for null, so a null result is forwarded to listeners as is.
        NimLog.verbose(TAG, "onProxyAIModelStreamCall" + ", result: " + v2NIMAIModelStreamCallResult);
        CallbackExecutor.execute(() -> dispatchModelStreamCall(v2NIMAIModelStreamCallResult));
    }

    private static void dispatchModelStreamCall(V2NIMAIModelStreamCallResult v2NIMAIModelStreamCallResult) {
        for(V2NIMAIListener listener : listeners) {
            listener.onProxyAIModelStreamCall(v2NIMAIModelStreamCallResult);
        }
    }
}
