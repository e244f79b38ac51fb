// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMConnectStatus;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.soltezo.fix.server.utils.NetUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM service is the backend stand-in's (at the app's API root, NetUtils.getApiUrl): logging in asks it for the
 * account's messages (path Nim/messages, with the account and its token) off the main thread; on the main thread a
 * good answer reports the login to the callback and the listeners and hands the messages kept for the account (its
 * offline messages) to the message service's listeners, as the service syncs them after a login; a refusal or an
 * unreachable service reports a failed login.
 */
public class V2NIMLoginService {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2NIMLoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private final List<V2NIMLoginDetailListener> detailListeners = new CopyOnWriteArrayList<>();

    public void addLoginListener(V2NIMLoginListener listener) { loginListeners.add(listener); }

    public void addLoginDetailListener(V2NIMLoginDetailListener listener) { detailListeners.add(listener); }

    public void login(String accountId, String token, V2NIMLoginOption option, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING);
        new Thread(() -> {
            JSONObject env;
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(NetUtils.getApiUrl(NIMClient.getContext()) + "Nim/messages?accid="
                        + URLEncoder.encode(accountId, "UTF-8") + "&token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8")).openConnection();
                try (InputStream in = con.getInputStream()) {
                    env = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                env = null;
            }
            JSONObject answer = env;
            main.post(() -> {
                if (answer == null || answer.getIntValue("code") != 0) {
                    V2NIMError error = answer == null ? new V2NIMError(-1, "IM service not available") : new V2NIMError(answer.getIntValue("code"), answer.getString("msg"));
                    for (V2NIMLoginDetailListener l : detailListeners) l.onConnectFailed(error);
                    for (V2NIMLoginListener l : loginListeners) {
                        l.onLoginFailed(error);
                        l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
                    }
                    if (failure != null) failure.onFailure(error);
                    return;
                }
                for (V2NIMLoginDetailListener l : detailListeners) l.onConnectStatus(V2NIMConnectStatus.V2NIM_CONNECT_STATUS_CONNECTED);
                for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
                if (success != null) success.onSuccess(null);
                JSONArray list = answer.getJSONObject("data").getJSONArray("list");
                List<V2NIMMessage> messages = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    V2NIMMessage message = new V2NIMMessage();
                    message.getPushConfig().setPushPayload(list.getJSONObject(i).getString("push_payload"));
                    messages.add(message);
                }
                if (!messages.isEmpty()) NIMClient.getService(V2NIMMessageService.class).receive(messages);
            });
        }).start();
    }

    public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        for (V2NIMLoginDetailListener l : detailListeners) l.onConnectStatus(V2NIMConnectStatus.V2NIM_CONNECT_STATUS_DISCONNECTED);
        for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
        if (success != null) success.onSuccess(null);
    }
}
