/*
 * Binds eight views of the password-reset layout into UserForgetPasswordActivity's fields and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one takes any root view. Both fill every field or throw.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class UserForgetPasswordActivity_ViewBinding implements Unbinder {
  private UserForgetPasswordActivity target;

  @UiThread
  public UserForgetPasswordActivity_ViewBinding(UserForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserForgetPasswordActivity_ViewBinding(UserForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not the expected class, and
    // it names the field in the message.
    target.tvFindPassword = Utils.findRequiredViewAsType(source, R.id.find_password, "field 'tvFindPassword'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'etCode'", EditText.class);
    target.tvGetVCode = Utils.findRequiredViewAsType(source, R.id.validate_bt, "field 'tvGetVCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'etPassword'", EditText.class);
    target.ivOpenStatus = Utils.findRequiredViewAsType(source, R.id.is_open_status_iv, "field 'ivOpenStatus'", ImageView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.password_confirm_edit, "field 'etConfirmPassword'", EditText.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.sure_bt, "field 'btSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserForgetPasswordActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.tvFindPassword = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetVCode = null;
    target.etPassword = null;
    target.ivOpenStatus = null;
    target.etConfirmPassword = null;
    target.btSure = null;
  }
}
