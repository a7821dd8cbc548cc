/*
 * Finds the contact input, the content input and the confirm button in the activity's view tree
 * and stores them in the activity's fields. On unbind it sets those fields back to null, so the
 * activity no longer holds the views.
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

public class ContactKefuActivity_ViewBinding implements Unbinder {
    private ContactKefuActivity target;

    @UiThread
    public ContactKefuActivity_ViewBinding(ContactKefuActivity target) {
        // The one-argument form searches from the window's decor view. It must therefore run after
        // the activity's content view is set, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactKefuActivity_ViewBinding(ContactKefuActivity target, View source) {
        this.target = target;

        target.mContactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'mContactEt'", EditText.class);
        target.mContactEtContent = Utils.findRequiredViewAsType(source, R.id.contact_et_content, "field 'mContactEtContent'", EditText.class);
        target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactKefuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactEt = null;
        target.mContactEtContent = null;
        target.mSureTv = null;
    }
}
