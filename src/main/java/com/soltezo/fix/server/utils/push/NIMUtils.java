/*
 * Connects the app to the NIM instant-messaging SDK. It configures and starts the client,
 * registers listeners for login, connection, sync and incoming messages, and offers static login
 * and logout. Login has two steps: a backend request by user id returns an account and token, and
 * these are then passed to the SDK login. Each incoming message carries a JSON push payload that
 * becomes an IMBean. Beans that pass the time check are collected in a list shared with a
 * three-second countdown, which releases them together, while the others go straight to
 * DialogOrDBUtils.
 */
package com.soltezo.fix.server.utils.push;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.entity.NimBean;
import com.soltezo.fix.server.bean.entity.TIMUserSigBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginDetailListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMConnectStatus;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncLevel;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginAuthType;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.message.V2NIMClearHistoryNotification;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageDeletedNotification;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener;
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePinNotification;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickCommentNotification;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRevokeNotification;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt;
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Call init once on an instance before any listener is active. The static login and logout only
 * need the SDK to be initialised.
 */
public class NIMUtils {


    private App application;
    private Context context;
    /**
     * Receives every decoded IMBean, either one at a time through handleIMMessage or as a list
     * through handleIMMessageOffline.
     */
    private DialogOrDBUtils dialogOrDBUtils;
    /**
     * Created once in the constructor and reused, so every batch window lasts 3000 ms with a tick
     * every 1000 ms.
     */
    private OfflineCountTimer offlineCountTimer;
    /**
     * Starts as null and is created by the first held-back bean. onFinish replaces it with a new
     * empty list, so after that first batch it is never null again.
     */
    private List<IMBean> offlineIMBeans;

    /**
     * Only stores references and builds helpers. No SDK call happens until init.
     */
    public NIMUtils(App app, Context context) {
        this.application = app;
        this.context = context;
        dialogOrDBUtils = new DialogOrDBUtils(app, context);
        offlineCountTimer = new OfflineCountTimer(3000, 1000);
    }

    /**
     * The order matters. initNim must run first, because both listener setups fetch services from
     * NIMClient, which is only usable after initV2.
     */
    public void init() {
        initNim(application, context);
        setupLoginListeners();
        setupMessageListeners();
    }

    /**
     * Builds SDKOptions and attaches a MixPushConfig that holds app ids, keys and certificate
     * names for several vendor push channels. It then starts the client with initV2.
     */
    private void initNim(App application, Context context) {
        SDKOptions options = new SDKOptions();
        options.preloadAttach = false;
        options.sessionReadAck = true;
        // With asynchronous init, initV2 may return before the SDK is fully ready.
        options.asyncInitSDK = true;
        // Manifest checks and console logging are on only when Constants.isPUSHDEBUG() returns
        // true.
        options.checkManifestConfig = Constants.isPUSHDEBUG();
        options.notifyStickTopSession = true;
        options.consoleLogEnabled = Constants.isPUSHDEBUG();
        options.disableAwake = true;
        options.databaseEncryptKey = "";
        options.enableDatabaseBackup = true;
        options.serverConfig = null;
        MixPushConfig pushConfig = new MixPushConfig();
        pushConfig.hwAppId = "YOUR_HW_APP_ID";
        pushConfig.hwCertificateName = "hw_push";
        options.mixPushConfig = pushConfig;
        pushConfig.xmAppId = "YOUR_XM_APP_ID";
        pushConfig.xmAppKey = "YOUR_XM_APP_KEY";
        pushConfig.xmCertificateName = "mi_push";

        pushConfig.oppoAppId = "YOUR_OPPO_APP_ID";
        pushConfig.oppoAppKey = "YOUR_OPPO_APP_KEY";
        pushConfig.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        pushConfig.oppoCertificateName = "oppo_push";

        pushConfig.honorCertificateName = "honor_push";

        pushConfig.vivoCertificateName = "vivo_push";
        options.mixPushConfig = pushConfig;
        NIMClient.initV2(context, options);
    }

    /**
     * Registers two listeners on the login service. One covers login status, being kicked offline
     * and multi-client changes; the other covers connection status and data sync. Every branch
     * only writes to the log and changes no state in this class.
     */
    private void setupLoginListeners() {
        V2NIMLoginService loginService = NIMClient.getService(V2NIMLoginService.class);
        loginService.addLoginListener(new V2NIMLoginListener() {
            @Override
            public void onLoginStatus(V2NIMLoginStatus v2NIMLoginStatus) {
                Logutils.e("nim==>登录状态变化: $status");
                switch (v2NIMLoginStatus) {
                    case V2NIM_LOGIN_STATUS_LOGOUT:
                        Logutils.e("nim==>登录状态: 登出");
                        break;
                    case V2NIM_LOGIN_STATUS_UNLOGIN:
                        Logutils.e("nim==>登录状态: 未登录");
                        break;
                    case V2NIM_LOGIN_STATUS_LOGINING:
                        Logutils.e("nim==>登录状态: 登录中");
                        break;
                    case V2NIM_LOGIN_STATUS_LOGINED:
                        Logutils.e("nim==>登录状态: 已登录");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed(V2NIMError error) {
                Logutils.e("nim==>登录失败: " + error.getDesc() + "//" + error.getCode());
            }

            @Override
            public void onKickedOffline(V2NIMKickedOfflineDetail detail) {
                Logutils.e("nim==>被踢下线 - 原因: ${detail.reason}, 描述: ${detail.reasonDesc}");
                // Only three kick reasons get their own log line. Any other reason falls to
                // default and logs nothing beyond the line above.
                switch (detail.getReason()) {
                    case V2NIM_KICKED_OFFLINE_REASON_CLIENT_EXCLUSIVE:
                        Logutils.e("nim==>被踢原因: 多端登录下线");
                        break;
                    case V2NIM_KICKED_OFFLINE_REASON_SERVER:
                        Logutils.e("nim==>被踢原因: 服务器踢下线");
                        break;
                    case V2NIM_KICKED_OFFLINE_REASON_CLIENT:
                        Logutils.e("nim==>被踢原因: 被其他客户端踢下线");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginClientChanged(V2NIMLoginClientChange v2NIMLoginClientChange, List<V2NIMLoginClient> list) {
                Logutils.e("登录客户端变化: $change, 当前客户端数量: ${clients.size}");
                // Each kind of client change gets its own log line, and the loop below then lists
                // the clients themselves.
                switch (v2NIMLoginClientChange) {
                    case V2NIM_LOGIN_CLIENT_CHANGE_LIST:
                        Logutils.e("客户端变化: 客户端列表更新");
                        break;
                    case V2NIM_LOGIN_CLIENT_CHANGE_LOGIN:
                        Logutils.e("客户端变化: 有新客户端登录");
                        break;
                    case V2NIM_LOGIN_CLIENT_CHANGE_LOGOUT:
                        Logutils.e("客户端变化: 有客户端登出");
                        break;
                    default:
                        break;
                }
                // Logs one line per client in the list the SDK reports. An empty list logs nothing
                // here.
                for (int i = 0; i < list.size(); i++) {
                    V2NIMLoginClient client = list.get(i);
                    Logutils.e("客户端[$i]: ${client.type} - ${client.os} - ${client.timestamp}");
                }
            }
        });

        // Reports connection and sync progress rather than login status.
        loginService.addLoginDetailListener(new V2NIMLoginDetailListener() {
            @Override
            public void onConnectStatus(V2NIMConnectStatus v2NIMConnectStatus) {
                switch (v2NIMConnectStatus) {
                    case V2NIM_CONNECT_STATUS_DISCONNECTED:
                        Logutils.e("nim==>连接状态: 未连接");
                        break;
                    case V2NIM_CONNECT_STATUS_CONNECTING:
                        Logutils.e("nim==>连接状态: 连接中");
                        break;
                    case V2NIM_CONNECT_STATUS_CONNECTED:
                        Logutils.e("nim==>连接状态: 已连接");
                        break;
                    case V2NIM_CONNECT_STATUS_WAITING:
                        Logutils.e("nim==>连接状态: 等待中");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDisconnected(V2NIMError v2NIMError) {
                Logutils.e("nim==>连接断开: ${error.desc} (code: ${error.code})");
            }

            @Override
            public void onConnectFailed(V2NIMError v2NIMError) {
                Logutils.e("nim==>连接失败: ${error.desc} (code: ${error.code})");
            }

            @Override
            public void onDataSync(V2NIMDataSyncType v2NIMDataSyncType, V2NIMDataSyncState v2NIMDataSyncState, V2NIMError v2NIMError) {
                // Logs the sync state first and then which data set it concerns, so one callback
                // can write up to two lines.
                switch (v2NIMDataSyncState) {
                    case V2NIM_DATA_SYNC_STATE_WAITING:
                        Logutils.e("nim==>数据同步等待: $dataSync");
                        break;
                    case V2NIM_DATA_SYNC_STATE_SYNCING:
                        Logutils.e("nim==>数据同步中: $dataSync");
                        break;
                    case V2NIM_DATA_SYNC_STATE_COMPLETED:
                        // The error is checked only when the state is COMPLETED. A completed sync
                        // with a non-null error is logged as a failure.
                        if (v2NIMError != null) {
                            Logutils.e("nim==>数据同步失败: $dataSync, 错误: ${error.desc}");
                        } else {
                            Logutils.e("nim==>数据同步完成: $dataSync");
                        }
                        break;
                    default:
                        break;
                }
                switch (v2NIMDataSyncType) {
                    case V2NIM_DATA_SYNC_MAIN:
                        Logutils.e("nim==>数据同步类型: 主要数据");
                        break;
                    case V2NIM_DATA_SYNC_TEAM_MEMBER:
                        Logutils.e("nim==>数据同步类型: 群组成员数据");
                        break;
                    case V2NIM_DATA_SYNC_SUPER_TEAM_MEMBER:
                        Logutils.e("nim==>数据同步类型: 超大群成员数据");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * First step of login. Posts the user id from UserUtils to the backend request named
     * THIRD_NETEASEIMLOGIN and, on success, hands the returned account and token to imlogin.
     */
    public static void login(Context context) {
        Map<String, String> data = new HashMap<>();
        data.put("account_id", UserUtils.getUserId(context));
        Loader.POST("THIRD_NETEASEIMLOGIN", data).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Only type 0 counts as success. Any other type, or a request error (onError is
                // empty), ends with no SDK login attempt.
                if (netReturnBean.getType() == 0) {
                    // The JSON must map to TIMUserSigBean, whose account id and token are both
                    // passed on to the SDK.
                    TIMUserSigBean bean1 = JSONObject.parseObject(netReturnBean.getJson(), TIMUserSigBean.class);
                    Logutils.e("nim==>account" + bean1.getAccount_id());
                    imlogin(context, bean1);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Second step of login. Calls the SDK login with the account and token issued by the backend.
     */
    private static void imlogin(Context context, TIMUserSigBean bean1) {
        V2NIMLoginOption loginOption = new V2NIMLoginOption();
        // The SDK may retry the login up to 10 times before it reports failure.
        loginOption.setRetryCount(10);
        loginOption.setAuthType(V2NIMLoginAuthType.V2NIM_LOGIN_AUTH_TYPE_DEFAULT);
        // Asks for a full data sync after login, which drives the onDataSync callbacks registered
        // in setupLoginListeners.
        loginOption.setSyncLevel(V2NIMDataSyncLevel.V2NIM_DATA_SYNC_TYPE_LEVEL_FULL);
        // Both result callbacks only log, so the result is visible only in the log and through the
        // login listener.
        NIMClient.getService(V2NIMLoginService.class).login(bean1.getAccount_id(), bean1.getToken(), loginOption, v2NIMSuccess -> Logutils.e("nim==>login success"), v2NIMError -> Logutils.e("nim==>login error"));
    }

    /**
     * Ends the SDK session. The success and failure callbacks both do nothing.
     */
    public static void logout() {
        NIMClient.getService(V2NIMLoginService.class).logout(v2NIMSuccess -> {
        }, v2NIMError -> {
        });
    }

    /**
     * Registers a message listener. Only onReceiveMessages acts on data; every other callback just
     * logs.
     */
    private void setupMessageListeners() {
        V2NIMMessageService service = NIMClient.getService(V2NIMMessageService.class);
        service.addMessageListener(new V2NIMMessageListener() {
            @Override
            public void onReceiveMessages(List<V2NIMMessage> list) {
                Logutils.e("nim==>onReceiveMessages: ");
                // Reads element 0 before the loop, so the list is expected to hold at least one
                // message.
                Logutils.e("nim==>onReceiveMessages: " + list.get(0));
                Logutils.e("nim==>onReceiveMessages: " + list.get(0).getPushConfig().getPushPayload());
                for (int i = 0; i < list.size(); i++) {
                    // The push payload is the only data used from each message. Messages whose
                    // payload is null or empty are skipped.
                    String customData = list.get(i).getPushConfig().getPushPayload();
                    if (!TextUtils.isEmpty(customData)) {
                        // The payload must be JSON shaped like NimBean. Its custom part becomes
                        // the IMBean that is routed below.
                        NimBean bean1 = JSONObject.parseObject(customData, NimBean.class);
                        IMBean bean = bean1.getCustom();
                        // When checkTimeFiveSeconds accepts msg_time against the current time, the bean
                        // is held back for batch delivery. Otherwise it is handled at once.
                        if (TimeUtils.checkTimeFiveSeconds(bean.getMsg_time(), TimeUtils.getCurrentTime())) {
                            // The list is created on the first held-back bean, so beans from one
                            // callback, or from several callbacks within the timer window, end up
                            // in one batch.
                            if (offlineIMBeans != null) {
                                offlineIMBeans.add(bean);
                            } else {
                                offlineIMBeans = new ArrayList<>();
                                offlineIMBeans.add(bean);
                            }
                        } else {
                            // A message that fails the time check skips the batch and goes to
                            // DialogOrDBUtils at once, with the second argument false.
                            dialogOrDBUtils.handleIMMessage(bean, false);
                        }
                    }
                }
                // Once the list exists it is never reset to null. After the first batch, this
                // therefore starts the timer on every callback, even when no bean was held back in
                // it.
                if (offlineIMBeans != null) {
                    offlineCountTimer.start();
                }
            }

            @Override
            public void onReceiveP2PMessageReadReceipts(List<V2NIMP2PMessageReadReceipt> list) {
                Logutils.e("nim==>onReceiveP2PMessageReadReceipts: " + list.toString());
            }

            @Override
            public void onReceiveTeamMessageReadReceipts(List<V2NIMTeamMessageReadReceipt> list) {
                Logutils.e("nim==>onReceiveTeamMessageReadReceipts: " + list.toString());
            }

            @Override
            public void onMessageRevokeNotifications(List<V2NIMMessageRevokeNotification> list) {
                Logutils.e("nim==>onMessageRevokeNotifications: ");
            }

            @Override
            public void onMessagePinNotification(V2NIMMessagePinNotification v2NIMMessagePinNotification) {
                Logutils.e("nim==>onMessagePinNotification: ");
            }

            @Override
            public void onMessageQuickCommentNotification(V2NIMMessageQuickCommentNotification v2NIMMessageQuickCommentNotification) {
                Logutils.e("nim==>onMessageQuickCommentNotification: ");
            }

            @Override
            public void onMessageDeletedNotifications(List<V2NIMMessageDeletedNotification> list) {
                Logutils.e("nim==>onMessageDeletedNotifications: ");
            }

            @Override
            public void onClearHistoryNotifications(List<V2NIMClearHistoryNotification> list) {
                Logutils.e("nim==>onClearHistoryNotifications: ");
            }

            @Override
            public void onSendMessage(V2NIMMessage v2NIMMessage) {
                Logutils.e("nim==>onSendMessage: " + v2NIMMessage);
            }

            @Override
            public void onReceiveMessagesModified(List<V2NIMMessage> list) {
                Logutils.e("nim==>onReceiveMessagesModified: " + list.toString());
            }
        });
    }

    /**
     * A 3000 ms countdown whose onFinish flushes offlineIMBeans to DialogOrDBUtils.
     */
    private class OfflineCountTimer extends CountDownTimer {

        public OfflineCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 2999 ms left logs 2.
            Logutils.e((millisUntilFinished / 1000) + "ssss");
        }

        @Override
        public void onFinish() {
            // More than three held-back beans are handed over as one list. For example, 5 beans
            // make one handleIMMessageOffline call, while 3 beans make three handleIMMessage
            // calls. An empty list also takes the else branch, and the loop does nothing.
            if (offlineIMBeans != null && offlineIMBeans.size() > 3) {
                dialogOrDBUtils.handleIMMessageOffline(offlineIMBeans);
            } else {
                for (IMBean bean : offlineIMBeans) {
                    dialogOrDBUtils.handleIMMessage(bean, false);
                }
            }
            // A fresh list starts the next batch, so beans handled here are not delivered again by
            // a later flush.
            offlineIMBeans = new ArrayList<>();
        }
    }

}
