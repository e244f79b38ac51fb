/*
 * Static entry points for vendor push setup and token retrieval. The config, message handler and
 * manual-token callback are each handed to a shared holder (MixPushManager or
 * ManualProvidePushTokenRegistry), and getPushToken reads those holders back. getPushToken fills
 * in MixPushManager's context and notification config only if they are still unset, initialises
 * NimPushSupport with the stored notification config, and then asks MixPushTokenRequester for a
 * token. The config from initPush decides whether the token is auto-selected or requested for
 * requestPushType, so initPush must run first for auto-selection to take effect.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import com.netease.nimlib.support.NimPushSupport;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.mixpush.ManualProvidePushTokenRegistry;
import com.netease.nimlib.mixpush.token.MixPushTokenRequester;
import com.netease.nimlib.mixpush.PushTokenListener;
import com.netease.nimlib.mixpush.model.PushToken;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class NIMPushClient {
    private static final String TAG = "NIMPushClient";

    /**
     * 初始化推送配置
     *
     * @param config 推送配置
     */
    public static void initPush(MixPushConfig config) {
        // Stored config is read back in getPushToken to choose between auto-selected and
        // type-specific token requests.
        MixPushManager.setMixPushConfig(config);
    }

    /**
     * 注册厂商推送消息回调接口
     *
     * @param handler 消息回调接口
     */
    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        MixPushManager.setMessageHandler(handler);
    }

    /**
     * 获取第三方推送Token
     *
     * @param context 应用的上下文
     * @param config  通知栏样式配置
     * @param requestPushType 请求的厂商推送类型
     * @param callback 异步回调接口
     */
    public static void getPushToken(final Context context, final StatusBarNotificationConfig config, final int requestPushType, final IMixPushCallback<String> callback) {
        // A null callback returns before anything is stored or initialised, so no context, config
        // or token request is set up.
        if (callback == null) {
            return;
        }
        // First value wins: if an earlier call already stored a context or notification config,
        // this call's arguments are ignored.
        if (MixPushManager.getContext() == null) {
            MixPushManager.setContext(context);
        }
        if (MixPushManager.getNotificationConfig() == null) {
            MixPushManager.setNotificationConfig(config);
        }
        // Uses the stored notification config, which can differ from the config argument when one
        // was set earlier.
        NimPushSupport.init(context, MixPushManager.getNotificationConfig());
        PushTokenListener listener = new PushTokenListener() {
            @Override
            public void onToken(PushToken token) {
                // Rejected tokens are only logged; the listener makes no other call on the
                // callback, so onSuccess runs only for a non-empty token of the requested type.
                if (token == null || token.isTokenEmpty()) {
                    NimLog.d(TAG, "getPushToken, reason: token null");
                    return;
                }
                int pushType = token.getPushType();
                // In auto-select mode requestPushType is not passed to the requester, so this
                // comparison is the only link between the returned token and the requested type.
                if (pushType != requestPushType) {
                    NimLog.d(TAG, "getPushToken, reason: token type not match");
                    return;
                }
                callback.onSuccess(token.getToken());
            }
        };
        MixPushConfig mixPushConfig = MixPushManager.getMixPushConfig();
        // A null config falls through to the type-specific request.
        if (mixPushConfig != null && mixPushConfig.autoSelectPushType) {
            // 自动选择厂商获取Token
            MixPushTokenRequester.requestAutoSelectedToken(context, listener);
        } else {
            // 获取特定的厂商Token
            MixPushTokenRequester.requestToken(context, requestPushType, listener);
        }
    }

    /**
     * 注册手动获取Push Token的回调接口
     *
     * @param callback 回调接口
     */
    public static void registerManuallyProvidePushTokenCallback(IManualProvidePushTokenCallback callback) {
        ManualProvidePushTokenRegistry.setCallback(callback);
    }
}
