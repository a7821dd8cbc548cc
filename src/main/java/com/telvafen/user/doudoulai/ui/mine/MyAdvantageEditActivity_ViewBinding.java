/*
 * Binds the content input, the save button and the character count label of
 * MyAdvantageEditActivity from a root view, and clears them again on unbind.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class MyAdvantageEditActivity_ViewBinding implements Unbinder {
    private MyAdvantageEditActivity target;

    @UiThread
    public MyAdvantageEditActivity_ViewBinding(MyAdvantageEditActivity target) {
        // The decor view is the root, so the activity's layout must already be set. Any missing id
        // makes findRequiredViewAsType throw an error that names the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAdvantageEditActivity_ViewBinding(MyAdvantageEditActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAdvantageEditActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvSave = null;
        target.tvFontCount = null;
    }
}
