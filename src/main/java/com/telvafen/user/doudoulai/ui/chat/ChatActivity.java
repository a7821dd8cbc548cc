/*
 * Opens a chat screen for the user id passed in the launching intent, hosting a ChatFragment
 * inside R.id.layout_chat_container. startChatActivity stores the id under the "uid" extra.
 * initViewData reads it back and hands it to the fragment as "userId" with chatType 1. It then
 * logs the locally known EaseUser profile for that id, if there is one.
 */
package com.telvafen.user.doudoulai.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class ChatActivity extends BaseActivity {



    private String uid;




    /**
     * Static launcher, so callers only need a context and the id; the extra key must match the one
     * read in initViewData.
     */
    public static void startChatActivity(Context context,String uid) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid",uid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }





    @Override
    protected boolean isEnableKeyboard() {
        return true;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("聊天界面");
        // Null when the activity was started without the "uid" extra; the null is still passed to
        // the fragment.
        uid = intent.getStringExtra("uid");
        LogUtils.i("uid:" + uid);
        ChatFragment chatFragment = new ChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        args.putString("userId", uid);
        chatFragment.setArguments(args);
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, at the cost of the transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_chat_container, chatFragment).commitAllowingStateLoss();


        // getUserInfo can return null for an unknown id, so the profile is logged only when found;
        // nothing on screen depends on it.
        EaseUser easeUser = EaseUserUtils.getUserInfo(uid);
        if(easeUser!=null){
            LogUtils.json(easeUser);
            LogUtils.i("user", easeUser.getAvatar());
            LogUtils.i("user", easeUser.getNickname());
            LogUtils.i("user", easeUser.getUsername());
        }
    }


}
