// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMConnectStatus;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** No IM server is reached: login reports a failure to the callback and the listeners. */
public class V2NIMLoginService {
    private final List<V2NIMLoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private final List<V2NIMLoginDetailListener> detailListeners = new CopyOnWriteArrayList<>();

    public void addLoginListener(V2NIMLoginListener listener) { loginListeners.add(listener); }

    public void addLoginDetailListener(V2NIMLoginDetailListener listener) { detailListeners.add(listener); }

    public void login(String accountId, String token, V2NIMLoginOption option, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING);
        V2NIMError error = new V2NIMError(-1, "IM service not available");
        for (V2NIMLoginDetailListener l : detailListeners) l.onConnectFailed(error);
        for (V2NIMLoginListener l : loginListeners) {
            l.onLoginFailed(error);
            l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
        }
        if (failure != null) failure.onFailure(error);
    }

    public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        for (V2NIMLoginDetailListener l : detailListeners) l.onConnectStatus(V2NIMConnectStatus.V2NIM_CONNECT_STATUS_DISCONNECTED);
        for (V2NIMLoginListener l : loginListeners) l.onLoginStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
        if (success != null) success.onSuccess(null);
    }
}
