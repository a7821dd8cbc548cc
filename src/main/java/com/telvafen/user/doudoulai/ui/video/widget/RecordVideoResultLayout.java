/*
 * Overlay that puts a cancel button at the start edge and a done button at the end edge, and
 * passes their taps to an OnHandleResultListener. It starts hidden. startAnim shows it and slides
 * both buttons outward into place, and stopAnim halts the slides and hides it again.
 */
package com.telvafen.user.doudoulai.ui.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 录制中显示的 取消/完成 按钮
 */
public class RecordVideoResultLayout extends FrameLayout {

    private final TextView cancelTv;
    private final TextView confirmTv;
    private OnHandleResultListener onHandleResultListener;

    public RecordVideoResultLayout(Context context) {
        this(context, null);
    }

    public RecordVideoResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both buttons are vertically centered, each with 24dp side margins.
        cancelTv = addButton("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        confirmTv = addButton("完成", Gravity.END | Gravity.CENTER_VERTICAL);
        cancelTv.setOnClickListener(v -> {
            // Taps made before a listener is set are ignored.
            if (onHandleResultListener != null) {
                onHandleResultListener.onCancel();
            }
        });
        confirmTv.setOnClickListener(v -> {
            if (onHandleResultListener != null) {
                onHandleResultListener.onConfirm();
            }
        });
        // Hidden until startAnim is called.
        setVisibility(GONE);
    }

    private TextView addButton(String text, int gravity) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // The size is in sp, the default unit of setTextSize(float).
        textView.setTextSize(16);
        int padding = SizeUtils.dp2px(16);
        textView.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.leftMargin = params.rightMargin = SizeUtils.dp2px(24);
        addView(textView, params);
        return textView;
    }

    public void setOnHandleResultListener(OnHandleResultListener onHandleResultListener) {
        this.onHandleResultListener = onHandleResultListener;
    }

    public void startAnim() {
        setVisibility(VISIBLE);
        int offset = SizeUtils.dp2px(60);
        // Each button starts 60dp toward the center (cancel to the right, done to the left) and
        // slides back into place over 300ms.
        cancelTv.setTranslationX(offset);
        confirmTv.setTranslationX(-offset);
        cancelTv.animate().translationX(0).setDuration(300).start();
        confirmTv.animate().translationX(0).setDuration(300).start();
    }

    public void stopAnim() {
        // Any running slide is stopped before the layout is hidden; the next startAnim sets fresh
        // offsets.
        cancelTv.animate().cancel();
        confirmTv.animate().cancel();
        setVisibility(GONE);
    }

    public interface OnHandleResultListener {
        void onCancel();

        void onConfirm();
    }
}
