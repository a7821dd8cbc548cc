// Stand-in for EasyKeyboard (com.jay.easykeyboard.SystemKeyBoardEditText): an EditText using the system keyboard
// that reports text changes, the done key, delete and long-press delete (clears all) to a KeyBoardActionListence.
package com.jay.easykeyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jay.easykeyboard.action.KeyBoardActionListence;

public class SystemKeyBoardEditText extends EditText {
    private KeyBoardActionListence listener;

    public SystemKeyBoardEditText(Context context) {
        this(context, null);
    }

    public SystemKeyBoardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SystemKeyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(s);
                }
            }
        });
    }

    public void setOnKeyboardActionListener(KeyBoardActionListence listener) {
        this.listener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE && listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            event.startTracking();
            boolean hadText = length() > 0;
            boolean handled = super.onKeyDown(keyCode, event);
            if (hadText && listener != null) {
                listener.onClear();
            }
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            setText("");
            if (listener != null) {
                listener.onClearAll();
            }
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }
}
