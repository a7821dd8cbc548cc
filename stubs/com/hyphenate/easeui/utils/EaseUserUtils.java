// Stand-in for EaseUI (com.hyphenate.easeui.utils.EaseUserUtils): name and avatar of an IM account for the UI.
// The app registers no user-profile provider, so an account is known only by its name: nickname = username,
// no avatar (the default avatar drawable "ease_default_avatar" is shown when the app has one).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return username == null ? null : new EaseUser(username, username, null);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        int id = context.getResources().getIdentifier("ease_default_avatar", "drawable", context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        }
    }

    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        textView.setText(user != null ? user.getNickname() : username);
    }
}
