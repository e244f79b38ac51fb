// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.v2.conversation.cache;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory map of local conversations by id. */
public class ConversationCache {
    private static final ConversationCache INSTANCE = new ConversationCache();
    private final Map<String, V2NIMLocalConversation> conversations = new LinkedHashMap<>();
    private boolean syncing;

    public static ConversationCache getInstance() { return INSTANCE; }

    public synchronized void setSyncing(boolean syncing) { this.syncing = syncing; }

    public synchronized void onSyncFinished() { syncing = false; }

    public synchronized void putConversation(V2NIMLocalConversation c) {
        if (c != null) conversations.put(c.getConversationId(), c);
    }

    public synchronized void putConversations(List<V2NIMLocalConversation> list) {
        if (list != null) for (V2NIMLocalConversation c : list) putConversation(c);
    }

    public synchronized void removeConversations(List<String> ids) {
        if (ids != null) for (String id : ids) conversations.remove(id);
    }
}
