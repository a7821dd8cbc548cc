// Stand-in for EaseUI (com.hyphenate.easeui.utils.EaseCommonUtils): one-line digest of a message for lists.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {
    /** The stand-in IM only has text messages: the digest is the text. */
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody().getMessage();
    }
}
