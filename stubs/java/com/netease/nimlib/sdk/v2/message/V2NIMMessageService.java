// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners; the login service hands them the messages the IM service keeps for the account. */
public class V2NIMMessageService {
    private final List<V2NIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(V2NIMMessageListener listener) { listeners.add(listener); }

    /** The service receiving messages for the logged-in account: each listener gets them. */
    public void receive(List<V2NIMMessage> messages) {
        for (V2NIMMessageListener l : listeners) l.onReceiveMessages(messages);
    }
}
