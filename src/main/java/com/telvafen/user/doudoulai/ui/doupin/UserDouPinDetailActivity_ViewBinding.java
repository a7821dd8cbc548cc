/*
 * Assigns each view field of UserDouPinDetailActivity from the view with the matching id, and
 * clears them all again on unbind. Every lookup is required: a missing id, or a view of another
 * class, makes the constructor throw with the field named in the message. unbind may run only
 * once, and a second call throws.
 */
package com.telvafen.user.doudoulai.ui.doupin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserDouPinDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were set. It becomes null once unbind has run, which is how a
     * repeat call is detected.
     */
    private UserDouPinDetailActivity target;

    @UiThread
    public UserDouPinDetailActivity_ViewBinding(UserDouPinDetailActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDouPinDetailActivity_ViewBinding(UserDouPinDetailActivity target, View view) {
        this.target = target;

        // Each lookup casts the view to the field's declared type. The quoted text is used only in
        // the error raised when the lookup fails.
        target.layoutAppBar = Utils.findRequiredViewAsType(view, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
        target.layoutHead = Utils.findRequiredViewAsType(view, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPosition = Utils.findRequiredViewAsType(view, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserDouPinDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        // After this the activity holds no references into its view tree. Code that touches these
        // fields later sees null.
        target.layoutAppBar = null;
        target.layoutHead = null;
        target.toolbar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvUserPosition = null;
        target.tvLikeCount = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
