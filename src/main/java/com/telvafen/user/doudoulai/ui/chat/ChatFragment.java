/*
 * Extends the EaseUI chat fragment, hiding its own title bar so only the hosting activity's bar
 * shows. After the library sets up the conversation, it logs the conversation id and any local
 * user profile for it.
 */
package com.telvafen.user.doudoulai.ui.chat;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class ChatFragment extends EaseChatFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hidden after super has built the views; the activity already shows its own title.
        hideTitleBar();
    }

    @Override
    protected void onConversationInit() {
        super.onConversationInit();

        // conversation may still be null after super, so the id is read only when it exists.
        if(conversation!=null){
            LogUtils.i(conversation.conversationId());
            EaseUser easeUser = EaseUserUtils.getUserInfo(conversation.conversationId());
            if(easeUser!=null){
                LogUtils.json(easeUser);
                LogUtils.i("user", easeUser.getAvatar());
                LogUtils.i("user", easeUser.getNickname());
                LogUtils.i("user", easeUser.getUsername());
            }

        }

    }
}
