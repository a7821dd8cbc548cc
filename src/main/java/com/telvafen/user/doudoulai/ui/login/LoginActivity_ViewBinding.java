/*
 * Fills LoginActivity's seven annotated view fields from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * throws if its id is missing and names the field in the message. Typed lookups also throw when
 * the view is not of the expected class.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // statusBar and btDelete are plain View fields, so they are found without a type check; the
    // rest are cast to their declared widget class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvSwitchPassword = Utils.findRequiredViewAsType(source, R.id.switch_password_bt, "field 'tvSwitchPassword'", TextView.class);
    target.layoutWelcome = Utils.findRequiredViewAsType(source, R.id.layout_welcome, "field 'layoutWelcome'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'etPhone'", EditText.class);
    target.btDelete = Utils.findRequiredView(source, R.id.delete_bt, "field 'btDelete'");
    target.btGetCode = Utils.findRequiredViewAsType(source, R.id.get_code_bt, "field 'btGetCode'", TextView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because the first one already set target to null, and no field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvSwitchPassword = null;
    target.layoutWelcome = null;
    target.etPhone = null;
    target.btDelete = null;
    target.btGetCode = null;
    target.tvLoginTip = null;
  }
}
