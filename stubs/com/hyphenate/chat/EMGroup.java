// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMGroup): a chat group and its name.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
