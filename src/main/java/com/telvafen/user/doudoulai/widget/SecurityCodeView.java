/*
 * Shows a six-digit code as six bordered boxes, built in code and added to an inflated row, while
 * an EditText from the same layout receives the actual typing. After every change a TextWatcher
 * copies each character of the edit's text into the box at the same index. It then tells
 * InputCompleteListener whether the text got shorter or reached six characters. The code itself is
 * read back from the edit, not from the boxes.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;

/**
 * 6 位短信验证码输入：一个透明输入框叠在 6 个格子上，每格显示一位；输满时回调 inputComplete，删除时回调 deleteContent
 */
public class SecurityCodeView extends RelativeLayout {
    private static final int CODE_LENGTH = 6;
    private final EditText editText;
    /**
     * Box i shows character i of the edit text, or nothing when the text is shorter.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_security_code_view, this, true);
        LinearLayout boxLayout = findViewById(R.id.widget_code_boxes);
        editText = findViewById(R.id.widget_code_edit);
        // Each box gets this margin on both sides, so neighbouring boxes are 12 dp apart and the
        // outer boxes sit 6 dp in from the row's edges.
        int gap = SizeUtils.dp2px(6);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(ColorUtils.getColor(R.color.text_color));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(SizeUtils.dp2px(4));
            background.setStroke(SizeUtils.dp2px(1), ColorUtils.getColor(R.color.line_color));
            box.setBackground(background);
            // Zero width with weight 1 shares the row's width equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        editText.addTextChangedListener(new TextWatcher() {
            private int lengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before the edit is kept so afterTextChanged can tell a deletion from
                // an insertion.
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Runs before the listener check, so the boxes update even when no listener is
                    // set; characters past the sixth have no box.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Shrinking is checked first, so any edit that shortens the text reports
                // deleteContent(true). Completion fires whenever the length is exactly six and did
                // not drop, for example typing the sixth digit, or replacing one digit with
                // another while at six.
                if (s.length() < lengthBefore) {
                    inputCompleteListener.deleteContent(true);
                } else if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        // Returns the raw edit text, which may be shorter than six characters before completion.
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        /**
         * 6 位输满
         */
        void inputComplete();

        /**
         * 删除了一位
         */
        void deleteContent(boolean isDelete);
    }
}
