/*
 * Stateless helpers: open the dialer with a number, copy text to the clipboard with a toast, read
 * the current year and month from the default Calendar, and check that a string mixes ASCII
 * letters and digits only.
 */
package com.telvafen.user.doudoulai.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;

/**
 * 杂项工具：拨号、复制、当前年月、密码字符校验
 */
public class Utils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Activity activity, String text) {
        ClipboardUtils.copyText(text);
        ToastUtils.showShort("复制成功");
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar months start at 0, so 1 is added to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 只由字母和数字组成，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        // Any other character returns false at once, and an empty string returns false because
        // neither flag gets set; "abc123" is true, "abc" is false and "ab_1" is false.
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                return false;
            }
        }
        return hasDigit && hasLetter;
    }
}
