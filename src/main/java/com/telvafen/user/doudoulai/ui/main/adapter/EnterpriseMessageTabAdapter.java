/*
 * Renders each Hyphenate conversation as a message-tab row with avatar, title, unread badge,
 * last-message preview and time, and opens the chat for that conversation on tap. The title and
 * avatar come from the group manager, the chat-room manager or EaseUserUtils, depending on the
 * conversation type. An optional EaseConversationListHelper, set through setCvsListHelper, may
 * replace the preview text. Without it, the digest of the last message is shown.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.ui.chat.ChatActivity;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public class EnterpriseMessageTabAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {
    public EnterpriseMessageTabAdapter() {
        super(R.layout.layout_home_msg_type_list_item, null);
    }

    /**
     * Null until setCvsListHelper is called; rows bound before then show the default digest.
     */
    private EaseConversationList.EaseConversationListHelper cvsListHelper;

    public void setCvsListHelper(EaseConversationList.EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        Context context = helper.itemView.getContext();
        ImageView roundIV = helper.getView(R.id.round_iv);
        TextView tipCountTV = helper.getView(R.id.item_im_msg_dot_num);
        TextView timeTV = helper.getView(R.id.time);
        TextView jobNameTV = helper.getView(R.id.msg_title);
        TextView tipContentTV = helper.getView(R.id.msg_content);

        final String conversationId = item.conversationId();
        // Groups and chat rooms share the group icon. They fall back to the raw conversation id as
        // the title when the manager has no local record, or, for rooms, when the name is empty.
        if (item.getType() == EMConversation.EMConversationType.GroupChat) {
            roundIV.setImageResource(R.drawable.ease_group_icon);
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
            // show group name
            jobNameTV.setText(group != null ? group.getGroupName() : conversationId);
        } else {
            if (item.getType() == EMConversation.EMConversationType.ChatRoom) {
                roundIV.setImageResource(R.drawable.ease_group_icon);
                EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(conversationId);
                jobNameTV.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : conversationId);
            } else {
                // Any other type is handled as a one-to-one chat whose conversation id is passed
                // to EaseUserUtils for avatar and nickname.
                EaseUserUtils.setUserAvatar(context, conversationId, roundIV);
                EaseUserUtils.setUserNick(conversationId, jobNameTV);
            }
        }

        if (item.getUnreadMsgCount() > 0) {
            // show unread message count
            tipCountTV.setText(String.valueOf(item.getUnreadMsgCount()));
            tipCountTV.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between read and unread states.
            tipCountTV.setVisibility(View.INVISIBLE);
        }

        // A conversation with no messages has no last message to read, so the else branch clears
        // both fields instead. Clearing also removes text left behind by a recycled row.
        if (item.getAllMsgCount() != 0) {
            // show the content of latest message
            EMMessage lastMessage = item.getLastMessage();
            String content = null;
            if (cvsListHelper != null) {
                content = cvsListHelper.onSetItemSecondaryText(lastMessage);
            }
            // The digest is converted to emoji spans first. A non-null helper result then
            // overwrites it as plain text.
            tipContentTV.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, (context))),
                    TextView.BufferType.SPANNABLE);
            if (content != null) {
                tipContentTV.setText(content);
            }

            // Message time is in milliseconds since the epoch, which is what Date(long) expects
            // before the Hyphenate formatter turns it into a display string.
            timeTV.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        } else {
            tipContentTV.setText("");
            timeTV.setText("");
        }

        // The final conversationId is captured by the listener, so each row opens its own chat.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.startChatActivity(helper.itemView.getContext(),
                        conversationId);
            }
        });
    }
}
