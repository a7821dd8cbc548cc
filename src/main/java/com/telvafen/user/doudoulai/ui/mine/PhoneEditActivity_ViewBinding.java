/*
 * Binds PhoneEditActivity's six view fields by id, starting from the window's decor view when only
 * the activity is given, and nulls them on unbind. A missing view or a mismatched type fails the
 * lookup with an exception that names the field.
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

public class PhoneEditActivity_ViewBinding implements Unbinder {
  private PhoneEditActivity target;

  @UiThread
  public PhoneEditActivity_ViewBinding(PhoneEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run against source, so a caller may pass any view that contains these ids, not only
   * the decor view.
   */
  @UiThread
  public PhoneEditActivity_ViewBinding(PhoneEditActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetVCode = Utils.findRequiredViewAsType(source, R.id.tv_get_vcode, "field 'tvGetVCode'", TextView.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVCode'", EditText.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mBtConfirmModify = Utils.findRequiredViewAsType(source, R.id.bt_confirm_modify, "field 'mBtConfirmModify'", TextView.class);
  }

  /**
   * The first call clears target and all six fields; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPhone = null;
    target.tvGetVCode = null;
    target.etVCode = null;
    target.mToolBar = null;
    target.mBtConfirmModify = null;
  }
}
