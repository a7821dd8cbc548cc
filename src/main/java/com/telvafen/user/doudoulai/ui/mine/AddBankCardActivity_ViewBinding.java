/*
 * ButterKnife binder for AddBankCardActivity. It resolves the toolbar, the name and card inputs
 * and the two buttons by id from a source view into the activity's fields, and unbind sets them
 * back to null. Binding from the decor view requires the content layout to be inflated first.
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
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.widget.CNMEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        // card_et is looked up as CNMEditText, so the widget in the layout must be that class or a
        // subclass. Otherwise binding throws IllegalStateException.
        target.mCardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'mCardEt'", CNMEditText.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        target.mNextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'mNextTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mNameEt = null;
        target.mCardEt = null;
        target.mCancelTv = null;
        target.mNextTv = null;
    }
}
