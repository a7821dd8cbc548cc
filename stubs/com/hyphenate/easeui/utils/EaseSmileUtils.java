// Stand-in for EaseUI (com.hyphenate.easeui.utils.EaseSmileUtils): turns smiley codes of a text into images.
// The stand-in chat has no smiley panel or images, so the text comes back as a plain Spannable.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
