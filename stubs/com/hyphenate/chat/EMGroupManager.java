// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMGroupManager): the groups this account belongs to.
// The stand-in IM has no groups (nothing in the app creates or joins one), so no group is ever known.
package com.hyphenate.chat;

public class EMGroupManager {
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
