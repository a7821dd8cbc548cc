/*
 * ButterKnife binder for AddBankCardActivity2. It finds each of the seven views by id in a source
 * view, casts it to the type of its field and stores it on the activity; unbind clears the same
 * fields. The one-argument constructor uses the window's decor view as the source, so it needs the
 * content layout to be inflated already.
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

public class AddBankCardActivity2_ViewBinding implements Unbinder {
    private AddBankCardActivity2 target;

    @UiThread
    public AddBankCardActivity2_ViewBinding(AddBankCardActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity2_ViewBinding(AddBankCardActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has a different type. A layout that lacks any of these ids therefore
        // fails at bind time rather than later. Note that card_name_tv must be an EditText.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
        target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", EditText.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        target.mGetCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'mGetCodeTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
        target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity2 target = this.target;
        // The target is cleared first, so a second call to unbind throws instead of running again.
        // The activity's view references are then set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mCardNameTv = null;
        target.mPhoneTv = null;
        target.mCodeEt = null;
        target.mGetCodeTv = null;
        target.mTipsTv = null;
        target.mSureTv = null;
    }
}
