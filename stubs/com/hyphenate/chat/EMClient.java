// Stand-in for the Easemob IM SDK (com.hyphenate.chat.EMClient).
// login() checks the user/password pair with the stand-in server (POST <api_base_url>imLogin, fields username and
// password; envelope status 0 = accepted) on a background thread and answers on that thread, like the SDK.
// Conversations and messages are kept in memory, per IM account, inside this process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInSettings;

public class EMClient {
    /** EMError codes the SDK uses for these cases. */
    static final int NETWORK_ERROR = 2;
    static final int USER_AUTHENTICATION_FAILED = 202;

    private static final EMClient INSTANCE = new EMClient();

    /**
     * Nothing here is written to disk, so conversations are lost when the process ends. The SDK
     * also keeps conversations in a local database.
     */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the SDK, which authenticates against Easemob's servers, this stub checks the pair
     * with a form POST to the app's own API base URL. Any exception, including an unreadable
     * reply, is reported as NETWORK_ERROR.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    answer = postForm(StandInSettings.apiBaseUrl() + "imLogin",
                            "username=" + URLEncoder.encode(username == null ? "" : username, "UTF-8")
                                    + "&password=" + URLEncoder.encode(password == null ? "" : password, "UTF-8"));
                } catch (Exception e) {
                    callback.onError(NETWORK_ERROR, String.valueOf(e.getMessage()));
                    return;
                }
                if (answer.optInt("status", -1) == 0) {
                    currentUser = username;
                    callback.onSuccess();
                } else {
                    callback.onError(USER_AUTHENTICATION_FAILED, answer.optString("msg"));
                }
            }
        }, "EMClient-login").start();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The conversations of an IM account (the current one when user is null). */
    Map<String, EMConversation> conversationsOf(String user) {
        String key = user == null ? (currentUser == null ? "" : currentUser) : user;
        synchronized (conversationsByUser) {
            Map<String, EMConversation> map = conversationsByUser.get(key);
            if (map == null) {
                map = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
                conversationsByUser.put(key, map);
            }
            return map;
        }
    }

    private static JSONObject postForm(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
