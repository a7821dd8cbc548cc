// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMChatRoom): a chat room and its name.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String name;

    EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
