/*
 * Connects PartnerFillInActivity's title bar, input fields and buttons to views found by id, and
 * on unbind drops the activity reference and nulls every bound field.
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

public class PartnerFillInActivity_ViewBinding implements Unbinder {
    private PartnerFillInActivity target;

    @UiThread
    public PartnerFillInActivity_ViewBinding(PartnerFillInActivity target) {
        // The one-argument constructor uses the activity's window decor view as the search root
        // for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerFillInActivity_ViewBinding(PartnerFillInActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view's type does not
        // match, and the quoted field name appears in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
        target.liveAddressTv = Utils.findRequiredViewAsType(source, R.id.live_address_tv, "field 'liveAddressTv'", TextView.class);
        target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
        target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
        target.cancelTv01 = Utils.findRequiredViewAsType(source, R.id.cancel_tv01, "field 'cancelTv01'", TextView.class);
        target.cancelTv02 = Utils.findRequiredViewAsType(source, R.id.cancel_tv02, "field 'cancelTv02'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerFillInActivity target = this.target;
        // Only the first unbind succeeds; a repeat throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, these fields are null, so any handler still touching them after unbind
        // would get a NullPointerException.
        target.toolBar = null;
        target.nameEt = null;
        target.regionTv = null;
        target.liveAddressTv = null;
        target.contactEt = null;
        target.commitTv = null;
        target.cancelTv01 = null;
        target.cancelTv02 = null;
    }
}
