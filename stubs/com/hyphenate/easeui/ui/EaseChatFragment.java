// Stand-in for EaseUI (com.hyphenate.easeui.ui.EaseChatFragment): a chat screen built in code.
// Arguments "chatType" (1 single, 2 group, 3 chat room) and "userId" (the peer). It shows a title bar
// (hideTitleBar() hides it), the conversation's messages (own ones on the right), an input and a 发送 button
// that sends a text message to userId through EMClient's chat manager and shows it.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    protected EMConversation conversation;
    protected int chatType;
    protected String toChatUsername;

    private TextView titleBar;
    private EditText input;
    private final List<EMMessage> messages = new ArrayList<>();
    private final BaseAdapter messageAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            EMMessage message = getItem(position);
            boolean mine = !message.getFrom().equals(toChatUsername);
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setGravity(mine ? Gravity.END : Gravity.START);
            view.setText(message.getBody().getMessage());
            return view;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        chatType = args != null ? args.getInt("chatType", 1) : 1;
        toChatUsername = args != null ? args.getString("userId") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new TextView(getContext());
        titleBar.setText(toChatUsername);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextColor(Color.WHITE);
        titleBar.setBackgroundColor(Color.DKGRAY);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        ListView list = new ListView(getContext());
        list.setAdapter(messageAdapter);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(getContext());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(getContext());
        input.setHint("请输入消息");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(input.getText().toString().trim());
            }
        });
        inputRow.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EMConversation.EMConversationType type = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        conversation.markAllMessagesAsRead();
        onConversationInit();
        refreshMessages();
    }

    /** Called once the conversation is known. */
    protected void onConversationInit() {
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    private void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
        input.setText("");
        refreshMessages();
    }

    /**
     * The list is reloaded only after the conversation opens and after each send, so messages
     * arriving later stay hidden; the EaseUI fragment listens for received messages and refreshes
     * on them.
     */
    private void refreshMessages() {
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        messageAdapter.notifyDataSetChanged();
    }
}
