// Stand-in for EaseUI (com.hyphenate.easeui.domain.EaseUser): what the chat UI shows of an IM account.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private final String nickname;
    private final String avatar;

    public EaseUser(String username, String nickname, String avatar) {
        this.username = username;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
