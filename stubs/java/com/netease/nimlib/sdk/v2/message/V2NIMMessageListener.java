// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk.v2.message;

import java.util.List;

public interface V2NIMMessageListener {
    void onReceiveMessages(List<V2NIMMessage> messages);

    void onReceiveP2PMessageReadReceipts(List<V2NIMP2PMessageReadReceipt> receipts);

    void onReceiveTeamMessageReadReceipts(List<V2NIMTeamMessageReadReceipt> receipts);

    void onMessageRevokeNotifications(List<V2NIMMessageRevokeNotification> notifications);

    void onMessagePinNotification(V2NIMMessagePinNotification notification);

    void onMessageQuickCommentNotification(V2NIMMessageQuickCommentNotification notification);

    void onMessageDeletedNotifications(List<V2NIMMessageDeletedNotification> notifications);

    void onClearHistoryNotifications(List<V2NIMClearHistoryNotification> notifications);

    void onSendMessage(V2NIMMessage message);

    void onReceiveMessagesModified(List<V2NIMMessage> messages);
}
