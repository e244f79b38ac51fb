/*
 * Immutable page of message search results: a total count, the per-conversation items, a token for
 * fetching the next page, and a flag for whether more pages exist. Each MessageSearchItemImpl
 * groups the matched messages of one conversation with its own count. The outer result exposes
 * those items through the V2NIMMessageSearchItem interface.
 */
package com.netease.nimlib.v2.message.impl;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.result.V2NIMMessageSearchResult;
import com.netease.nimlib.util.CollectionUtils;

import java.util.List;

public class MessageSearchResultImpl implements V2NIMMessageSearchResult {

    private final int count;
    private final List<MessageSearchItemImpl> items;
    private final String nextPageToken;
    private final boolean more;

    /**
     * Builds an empty result with count 0, no items, no token and no further pages.
     */
    private MessageSearchResultImpl() {
        this(0, null, null, false);
    }

    public MessageSearchResultImpl(int count, List<MessageSearchItemImpl> items, String nextPageToken, boolean more) {
        this.count = count;
        this.items = items;
        this.nextPageToken = nextPageToken;
        this.more = more;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Builds a new list on each call by passing every stored item through an identity transformer.
     * The transformer only widens the element type from MessageSearchItemImpl to
     * V2NIMMessageSearchItem, so that the interface's list type can be returned.
     */
    @Override
    public List<V2NIMMessageSearchItem> getItems() {
        return CollectionUtils.transform(items, new CollectionUtils.Transformer<MessageSearchItemImpl, V2NIMMessageSearchItem>() {
            @Override
            public V2NIMMessageSearchItem transform(MessageSearchItemImpl messageSearchItem) {
                return messageSearchItem;
            }
        });
    }

    @Override
    public String getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public boolean hasMore() {
        return more;
    }

    @Override
    public String toString() {
        // Items are joined with newlines so each conversation's entry prints on its own line.
        return "V2NIMMessageSearchResultImpl{" +
                "count=" + count +
                ", items=" + CollectionUtils.join(items, "\n") +
                ", nextPageToken='" + nextPageToken + '\'' +
                '}';
    }

    public static class MessageSearchItemImpl implements V2NIMMessageSearchItem {

        private final String conversationId;
        private final List<V2NIMMessage> messages;
        private final int count;

        /**
         * Stores the given message list reference directly.
         */
        public MessageSearchItemImpl(String conversationId, List<V2NIMMessage> v2NIMMessages, int count) {
            this.conversationId = conversationId;
            this.messages = v2NIMMessages;
            this.count = count;
        }

        @Override
        public String getConversationId() {
            return conversationId;
        }

        @Override
        public List<V2NIMMessage> getMessages() {
            return messages;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public String toString() {
            return "V2NIMMessageSearchItemImpl{" +
                    "conversationId='" + conversationId + '\'' +
                    ", messages=" + messages +
                    ", count=" + count +
                    '}';
        }
    }
}
