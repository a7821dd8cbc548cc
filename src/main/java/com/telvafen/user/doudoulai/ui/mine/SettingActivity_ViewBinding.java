/*
 * Looks up the nine views SettingActivity declares with @BindView and assigns them into its
 * package-visible fields, then nulls them again on unbind. The one-argument constructor searches
 * the activity's window decor view, so it can only run after the content layout is set. No click
 * listeners are attached here; the activity wires those itself in setEventListener.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the found view is not of the
    // given class. The quoted field name identifies the failing binding in that message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mEditHeadRl = Utils.findRequiredViewAsType(source, R.id.edit_head_rl, "field 'mEditHeadRl'", RelativeLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mEditPhoneRl = Utils.findRequiredViewAsType(source, R.id.edit_phone_rl, "field 'mEditPhoneRl'", RelativeLayout.class);
    target.mEditPwdRl = Utils.findRequiredViewAsType(source, R.id.edit_pwd_rl, "field 'mEditPwdRl'", RelativeLayout.class);
    target.mVTv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'mVTv'", TextView.class);
    target.mAboutAppVRl = Utils.findRequiredViewAsType(source, R.id.about_app_v_rl, "field 'mAboutAppVRl'", RelativeLayout.class);
    target.mLoginOut = Utils.findRequiredViewAsType(source, R.id.login_out, "field 'mLoginOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code touching them after unbind gets
    // null instead of a detached view.
    target.mToolBar = null;
    target.mHeadIv = null;
    target.mEditHeadRl = null;
    target.mPhoneTv = null;
    target.mEditPhoneRl = null;
    target.mEditPwdRl = null;
    target.mVTv = null;
    target.mAboutAppVRl = null;
    target.mLoginOut = null;
  }
}
