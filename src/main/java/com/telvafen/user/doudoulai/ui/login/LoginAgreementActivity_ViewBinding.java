/*
 * Binds the activity's single WebView field from its window decor view and throws if the id is
 * missing or is not a WebView. unbind sets the field back to null and may run only once.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class LoginAgreementActivity_ViewBinding implements Unbinder {
  private LoginAgreementActivity target;

  @UiThread
  public LoginAgreementActivity_ViewBinding(LoginAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAgreementActivity_ViewBinding(LoginAgreementActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAgreementActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
