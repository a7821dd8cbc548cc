/*
 * Fills five view fields of InvitationActivity from the given root: the title bar, the invitation
 * number text, the copy and save buttons, and the image view. On unbind it sets them all back to
 * null, so the activity stops referencing them.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the root. That view holds the layout only after
        // setContentView, so this must be constructed afterwards.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
        target.mInvitationNumTv = Utils.findRequiredViewAsType(source, R.id.invitation_num_tv, "field 'mInvitationNumTv'", TextView.class);
        target.mCopyTv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'mCopyTv'", TextView.class);
        target.mZxingIv = Utils.findRequiredViewAsType(source, R.id.zxing_iv, "field 'mZxingIv'", ImageView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        // Unbinding twice throws rather than passing quietly, which exposes a duplicate teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mInvitationNumTv = null;
        target.mCopyTv = null;
        target.mZxingIv = null;
        target.mSaveTv = null;
    }
}
