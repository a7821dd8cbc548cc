/*
 * An EditText for card numbers: the constructor sets numeric input, and a TextWatcher rewrites the
 * whole content after every change into its digits grouped in fours with single spaces. The
 * rewrite triggers afterTextChanged again, so a formatting flag cuts that nested call short.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 银行卡号输入框：只收数字，每 4 位自动加一个空格
 */
public class CNMEditText extends AppCompatEditText {
    private boolean formatting;

    public CNMEditText(Context context) {
        this(context, null);
    }

    public CNMEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CNMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Every non-digit, including earlier spaces, is dropped and the digits are
                // regrouped; "123456789" becomes "1234 5678 9".
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                String formatted = sb.toString();
                // Replacing only when the text differs stops the watcher from rewriting text that
                // is already formatted.
                if (!formatted.equals(s.toString())) {
                    // 数字键盘的过滤器会滤掉空格，替换时先拿掉
                    InputFilter[] filters = s.getFilters();
                    // The flag is set before replace because replace calls this watcher again
                    // synchronously; the filters are put back afterwards so later input is still
                    // filtered.
                    formatting = true;
                    s.setFilters(new InputFilter[0]);
                    s.replace(0, s.length(), formatted);
                    s.setFilters(filters);
                    formatting = false;
                }
            }
        });
    }
}
