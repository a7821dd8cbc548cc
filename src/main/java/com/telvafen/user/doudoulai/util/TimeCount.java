/*
 * A CountDownTimer that disables the given TextView and shows the whole seconds left on each tick,
 * then shows finishText and re-enables it when the countdown ends.
 */
package com.telvafen.user.doudoulai.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后显示 finishText 并恢复可点
 */
public class TimeCount extends CountDownTimer {
    private final TextView textView;
    private final String finishText;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division rounds down: with 59999 ms left the text shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后可获取");
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        textView.setEnabled(true);
    }
}
