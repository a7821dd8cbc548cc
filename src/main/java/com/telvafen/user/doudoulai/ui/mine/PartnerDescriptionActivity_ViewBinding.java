/*
 * Connects PartnerDescriptionActivity's title bar, description text and commit button to views
 * found by id, and clears those fields again on unbind.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class PartnerDescriptionActivity_ViewBinding implements Unbinder {
    private PartnerDescriptionActivity target;

    @UiThread
    public PartnerDescriptionActivity_ViewBinding(PartnerDescriptionActivity target) {
        // Without a given root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerDescriptionActivity_ViewBinding(PartnerDescriptionActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not of the requested type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
        target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerDescriptionActivity target = this.target;
        // Calling unbind twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.desTv = null;
        target.commitTv = null;
    }
}
