/*
 * Binds the SMS login screen's views into the activity's fields and later clears them: the
 * constructor looks each id up under a root view and assigns the field, and unbind nulls the same
 * five fields.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.SecurityCodeView;

public class LoginSmsValidateActivity_ViewBinding implements Unbinder {
  private LoginSmsValidateActivity target;

  @UiThread
  public LoginSmsValidateActivity_ViewBinding(LoginSmsValidateActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSmsValidateActivity_ViewBinding(LoginSmsValidateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.sure_bt, "field 'tvOk'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", SecurityCodeView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.validate_bt, "field 'tvGetCode'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'etInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSmsValidateActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.tvPhone = null;
    target.codeView = null;
    target.tvGetCode = null;
    target.etInviteCode = null;
  }
}
