// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMMessage): a text message from one account to another.
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMTextMessageBody body;

    private EMMessage(String from, String to, EMTextMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message from the current account to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        String from = EMClient.getInstance().getCurrentUser();
        return new EMMessage(from == null ? "" : from, username, new EMTextMessageBody(content));
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
