/*
 * Binds the address-entry screen's six views into ShopAddressActivity's fields and clears them
 * again in unbind. The one-argument constructor searches the activity's window decor view, so the
 * content layout must already be set; the two-argument form accepts any root view. Each lookup
 * throws an exception naming the field if the id is missing or the view is of another class.
 * unbind may run only once after construction.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class ShopAddressActivity_ViewBinding implements Unbinder {
    private ShopAddressActivity target;

    @UiThread
    public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAddressActivity_ViewBinding(ShopAddressActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mAddressLy = Utils.findRequiredViewAsType(source, R.id.address_ly, "field 'mAddressLy'", LinearLayout.class);
        target.mDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'mDetailAddressEt'", EditText.class);
        target.mCommitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the view fields are
        // reset, so the binding counts as spent from this point on.
        ShopAddressActivity target = this.target;
        // A second unbind finds target already null and throws, so the same binding must not be
        // released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mAddressTv = null;
        target.mAddressLy = null;
        target.mDetailAddressEt = null;
        target.mCommitTv = null;
        target.mTipsTv = null;
    }
}
