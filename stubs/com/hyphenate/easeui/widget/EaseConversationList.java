// Stand-in for EaseUI (com.hyphenate.easeui.widget.EaseConversationList): only its helper interface is used
// (by the app's own conversation list adapter).
package com.hyphenate.easeui.widget;

import com.hyphenate.chat.EMMessage;

public class EaseConversationList {
    public interface EaseConversationListHelper {
        /** Text to show under a conversation instead of its last message's digest (null = the digest). */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }
}
