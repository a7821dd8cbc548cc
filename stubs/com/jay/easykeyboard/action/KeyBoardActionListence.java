// Stand-in for EasyKeyboard (com.jay.easykeyboard.action.KeyBoardActionListence): keyboard events of a SystemKeyBoardEditText.
package com.jay.easykeyboard.action;

import android.text.Editable;

public interface KeyBoardActionListence {
    /** the done key was pressed */
    void onComplete();

    /** the text changed */
    void onTextChange(Editable changeContent);

    /** the delete key removed a character */
    void onClear();

    /** a long press on the delete key cleared the whole text */
    void onClearAll();
}
