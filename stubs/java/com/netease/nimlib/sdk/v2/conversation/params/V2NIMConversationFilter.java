// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.sdk.v2.conversation.params;

public class V2NIMConversationFilter {
}
