// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.message.result;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

import java.util.List;

public interface V2NIMMessageSearchResult {
    interface V2NIMMessageSearchItem {
        String getConversationId();

        List<V2NIMMessage> getMessages();

        int getCount();
    }

    int getCount();

    List<V2NIMMessageSearchItem> getItems();

    String getNextPageToken();

    boolean hasMore();
}
