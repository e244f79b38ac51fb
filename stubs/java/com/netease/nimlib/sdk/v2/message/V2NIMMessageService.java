// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners; no IM server delivers messages to them. */
public class V2NIMMessageService {
    private final List<V2NIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(V2NIMMessageListener listener) { listeners.add(listener); }
}
