// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMChatManager): the current account's conversations, in memory.
// A sent chat message is also delivered to the recipient's conversations when that account uses this process too.
package com.hyphenate.chat;

import java.util.Map;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public Map<String, EMConversation> getAllConversations() {
        return client.conversationsOf(null);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = client.conversationsOf(null);
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /**
     * Here the message is only appended to in-memory conversations in this process, including the
     * recipient's. The Easemob SDK sends messages through its server.
     */
    public void sendMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true);
        conversation.appendMessage(message, false);
        if (conversation.getType() == EMConversation.EMConversationType.Chat && !message.getTo().equals(message.getFrom())) {
            Map<String, EMConversation> theirs = client.conversationsOf(message.getTo());
            synchronized (theirs) {
                EMConversation incoming = theirs.get(message.getFrom());
                if (incoming == null) {
                    incoming = new EMConversation(message.getFrom(), EMConversation.EMConversationType.Chat);
                    theirs.put(message.getFrom(), incoming);
                }
                incoming.appendMessage(message, true);
            }
        }
    }
}
