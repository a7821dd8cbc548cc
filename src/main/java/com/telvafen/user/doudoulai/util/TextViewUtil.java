/*
 * Applies color, relative-size and click spans to substrings of a text and sets the result on a
 * TextView. Each styling array is matched to items by index and may be null or shorter than items.
 */
package com.telvafen.user.doudoulai.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * TextView 富文本：给文字中的若干片段设置颜色、相对字号和点击事件
 */
public class TextViewUtil {

    /**
     * @param textView 目标控件
     * @param text     全部文字
     * @param items    要设置样式的片段（取第一次出现的位置）
     * @param colors   各片段颜色，可为 null
     * @param sizes    各片段相对字号（1 为原大小），可为 null
     * @param spans    各片段点击事件，可为 null
     */
    public static void setTextViewFormatString(TextView textView, String text, String[] items, int[] colors,
                                               float[] sizes, ClickableSpan[] spans) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < items.length; i++) {
            // Only the first occurrence is styled; an item that does not occur in text is skipped.
            int start = text.indexOf(items[i]);
            if (start < 0) {
                continue;
            }
            // Example: text "agree to terms" with item "terms" gives start 9 and end 14, covering
            // exactly the item.
            int end = start + items[i].length();
            if (colors != null && i < colors.length) {
                spannable.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (sizes != null && i < sizes.length) {
                spannable.setSpan(new RelativeSizeSpan(sizes[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spans != null && i < spans.length) {
                spannable.setSpan(spans[i], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Clickable spans react to taps only with LinkMovementMethod; the transparent highlight
        // hides the pressed background. This runs whenever spans is non-null, even if no item was
        // found.
        if (spans != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        textView.setText(spannable);
    }
}
