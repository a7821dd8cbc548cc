// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMChatRoomManager): the chat rooms this account has joined.
// The stand-in IM has no chat rooms (nothing in the app creates or joins one), so no room is ever known.
package com.hyphenate.chat;

public class EMChatRoomManager {
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }
}
