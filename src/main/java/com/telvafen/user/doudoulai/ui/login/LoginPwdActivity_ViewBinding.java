/*
 * Fills the twelve annotated view fields of LoginPwdActivity from a view tree and clears them on
 * unbind. The one-argument constructor uses the activity's window decor view as the tree. Each
 * lookup throws at bind time if its id is missing. Typed lookups also throw when the view is not
 * of the declared class, so the layout and the fields must stay in step.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target, View source) {
    this.target = target;

    // statusBar and btDelete are plain View fields, so they are looked up without a type check.
    // Every other field is cast to its declared widget class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvSwitchCode = Utils.findRequiredViewAsType(source, R.id.switch_code_bt, "field 'tvSwitchCode'", TextView.class);
    target.layoutWelcome = Utils.findRequiredViewAsType(source, R.id.layout_welcome, "field 'layoutWelcome'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'etPhone'", EditText.class);
    target.btDelete = Utils.findRequiredView(source, R.id.delete_bt, "field 'btDelete'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'etPwd'", EditText.class);
    // The show-password toggle is a RelativeLayout container, and its icon is a separate
    // ImageView. The activity flips the icon's selected state when the container is clicked.
    target.layoutOpen = Utils.findRequiredViewAsType(source, R.id.is_open_status_bt, "field 'layoutOpen'", RelativeLayout.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.is_open_status_iv, "field 'ivOpen'", ImageView.class);
    target.btGetCode = Utils.findRequiredViewAsType(source, R.id.get_code_bt, "field 'btGetCode'", TextView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_password_bt, "field 'tvForgetPwd'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'etInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvSwitchCode = null;
    target.layoutWelcome = null;
    target.etPhone = null;
    target.btDelete = null;
    target.etPwd = null;
    target.layoutOpen = null;
    target.ivOpen = null;
    target.btGetCode = null;
    target.tvLoginTip = null;
    target.tvForgetPwd = null;
    target.etInviteCode = null;
  }
}
