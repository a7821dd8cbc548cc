// Stand-in for ViewBgUiLib (com.came.viewbguilib.ButtonBgUi): a Button usable from layout XML
// (the original only adds background styling attributes).
package com.came.viewbguilib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonBgUi extends Button {
    public ButtonBgUi(Context context) {
        super(context);
    }

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBgUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
